/*
 * Runs a timed mining game: the player picks one of three levels, starts a session that spends
 * wallet balance over time, and stops it by hand, automatically, or when the pool runs low. Four
 * handlers on the main thread drive the session by re-posting delayed messages to themselves. One
 * handler moves the pillar, one counts down to an automatic stop, one ticks the displayed total
 * every 5 s, and one adds to the session total every digInterval seconds and re-queries the pool.
 * A background thread posts to a fifth handler every 5 s to play the reward effect. settleMining
 * ends the session, and five network loads fill the price, rate, wallet and pool state that these
 * steps read.
 */
package com.bridelia.net.activity.coin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.widget.NormalDialog;
import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.DiamondRewardAnimator;
import com.bridelia.net.activity.my.DiamondsShopAty;
import com.bridelia.net.activity.my.mywallet.RechargeMoneyActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.ClipOrderPayModel;
import com.bridelia.net.model.GetNewPriceModel;
import com.bridelia.net.model.GetPriceInfoModel;
import com.bridelia.net.model.QueryOrePoolModel;
import com.bridelia.net.model.QueryWalletInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IntervalCountdown;
import com.bridelia.net.utils.StatusBarUtils2;

import java.lang.ref.WeakReference;

import me.panpf.sketch.SketchImageView;

public class WakuangGameActivity extends VideoActionBarActivity {

    /**
     * Set in milliseconds when a session starts; the manual stop measures the elapsed time from
     * it.
     */
    private long startTime = 0;
    private RelativeLayout touchSurface;
    /**
     * Zero means no level is chosen, and the mine button refuses to start in that case; 1 to 3 are
     * also sent as the message what to the tick, accumulation and auto-stop handlers.
     */
    private int selectedLevel = 0;  //  档位
    private Thread miningThread;
    private Button level1Button, level2Button, level3Button,mineButton;
    private ImageView backImage;
    private TextView rateText, poolCountText, diamondsCountText, energyText, chargeEnergyText;
    private RelativeLayout kuangLayout, pillarLayout;

    private SketchImageView purpleDiamond;
    /**
     * Filled one by one in bindViews, index 0 to 16; each view is set to the same animated
     * resource.
     */
    private SketchImageView[] diamondViews = new SketchImageView[17];

    private DiamondRewardAnimator touchListener;
    /**
     * Read by MiningTicker on every loop pass; onDestroy clears it so the thread leaves its loop
     * after its current sleep.
     */
    boolean running = true;
    /**
     * Pillar target heights in dp; these defaults are replaced once the layout listener in
     * bindViews measures kuangLayout.
     */
    private int level1Height = 140;
    private int level2Height = 240;
    private int level3Height = 340;
    private IntervalCountdown loadingHelper;
    private boolean mining;
    /**
     * Spendable balance parsed from the wallet query; a successful dig subtracts the whole units
     * spent, and scheduleAutoStop divides it by the level rate.
     */
    private double balance = 0.0;
    /**
     * Per-level consumption rates; it is null until loadPriceInfo succeeds, and the mine button
     * reloads it instead of starting while it is null.
     */
    private GetPriceInfoModel.DataBean priceData;
    private GetNewPriceModel newPriceModel;
    // 最终结果
    private double minedValue = 0.0;

    /**
     * Height of kuangLayout in dp, measured once; each level height is a multiple of it plus 40.
     */
    private int kuangHeightDp;
    /**
     * Current pillar height in dp, changed only in 4 dp steps by pillarHandler.
     */
    private int pillarHeight = 90;
    private double elapsedSeconds;
    /**
     * Steps done in the running pillar animation; zero means idle, and the level buttons only
     * start a new animation then.
     */
    private int animationSteps = 0;
    /**
     * Signed step count for the pillar animation, sent as the message what; a negative value
     * shrinks the pillar.
     */
    private int animationFrames = 0;
    /**
     * Running total shown during a session; it starts from minedValue and grows every 5 s, and it
     * is not the amount that gets settled.
     */
    private double displayedValue = 0.0;
    // 档位高度是否已根据布局计算
    private int layoutReady = 0;

