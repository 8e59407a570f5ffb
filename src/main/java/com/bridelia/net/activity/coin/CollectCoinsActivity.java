/*
 * Shows the user's collectable items in an AntForestView, keeps a running account total and a
 * pending amount, and sends each collection to the server. onCreate binds the views and hooks the
 * view's listener, then loads the records and the collect status and wires the click handlers.
 * Tapping a single item goes through stopAnimateListener.onCollect, which posts one id and adjusts
 * both amounts locally. The collect-all layout joins every listed id and posts them in one
 * request. diamondTotal and pendingAmount are shared by these paths and are rebuilt from the
 * server whenever loadCharmRecords succeeds, and every request handler runs on the main thread.
 */
package com.bridelia.net.activity.coin;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.activity.my.CommomWebViewAty;
import com.bridelia.net.activity.my.DiamondsShopAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.ExchangeMeiBiCurrentRecordModel;
import com.bridelia.net.model.ExchangeMeiBiModel;
import com.bridelia.net.model.QueryCharmCountsPersonRecordModel;
import com.bridelia.net.model.Response;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.rx.ApiObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.weidget.AntForestView;

import me.panpf.sketch.SketchImageView;

public class CollectCoinsActivity extends VideoActionBarActivity {
    private AntForestView antForestView;
    private QueryCharmCountsPersonRecordModel charmRecord;
    /**
     * Account total shown in diamondCountText; set from accountCounts on each successful load and
     * raised locally as items are collected.
     */
    private double diamondTotal = 0;
    /**
     * Sum of meiBi over the listed records not yet collected; lowered for each single collection
     * and zeroed after a successful collect-all.
     */
    private double pendingAmount = 0;
    /**
     * Comma-joined record ids sent by collect-all; rebuilt from scratch on each tap with a comma
     * after every id, so ids a and b give "a,b,".
     */
    private String pendingIds = "";

    private TextView addFans;
    private TextView inviteText;
    private SketchImageView diamondPurpleImage;
    private TextView coinGuideText;
    private TextView diamondCountText;
    private Button wakuangButton;
    private ImageView backImage;
    private TextView masonryAmountText;
    private LinearLayout getAllLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the layout extend over the full screen, including the status bar
        // area.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_collect_coines);

        StatusBarUtils2.initStatusBar(CollectCoinsActivity.this);

        initTitleBar();

        actionBarLayout.setBackgroundColor(Color.rgb(7, 8, 33));

        centerText.setTextColor(Color.rgb(255, 255, 255));

        bindViews();

        // Hooked before any request starts, so collections and the all-collected event reach this
        // activity.
        antForestView.setOnStopAnimateListener(stopAnimateListener);

