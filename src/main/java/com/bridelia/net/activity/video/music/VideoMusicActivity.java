/*
 * Hosts a four-page music picker for a video and returns the user's chosen track to the caller as
 * a RESULT_OK intent carrying isHasMusic and musicModel. onCreate binds the views and sets up the
 * title bar. It then builds the pager of hot, new, collected and local fragments, links a tab
 * strip to it and registers for EventBus. A choice can arrive in three ways: the local fragment's
 * download callback, the search page's result for request code 1, or a RefreshEvent marked
 * musicSelected; each ends in setResult and finish. Cancelling by button or back key posts a
 * RefreshEvent with cancelMusic set before finishing.
 */
package com.bridelia.net.activity.video.music;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.bigkoo.alertview.AlertView;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.setting.FaceVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.activity.setting.WeChatIdentityVerificationAty;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.ListSongModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.CommonDialog;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the two fragment callbacks so the local page can hand back a download and the new
 * page can report a pick.
 */
public class VideoMusicActivity extends BaseActivity implements MusicFragment.DownloadListener, MusicNewFragment.OnMusicChangeListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;
    @BindView(R.id.viewPager_music)
    ViewPager viewPagerMusic;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    static public int statusBarHeight = IdCounter.nextRequestCode();
    /**
     * Written from the launching intent's activityId extra in initViews; being static, it holds
     * the value from the most recently created instance.
     */
    static public int activityId = 0;
    static public int selectedTab = 0;
    /**
     * Pager pages in tab order; the index must match tabTitles, and index 3 (local) is the one the
     * search button checks.
     */
    private ArrayList<android.support.v4.app.Fragment> fragments;
    private MusicFragment musicFragment;
    private MusicNewFragment musicNewFragment;
    private MusicHotFragment musicHotFragment;
    private MusicCollectFragment musicCollectFragment;
    private Gson gson = new Gson();
    /**
     * Tab labels, one per fragment in the same order; the tab adapter counts this array, not the
     * fragment list, so both must keep four entries.
     */
    private String[] tabTitles = new String[]{"最热", "最新", "收藏", "本地"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_music);
        ButterKnife.bind(VideoMusicActivity.this);
        // Both init steps touch bound views, so they must run after ButterKnife.bind; initViews
        // reads the intent before the pager exists.
        initViews();
        initViewPager();
    }

    private void initViewPager() {
        // All four fragments are created fresh in each onCreate and kept in fields, so onViewClick
        // can reach the local fragment's song list.
        musicFragment = new MusicFragment();
        musicNewFragment = new MusicNewFragment();
        musicHotFragment = new MusicHotFragment();
        musicCollectFragment = new MusicCollectFragment();
        fragments = new ArrayList<>();
        fragments.add(musicHotFragment);//最热
        fragments.add(musicNewFragment);//最新
        fragments.add(musicCollectFragment);//收藏
        fragments.add(musicFragment);//本地音乐
        // Only the local and new pages get this activity as listener; they drive onDownloadRequest
        // and onMusicPicked.
        musicFragment.setListener(this);
        musicNewFragment.setListener(this);
        // The adapter returns the same held instances by position rather than creating pages on
        // demand.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPagerMusic.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild any of them.
        viewPagerMusic.setOffscreenPageLimit(4);
        initTabIndicator();
        viewPagerMusic.setCurrentItem(0);
        viewPagerMusic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPagerMusic.setCurrentItem(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pairs with the unregister in onDestroy, so onEvent only receives events posted while
        // this activity is alive.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        ivBack.setVisibility(View.GONE);
        ivBackClose.setVisibility(View.VISIBLE);
        tvRight.setTextColor(this.getResources().getColor(R.color.base_FFC94F));
        tvTitle.setTextColor(this.getResources().getColor(R.color.white));
        linTitle.setBackgroundResource(R.color.FF111823);

        // Defaults to 0 when the extra is absent.
        activityId = getIntent().getIntExtra("activityId", 0);
        tvLeft.setText("取消");
        tvRight.setText("上传原创音乐");
        // A stored mode of 0 gives the title for picking a track; any other mode shows the plain
        // title.
        if (AppPreferences.getMusicMode(this) == 0) {
            tvTitle.setText("选择音乐");
        } else {
            tvTitle.setText("音乐");
        }
    }

    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; with the four labels above it is 4.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title is wrapped in a badge view with auto-cancel off, so a badge stays
                // until the click handler clears it.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                // Padding is given in raw pixels, while the indicator sizes below go through
                // dip2px.
                simplePagerTitleView.setPadding(48, 0, 48, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#73747A"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagerMusic.setCurrentItem(index);
                        // Tapping a tab removes its badge and, for the hot (0) and new (1) tabs,
                        // clears the stored flag so the badge is not shown again; tabs 2 and 3
                        // have no stored flag here.
                        badgeView.setBadgeView(null);
                        if (index == 0) {
                            AppPreferences.setHotMusicBadge(mContext, false);
                        } else if (index == 1) {
                            AppPreferences.setNewMusicBadge(mContext, false);
                        }

                    }
                });
                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed width (25 dp here) under the tab rather than
                // sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#FF3D6F"));
                return indicator;
            }


        });

        tabLayout.setNavigator(commonNavigator);
        // Links scrolling and selection between the tab strip and the pager, so a swipe moves the
        // line and shifts the title colors.
        ViewPagerHelper.bind(tabLayout, viewPagerMusic);

    }

    @OnClick({R.id.iv_back_close, R.id.tv_left, R.id.tv_right, R.id.rel_search})
    public void onViewClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, on top of the binding's own
        // debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_left:
            case R.id.iv_back_close:
                // Cancel and close post cancelMusic before finishing, the same as the back key, so
                // subscribers learn that no music was chosen.
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.cancelMusic = true;
                EventBus.getDefault().post(refreshEvent);
                finish();
                break;
            case R.id.tv_right:
                // The upload page opens only when checkAccess passes; otherwise the tap does
                // nothing here.
                if (ScreenUtils.checkAccess(VideoMusicActivity.this)) {
                    startActivity(new Intent(VideoMusicActivity.this, MusicAddActivity.class));
                }
                break;
            case R.id.rel_search:
                ListSongModel listSong = new ListSongModel();
                // Only the local tab (index 3) sends its song list; for other tabs listSong goes
                // out with songs unset. The search page gets the tab index as a string fragmentId,
                // e.g. "1" for the new tab.
                if (viewPagerMusic.getCurrentItem() == 3) {
                    listSong.songs = musicFragment.songs;
                    if (musicFragment.songs == null) {
                        ToastUtils.showShort(VideoMusicActivity.this, "手机音乐列表为空");
                        return;
                    }
                }
                Intent serach = new Intent(VideoMusicActivity.this, MusicSeachActivity.class);
                serach.putExtra("activityId", getIntent().getIntExtra("activityId", 0));
                serach.putExtra("fragmentId", viewPagerMusic.getCurrentItem() + "");
                serach.putExtra("listSong", gson.toJson(listSong, ListSongModel.class));
                // Request code 1 is what onActivityResult matches to relay the search result.
                startActivityForResult(serach, 1);
                //音乐搜索页面
                break;

        }

    }

    /**
     * Set by onEvent just before finishRunnable reads it for the result intent.
     */
    private DownLoadMusicModel selectedMusic;

    @Override
    public void onDownloadRequest(DownLoadMusicModel downLoadMusicModel) {
        Intent intent = new Intent();
        intent.putExtra("isHasMusic", true);
        intent.putExtra("musicModel", downLoadMusicModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMusicPicked(String songUrl, String songName) {
        HttpLogger.logWarn("已选音乐：" + songUrl + "音乐名称：" + songName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or any other request code, leaves the picker open.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            // The four string extras and the piece's musicModel are copied through unchanged; each
            // is null if the search page did not set it.
            intent.putExtra("VideoMusic", data.getStringExtra("VideoMusic"));
            intent.putExtra("fileName", data.getStringExtra("fileName"));
            intent.putExtra("musicTime", data.getStringExtra("musicTime"));
            intent.putExtra("musicSize", data.getStringExtra("musicSize"));
            intent.putExtra("musicModel", data.getSerializableExtra("musicModel"));
            // isHasMusic is set to true whichever extras the search page filled.
            intent.putExtra("isHasMusic", true);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of back is handled; returning true consumes it, so the default
        // back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.cancelMusic = true;
            EventBus.getDefault().post(refreshEvent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // finishMusicPage takes priority over musicSelected if both are set; an event with neither
        // does nothing.
        if (refreshEvent.finishMusicPage) {
            finish();
        } else if (refreshEvent.musicSelected) {
            selectedMusic = refreshEvent.selectedMusic;
            // The runnable runs on a new thread with its own Looper, so the 200 ms sleep does not
            // block the main thread. setResult and finish then run on that thread, and its loop
            // ends once the runnable has run.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    new Handler().post(finishRunnable);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Waits 200 ms before returning selectedMusic as the result and closing; an interrupt during
     * the sleep skips both steps and leaves the picker open.
     */
    final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(200);
                Intent intent = new Intent();
                intent.putExtra("isHasMusic", true);
                intent.putExtra("musicModel", selectedMusic);
                setResult(RESULT_OK, intent);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void finish() {
        // Every close path above goes through this override, so each plays the same exit
        // animation, with no enter animation for the screen beneath.
        super.finish();
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    /**
     * 检查认证信息
     */
    private void checkAuthentication() {
        // Asks the server whether the current member may upload, then acts on data.flag. A flag of
        // 1 opens the upload page directly; 0, 3 and 5 offer identity verification, 2 face
        // verification and 7 the WeChat variant. Flags 4 and 6, and any other value, only show the
        // server's message.
        OkGo.post(ApiUrls.CHECK_AUTHENTICATION)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            JSONObject jsonObject = new JSONObject(body);
                            // When success is false, the top-level message is shown as a toast, or
                            // nothing is shown if it is empty.
                            if (jsonObject.optBoolean("success")) {
                                // optInt yields 0 when flag is missing, which falls into the
                                // identity-verification case.
                                int flag = jsonObject.optJSONObject("data").optInt("flag");
                                String msg = jsonObject.optJSONObject("data").optString("msg");
                                switch (flag) {
                                    case 0:
                                        tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    ActivityUtils.startActivity(VideoMusicActivity.this, IdentityVerificationAty.class);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitleText("温馨提示");
                                        tipDialog.setPositiveText("去认证");
                                        tipDialog.show();
                                        break;
                                    case 1:
                                        Intent configVideoIntent = new Intent(VideoMusicActivity.this, MusicAddActivity.class);
                                        startActivity(configVideoIntent);
                                        break;
                                    case 2:
                                        tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    Intent intentTwo = new Intent(VideoMusicActivity.this, FaceVerificationAty.class);

                                                    // Face verification is launched in non-registration
                                                    // mode with type 1 and the member's account id,
                                                    // member id and mobile.
                                                    intentTwo.putExtra("isRegister", false);

                                                    intentTwo.putExtra("accountId", UserModel.getUserModel().getAccountId());
                                                    intentTwo.putExtra("memberId", UserModel.getUserModel().getMemberId());
                                                    intentTwo.putExtra("mobile", UserModel.getUserModel().getMobile());

                                                    intentTwo.putExtra("type", 1);
                                                    startActivity(intentTwo);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitleText("温馨提示");
                                        tipDialog.setPositiveText("去认证");
                                        tipDialog.show();
                                        break;
                                    case 3:
                                        tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    ActivityUtils.startActivity(VideoMusicActivity.this, IdentityVerificationAty.class);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitleText("温馨提示");
                                        tipDialog.setPositiveText("去认证");
                                        tipDialog.show();
                                        break;
                                    case 4:
                                        AlertView builder = new AlertView("温馨提示", "" + msg, null, new String[]{"知道了"}, null, VideoMusicActivity.this, AlertView.Style.Alert, null);
                                        builder.show();
                                        break;
                                    case 5:
                                        tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    ActivityUtils.startActivity(VideoMusicActivity.this, IdentityVerificationAty.class);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitleText("温馨提示");
                                        tipDialog.setPositiveText("去认证");
                                        tipDialog.show();
                                        break;
                                    case 6:
                                        AlertView builder6 = new AlertView("温馨提示", "" + msg, null, new String[]{"知道了"}, null, VideoMusicActivity.this, AlertView.Style.Alert, null);
                                        builder6.show();
                                        break;
                                    case 7:
                                        tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    ActivityUtils.startActivity(VideoMusicActivity.this, WeChatIdentityVerificationAty.class);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitleText("温馨提示");
                                        tipDialog.setPositiveText("去认证");
                                        tipDialog.show();
                                        break;
                                    default:
                                        AlertView builderEnd = new AlertView("温馨提示", "" + msg, null, new String[]{"知道了"}, null, VideoMusicActivity.this, AlertView.Style.Alert, null);
                                        builderEnd.show();
                                        break;
                                }

                            } else {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.show(mContext, message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reused for whichever prompt was shown last; each dialog case replaces it.
     */
    private CommonDialog tipDialog; //提示对话框

}