    /**
     * Copy of the latest rate; loadOrePool divides sessionMined by it to turn the mined amount
     * back into a cost.
     */
    private double price = 0.0;

    /**
     * Seconds between accumulation ticks, parsed from the pool query; it stays 0 until a query
     * returns a non-empty value.
     */
    private int digInterval;

    /**
     * bindViews must run before setListeners and before the touch listener is built, since both
     * use the bound views; the network loads finish later on the main thread.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Together with the translucent status bar, these flags let the layout draw under the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_wakuang_game);
        StatusBarUtils2.setTranslucentStatus(this);

        hideActionBar();

        bindViews();
        setListeners();
        loadPriceInfo();
        loadWalletInfo();
        // The reward animator draws on touchSurface; effectHandler also uses it to show the
        // periodic reward.
        touchListener = new DiamondRewardAnimator(touchSurface, this);
        touchSurface.setOnTouchListener(touchListener);
        // 开启钻石特效定时线程
        miningThread = new Thread(new MiningTicker());
        miningThread.start();
        //加载价格
        loadNewPrice();
        //加载可挖量
        loadOrePool(false);
    }

    /**
     * Whole seconds the current balance lasts at the chosen rate, as computed by scheduleAutoStop.
     */
    private int maxMineSeconds = 0;
    // 余额耗尽时自动停止挖矿
    private WeakHandler completeHandler = new WeakHandler(this) {
        @Override
        public void handleMessage(Message msg) {

            // The message contents are ignored: when the session is still running, the whole
            // balance is settled as the cost, with category 2.
            if (mining) {
                settleMining(balance, 2);
            }
        }
    };

    /**
     * Needs priceData to be non-null, which the mine button checks first. Example: balance 10 at
     * rate 0.3 per second gives 33 s after truncation, so the stop message arrives after 33000 ms.
     * A level outside 1 to 3 leaves the value 0, and the message fires at once.
     */
    private void scheduleAutoStop(int level) {
        maxMineSeconds = 0;

        if (level == 1) {
            maxMineSeconds = (int) (balance / priceData.levels.one);
        }

        if (level == 2) {
            maxMineSeconds = (int) (balance / priceData.levels.two);
        }

        if (level == 3) {
            maxMineSeconds = (int) (balance / priceData.levels.three);
        }
        completeHandler.sendEmptyMessageDelayed(level, maxMineSeconds * 1000);
    }

    // 处理动画
    private WeakHandler pillarHandler = new WeakHandler(this) {
        @Override
        public void handleMessage(Message msg) {

            // Each message moves the pillar 4 dp and re-posts the same what after 40 ms until
            // |what| steps are done, then resets the counter. Example: from 90 to 140 dp is 50 / 4
            // = 12 steps, so the pillar reaches 138 dp after about 480 ms.
            if (animationSteps < Math.abs(msg.what)) {
                animationSteps++;
                if (msg.what < 0) {
                    pillarHeight -= 4;
                } else {
                    pillarHeight += 4;
                }
                // The layout params are changed in place and then set again, so the view requests
                // a new layout at the new height.
                pillarLayout.getLayoutParams().height = dpToPx(WakuangGameActivity.this, pillarHeight);
                pillarLayout.setLayoutParams(pillarLayout.getLayoutParams());
                pillarHandler.sendEmptyMessageDelayed(msg.what, 40);
            } else {
                animationSteps = 0;
            }
        }
    };

    //显示金额处理定时
    private WeakHandler tickHandler = new WeakHandler(this) {

        @Override
        public void handleMessage(Message msg) {

            // Only runs while mining, and needs both priceData and newPriceModel to be loaded.
            // Example: rate 0.2 times 5 s times price 0.01 adds 0.01 to the display each tick; the
            // chain stops once mining is false or settleMining removes the messages.
            if (mining) {
                if (msg.what == 1) {
                    displayedValue += priceData.levels.one * 5 * newPriceModel.data.newPrice;
                }

                if (msg.what == 2) {
                    displayedValue += priceData.levels.two * 5 * newPriceModel.data.newPrice;
                }

                if (msg.what == 3) {
                    displayedValue += priceData.levels.three * 5 * newPriceModel.data.newPrice;
                }
                diamondsCountText.setText(String.format("%.4f", displayedValue) + " 克拉");
                tickHandler.sendEmptyMessageDelayed(selectedLevel, 5000);
            }
        }
    };

