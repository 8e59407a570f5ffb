/*
 * Shows one piece of music, identified by the "musicId" intent extra, with a spinning cover disc,
 * a looping player, a three-tab pager of related content, and actions to favorite, share, report,
 * delete or start making a work with the track. onCreate wires the views, and loadMusicInfo then
 * fetches the page data asynchronously. On success it stores pageInfo and calls bindMusicInfo,
 * which fills the header and starts preparing the MediaPlayer. Every click handler reads pageInfo
 * and checks it first, so nothing acts on music data before that response arrives. For creation,
 * the chosen option is stored in downloadType, the track is downloaded in a separate screen, and
 * the RefreshEvent handler later routes to the editor that matches downloadType.
 */
package com.bridelia.net.activity.music;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ReportAlertActivity;
import com.bridelia.net.activity.circlefriend.ShareContentDialog;
import com.bridelia.net.activity.merrifunction.OuterChainAty;
import com.bridelia.net.activity.merrifunction.RecordVideoAty;
import com.bridelia.net.activity.picture.EditGraphicAlbumAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.CollectionMusicModel;
import com.bridelia.net.model.DelMyMusicModel;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.MusicPageInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.video.importor.SelectVideoActivity;
import com.bridelia.net.weidget.CircleSelectBottomDialog;
import com.bridelia.net.weidget.AppBarStateListener;
import com.bridelia.net.weidget.OnIndexSelectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * 音乐页主界面
 */
public class MusicHomeActivity extends VideoActionBarActivity implements MediaPlayer.OnPreparedListener {