        loadCharmRecords();
        loadForestStatus();
        setClickListeners();
    }

    private void setClickListeners() {
        addFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from ClickUtils.isFastClick drops the tap; every handler in this
                // method starts with the same guard.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, FansCommunicationGroupActivity.class);
                startActivity(intent);
            }
        });

        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, DiamondsShopAty.class);
                startActivity(intent);
            }
        });

        coinGuideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The guide page is the configured base URL plus a fixed path, opened in the
                // shared web view screen with a title extra.
                bundle.putString("webViewUrl", ApiConfig.getBaseUrl() + "profit/xunmeiStrategy.html");
                bundle.putString("title", "赚钱攻略");
                ActivityUtils.startActivity(mContext, CommomWebViewAty.class, bundle);
            }
        });

        diamondCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, AboutDiamondsDetailsActivity.class);
                startActivity(intent);
            }
        });

        wakuangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, WakuangGameActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        getAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Collect-all acts only while something is pending; with nothing pending the tap
                // is ignored.
                if (pendingAmount > 0) {
                    pendingIds = "";
                    // Every record in the last loaded list goes into the request, including ones
                    // already tapped, whose ids onCollect has set to empty, so each of those adds
                    // only a bare comma.
                    for (int i = 0; i < charmRecord.data.list.size(); i++) {
                        pendingIds += charmRecord.data.list.get(i).id + ",";
                    }
                    // The request is sent before the view animation and sound start; the amounts
                    // shown change only when the server answers.
                    receiveAllCoins(pendingIds);
                    antForestView.collectAll();
                    playCollectSound();
                }
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen resets the view and reloads, so items and amounts are rebuilt
        // from a fresh load.
        antForestView.reset();
        loadCharmRecords();
    }

    private void bindViews() {
        antForestView = (AntForestView) findViewById(R.id.id_waterball);
        addFans = (TextView) findViewById(R.id.add_fans);
        inviteText = (TextView) findViewById(R.id.tv_invite);
        diamondPurpleImage = (SketchImageView) findViewById(R.id.diamond_purple);
        coinGuideText = (TextView) findViewById(R.id.coin_guide);
        diamondCountText = (TextView) findViewById(R.id.diamond_count);
        wakuangButton = (Button) findViewById(R.id.wakuang);
        backImage = (ImageView) findViewById(R.id.iv_back);
        masonryAmountText = (TextView) findViewById(R.id.tv_masonry_amount);
        getAllLayout = (LinearLayout) findViewById(R.id.ll_get_all);

        // GIF decoding is switched on before the resource is displayed, so an animated image plays
        // rather than showing a single frame.
        diamondPurpleImage.getOptions().setDecodeGifImage(true);
        diamondPurpleImage.displayResourceImage(R.mipmap.ic_diamond_purple);
    }

    AntForestView.OnStopAnimateListener stopAnimateListener = new AntForestView.OnStopAnimateListener() {
        @Override
        public void onAllCollected() {
            // Once the view reports every item gone, the records are reloaded, which refills the
            // view and resets both amounts.
            loadCharmRecords();
        }

        @Override
        public void onCollect(QueryCharmCountsPersonRecordModel.ListBean listBean) {
            // An empty id means this item was already counted, so a repeated report for it changes
            // nothing.
            if (!listBean.id.equals("")) {
                playCollectSound();

                // Posts only the id, with 0 as the amount argument; the server's reply does not
                // change the amounts shown.
                collectCoin(0, listBean.id);

                // Both amounts change at once without waiting for the server: with total 1.5 and
                // pending 0.25, collecting an item of 0.25 shows 1.7500 and 0.0000.
                diamondTotal = diamondTotal + listBean.meiBi;
                diamondCountText.setText("  " + String.format("%.4f", diamondTotal) + " 克拉");

                pendingAmount = pendingAmount - listBean.meiBi;
                // The pending text uses the magnitude through Math.abs, so a value just below zero
                // left by repeated subtraction prints without a minus sign.
                masonryAmountText.setText(String.format("%.4f", Math.abs(pendingAmount)) + " 克拉");

                // an empty id marks the item as already collected
                listBean.id = "";
            }
        }

        @Override
        public void onAnimateStop() {
        }
    };

    MediaPlayer mediaPlayer;

    /**
     * One player is created on first use and replayed afterwards; onDestroy releases it. Where no
     * player can be made (create answers null) the collecting goes on without the sound.
     */
    private void playCollectSound() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.diamond_click_voice);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Fetches the record list with the member id and the fixed arguments 1 and 15; on success it
     * replaces charmRecord, refills the view and recomputes both amounts from scratch, dropping
     * any local adjustments.
     */
    public void loadCharmRecords() {
        ApiClient.getInstance().create(ApiService.class).queryCharmCountsPersonRecord(UserModel.getUserModel().getMemberId(), 1, 15)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        // a_ receives the response as an Object and casts it to the record model;
                        // any other type would throw ClassCastException here.
                        handleNext((QueryCharmCountsPersonRecordModel) o);
                    }

                    public void handleNext(QueryCharmCountsPersonRecordModel model) {
                        if (model.success) {
                            charmRecord = model;
                            antForestView.setData(charmRecord.data.list);
                            diamondTotal = model.data.accountCounts;
                            diamondCountText.setText("  " + String.format("%.4f", diamondTotal) + " 克拉");
                            // pendingAmount is summed afresh rather than adjusted: records of 0.5
                            // and 0.25 give 0.7500.
                            pendingAmount = 0;
                            for (int i = 0; i < charmRecord.data.list.size(); i++) {
                                pendingAmount += charmRecord.data.list.get(i).meiBi;
                            }
                            masonryAmountText.setText(String.format("%.4f", pendingAmount) + " 克拉");
                        } else {
                            // On a failed answer the old charmRecord and amounts stay as they were
                            // and only the server message is shown.
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sends one exchange for the given record id; success only logs, failure shows the server
     * message, and neither changes local state.
     */
    public void collectCoin(long meiBi, String id) {
        ApiClient.getInstance().create(ApiService.class).exchangeMeiBi(UserModel.getUserModel().getMemberId(), meiBi, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((ExchangeMeiBiModel) o);
                    }

                    public void handleNext(ExchangeMeiBiModel model) {
                        if (model.success) {
                            Log.e("---->>>", "onNext");
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sends one exchange for the comma-joined ids with amount 0; on success the pending amount is
     * moved into the total and the list is reloaded.
     */
    public void receiveAllCoins(String ids) {
        ApiClient.getInstance().create(ApiService.class).exchangeMeiBiCurrentRecord(UserModel.getUserModel().getMemberId(), 0, ids)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((ExchangeMeiBiCurrentRecordModel) o);
                    }

                    public void handleNext(ExchangeMeiBiCurrentRecordModel model) {
                        if (model.success) {
                            // Added before pendingAmount is zeroed; in the other order nothing
                            // would be added. With total 2.0 and pending 0.5 the text becomes
                            // 2.5000.
                            diamondTotal = diamondTotal + pendingAmount;
                            diamondCountText.setText("  " + String.format("%.4f", diamondTotal) + " 克拉");

                            masonryAmountText.setText("0.0000 克拉");
                            pendingAmount = 0;

                            Toast.makeText(mContext, "领取成功", Toast.LENGTH_LONG).show();

                            loadCharmRecords();

                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                            // On refusal the view is reset and reloaded, so it shows the server's
                            // list again after collectAll has already run.
                            antForestView.reset();
                            loadCharmRecords();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        // A network error leaves the view as collectAll left it and the amounts
                        // unchanged until a later reload.
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if a sound was played, hence the null check before release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

    /**
     * Asks the server whether collecting is allowed and copies the success flag into the view's
     * collectEnabled; a network error leaves that flag as it was.
     */
    private void loadForestStatus() {
        ApiClient.getInstance().create(ApiService.class).queryCollectStatus(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((Response) o);
                    }

                    public void handleNext(Response response) {
                        antForestView.collectEnabled = response.success;
                        if (!response.success) {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