    /**
     * Amount mined in this session from accumulation ticks; it is reset when a session starts,
     * subtracted from the pool figure, and used to settle when the pool runs low.
     */
    private double sessionMined = 0;

    //累加处理定时
    private WeakHandler accumulateHandler = new WeakHandler(this) {

        @Override
        public void handleMessage(Message msg) {

            // Adds rate times digInterval times price for each interval, then asks
            // loadOrePool(true) to net this total from the pool and maybe stop. It re-posts after
            // digInterval seconds, so an interval of 0 repeats with no delay.
            if (mining) {
                if (msg.what == 1) {
                    sessionMined += priceData.levels.one * digInterval * newPriceModel.data.newPrice;
                }

                if (msg.what == 2) {
                    sessionMined += priceData.levels.two * digInterval * newPriceModel.data.newPrice;
                }

                if (msg.what == 3) {
                    sessionMined += priceData.levels.three * digInterval * newPriceModel.data.newPrice;
                }
                loadOrePool(true);
                accumulateHandler.sendEmptyMessageDelayed(selectedLevel, digInterval * 1000);
            }
        }
    };

    // 显示钻石特效
    Handler effectHandler = new Handler() {
        // A plain Handler built as a field on the main thread, so it runs there when MiningTicker
        // sends from its own thread. It ignores what and places the reward at the horizontal
        // center of the purple diamond, 120 px above its top. The value shown uses the same
        // per-5-second amount as tickHandler.
        public void handleMessage(Message msg) {
            if (mining) {
                if (selectedLevel == 1) {
                    touchListener.showReward((purpleDiamond.getLeft() + purpleDiamond.getRight()) / 2, purpleDiamond.getTop() - 120, priceData.levels.one * 5 * newPriceModel.data.newPrice);
                } else if (selectedLevel == 2) {
                    touchListener.showReward((purpleDiamond.getLeft() + purpleDiamond.getRight()) / 2, purpleDiamond.getTop() - 120, priceData.levels.two * 5 * newPriceModel.data.newPrice);
                } else if (selectedLevel == 3) {
                    touchListener.showReward((purpleDiamond.getLeft() + purpleDiamond.getRight()) / 2, purpleDiamond.getTop() - 120, priceData.levels.three * 5 * newPriceModel.data.newPrice);
                }
            }
        }
    };


    /**
     * Posts to effectHandler every 5 s, alternating what between 1 and 2, which the handler does
     * not read; any exception, an interrupt included, ends the loop.
     */
    private class MiningTicker implements Runnable {