    /**
     * Bundle key under which the music details are passed on to the graphic album editor in
     * onActivityResult.
     */
    public static String musicDataKey = "music_data";
    /**
     * Taken once from IdCounter when the class is initialised, so every instance of this screen
     * shares the same value; it is passed to both MusicHomeFragment tabs and to the album editor.
     */
    public static int activityId = IdCounter.nextRequestCode();
    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private MagicIndicator magicIndicator;
    private View viewContainer;
    /**
     * Tab labels; their order must match the fragment list built in setupViewPager, because the
     * pager adapter and the indicator both index into this array.
     */
    String[] tabTitles = {"最热", "最新", "歌友"};
    /**
     * Page shown first when the pager is set up; 0 is the first tab.
     */
    private int selectedTab = 0;
    private ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.music_icon)
    SimpleDraweeView mMusicIcon;
    @BindView(R.id.image_icon_cover)
    ImageView mMusicIconCover;
    @BindView(R.id.rl_image_icon)
    RelativeLayout rlImageIcon;
    @BindView(R.id.tv_diamond_amount)
    TextView tv_diamond_amount;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.copyright)
    TextView mCopyright;
    @BindView(R.id.earn_count)
    TextView mEarnCount;
    @BindView(R.id.play_count)
    TextView mPlayCount;
    @BindView(R.id.tv_share)
    TextView mShare;
    @BindView(R.id.yinyue_jubao)
    ImageView mJubao;
    @BindView(R.id.tv_title)
    MarqueeView tv_title;
    @BindView(R.id.music_collect)
    ImageView mMusicCollect;
    @BindView(R.id.tv_tackphoto)
    TextView mTackPhoto;
    @BindView(R.id.music_play_state)
    TextView mMusicPlayState;
    @BindView(R.id.iv_music_delete)
    ImageView iv_music_delete;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Both animators are created only after a musicId is found in onCreate; they rotate the disc
     * image and its cover overlay together through animatorSet.
     */
    private ObjectAnimator discAnimator;
    private ObjectAnimator coverAnimator;


    /**
     * Stays null until getMusicPageInfo returns success, and the click handlers treat null as
     * "data not loaded".
     */
    private MusicPageInfoModel pageInfo;
    private List<Fragment> fragments;
    private String musicId;


    /**
     * Created in onCreate before any network call, prepared in bindMusicInfo, and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created with the field so that onPause and the disc click handler can call it even before
     * the animators are added in onCreate.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Filled from the loaded cover in bindMusicInfo and sent as the share image; it stays empty
     * until then.
     */
    private String coverUrl = "";

    /**
     * Order matters here: the views are bound and the player and its prepared listener are created
     * before any request can finish. If the intent carries no "musicId", the method returns before
     * the pager, the info request, the click listeners and the animators are set up, and only the
     * error toast is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music_home);
        ButterKnife.bind(this);
        showBackButton();
        hideActionBar();

        // The first of three share entry points, along with mShare and iv_share. All three require
        // a login, drop fast repeat taps, and need loaded page data before opening the share
        // dialog.
        setRightIcon(R.mipmap.challenge_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                if (pageInfo != null && pageInfo.data != null) {
                    showShareDialog();
                } else {
                    Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Registered here, before the possible early return, so the unregister in onDestroy always
        // has a matching registration.
        EventBus.getDefault().register(this);

        actionBarLayout.setBackgroundResource(R.color.base_393032);
        StatusBarUtils2.setColor(MusicHomeActivity.this, getResources().getColor(R.color.base_393032), 0);
        StatusBarUtils2.applyStatusBarStyle(this);
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnPreparedListener(this);

        findViews();

        // The id is read once and kept in the field, which the report, collect and delete handlers
        // reuse.
        musicId = getIntent().getStringExtra("musicId");
        if (musicId == null) {
            Toast.makeText(mContext, "获取音乐失败。", Toast.LENGTH_LONG).show();
            return;
        }

        // The pager does not depend on the response, so it is built before the info request
        // starts; setupListeners runs after the request is sent, and the response is delivered
        // later on the main thread.
        setupViewPager(musicId);
        loadMusicInfo(musicId);
        setupListeners();


        // One full turn every 5000 ms. The linear interpolator with an infinite RESTART repeat
        // makes the disc spin at a steady speed without any easing at the end of each turn.
        discAnimator = ObjectAnimator.ofFloat(mMusicIcon, "rotation", 0f, 360f);
        discAnimator.setDuration(5000);
        discAnimator.setInterpolator(new LinearInterpolator());
        discAnimator.setRepeatMode(ObjectAnimator.RESTART);
        discAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        coverAnimator = ObjectAnimator.ofFloat(mMusicIconCover, "rotation", 0f, 360f);
        coverAnimator.setDuration(5000);
        coverAnimator.setInterpolator(new LinearInterpolator());
        coverAnimator.setRepeatMode(ObjectAnimator.RESTART);
        coverAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // Pairs the two rotations so that a single start, pause or resume on the set drives both
        // images in step.
        animatorSet.play(discAnimator).with(coverAnimator);
    }

    /**
     * Attaches the handlers for the disc, share, report, collect, create, delete and back
     * controls. Most of them check the login first, then ClickUtils.isFastClick to ignore double
     * taps, then whether pageInfo is loaded.
     */
    private void setupListeners() {
        rlImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onClick(View v) {
                // prepared only becomes true in onPrepared, after bindMusicInfo has called
                // prepareAsync; calling start or pause on the player before that point would be
                // invalid.
                if (!prepared) {
                    Toast.makeText(MusicHomeActivity.this, "音乐加载中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // playingUrl is set only when setDataSource did not throw, so an empty value means
                // no track was assigned to the player.
                if (!TextUtils.isEmpty(playingUrl)) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mMusicPlayState.setBackgroundResource(R.mipmap.music_player);
                        // AnimatorSet.pause needs API 19, which is why this handler and onPause
                        // carry the KITKAT annotation; pausing keeps the disc angle so resume
                        // continues the spin.
                        animatorSet.pause();
                    } else {
                        mediaPlayer.start();
                        mMusicPlayState.setBackgroundResource(R.mipmap.music_player_true);
                        // If the set was paused earlier, resuming it continues from the same
                        // angle; otherwise, on the first play, it starts from 0 degrees.
                        if (animatorSet.isPaused()) {
                            animatorSet.resume();
                        } else {
                            animatorSet.start();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "获取音乐失败。", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same checks and dialog as the right toolbar icon.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                if (pageInfo != null && pageInfo.data != null) {
                    showShareDialog();
                } else {
                    Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the report screen for this track; the report needs the loaded name, type and
        // creator, so it stops with a toast while pageInfo or its data is null.
        mJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                if (pageInfo == null || pageInfo.data == null) {
                    Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "complainObject" is fixed to "2" for reports sent from this screen, and the
                // track id comes from the intent rather than from the response.
                Intent reportIntent = new Intent(mContext, ReportAlertActivity.class);
                reportIntent.putExtra("complainObject", "2");
                reportIntent.putExtra("objectId", musicId);
                reportIntent.putExtra("objectName", pageInfo.data.musicName);
                reportIntent.putExtra("objectType", pageInfo.data.musicType);
                reportIntent.putExtra("reportedMemberId", pageInfo.data.createPersonId);
                startActivity(reportIntent);
            }
        });

        // Toggles the favorite state on the server.
        mMusicCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                // Unlike the other guards, this one also requires the success flag and a non-empty
                // collectionStatus, because toggleCollection reads that status to pick the request
                // value.
                if (pageInfo == null || !pageInfo.success || TextUtils.isEmpty(pageInfo.data.collectionStatus)) {
                    Toast.makeText(mContext, "获取音乐详情失败", Toast.LENGTH_LONG).show();
                    return;
                }
                toggleCollection(musicId);
            }
        });

        // Opens a two-option bottom sheet ("相册" and "拍摄"); the index reported back decides which
        // download flow and follow-up editor are used.
        mTackPhoto.setOnClickListener(new View.OnClickListener() {
            private CircleSelectBottomDialog bottomDialog;

            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                // The two null tests reduce to pageInfo != null && pageInfo.data != null.
                if (!(pageInfo == null || pageInfo.data == null) && pageInfo != null) {
                    //检测到数据已经载入，可以选择
                    bottomDialog = new CircleSelectBottomDialog(mContext, 0, R.mipmap.icon_bendishangchuan, R.mipmap.icon_paishe, null, "相册", "拍摄", new OnIndexSelectedListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            if (!ScreenUtils.isLoggedIn(MusicHomeActivity.this))
                                return;
                            // Cases 1, 2 and 3 build the same download model from pageInfo.data
                            // and open MusicDownLoadDialog; they differ only in the downloadType
                            // they record, which onEvent reads once the download is reported. Any
                            // other index launches nothing, and the sheet still closes.
                            switch (index) {
                                case 1:
                                    // Stored on the activity rather than sent with the intent,
                                    // because the result comes back later through a RefreshEvent
                                    // and not as an activity result.
                                    downloadType = 1;
                                    DownLoadMusicModel model = new DownLoadMusicModel();
                                    model.id = pageInfo.data.musicId;
                                    model.musicId = pageInfo.data.musicId;
                                    model.musicName = pageInfo.data.musicName;
                                    model.musicUrl = pageInfo.data.musicUrl;
                                    model.musicTime = pageInfo.data.musicTime;
                                    model.musicSize = pageInfo.data.musicSize;
                                    model.musicSourceType = pageInfo.data.musicSourceType;
                                    model.musicAuthor = pageInfo.data.singerName;
                                    model.type = 1;
                                    model.musicSource = "网络音乐";
                                    model.musicCover = pageInfo.data.cover;
                                    Intent intent = new Intent(mContext, MusicDownLoadDialog.class);
                                    intent.putExtra("song", model);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    downloadType = 2;
                                    DownLoadMusicModel model2 = new DownLoadMusicModel();
                                    model2.id = pageInfo.data.musicId;
                                    model2.musicId = pageInfo.data.musicId;
                                    model2.musicName = pageInfo.data.musicName;
                                    model2.musicUrl = pageInfo.data.musicUrl;
                                    model2.musicTime = pageInfo.data.musicTime;
                                    model2.musicSize = pageInfo.data.musicSize;
                                    model2.musicSourceType = pageInfo.data.musicSourceType;
                                    model2.musicAuthor = pageInfo.data.singerName;
                                    model2.type = 1;
                                    model2.musicSource = "网络音乐";
                                    model2.musicCover = pageInfo.data.cover;
                                    Intent intent2 = new Intent(mContext, MusicDownLoadDialog.class);
                                    intent2.putExtra("song", model2);
                                    startActivity(intent2);
                                    break;
                                case 3:
                                    downloadType = 3;
                                    DownLoadMusicModel model3 = new DownLoadMusicModel();
                                    model3.id = pageInfo.data.musicId;
                                    model3.musicId = pageInfo.data.musicId;
                                    model3.musicName = pageInfo.data.musicName;
                                    model3.musicUrl = pageInfo.data.musicUrl;
                                    model3.musicTime = pageInfo.data.musicTime;
                                    model3.musicSize = pageInfo.data.musicSize;
                                    model3.musicSourceType = pageInfo.data.musicSourceType;
                                    model3.musicAuthor = pageInfo.data.singerName;
                                    model3.type = 1;
                                    model3.musicSource = "网络音乐";
                                    model3.musicCover = pageInfo.data.cover;
                                    Intent intent3 = new Intent(mContext, MusicDownLoadDialog.class);
                                    intent3.putExtra("song", model3);
                                    startActivity(intent3);
                                    break;
                            }
                            // Dismissed after every selection, including one that is not handled
                            // by any case and one that returns early when the user is no longer
                            // logged in (that return skips the dismiss).
                            bottomDialog.dismiss();
                        }
                    });
                    bottomDialog.show();
                } else {
                    //没有数据的情况下
                    Toast.makeText(mContext, "获取话题信息异常", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Sends the delete request with no login or data check; the control is made visible only
        // when pageType is "1".
        iv_music_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteMusic(musicId);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Third share entry point, with the same checks as the toolbar icon.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isLoggedIn(mContext)) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                if (pageInfo != null && pageInfo.data != null) {
                    showShareDialog();
                } else {
                    Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Callers must have checked that pageInfo.data is non-null before calling this. The dialog
     * receives the cover URL from bindMusicInfo and the track and creator ids from the response.
     */
    private void showShareDialog() {
        ShareContentDialog dialog = ShareContentDialog.obtain(this, getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("shareImage", coverUrl);
        bundle.putString("musicId", pageInfo.data.musicId);
        bundle.putString("logMemberId", pageInfo.data.createPersonId);
        // Source code 9 is passed through to ShareContentDialog unchanged.
        bundle.putInt("source", 9);
        dialog.setArguments(bundle);
        dialog.showDialog(getSupportFragmentManager(), "", false);
    }

    /**
     * 0 until the user picks an option in the create sheet, and while it is 0 onEvent opens
     * nothing.
     */
    private int downloadType = 0;

    /**
     * Leaving the screen stops playback and the spin, and resets the button to the play icon, so
     * returning shows a paused state that the disc click can resume.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mMusicPlayState.setBackgroundResource(R.mipmap.music_player);
            animatorSet.pause();
            mediaPlayer.pause();
        }
    }

    /**
     * 点击收藏音乐
     */
    private void toggleCollection(final String musicId) {
        // status 1-》用户音乐收藏，2-》用户音乐取消收藏
        final String status = pageInfo.data.collectionStatus.equals("1") ? "2" : "1";
        // The request value is the opposite of the current status, for example a stored "1" sends
        // "2" and any other value sends "1". The result is delivered on the main thread so that
        // the handler can touch views.
        ApiClient.getInstance().create(ApiService.class)
                .collectMusic(musicId, status, UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        updateCollection((CollectionMusicModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void updateCollection(CollectionMusicModel model) {
                        if (model.success) {
                            // The local state is flipped from the status held at reply time, not
                            // taken from the response. For example, "1" becomes "2" with the
                            // outline icon, and anything else becomes "1" with the filled icon.
                            if (pageInfo.data.collectionStatus.equals("1")) {
                                pageInfo.data.collectionStatus = "2";
                                Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_LONG).show();
                                mMusicCollect.setBackgroundResource(R.mipmap.music_collect);
                            } else {
                                pageInfo.data.collectionStatus = "1";
                                Toast.makeText(mContext, "收藏成功", Toast.LENGTH_LONG).show();
                                mMusicCollect.setBackgroundResource(R.mipmap.music_collect_true);
                            }
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 获取音乐详细信息
     */
    private void loadMusicInfo(String musicId) {
        // Asks for the page data for this track and the current member; the reply is handled on
        // the main thread.
        ApiClient.getInstance().create(ApiService.class)
                .getMusicPageInfo(musicId, UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        updatePageInfo((MusicPageInfoModel) o);
                    }

                    // On a successful reply the model is stored before the views are bound,
                    // because bindMusicInfo and the later click handlers read it. A failed reply
                    // only shows the server message, so pageInfo stays null and the guards keep
                    // blocking the actions.
                    public void updatePageInfo(MusicPageInfoModel data) {
                        if (data.success) {
                            MusicHomeActivity.this.pageInfo = data;
                            bindMusicInfo(data);
                        } else {
                            Toast.makeText(mContext, data.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 删除我的音乐
     */
    private void deleteMusic(String musicId) {
        // Deletes the track from the member's music; on success the screen closes, and on a failed
        // reply the server message is shown.
        ApiClient.getInstance().create(ApiService.class)
                .deleteMyMusic(UserModel.getUserModel().getMemberId(), musicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleDelete((DelMyMusicModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void handleDelete(DelMyMusicModel delMyMusicModel) {
                        if (delMyMusicModel.success) {
                            Toast.makeText(mContext, "音乐删除成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, delMyMusicModel.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Returns without changing the header when the reply has no data. The member and the view
     * pager are not touched here.
     */
    private void bindMusicInfo(MusicPageInfoModel data) {
        if (data.data == null)
            return;
        MusicPageInfoModel.Data music = data.data;
        showTitle(music.musicName); //歌曲名

        tv_title.setContent(music.musicName);
        tv_diamond_amount.setText(music.meiBi); //美币

        // pageType "1" shows delete and hides report and collect, and "2" does the reverse; any
        // other value or null leaves the layout's default visibility.
        if (music.pageType != null) {
            if (music.pageType.equals("1")) {
                mJubao.setVisibility(View.GONE);
                mMusicCollect.setVisibility(View.GONE);
                iv_music_delete.setVisibility(View.VISIBLE);
            }

            if (music.pageType.equals("2")) {
                mJubao.setVisibility(View.VISIBLE);
                mMusicCollect.setVisibility(View.VISIBLE);
                iv_music_delete.setVisibility(View.GONE);
            }
        }

        // A null or any value other than "1" shows the outline icon, matching the rule
        // toggleCollection uses to flip the status.
        if (music.collectionStatus != null && music.collectionStatus.equals("1")) {
            mMusicCollect.setBackgroundResource(R.mipmap.music_collect_true);
        } else {
            mMusicCollect.setBackgroundResource(R.mipmap.music_collect);
        }

        // Kept for the share dialog, which sends coverUrl as its image.
        coverUrl = music.cover;
        mMusicIcon.setImageURI(music.cover);  //封面

        if (!TextUtils.isEmpty(music.singerName)) {//歌手昵称
            mUserName.setText(music.singerName);
        } else {
            mUserName.setText("未知创建人");
        }

        mEarnCount.setText(" " + music.musicPrice); //赚取

        if (music.musicSourceType == 2) {
            mCopyright.setVisibility(View.VISIBLE);
        } else {
            mCopyright.setVisibility(View.GONE);
        }


        mPlayCount.setText(music.totalUsed + " 人使用");

        // MediaPlayer throws IllegalStateException from setDataSource when it is not in the idle
        // state, for example if this method ran a second time on the same player. That case is
        // only logged, and playingUrl keeps its old value.
        try {
            mediaPlayer.setDataSource(music.musicUrl);
            // Set only after setDataSource returns, so the disc handler never sees a URL the
            // player did not accept.
            playingUrl = music.musicUrl;
            // Preparation runs asynchronously; onPrepared sets the prepared flag that the disc
            // handler checks before playing.
            mediaPlayer.prepareAsync();
            // Looping means playback never reaches completion, so the disc keeps spinning while
            // the track plays.
            mediaPlayer.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(mContext, "获取音乐失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void findViews() {
        collapsingToolbar = (CollapsingToolbarLayout) this.findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) this.findViewById(R.id.app_bar);
        magicIndicator = (MagicIndicator) this.findViewById(R.id.tabLayout);
        viewContainer = this.findViewById(R.id.view_container);
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
    }

    /**
     * Builds the collapsing header behaviour, the three tab fragments and the tab indicator for
     * the given track.
     */
    private void setupViewPager(final String musicId) {
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.requestLayout();
        // Only onScroll is used. The container is enabled while the reported offset is zero or
        // positive and disabled when it is negative.
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onScroll(State state, float offset) {
                if (offset >= 0) {
                    viewContainer.setEnabled(true);
                } else {
                    viewContainer.setEnabled(false);
                }
            }
        });


        // The list order must match tabTitles: two MusicHomeFragment pages with types 1 and 2,
        // then the singer page.
        fragments = new ArrayList<>();
        fragments.add(new MusicHomeFragment(1, musicId, activityId));
        fragments.add(new MusicHomeFragment(2, musicId, activityId));
        fragments.add(new MusicHomeSingerFragment(musicId));
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        // The offscreen limit equals the page count (3), so every tab stays alive when the user
        // swipes, instead of being recreated.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectedTab);
        // Consumes the system window insets at the container, so its children receive no further
        // inset padding.
        ViewCompat.setOnApplyWindowInsetsListener(viewContainer, new android.support.v4.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return insets.consumeSystemWindowInsets();
            }
        });
        initMagicIndicator();
    }


    /**
     * Builds the tab strip from tabTitles and then links it to the pager.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array, which gives zero tabs.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view; tapping a title switches to that page and
                // clears its badge, and setAutoCancelBadge(false) keeps badges from clearing on
                // their own when a page is selected.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);

                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(tabTitles[index]);
                commonPagerTitleView.setTextSize(15);
                commonPagerTitleView.setPadding(UIUtil.dip2px(mContext, 15d), 0, UIUtil.dip2px(mContext, 15d), 0);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.normal_gray));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        badgeView.setBadgeView(null);
                    }
                });

                badgeView.setInnerPagerTitleView(commonPagerTitleView);
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3d));
                indicator.setYOffset(UIUtil.dip2px(context, 4d));
                indicator.setColors(getResources().getColor(R.color.base_FF3D6F));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping moves
        // the line and the title colors.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 播放器准备完成的标识
     */
    private boolean prepared = false;
    /**
     * Holds the URL the player accepted in bindMusicInfo, and stays null when no URL was accepted.
     */
    private String playingUrl;

    /**
     * The player is released here, so no player calls may run after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Only results that carry this request code (2) are handled in onActivityResult.
     */
    private int requestCode = 2;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with data passes the selected image paths on to the album editor,
        // together with the track details.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgPathList", selectList);
            // This line dereferences pageInfo.data, so the loaded music data must exist by the
            // time such a result comes back.
            bundle.putSerializable(musicDataKey, pageInfo.data);
            bundle.putString("musicUrl", pageInfo.data.musicUrl);
            bundle.putInt("activityId", activityId);

            bundle.putString("customer_type", "1");
            ActivityUtils.startActivity(MusicHomeActivity.this, EditGraphicAlbumAty.class, bundle);
        }
    }


    /**
     * Receives the RefreshEvent that reports a finished download and opens the screen that matches
     * the option stored in downloadType.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.musicDownloaded) {
            // The flag is cleared on the shared event object, so any other subscriber that gets
            // this same instance sees the download as already handled.
            refreshEvent.musicDownloaded = false;
            DownLoadMusicModel model = refreshEvent.downLoadMusicModel;
            // downloadType 1 opens OuterChainAty, 2 opens SelectVideoActivity and 3 opens
            // RecordVideoAty. Each one receives the downloaded model and the "isHasMusic" flag.
            if (downloadType == 1) {
                Intent intent = new Intent(mContext, OuterChainAty.class);
                intent.putExtra("musicModel", model);
                intent.putExtra("isHasMusic", true);
                startActivity(intent);
            }

            if (downloadType == 2) {
                Intent intent = new Intent(mContext, SelectVideoActivity.class);
                intent.putExtra("musicModel", model);
                intent.putExtra("isHasMusic", true);
                startActivity(intent);
            }

            if (downloadType == 3) {
                Intent intent = new Intent(mContext, RecordVideoAty.class);
                intent.putExtra("musicModel", model);
                intent.putExtra("isHasMusic", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Called by the player once prepareAsync finishes; from then on the disc tap can start and
     * pause playback.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
    }
}