        @Override
        public void run() {
            int type = 1;

            while (running) {
                try {
                    Thread.sleep(5000);

                    Message msg = new Message();

                    if (type == 1) {
                        type = 0;
                        msg.what = 1;
                    } else {
                        type = 1;
                        msg.what = 2;
                    }

                    effectHandler.sendMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Stores the activity only through a WeakReference; the anonymous subclasses above supply all
     * message handling.
     */
    private static class WeakHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public WeakHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Binds every view field once; all later code assumes these views are non-null.
     */
    private void bindViews() {

        touchSurface = (RelativeLayout) findViewById(R.id.touch_surface_view);
        level1Button = (Button) findViewById(R.id.level_1);
        level2Button = (Button) findViewById(R.id.level_2);
        level3Button = (Button) findViewById(R.id.level_3);
        mineButton = (Button) findViewById(R.id.button_wakuang);
        backImage = (ImageView) findViewById(R.id.iv_back);
        rateText = (TextView) findViewById(R.id.tv_rate);
        poolCountText = (TextView) findViewById(R.id.tv_pool_count);
        diamondsCountText = (TextView) findViewById(R.id.diamonds_count);
        energyText = (TextView) findViewById(R.id.energy);
        chargeEnergyText = (TextView) findViewById(R.id.charge_energy);
        kuangLayout = (RelativeLayout) findViewById(R.id.kuang_1);
        purpleDiamond = (SketchImageView) findViewById(R.id.diamond_purple);
        diamondViews[0] = (SketchImageView) findViewById(R.id.diamond_1);
        diamondViews[1] = (SketchImageView) findViewById(R.id.diamond_2);
        diamondViews[2] = (SketchImageView) findViewById(R.id.diamond_3);
        diamondViews[3] = (SketchImageView) findViewById(R.id.diamond_4);
        diamondViews[4] = (SketchImageView) findViewById(R.id.diamond_5);
        diamondViews[5] = (SketchImageView) findViewById(R.id.diamond_6);
        diamondViews[6] = (SketchImageView) findViewById(R.id.diamond_7);
        diamondViews[7] = (SketchImageView) findViewById(R.id.diamond_8);
        diamondViews[8] = (SketchImageView) findViewById(R.id.diamond_9);
        diamondViews[9] = (SketchImageView) findViewById(R.id.diamond_10);
        diamondViews[10] = (SketchImageView) findViewById(R.id.diamond_11);
        diamondViews[11] = (SketchImageView) findViewById(R.id.diamond_12);
        diamondViews[12] = (SketchImageView) findViewById(R.id.diamond_13);
        diamondViews[13] = (SketchImageView) findViewById(R.id.diamond_14);
        diamondViews[14] = (SketchImageView) findViewById(R.id.diamond_15);
        diamondViews[15] = (SketchImageView) findViewById(R.id.diamond_16);
        diamondViews[16] = (SketchImageView) findViewById(R.id.diamond_17);
        pillarLayout = (RelativeLayout) findViewById(R.id.zhu_zi);

        // GIF decoding is turned on so the animated diamond resources play instead of showing one
        // frame.
        purpleDiamond.getOptions().setDecodeGifImage(true);
        purpleDiamond.displayResourceImage(R.mipmap.hui_zuan);

        for (int i = 0; i < diamondViews.length; i++) {
            diamondViews[i].getOptions().setDecodeGifImage(true);
            diamondViews[i].displayResourceImage(R.mipmap.ic_diamond_red);
        }


        // The alpha is on a 0 to 255 scale, so 90 leaves the rate label background about a third
        // opaque.
        rateText.getBackground().setAlpha(90);

        // The listener stays registered, but the layoutReady guard makes only the first layout
        // pass set the heights. Example: a 100 dp kuangLayout gives 140, 240 and 340 dp, the same
        // as the defaults.
        kuangLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (layoutReady == 0) {
                    kuangHeightDp = pxToDp(WakuangGameActivity.this, kuangLayout.getHeight());
                    level1Height = kuangHeightDp + 40;
                    level2Height = kuangHeightDp * 2 + 40;
                    level3Height = kuangHeightDp * 3 + 40;

                    layoutReady = 1;
                }
            }
        });
    }

    /**
     * dp to pixel
     */
    public int dpToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating, so the result rounds to the nearest pixel; for example, 140
        // dp at density 3 gives 420.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * pixel to dp
     */
    public static int pxToDp(Context context, float pxValue) {
        // The same rounding in reverse; for example, 300 px at density 3 gives 100.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    private void setListeners() {

        level1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three level buttons follow one pattern: skip fast repeat clicks, refuse
                // while mining, and start only when no animation runs and the level actually
                // changes.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (mining) {
                    Toast.makeText(mContext, "挖矿中", Toast.LENGTH_LONG).show();
                } else {

                    if (animationSteps == 0 && selectedLevel != 1) {
                        level1Button.setBackgroundResource(R.mipmap.level_select);
                        level2Button.setBackgroundResource(R.mipmap.level_unpress);
                        level3Button.setBackgroundResource(R.mipmap.level_unpress);
                        selectedLevel = 1;
                        // Integer division floors the step count toward zero; for example, from
                        // 340 down to 140 dp gives -50 steps, which shrinks the pillar by 200 dp.
                        animationFrames = (int) ((level1Height - pillarHeight) / 4);
                        pillarHandler.sendEmptyMessageDelayed(animationFrames, 100);
                    }
                }

            }
        });

        level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (mining) {
                    Toast.makeText(mContext, "挖矿中", Toast.LENGTH_LONG).show();
                } else {

                    if (animationSteps == 0 && selectedLevel != 2) {
                        level1Button.setBackgroundResource(R.mipmap.level_unpress);
                        level2Button.setBackgroundResource(R.mipmap.level_select);
                        level3Button.setBackgroundResource(R.mipmap.level_unpress);
                        selectedLevel = 2;
                        animationFrames = (int) ((level2Height - pillarHeight) / 4);
                        pillarHandler.sendEmptyMessageDelayed(animationFrames, 100);
                    }
                }
            }
        });

        level3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (mining) {
                    Toast.makeText(mContext, "挖矿中", Toast.LENGTH_LONG).show();
                } else {

                    if (animationSteps == 0 && selectedLevel != 3) {
                        level1Button.setBackgroundResource(R.mipmap.level_unpress);
                        level2Button.setBackgroundResource(R.mipmap.level_unpress);
                        level3Button.setBackgroundResource(R.mipmap.level_select);
                        selectedLevel = 3;
                        animationFrames = (int) ((level3Height - pillarHeight) / 4);
                        pillarHandler.sendEmptyMessageDelayed(animationFrames, 100);
                    }
                }

            }
        });

        mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Checks run in order: a level is chosen, the balance is positive, and the pool is
                // not empty; only then does the click toggle between stopping and starting.
                if (selectedLevel == 0) {

                    Toast.makeText(mContext, "请选择档位", Toast.LENGTH_LONG).show();
                } else {

                    if (balance <= 0) {

                        Toast.makeText(mContext, "美票余额不足", Toast.LENGTH_LONG).show();
                    } else {
                        // poolAmount starts as "0", so starting is refused until a pool query
                        // returns a positive amount.
                        if (poolAmount != null && !poolAmount.equals("") && Double.valueOf(poolAmount) <= 0) {
                            Toast.makeText(mContext, "亲！钻池里的钻石数量不足，请稍后再来挖哦！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (mining) {
                            long newTime = System.currentTimeMillis();
                            // Keeps whole hundredths of a second; for example, 12345 ms becomes
                            // 1234 and then 12.34 s, which is multiplied by the level rate to give
                            // the cost.
                            elapsedSeconds = ((int) (newTime - startTime)) / 10 / 100.0;

                            if (selectedLevel == 1) {
                                settleMining(priceData.levels.one * elapsedSeconds, 2);
                            } else if (selectedLevel == 2) {
                                settleMining(priceData.levels.two * elapsedSeconds, 2);
                            } else if (selectedLevel == 3) {
                                settleMining(priceData.levels.three * elapsedSeconds, 2);
                            }
                        } else {
                            // The stop branch never reaches here, so a missing priceData only
                            // blocks starting; a fresh load is requested and the user tries again.
                            if (priceData == null) {
                                loadPriceInfo();
                                Toast.makeText(mContext, "网络请求失败，请稍后重试！", Toast.LENGTH_LONG).show();
                                return;
                            }
                            mineButton.setBackground(getResources().getDrawable(R.mipmap.ic_wakuang_state_p));
                            startTime = System.currentTimeMillis();
                            sessionMined = 0;
                            // mining must be true before the messages are posted, since each
                            // handler checks it and would drop its first tick otherwise.
                            mining = true;

                            scheduleAutoStop(selectedLevel);   //自动停止挖矿

                            // The live display continues from the last settled total instead of
                            // starting at zero.
                            displayedValue = minedValue;
                            tickHandler.sendEmptyMessageDelayed(selectedLevel, 5000);

                            // Sent with a delay of digInterval seconds; until the pool query sets
                            // it, the delay is 0.
                            accumulateHandler.sendEmptyMessageDelayed(selectedLevel, digInterval * 1000);

                        }
                    }
                }

            }
        });

        chargeEnergyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Recharging is blocked during a session; request code 1 is what onActivityResult
                // matches to reload the wallet.
                if (mining) {
                    showDialog("温馨提示", "您正在努力挖钻中，请先停止挖钻", "知道了", false);
                } else {
                    Intent intent = new Intent(mContext, RechargeMoneyActivity.class);
                    startActivityForResult(intent, 1);
                }


            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Leaving is blocked during a session, so the user must stop and settle first.
                if (mining) {
                    showDialog("温馨提示", "您正在努力挖钻中，请先停止挖钻", "知道了", false);
                } else {
                    finish();
                }

            }
        });
    }


    private String dialogTitle = "";
    private String dialogMessage = "";

    /**
     * @param miningcost     本次消耗的美票
     * @param miningCategory 挖钻类别
     */
    public void settleMining(final double miningcost, int miningCategory) {
        mineButton.setBackground(getResources().getDrawable(R.mipmap.ic_wakuang_state));
        mining = false;
        completeHandler.removeCallbacksAndMessages(null);
        accumulateHandler.removeCallbacksAndMessages(null);
        tickHandler.removeCallbacksAndMessages(null);

        double amount1 = 0;
        // When no price is loaded yet, 0 is sent, formatted to four decimals.
        if (null != newPriceModel && null != newPriceModel.data) {
            amount1 = newPriceModel.data.newPrice;
        }
        final double amount = amount1;

        final int dig = (int) miningcost;

        if (dig < 1) {
            Toast.makeText(this, "消耗不足1美票，钻石无法出库。", Toast.LENGTH_LONG).show();
            return;
        }

        ApiClient.getInstance().create(BrideLiaApi.class)
                .digDiamond(UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getAccountId(),
                        UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getMemberId(), dig, "挖钻", miningCategory, "挖钻", "",
                        String.format("%.4f", amount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((ClipOrderPayModel) o);
                    }

                    public void handleNext(ClipOrderPayModel model) {
                        if (model.success) {
                            // The success path reads newPriceModel.data directly, so the price
                            // must be loaded by this point.
                            minedValue += dig * newPriceModel.data.newPrice;
                            diamondsCountText.setText(String.format("%.4f", minedValue) + " 克拉");
                            balance -= dig;
                            energyText.setText(String.format("%.4f", balance));

                            dialogTitle = "挖钻成功！";
                            dialogMessage = "恭喜您成功挖到" + String.format("%.4f", dig * newPriceModel.data.newPrice) + "美钻，已存入您的钻石库存。";
                            showDialog(dialogTitle, dialogMessage, "继续挖钻", false);
                            // Both the price and the pool are refreshed after a charge; the pool
                            // load uses false, so sessionMined is not subtracted again.
                            loadNewPrice();
                            loadOrePool(false);
                        } else {
                            Toast.makeText(mContext, model.error_msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Shows a one-button dialog that only the button closes. With openShop set, the button opens
     * the shop and finishes this screen. Every call in this class passes false.
     */
    private void showDialog(String title, String content, String otherbtn, final boolean openShop) {

        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.title(title)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5.0f)
                .style(1).content(content)
                .btnNum(1)
                .contentGravity(Gravity.CENTER)
                .titleTextColor(Color.parseColor("#222222"))
                .contentTextColor(Color.parseColor("#222222"))
                .dividerColor(Color.parseColor("#a2a2a2"))
                .btnTextSize(new float[]{15.5f})
                .btnText(new String[]{otherbtn})
                .btnTextColor(new int[]{Color.parseColor("#222222")})
                .widthScale(0.85f)
                .show();


        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (openShop) {
                    Intent intent = new Intent(WakuangGameActivity.this, DiamondsShopAty.class);

                    startActivity(intent);
                    dialog.dismiss();
                    WakuangGameActivity.this.finish();
                } else {
                    dialog.dismiss();
                }
            }
        }});
    }

    /**
     * Get Price Info
     */
    private void loadPriceInfo() {
        // On success it fills priceData, which the mine button, auto-stop and every tick handler
        // need.
        ApiClient.getInstance().create(BrideLiaApi.class).getPriceInfo(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((GetPriceInfoModel) o);
                    }

                    public void handleNext(GetPriceInfoModel model) {
                        if (model.success) {
                            priceData = model.data;
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        th.printStackTrace();
                        Toast.makeText(mContext, "网络请求失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 查询钱包信息，并显示
     */
    private void loadWalletInfo() {
        // The balance comes back as a string and is parsed into a double, then shown with four
        // decimals.
        ApiClient.getInstance().create(BrideLiaApi.class).queryWalletInfo(UserModel.getUserModel().getAccountId(), "0", UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((QueryWalletInfoModel) o);
                    }

                    public void handleNext(QueryWalletInfoModel model) {
                        if (model.success) {

                            balance = Double.parseDouble(model.data.teleComBalance);
                            energyText.setText(String.format("%.4f", balance));

                        } else {
                            Toast.makeText(mContext, model.error_msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        th.printStackTrace();
                        Toast.makeText(mContext, "网络", Toast.LENGTH_LONG).show();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Besides stopping the ticker, all pending messages are removed from the five handlers so
        // no callback touches this screen's views after it is destroyed.
        running = false;

        if (completeHandler != null) {
            completeHandler.removeCallbacksAndMessages(null);
        }
        if (pillarHandler != null) {
            pillarHandler.removeCallbacksAndMessages(null);
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
        if (effectHandler != null) {
            effectHandler.removeCallbacksAndMessages(null);
        }
        if (accumulateHandler != null) {
            accumulateHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 为了在充值成功后将余额显示在钱包信息中
        if (requestCode == 1) {
            loadWalletInfo();
        }
    }

    /**
     * 查询最新价格信息，并显示在界面中
     */
    private void loadNewPrice() {

        // Stores the whole model because the handlers read newPriceModel.data.newPrice; price
        // keeps a copy for the pool check, and the label shows it with four decimals.
        ApiClient.getInstance().create(BrideLiaApi.class).getNewPrice(UserModel.getUserModel().getMemberId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((GetNewPriceModel) o);
                    }

                    public void handleNext(GetNewPriceModel model) {
                        if (model.success) {

                            newPriceModel = model;
                            price = model.data.newPrice;
                            rateText.setText("产钻率：" + String.format("%.4f", price) + "克拉/M");
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        th.printStackTrace();
                        Toast.makeText(mContext, "网络请求失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * The pool size is kept as a string; the mine button and loadOrePool parse it each time and
     * skip null or empty values.
     */
    private String poolAmount = "0";

    /**
     * 查询钻石池信息，并显示在界面中
     */
    private void loadOrePool(final boolean isSub) {

        // With isSub true, which only the accumulation tick passes, the server figure is netted by
        // sessionMined before display and the low-pool stop is checked.
        ApiClient.getInstance().create(BrideLiaApi.class).queryOrePool(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver()

                {
                    @Override
                    public void a_(Object o) {
                        handleNext((QueryOrePoolModel) o);
                    }

                    public void handleNext(QueryOrePoolModel model) {
                        if (model.success) {

                            if (null == model.data) {
                                return;
                            }

                            // Keeps the previous interval when the field is missing or empty.
                            if (null != model.data.digablTtime && !model.data.digablTtime.equals("")) {
                                digInterval = Integer.parseInt(model.data.digablTtime);
                            }

                            poolAmount = model.data.number;
                            if (isSub && null != poolAmount && !poolAmount.equals("")) {
                                // Example: a server figure of 10 with sessionMined 0.25 becomes
                                // "9.7500".
                                poolAmount = String.format("%.4f",
                                        Double.valueOf(poolAmount) - sessionMined);
                            }

                            // A non-positive figure is shown as "0"; dialogTitle and dialogMessage
                            // are set here but no dialog is shown in this method.
                            if (null != poolAmount && !poolAmount.equals("") && Double.valueOf(poolAmount) <= 0) {
                                poolAmount = "0";

                                dialogTitle = "温馨提示";
                                dialogMessage = "钻石生长中";
                            }
                            poolCountText.setText(
                                    "可挖量：" + poolAmount + "克拉");

                            // Compares the already-netted figure to sessionMined. Example: a
                            // server figure of 1.0 and sessionMined 0.5 leave 0.5, and 0.5 ≤ 0.5
                            // triggers the stop.
                            if (isSub && mining && null != poolAmount && !poolAmount.equals("")
                                    && Double.valueOf(poolAmount) <= sessionMined) {
                                // Dividing by price turns the mined amount back into a cost in
                                // balance units; for example, 0.5 at price 0.01 gives 50.
                                settleMining(sessionMined / price, 2);
                            }

                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        th.printStackTrace();
                        Toast.makeText(mContext, "网络请求失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
