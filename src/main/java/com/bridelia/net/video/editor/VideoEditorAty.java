/*
 * Runs the video editing screen: it builds an editor over a project file made from the incoming
 * media list and plays it into a SurfaceView, with a scrolling thumbnail timeline below. On top of
 * that one player it layers modes for cover selection, filter and time effects, transitions, music
 * and volume. The flags isCoverMode, isSpecialTimeMode and isTransitionMode decide which panels
 * are visible and what the OK, cancel and back actions commit or undo. Dialogs and fragments
 * report choices through onTransitionSelected and event-bus subscribers, which turn their
 * parameters into editor calls. Asset copying, transcoding for time effects, applying transitions
 * and composing run off the UI thread and come back through callbacks, a Handler or runOnUiThread.
 * Leaving the editor either composes a local copy of the video or, after a member-status check,
 * opens the release screen with a saved cover frame and the project path.
 */
package com.bridelia.net.video.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.editor.TimeEffectType;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionCircle;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionFade;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionFiveStar;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionShutter;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionTranslate;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.duanqu.transcode.NativeParser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.video.complete.VideoReleaseActivity;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.ShopManageModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.compose.ComposeManager;
import com.bridelia.net.video.editor.audiomix.VideoAudioVolumeDialog;
import com.bridelia.net.video.editor.audiomix.VideoCutMusicDialog;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.AudioMixType;
import com.bridelia.net.video.editor.common.EditorCallback;
import com.bridelia.net.video.editor.common.EffectSource;
import com.bridelia.net.video.editor.effect.ExecutorFactory;
import com.bridelia.net.video.editor.common.FilterClickListener;
import com.bridelia.net.video.editor.common.SpacingItemDecoration;
import com.bridelia.net.video.editor.effect.ThumbnailAdapter;
import com.bridelia.net.video.editor.effect.TransitionEffectFactory;
import com.bridelia.net.video.editor.helper.VideoEditorHelper;
import com.bridelia.net.video.editor.filter.VideoFilterDialog;
import com.bridelia.net.video.editor.special.FilterSpecialFragment;
import com.bridelia.net.video.editor.special.TimeSpecialFragment;
import com.bridelia.net.video.editor.timeline.ThumbnailTimeline;
import com.bridelia.net.video.editor.timeline.TimelineController;
import com.bridelia.net.video.editor.transition.ClipValueMap;
import com.bridelia.net.video.editor.transition.TransitionAdapter;
import com.bridelia.net.video.editor.transition.TransitionListAdapter;
import com.bridelia.net.video.eventbus.EventManager;
import com.bridelia.net.video.timeline.Effect;
import com.bridelia.net.video.timeline.Filter;
import com.bridelia.net.video.timeline.Clip2;
import com.bridelia.net.video.timeline.Overlay;
import com.bridelia.net.video.timeline.TrackType;
import com.bridelia.net.video.timeline.Transition;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.view.CircleProgressDialog;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK's animation-restore hook and the app's EditorCallback. Because of the latter,
 * dialogs and fragments that are handed `this` as their callback deliver volume, music-cut,
 * time-effect and transition choices to onTransitionSelected.
 */
public class VideoEditorAty extends AppCompatActivity implements OnAnimationFilterRestored, EditorCallback {
    public static final String VIDEO_PARAM_EXTRA = "video_param";
    /**
     * Upper bound used by requestCoverThumbnail: a new cover-frame request is refused only once
     * fetchCount exceeds this value, so at most three requests are outstanding at a time.
     */
    private static final int THUMBNAIL_COUNT_PER_LOAD = 2;
    /**
     * Message codes for EditorHandler. applyTransition sends the literal values 1 and 2, so those
     * literals must stay equal to these constants.
     */
    private static final int MESSAGE_TRANSITION_ADD = 1;
    private static final int MESSAGE_TRANSITIONS_ADD = 2;

    /**
     * Assigned once when the class loads and passed to the music picker as "activityId", so the
     * picker can tell which screen opened it.
     */
    public static int ACTIVITY_ID = IdCounter.nextRequestCode();

    public static final String PROJECT_JSON_PATH_EXTRA = "project_json_path";
    /**
     * Expected values are "video" and "image". Only "image" additionally reads mOutputPath, and
     * only image projects without music get the add-music prompt on next step.
     */
    public static final String SELECT_VIDEO_IN_EXTRA = "select_video_in";

    /**
     * Shared by the compose progress and the time-effect transcode. applyTimeEffect replaces this
     * reference with a new dialog, so later dismiss and setProgress calls reach whichever instance
     * was created last.
     */
    private LoadingDialog progressDialog;

    private AliyunIEditor editor;

    /**
     * Three separate fetchers: this one feeds the timeline strip from the project config,
     * sliderFetcher fills the eight-frame strip in cover mode, and timelineFetcher renders the
     * large cover frame; onDestroy releases each one that is non-null.
     */
    private AliyunIThumbnailFetcher thumbnailFetcher;
    private AliyunIThumbnailFetcher sliderFetcher;
    private AliyunIThumbnailFetcher timelineFetcher;

    private TimelineController timelineManager;

    private DownLoadMusicModel musicModel;

    /**
     * The bean currently applied as background music. It is kept so the same bean can be passed to
     * removeMusic before music is replaced, cut or cleared.
     */
    private EffectBean musicEffect = null;

    private MediaScannerConnection mediaScanner;

    private String outputVideoPath;

    private AliyunICompose composer;

    /**
     * Holds the SDK clip manager only for multi-clip projects; getMultiPartConstructor leaves it
     * null when there are fewer than two clips.
     */
    private AliyunIClipConstructor clipConstructor;
    private TransitionAdapter transitionEffectAdapter;

    /**
     * Per-clip transition choices keyed by clip index. applyTransitionPayload writes into it, and
     * its getChanges result is replayed as a batch by submitTransitionsFromSparse.
     */
    private ClipValueMap transitionEffectManager;
    private TransitionListAdapter transitionAdapter;
    private TransitionEffectFactory transitionEffectFactory;

    private CircleProgressDialog transitionLoadingDialog;

    /**
     * Built together in initExecutor: worker tasks on executor call the editor and then post
     * results to this handler so UI work happens on the handler's thread.
     */
    private EditorHandler handler;
    private ExecutorService executor;

    private VideoEditorHelper videoEffectManager;

    private CommonDialog confirmDialog;

    /**
     * Gates the cut-music button, the add-music prompt for image projects, and is passed to the
     * volume dialog and the release screen.
     */
    private boolean hasMusic = false;

    /**
     * The next three fields are filled from the member-status response in checkMemberStatus;
     * isRich and customerType are forwarded to the release screen.
     */
    private boolean isBlacklisted;

    private boolean isRich;

    private int customerType;

    /**
     * Receives player callbacks from the SDK. Every callback that touches views or the player
     * first hops to the UI thread with runOnUiThread.
     */
    private EditorCallBack editorCallbackHolder = new EditorCallBack() {
        // Counts onDataReady calls; the first one only increments it, so a resume request made by
        // a transition can only be honoured from the second call on.
        private int readyCount = 0;

        @Override
        public void onEnd(int result) {
            // At the end of the stream playback restarts at once, which makes the preview loop,
            // while the timeline is stopped.
            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editor.play();
                    timelineManager.stop();
                }
            });

        }

        @Override
        public void onError(final int errorCode) {
            // Error codes are handled in four groups: specific format errors and a listed block
            // close the screen, one code restarts playback, and any other code only shows a toast.
            Log.e(LOG_TAG, "play error " + errorCode);

            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (errorCode) {
                        // These three codes each show their own message and then finish the
                        // activity.
                        case -100013:
                            ToastUtil.showToast(VideoEditorAty.this, "不支持的文件");
                            finish();
                            break;
                        case -100003:
                            ToastUtil.showToast(VideoEditorAty.this, "不支持的音频格式");
                            finish();
                            break;
                        case -100002:
                            ToastUtil.showToast(VideoEditorAty.this, "不支持的视频格式");
                            finish();
                            break;
                        // Every code in this block shows the raw number in a toast and closes the
                        // editor.
                        case 268443649:
                        case 268443650:
                        case 268443651:
                        case 268443652:
                        case 268447747:
                        case 268447748:
                        case 268447749:
                        case 268447750:
                        case 268447751:
                        case 268447752:
                        case 268447753:
                        case 268448512:
                        case 268448513:
                        case 268448514:
                        case 268448515:
                        case 268448516:
                        case 268448517:
                        case 268468224:
                        case 268468225:
                        case 268468226:
                        case 268468227:
                        case 268468228:
                        case 268468229:
                            ToastUtil.showToast(VideoEditorAty.this, "错误码是" + errorCode);
                            finish();
                            break;
                        // The only listed code that does not close the screen: the timeline is
                        // stopped and playback is started again.
                        case 268468230:
                            ToastUtil.showToast(VideoEditorAty.this, "错误码是" + errorCode);
                            timelineManager.stop();
                            startPlayback();
                            break;

                        // Unlisted codes leave the editor open and only show a generic error
                        // toast.
                        default:
                            ToastUtil.showToast(VideoEditorAty.this, "该视频为错误视频");
                            break;
                    }


                }
            });
        }

        @Override
        public void onPlayProgress(long l, long l1) {
            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Used to stop a long-pressed animation filter just before the end. With a
                    // duration of 15,000,000 and a position of 14,950,000 the remaining 50,000 is
                    // under 100,000, so playback pauses, the press ends and isNearEnd blocks a
                    // restart.
                    long currentPosition = editor.getCurrentPlayPosition();
                    if (isFilterLongPressed) {
                        long duration = editor.getDuration();
                        if (duration - currentPosition < 100000) {
                            pausePlayback();
                            isFilterLongPressed = false;
                            isNearEnd = true;
                        }
                    }
                    // Once the position is again at least 100,000 from the end, for instance after
                    // a seek back, long presses may start playback again.
                    if (editor.getDuration() - currentPosition >= 100000) {
                        isNearEnd = false;
                    }
                }
            });


        }

        @Override
        public void onDataReady() {
            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(LOG_TAG, "onDataReady received");
                    // isWaitingDataReady is set by onTransitionAdded; playback resumes on a
                    // data-ready event only when that flag is set and this is not the first event.
                    if (isWaitingDataReady && readyCount > 0) {
                        Log.d(LOG_TAG, "onDataReady resume");
                        isWaitingDataReady = false;
                        startPlayback();
                    }
                    readyCount++;
                }
            });

        }

        // Returns its first argument unchanged, so no custom rendering is added; the texture hook
        // below always returns 0.
        @Override
        public int onCustomRender(int i, int i1, int i2) {
            return i;
        }

        @Override
        public int onTextureRender(int i, int i1, int i2) {
            return 0;
        }

    };

    /**
     * All fields annotated with BindView are null until ButterKnife.bind runs in onCreate, so no
     * code may touch them before that call.
     */
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.frameSurfaceView)
    FrameLayout frameSurfaceView;
    @BindView(R.id.iv_player)
    ImageView mPlayImage;
    @BindView(R.id.copy_res_tip)
    LinearLayout copyResTip;
    @BindView(R.id.lin_music)
    LinearLayout linMusic;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.pasterView)
    FrameLayout mPasterContainer;
    @BindView(R.id.lin_cut_music)
    LinearLayout linCutMusic;
    @BindView(R.id.iv_cut_music_icon)
    ImageView ivCutMusicIcon;
    @BindView(R.id.tv_cut_music)
    TextView tvCutMusic;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rv_thumbnail)
    RecyclerView mThumbnailView;

    @BindView(R.id.lin_cover)
    LinearLayout linCover;
    @BindView(R.id.rel_top_special)
    RelativeLayout relTopSpecial;
    @BindView(R.id.frameLayout_cover)
    FrameLayout frameLayoutCover;
    @BindView(R.id.frameLayout_indiator)
    FrameLayout frameLayoutIndiator;
    @BindView(R.id.cover_image)
    ImageView mCoverImage;
    @BindView(R.id.lin_indiator)
    LinearLayout mSlider;
    @BindView(R.id.cover_thumbnail_list)
    LinearLayout mThumbnailList;
    @BindView(R.id.indiator)
    ImageView mImageViewIndiator;
    @BindView(R.id.tv_special_ok)
    TextView tvSpecialOk;
    @BindView(R.id.tv_special_cancel)
    TextView tvSpecialCancel;
    @BindView(R.id.tv_special_toast)
    TextView tvSpecialToast;
    @BindView(R.id.lin_filter_special)
    LinearLayout linFilterSpecial;
    @BindView(R.id.tv_filter_special)
    TextView tvFilterSpecial;
    @BindView(R.id.view_filter_special)
    View viewFilterSpecial;
    @BindView(R.id.lin_filter_special_cancel)
    LinearLayout linFilterSpecialCancel;
    @BindView(R.id.lin_time_special)
    LinearLayout linTimeSpecial;
    @BindView(R.id.tv_time_special)
    TextView tvTimeSpecial;
    @BindView(R.id.view_time_special)
    View viewTimeSpecial;
    @BindView(R.id.viewPager_special)
    ViewPager viewPagerSpecial;
    @BindView(R.id.lin_special)
    LinearLayout linSpecial;
    @BindView(R.id.lin_transition)
    LinearLayout linTransition;
    @BindView(R.id.rel_bottom_special)
    RelativeLayout relBottomSpecial;

    @BindView(R.id.rel_bottom_special_group)
    RelativeLayout relBottomSpecialGroup;

    @BindView(R.id.lin_filter)
    LinearLayout linFilter;

    @BindView(R.id.rel_bottom_transition)
    RelativeLayout relBottomTransition;
    @BindView(R.id.transition_effect_view)
    RecyclerView transitionEffectView;
    @BindView(R.id.transition_view)
    RecyclerView transitionView;

    @BindView(R.id.lin_audio)
    LinearLayout linAudio;

    @BindView(R.id.rel_video_shop)
    RelativeLayout relVideoShop;

    @BindView(R.id.rel_video_normal)
    RelativeLayout relVideoNormal;
    @BindView(R.id.sv_header_music)
    SimpleDraweeView svHeaderMusic;
    @BindView(R.id.tv_add_music)
    TextView tvAddMusic;

    /**
     * Set from SELECT_VIDEO_IN_EXTRA; stays null when the extra is missing, and then neither
     * switch branch in initIntentData runs.
     */
    private String selectVideoType;
    /**
     * Path of the video frames shown in cover mode; when empty, initCoverSelection falls back to
     * the first clip's source.
     */
    private String coverVideoPath;
    private int videoWidth;
    private int videoHeight;
    /**
     * initIntentData overwrites this with the intent value, defaulting to 0 when the extra is
     * absent; it is forwarded to the release screen unchanged.
     */
    private int videoSource = 1;

    /*< 正常音量 */
    private int volume = 100;
    /*视频原声音量*/
    private int normalVolume = 0;
    /*配乐音量*/
    private int musicVolume = 100;

    /**
     * Path of the chosen song; a non-empty value at the end of onCreate makes the editor apply it
     * as background music.
     */
    private String musicSongPath;

    private int screenWidth;
    private int screenHeight;

    /**
     * Both are set only in onActivityResult from the picked music model.
     */
    private String musicId;
    private String musicUrl;
    /*是否正在长按动画滤镜*/
    private boolean isFilterLongPressed = false;
    /*是否已接近视频结尾*/
    private boolean isNearEnd = false;

    /**
     * 转场列表刷新时使用的payload
     */
    public static final String TRANSITION_PAYLOAD_EXTRA = "transition_payload";
    private static final String LOG_TAG = "VideoEditorAtyLogger";
    /**
     * Required for the scale mode in initEditor and for every surface size calculation; those
     * paths read it without a null check.
     */
    private AliyunVideoParam videoParam;

    // 时间特效控制
    private boolean isInvertEffect = false;
    /**
     * True while a transcode started by applyTimeEffect is running; onDestroy cancels the cropper
     * only in that state.
     */
    private boolean isCropping = false;
    /**
     * Overlay marking the current time effect on the timeline; it is removed before the next time
     * effect adds its own.
     */
    private ThumbnailTimeline timeEffectItem;
    private ThumbnailTimeline.TimelineOverlayProvider timelineOverlay;
    /**
     * Set first in onDestroy so a time-effect task finishing later returns from onPostExecute
     * without touching views.
     */
    private boolean isDestroyed = false;
    /**
     * File URI of the project JSON; the editor, the thumbnail fetchers, compose and the release
     * screen all read this same file.
     */
    private Uri projectUri;
    /**
     * Posted after cover-mode views are laid out: it snaps the slider to the list's left edge and
     * then sizes and fills the thumbnail strip.
     */
    private final Runnable updateSliderRunnable = new Runnable() {
        @Override
        public void run() {
            mSlider.setX(mSlider.getLeft() - mSlider.getPaddingLeft());
            updateSliderLayout();
        }
    };
    private boolean isCoverMode = false;
    /**
     * Empty means no cover was chosen, in which case startReleaseActivity saves frame 0 instead.
     */
    private String coverFilePath = "";
    /**
     * Stream start of the cut music divided by 1000, forwarded to the release screen as
     * cutMusicStartTime.
     */
    private long cutMusicStartTime = 0;
    private long cutMusicEndTime;
    private String outputPath;
    /**
     * Whole seconds of the stream, truncated: a duration of 15,300,000 becomes 15.
     */
    private int videoDurationSeconds;
    /**
     * Number of cover-frame requests not yet answered; incremented per request and decremented,
     * never below 0, in thumbnailCallback.
     */
    private int fetchCount;

    private String extraText;
    private String musicFileName;
    private String musicSource;
    /**
     * 请求选择音乐的RequestCode
     */
    private static final int REQUEST_CODE_MUSIC = 1000;

    private String cacheDirPath;

    /**
     * Mode flags for the effects panel and the transition panel; OK, cancel and back read them to
     * decide what to restore.
     */
    private boolean isSpecialTimeMode = false;

    private boolean isTransitionMode = false;

    /**
     * Music id captured once in initEditor; VIDEO_AUDIO volume changes are always applied to this
     * id, not to later music.
     */
    private int musicLastApplyId;
    private String musicName;
    /**
     * Draft root under external storage; the exit dialog deletes its video, video_edit and cover
     * entries.
     */
    private String cacheDirPathValue = Environment.getExternalStorageDirectory() + "/BrideLia/";

    /**
     * Forwarded to the release screen; proceedToRelease always sets it to 1.
     */
    private int videoType = 1;

    /**
     * Position of the frame last chosen as cover, taken before clamping and forwarded as
     * createGifStartTime.
     */
    private long createGifStartTimeValue = 0;


    /**
     * Shared by every cover-frame request: each answer, success or error, frees one slot in
     * fetchCount.
     */
    private final AliyunIThumbnailFetcher.OnThumbnailCompletion thumbnailCallback = new AliyunIThumbnailFetcher.OnThumbnailCompletion() {

        @Override
        public void onThumbnailReady(Bitmap thumbnail, long time) {
            // Decrements and clamps at 0, so a stray extra callback cannot make the counter
            // negative and unblock more than three requests.
            fetchCount--;
            if (fetchCount < 0) {
                fetchCount = 0;
            }
            mCoverImage.setImageBitmap(thumbnail);
            // The bitmap is stored in the tag so the cover OK action can read it back and save it
            // as a JPEG.
            mCoverImage.setTag(thumbnail);
            mImageViewIndiator.setImageBitmap(thumbnail);
            mImageViewIndiator.setTag(thumbnail);
        }

        @Override
        public void onError(int errorCode) {
            fetchCount--;
            if (fetchCount < 0) {
                fetchCount = 0;
            }
            Log.d("FETCHER", "fetcher onError  count : " + fetchCount);
        }
    };

    /**
     * Order matters here: views must be bound before initIntentData fills them, and initIntentData
     * must set videoParam and projectUri before initEditor builds the editor from them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window flags are set before setContentView below; hideSystemUi additionally hides the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi();
        // The screen width taken here drives the surface height, the timeline width and the
        // thumbnail adapter.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // Paired with the unsubscribe call in onDestroy.
        EventManager.getInstance().subscribe(this);
        //初始化播放器界面
        setContentView(R.layout.activity_video_editor);
        ButterKnife.bind(this);
        initIntentData();
        // 初始化AliyunEditor
        initEditor();
        // Connected here and disconnected in onDestroy.
        mediaScanner = new MediaScannerConnection(this, null);
        mediaScanner.connect();

        // Copies editor assets in the background; the editor and playback are not blocked on it.
        copyResources();

        // Music passed in from the previous screen is applied only now, once the editor exists.
        if (!TextUtils.isEmpty(musicSongPath)) {
            tvAddMusic.setText("更换音乐");
            hasMusic = true;
            ivCutMusicIcon.setBackgroundResource(R.mipmap.icon_video_cut_music);
            tvCutMusic.setTextColor(getResources().getColor(R.color.white));
            musicEffect = new EffectBean();
            // The effect id is the hash of the music name, or 0 when there is no name.
            musicEffect.setId(musicName == null ? 0 : musicName.hashCode());
            musicEffect.setPath(musicSongPath);
            editor.applyMusic(musicEffect);
            //初始化音量
            normalVolume = 100;
            musicVolume = 100;
            int index = editor.getMusicLastApplyId();
            // Both volumes reset to 100, and the mix weight is set on the id the editor reports
            // for the music it just applied.
            editor.applyMusicMixWeight(index, musicVolume);
        }
    }

    /**
     * Reads every extra the editor needs, sets the music UI to match hasMusic, and prepares the
     * timeline thumbnail strip and the overlay views used for time effects.
     */
    private void initIntentData() {
        // Built here with the saving message; compose shows it, and applyTimeEffect later swaps in
        // another instance.
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("正在保存中...");
        progressDialog.setDismissible(false);
        Intent intent = getIntent();
        if (intent.getSerializableExtra(VIDEO_PARAM_EXTRA) != null) {
            videoParam = (AliyunVideoParam) intent.getSerializableExtra(VIDEO_PARAM_EXTRA);
        }
        // The media list passed in and the video params are turned into a project file, and all
        // later steps read from it.
        mediaInfoList = intent.getParcelableArrayListExtra("key_media_info");
        //snapshot project path
        File file = new File(ComposeConfig.createProjectFile(videoParam, mediaInfoList, this));
        // The URI of that file is what the editor, fetchers, compose and release screen are given.
        projectUri = Uri.fromFile(file);

        if (intent.getStringExtra(SELECT_VIDEO_IN_EXTRA) != null) {
            selectVideoType = intent.getStringExtra(SELECT_VIDEO_IN_EXTRA);
        }

        coverVideoPath = intent.getStringExtra("coverVideoPath");
        videoWidth = intent.getIntExtra("videoWidth", 0);
        videoHeight = intent.getIntExtra("videoHeight", 0);
        videoSource = intent.getIntExtra("videoSource", 0);

        // Both known values make the cut-music and volume buttons visible; only "image" also reads
        // the output path extra.
        if (selectVideoType != null) {
            switch (selectVideoType) {
                case "video":
                    linCutMusic.setVisibility(View.VISIBLE);
                    linAudio.setVisibility(View.VISIBLE);
                    break;
                case "image":
                    //音乐和保存
                    linCutMusic.setVisibility(View.VISIBLE);
                    linAudio.setVisibility(View.VISIBLE);
                    outputPath = intent.getStringExtra("mOutputPath");
                    break;
            }
        }
        // When isHasMusic is true the musicModel extra must be present, because its fields are
        // read without a null check.
        hasMusic = intent.getBooleanExtra("isHasMusic", false);
        musicModel = (DownLoadMusicModel) intent.getSerializableExtra("musicModel");
        if (hasMusic) {
            musicSongPath = musicModel.songPath;
            musicName = musicModel.musicName;
            musicSource = musicModel.musicSource;
            tvAddMusic.setText("更换音乐");
            ivCutMusicIcon.setBackgroundResource(R.mipmap.icon_video_cut_music);
            tvCutMusic.setTextColor(getResources().getColor(R.color.white));
            svHeaderMusic.setImageURI(musicModel.musicCover);
        } else {
            tvAddMusic.setText("选音乐");
            ivCutMusicIcon.setBackgroundResource(R.mipmap.icon_video_cut_music_false);
            tvCutMusic.setTextColor(getResources().getColor(R.color.text_gray));
        }
        // The strip scrolls horizontally; the adapter takes 10 as its first argument and square
        // cells of the dp26 size.
        mThumbnailView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This fetcher reads the same project config as the editor, so its frames match what is
        // being played.
        thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        thumbnailFetcher.fromConfigJson(projectUri.getPath());

        int perWidth = getResources().getDimensionPixelSize(R.dimen.dp26);
        mThumbnailView.setAdapter(new ThumbnailAdapter(10, thumbnailFetcher, screenWidth, perWidth, perWidth));
        // Each getter returns the same views inflated once when the provider is created.
        timelineOverlay = new ThumbnailTimeline.TimelineOverlayProvider() {
            View rootView = LayoutInflater.from(VideoEditorAty.this).inflate(R.layout.video_editor_layout_timeline_overlay, null);
            View headView = rootView.findViewById(R.id.head_view);
            View tailView = rootView.findViewById(R.id.tail_view);
            View middleView = rootView.findViewById(R.id.middle_view);

            @Override
            public ViewGroup getRootView() {
                return (ViewGroup) rootView;
            }

            @Override
            public View getHeadView() {
                return headView;
            }

            @Override
            public View getTailView() {
                return tailView;
            }

            @Override
            public View getMiddleView() {
                return middleView;
            }
        };
    }

    /**
     * 初始化编辑器
     * Initialize the Editor
     */
    private void initEditor() {
        // Creates the editor on the project file, attaches the surface and display mode, sizes the
        // surface, builds the timeline once, and starts playback.
        editor = AliyunEditorFactory.creatAliyunEditor(projectUri, editorCallbackHolder);
        videoEffectManager = new VideoEditorHelper(getApplicationContext(), editor);
        editor.setAnimationRestoredListener(this);

        // The cropper is created up front but only used when a time effect needs a transcode.
        cropper = AliyunCropCreator.createCropInstance(this);

        VideoDisplayMode scaleMode = videoParam.getScaleMode();
        // The display mode and background colour are set before the init result is checked; on
        // failure only a toast appears and the rest of the setup, including playback, is skipped.
        int result = editor.init(surfaceView, this);
        // Only FILL and SCALE are mapped; any other mode keeps the editor's default.
        switch (scaleMode) {
            case FILL:
                editor.setDisplayMode(VideoDisplayMode.FILL);
                break;
            case SCALE:
                editor.setDisplayMode(VideoDisplayMode.SCALE);
                break;
        }
        editor.setVolume(volume);
        //设置编辑器填充背景色
        editor.setFillBackgroundColor(getResources().getColor(R.color.black_0E0F19));
        if (result != 0) {
            ToastUtil.showToast(this, "编辑器初始化失败,请重试");
            return;
        }
        adjustSurfaceSize();
        // Built only once; it reads the play position from the editor's stream position whenever
        // it asks.
        if (timelineManager == null) {
            timelineManager = new TimelineController(editor.getStreamDuration(), getResources().getDimensionPixelOffset(R.dimen.dp26), new TimelineController.TimelinePositionProvider() {
                @Override
                public long getCurrentPosition() {
                    return editor.getCurrentStreamPosition();
                }
            });
            timelineManager.setViewProvider(new TimelineController.TimelineViewProvider() {
                @Override
                public RecyclerView getRecyclerView() {
                    return mThumbnailView;
                }

                @Override
                public ViewGroup getParentView() {
                    return (ViewGroup) mThumbnailView.getParent();
                }

                // This view provider ignores seeks; seeking is handled by the listener set below.
                @Override
                public void onTimelineSeek(long x) {
                }
            });
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mThumbnailView
                    .getLayoutParams();
            // The timeline width equals the screen width, the same value given to the strip's
            // layout params.
            lp.width = screenWidth;
            timelineManager.setTimelineWidth(screenWidth);
            // A drag and its release both seek the editor, pause the timeline and show the play
            // button, so the user restarts playback by hand.
            timelineManager.setSeekListener(new TimelineController.TimelineSeekListener() {
                @Override
                public void onTimelineSeek(long duration) {
                    editor.seek(duration);
                    timelineManager.pause();
                    mPlayImage.setVisibility(View.VISIBLE);
                    Log.d(TimelineController.TAG, "OnTimelineSeek duration = " + duration);
                }

                @Override
                public void onTimelineSeekEnd(long duration) {
                    editor.seek(duration);
                    timelineManager.pause();
                    mPlayImage.setVisibility(View.VISIBLE);
                }
            });
        }
        timelineManager.refresh();

        // The whole-second duration is derived right after play starts by dividing the duration by
        // 1000 twice.
        editor.play();
        // 视频时长(秒)
        videoDurationSeconds = (int) (editor.getDuration() / 1000L) / 1000;
        // This id is used later for VIDEO_AUDIO volume changes.
        musicLastApplyId = editor.getMusicLastApplyId();

        // Null for a single clip; the transition button is hidden regardless.
        clipConstructor = getMultiPartConstructor(editor);
        linTransition.setVisibility(View.GONE);
    }

    /**
     * 根据视频分辨率和旋转角度调整播放器区域的高度
     * Adjust the height of the player according to the video resolution and rotation
     */
    private void adjustSurfaceSize() {
        // Only the surface height is changed; the width keeps its layout value and the height
        // follows the output aspect ratio.
        if (videoParam == null) {
            return;
        }
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) frameSurfaceView.getLayoutParams();
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();

        int rotation = editor.getRotation();
        int videoWidth = videoParam.getOutputWidth();
        int videoHeight = videoParam.getOutputHeight();
        // For 90 or 270 degrees width and height trade places before the ratio is taken.
        if (rotation == 90 || rotation == 270) {
            //When the rotation is 90 degrees or 270 degrees, the width and height of width height is swapped
            int swap = videoWidth;
            videoWidth = videoHeight;
            videoHeight = swap;
        }
        // Output 720x1280 on a 1080-pixel screen gives 1280 * 1080 / 720 = 1920 pixels of height.
        fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
        frameSurfaceView.setLayoutParams(rl);
        surfaceView.setLayoutParams(fl);
    }

    /**
     * Copy the resources needed by the Editor
     * 拷贝编辑需要用到的资源
     */
    private void copyResources() {
        // The copy runs in doInBackground and passes copyResTip to the copier; nothing happens
        // when it finishes.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                EffectSource.copyAssets(VideoEditorAty.this, copyResTip);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {

            }
        }.execute();
    }

    /**
     * One handler for all listed buttons; isFastClick drops a tap that follows the previous one
     * too closely.
     */
    @OnClick({R.id.btn_next_step, R.id.btn_save, R.id.iv_back, R.id.iv_player,
            R.id.lin_audio, R.id.lin_cover, R.id.tv_special_ok, R.id.tv_special_cancel, R.id.lin_filter_special,
            R.id.lin_filter_special_cancel, R.id.lin_cut_music, R.id.lin_filter, R.id.lin_time_special, R.id.lin_music, R.id.lin_special, R.id.lin_transition,
            2131298102, 2131298103})
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_special_ok:
                // Cover OK: leaves cover mode, restores the normal panels and player, and writes
                // the frame stored in the cover image's tag to a new JPEG.
                if (isCoverMode) {
                    isCoverMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relTop.setVisibility(View.VISIBLE);
                    relBottom.setVisibility(View.VISIBLE);
                    frameSurfaceView.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    frameLayoutCover.setVisibility(View.GONE);
                    frameLayoutIndiator.setVisibility(View.GONE);
                    // 将当前封面保存为jpg
                    Bitmap bitmap = (Bitmap) mCoverImage.getTag();
                    // If no frame has arrived yet the tag is null, nothing is saved, and the first
                    // frame will be used at release.
                    if (bitmap != null) {
                        coverFilePath = StoragePaths.createImagePath();
                        try {
                            FileOutputStream out = new FileOutputStream(coverFilePath);
                            try {
                                // Quality 50 keeps the cover file small; an IOException is only
                                // printed and coverFilePath still points at the new path.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                            } finally {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (isSpecialTimeMode) {
                    // Time-effect OK keeps the applied effect; it restores the full-width surface
                    // and the normal panels.
                    mPlayImage.setVisibility(View.GONE);
                    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    int videoWidth = videoParam.getOutputWidth();
                    int videoHeight = videoParam.getOutputHeight();
                    fl.width = screenWidth;
                    // The same height rule as adjustSurfaceSize, but without swapping for
                    // rotation.
                    fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
                    surfaceView.setLayoutParams(fl);
                    isSpecialTimeMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relBottomSpecial.setVisibility(View.GONE);
                    relTop.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    relBottom.setVisibility(View.VISIBLE);
                    relBottomSpecialGroup.setVisibility(View.GONE);
                } else if (isTransitionMode) {
                    // Transition OK keeps transitions already applied and restores the full-size
                    // preview.
                    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    int videoWidth = videoParam.getOutputWidth();
                    int videoHeight = videoParam.getOutputHeight();
                    fl.width = screenWidth;
                    fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
                    surfaceView.setLayoutParams(fl);
                    isTransitionMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relBottomTransition.setVisibility(View.GONE);
                    relTop.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    relBottom.setVisibility(View.VISIBLE);
                    relBottomSpecialGroup.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_special_cancel:
                // Cover cancel restores the same panels as OK but clears coverFilePath, so the
                // first frame is used again.
                if (isCoverMode) {
                    isCoverMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relTop.setVisibility(View.VISIBLE);
                    relBottom.setVisibility(View.VISIBLE);
                    frameSurfaceView.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    frameLayoutCover.setVisibility(View.GONE);
                    frameLayoutIndiator.setVisibility(View.GONE);
                    coverFilePath = "";
                } else if (isSpecialTimeMode) {
                    mPlayImage.setVisibility(View.GONE);
                    // Time-effect cancel publishes a Transition event and resets all time effects
                    // before restoring the full-size preview.
                    EventManager.getInstance().publish(new Transition());
                    editor.resetEffect(EffectType.EFFECT_TYPE_TIME);
                    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    int videoWidth = videoParam.getOutputWidth();
                    int videoHeight = videoParam.getOutputHeight();
                    fl.width = screenWidth;
                    fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
                    surfaceView.setLayoutParams(fl);
                    isSpecialTimeMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relBottomSpecial.setVisibility(View.GONE);
                    relTop.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    relBottom.setVisibility(View.VISIBLE);
                    relBottomSpecialGroup.setVisibility(View.GONE);
                } else if (isTransitionMode) {
                    // After restoring the panels, cancel in transition mode still submits the
                    // changes recorded in transitionEffectManager as one batch.
                    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    int videoWidth = videoParam.getOutputWidth();
                    int videoHeight = videoParam.getOutputHeight();
                    fl.width = screenWidth;
                    fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
                    surfaceView.setLayoutParams(fl);
                    isTransitionMode = false;
                    if (!editor.isPlaying()) {
                        startPlayback();
                    }
                    relBottomTransition.setVisibility(View.GONE);
                    relTop.setVisibility(View.VISIBLE);
                    relTopSpecial.setVisibility(View.GONE);
                    relBottom.setVisibility(View.VISIBLE);
                    relBottomSpecialGroup.setVisibility(View.GONE);
                    submitTransitionsFromSparse();
                }
                break;
            // Enters transition mode with a half-size preview: output 720x1280 on a 1080-pixel
            // screen gives 540 wide and 1920 / 2 = 960 high.
            case R.id.lin_transition:
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                relTop.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
                relBottomTransition.setVisibility(View.VISIBLE);
                relTopSpecial.setVisibility(View.VISIBLE);
                relBottomSpecialGroup.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                int videoWidth = videoParam.getOutputWidth();
                int videoHeight = videoParam.getOutputHeight();
                fl.width = screenWidth / 2;
                fl.height = Math.round((float) videoHeight * screenWidth / videoWidth) / 2;
                surfaceView.setLayoutParams(fl);
                isTransitionMode = true;
                break;
            // Entering the effects panel rebuilds its pager, halves the preview, seeks to 0,
            // pauses, and selects the filter tab.
            case R.id.lin_special:
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                initSpecialPager();
                FrameLayout.LayoutParams fl1 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                int videoWidth1 = videoParam.getOutputWidth();
                int videoHeight1 = videoParam.getOutputHeight();
                fl1.width = screenWidth / 2;
                fl1.height = Math.round((float) videoHeight1 * screenWidth / videoWidth1) / 2;
                surfaceView.setLayoutParams(fl1);
                isSpecialTimeMode = true;
                editor.seek(0);
                mPlayImage.setVisibility(View.VISIBLE);
                if (editor.isPlaying()) {
                    pausePlayback();
                }
                relBottomSpecial.setVisibility(View.VISIBLE);
                relBottomSpecialGroup.setVisibility(View.VISIBLE);
                relTop.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
                relTopSpecial.setVisibility(View.VISIBLE);
                //默认显示滤镜特效
                tvFilterSpecial.setTextColor(getResources().getColor(R.color.white));
                tvTimeSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                viewFilterSpecial.setVisibility(View.VISIBLE);
                viewTimeSpecial.setVisibility(View.INVISIBLE);
                linFilterSpecialCancel.setVisibility(View.VISIBLE);
                // Track type 0 marks the filter tab; onEventFilterTabClick pauses playback for
                // either value.
                EventManager.getInstance().publish(new TrackType(0));
                break;
            // The picker's answer arrives in onActivityResult with REQUEST_CODE_MUSIC.
            case R.id.lin_music:
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                AppPreferences.setChooseMusicPlay(this, 0);
                //添加音乐
                Intent musicIntent = new Intent(VideoEditorAty.this, VideoMusicActivity.class);
                musicIntent.putExtra("activityId", ACTIVITY_ID);
                startActivityForResult(musicIntent, REQUEST_CODE_MUSIC);
                break;
            case R.id.lin_filter:
                //滤镜
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                // getOrCreate returns the dialog that is then shown with an empty tag.
                VideoFilterDialog dialog = VideoFilterDialog.getOrCreate(VideoEditorAty.this, getSupportFragmentManager());
                dialog.show(getSupportFragmentManager(), "");
                break;
            // Cover mode pauses playback and hides the player, so only the cover image and the
            // slider strip are visible.
            case R.id.lin_cover:
                //封面
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                isCoverMode = true;
                pausePlayback();
                relTop.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
                relTopSpecial.setVisibility(View.VISIBLE);
                frameLayoutCover.setVisibility(View.VISIBLE);
                frameLayoutIndiator.setVisibility(View.VISIBLE);
                frameSurfaceView.setVisibility(View.GONE);
                initCoverSelection();
                break;
            // Only available with music. The video length is passed in milliseconds as text, so 15
            // seconds is sent as "15000", and the trimmed range comes back as CUT_MUSIC.
            case R.id.lin_cut_music:
                //剪切音乐
                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                if (hasMusic) {
                    hideBottomBars();
                    VideoCutMusicDialog cutMusicDialog = VideoCutMusicDialog.newInstance(VideoEditorAty.this, getSupportFragmentManager());
                    Bundle bundle = new Bundle();
                    bundle.putString("fileName", musicFileName);
                    bundle.putString("songPath", musicSongPath);
                    bundle.putString("videoTime", String.valueOf(videoDurationSeconds * 1000));
                    cutMusicDialog.setArguments(bundle);
                    cutMusicDialog.show(getSupportFragmentManager(), "cutMusic");
                    cutMusicDialog.setCallback(this);
                }
                break;
            // Saving composes a local MP4 and does not open the release screen.
            case R.id.btn_save:
                //完成
                composeVideo();
                break;
            // The two tab handlers mirror onPageSelected and also move the pager and change the
            // hint text.
            case R.id.lin_filter_special:
                //滤镜特效
                tvFilterSpecial.setTextColor(getResources().getColor(R.color.white));
                tvTimeSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                viewFilterSpecial.setVisibility(View.VISIBLE);
                viewTimeSpecial.setVisibility(View.INVISIBLE);
                linFilterSpecialCancel.setVisibility(View.VISIBLE);
                EventManager.getInstance().publish(new TrackType(0));
                viewPagerSpecial.setCurrentItem(0);
                tvSpecialToast.setText("选择位置后，按住使用效果");
                break;
            case R.id.lin_time_special:
                //时间特效
                tvFilterSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                tvTimeSpecial.setTextColor(getResources().getColor(R.color.white));
                viewFilterSpecial.setVisibility(View.INVISIBLE);
                viewTimeSpecial.setVisibility(View.VISIBLE);
                linFilterSpecialCancel.setVisibility(View.GONE);
                EventManager.getInstance().publish(new TrackType(1));
                viewPagerSpecial.setCurrentItem(1);
                tvSpecialToast.setText("选择位置后，点击使用时间效果");

                break;
            // Cancelling filter effects only publishes a Filter event; the subscriber that handles
            // it is not in this class.
            case R.id.lin_filter_special_cancel:
                //取消
                EventManager.getInstance().publish(new Filter());
                break;
            case R.id.btn_next_step:
                //发视频
                // Without a network nothing happens. For image projects without music, the user is
                // asked first. Both dialog answers end in either the music picker or
                // proceedToRelease.
                if (ScreenUtils.isNetworkAvailable(this)) {
                    if (!hasMusic && TextUtils.equals(selectVideoType, "image")) {
                        confirmDialog = new CommonDialog(this, R.style.dialog, "添加音乐让你的照片会唱歌", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    relVideoNormal.setVisibility(View.GONE);
                                    relVideoShop.setVisibility(View.GONE);
                                    AppPreferences.setChooseMusicPlay(VideoEditorAty.this, 0);
                                    //添加音乐
                                    Intent i = new Intent(VideoEditorAty.this, VideoMusicActivity.class);
                                    i.putExtra("activityId", ACTIVITY_ID);
                                    startActivityForResult(i, REQUEST_CODE_MUSIC);
                                } else {
                                    proceedToRelease();
                                }
                            }
                        }).setTitle("温馨提示");

                        confirmDialog.setSubmitText("添加音乐");
                        confirmDialog.setCancelText("不要音乐");
                        confirmDialog.show();
                    } else {
                        proceedToRelease();
                    }
                }
                break;
            // The current volumes are passed in, and the dialog reports changes as VIDEO_AUDIO or
            // AUDIO_MIX to onTransitionSelected.
            case R.id.lin_audio:
                //调节音量

                relVideoNormal.setVisibility(View.GONE);
                relVideoShop.setVisibility(View.GONE);
                hideBottomBars();
                VideoAudioVolumeDialog volumeDialog = VideoAudioVolumeDialog.newInstance(VideoEditorAty.this, getSupportFragmentManager());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHasMusic", hasMusic);
                bundle.putInt("mNormalVolume", normalVolume);
                bundle.putInt("mMusicVolume", musicVolume);
                volumeDialog.setArguments(bundle);
                volumeDialog.show(getSupportFragmentManager(), "volume");
                volumeDialog.setCallback(this);
                break;
            case R.id.iv_player:
                //播放
                startPlayback();
                break;
            case R.id.iv_back:
                //退出
                showExitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the release type and lets the member-status response decide whether the release screen
     * opens.
     */
    private void proceedToRelease() {
        videoType = 1;
        checkMemberStatus(true);
    }


    /**
     * 弹出退出dialog
     */
    private void showExitDialog() {
        // On confirm, each draft entry that exists is renamed with the current millisecond clock
        // appended, and then the renamed path is deleted before the screen closes.
        confirmDialog = new CommonDialog(this, R.style.dialog, "返回不会保存当前效果的视频，是否继续?", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (DraftUtil.exists(cacheDirPathValue + "video")) {
                        File file = new File(cacheDirPathValue + "video");
                        File path = new File(file.getAbsolutePath() + System.currentTimeMillis());
                        file.renameTo(path);
                        StoragePaths.deleteFile(path);
                    }
                    if (DraftUtil.exists(cacheDirPathValue + "video_edit")) {
                        File file = new File(cacheDirPathValue + "video_edit");
                        File path = new File(file.getAbsolutePath() + System.currentTimeMillis());
                        file.renameTo(path);
                        StoragePaths.deleteFile(path);
                    }
                    if (DraftUtil.exists(cacheDirPathValue + "cover")) {
                        File file = new File(cacheDirPathValue + "cover");
                        File path = new File(file.getAbsolutePath() + System.currentTimeMillis());
                        file.renameTo(path);
                        StoragePaths.deleteFile(path);
                    }
                    dialog.dismiss();
                    finish();
                }
            }
        }).setTitle("温馨提示");

        confirmDialog.show();
    }

    /**
     * 合成视频
     */
    private void composeVideo() {
        // Composes the project into a new MP4 under VIDEO_DIR, named from the millisecond clock,
        // and reports through composeCallback.
        composer = ComposeManager.INSTANCE.getCompose();
        composer.init(this);

        outputVideoPath = StoragePaths.VIDEO_DIR
                + "bridelia_video_" + System.currentTimeMillis()
                + ".mp4";

        progressDialog.show();

        // Effects are written to the project first, because compose reads the file at projectUri.
        editor.saveEffectToLocal();

        // A non-zero start result is reported at once; otherwise the outcome arrives later in
        // composeCallback.
        int result = composer.compose(projectUri.getPath(), outputVideoPath, composeCallback);
        if (result != 0) {
            progressDialog.dismiss();
            ToastUtils.showToast("视频保存失败");
            return;
        }

    }

    /**
     * Grabs frame 0 of the project at the editor's video size, uses it as the cover if none was
     * chosen, and then opens the release screen with the project, music and member details.
     */
    private void startReleaseActivity(int videoType) {
        AliyunIThumbnailFetcher mFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mFetcher.fromConfigJson(projectUri.getPath());

        // CropMode.Mediate with FILL and a count of 1 is the configuration used to fetch that
        // single frame.
        mFetcher.setParameters(editor.getVideoWidth(),
                editor.getVideoHeight(),
                AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.FILL, 1
        );

        mFetcher.requestThumbnailImage(new long[]{0}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {

                // 未选择封面时使用第一帧作为封面
                if (TextUtils.isEmpty(VideoEditorAty.this.coverFilePath)) {
                    // The fallback cover is written the same way as in cover mode: a new image
                    // path and JPEG quality 50.
                    VideoEditorAty.this.coverFilePath = StoragePaths.createImagePath();
                    try {
                        FileOutputStream out = new FileOutputStream(VideoEditorAty.this.coverFilePath);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                        } finally {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Intent intent2 = new Intent(VideoEditorAty.this, VideoReleaseActivity.class);
                intent2.putExtra("svideo_thumbnail", coverFilePath);

                intent2.putExtra(PROJECT_JSON_PATH_EXTRA, projectUri.getPath());
                intent2.putExtra(VIDEO_PARAM_EXTRA, videoParam);

                // The raw ArrayList cast passes the same media list this screen received on to the
                // release screen.
                intent2.putParcelableArrayListExtra("key_media_info", (ArrayList) VideoEditorAty.this.mediaInfoList);
                intent2.putExtra("videoWidth", VideoEditorAty.this.editor.getVideoWidth());
                intent2.putExtra("videoHeight", VideoEditorAty.this.editor.getVideoHeight());
                intent2.putExtra("videoTimes", videoDurationSeconds);
                intent2.putExtra("musicModel", musicModel);//音乐
                intent2.putExtra("isHasMusic", hasMusic);

                // Music trim start and the chosen cover position travel with the project so the
                // release screen can use them.
                intent2.putExtra("cutMusicStartTime", cutMusicStartTime);
                intent2.putExtra("createGifStartTime", createGifStartTimeValue);


                intent2.putExtra("videoType", videoType);
                intent2.putExtra("videoSource", videoSource);

                intent2.putExtra("isRich", isRich);
                intent2.putExtra("customerType", customerType);

                startActivity(intent2);
                // The fetcher is released on both the success and the error path, after it has
                // been used once.
                mFetcher.release();
            }

            @Override
            public void onError(int errorCode) {
                mFetcher.release();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("封面获取失败，请重试");
                    }
                });
            }
        });
    }

    /**
     * 在滤镜恢复的时候,通过mPasterContainer的post在视图布局结束后加载动画效果滤镜
     * //Loading animation effects filter by the Runnable of layout.
     *
     * @param effectFilters 滤镜
     */
    @Override
    public void animationFilterRestored(final List<EffectFilter> effectFilters) {
        // Posting to the paster container runs the restore after the current layout pass, when the
        // timeline can be bound.
        mPasterContainer.post(new Runnable() {
            @Override
            public void run() {
                videoEffectManager.bindTimeline(timelineManager);
                if (videoEffectManager != null) {
                    videoEffectManager.applyAnimationFilters(effectFilters);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces any current music. Any other outcome, including a missing
        // data intent, removes the current music if there is one.
        if (requestCode == REQUEST_CODE_MUSIC) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //选择音乐后
                if (musicEffect != null) {
                    // The old bean must be removed before the new one is applied, or both tracks
                    // would play.
                    editor.removeMusic(musicEffect);
                }
                musicModel = (DownLoadMusicModel) data.getSerializableExtra("musicModel");
                musicSongPath = musicModel.songPath;
                musicFileName = musicModel.fileName;
                musicSource = musicModel.musicSource;
                musicId = musicModel.musicId;
                musicUrl = musicModel.musicUrl;
                tvAddMusic.setText("更换音乐");
                hasMusic = true;
                ivCutMusicIcon.setBackgroundResource(R.mipmap.icon_video_cut_music);
                tvCutMusic.setTextColor(getResources().getColor(R.color.white));
                svHeaderMusic.setImageURI(musicModel.musicCover);
                musicEffect = new EffectBean();
                // The id comes from the file name hash here, unlike onCreate, which hashes the
                // music name.
                musicEffect.setId(musicFileName != null ? musicFileName.hashCode() : 0);
                musicEffect.setPath(musicSongPath);
                editor.applyMusic(musicEffect);
                //初始化音量
                normalVolume = 100;
                musicVolume = 100;
                int index = editor.getMusicLastApplyId();
                editor.applyMusicMixWeight(index, musicVolume);
            } else {
                // Clearing also sets the original-audio volume to 0 and applies that weight to the
                // id of the music applied last.
                if (musicEffect != null) {
                    //不选音乐
                    tvAddMusic.setText("选音乐");
                    hasMusic = false;
                    ivCutMusicIcon.setBackgroundResource(R.mipmap.icon_video_cut_music_false);
                    tvCutMusic.setTextColor(getResources().getColor(R.color.text_gray));
                    editor.removeMusic(musicEffect);
                    //初始化音量
                    normalVolume = 0;
                    int index = editor.getMusicLastApplyId();
                    editor.applyMusicMixWeight(index, normalVolume);
                }
            }
        }
        // Reapplied because returning from another activity can bring the system bars back.
        hideSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming restarts playback; in the effects panel it also seeks back to 0.
        if (editor != null) {
            startPlayback();
        }
        if (isSpecialTimeMode) {
            editor.seek(0);
        }
        if (timelineManager != null) {
            timelineManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing saves effects into the project, so work done so far survives the activity going
        // to the background.
        editor.pause();
        editor.saveEffectToLocal();
        if (timelineManager != null) {
            timelineManager.pause();
        }

    }

    @Override
    protected void onDestroy() {
        // The flag is set first so a time-effect task that completes during or after teardown
        // stops in onPostExecute.
        isDestroyed = true;
        if (editor != null) {
            editor.onDestroy();
        }
        if (mediaScanner != null) {
            mediaScanner.disconnect();
        }
        if (videoEffectManager != null) {
            videoEffectManager.release();
        }
        if (timelineManager != null) {
            timelineManager.release();
        }
        // Cancel is called only while a transcode is in progress.
        if (cropper != null && isCropping) {
            cropper.cancel();
        }
        // Both the app event manager and the default EventBus are unregistered here.
        EventManager.getInstance().unsubscribe(this);
        EventBus.getDefault().unregister(this);
        if (thumbnailFetcher != null) {
            thumbnailFetcher.release();
        }
        if (sliderFetcher != null) {
            sliderFetcher.release();
        }
        if (timelineFetcher != null) {
            timelineFetcher.release();
        }
        if (composer != null) {
            composer.release();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (executor != null) {
            executor.shutdownNow();
        }

        super.onDestroy();
    }

    /**
     * 选择颜色滤镜
     *
     * @param overlay
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventColorFilterSelected(Overlay overlay) {
        // Turns the selected overlay's source id and path into an EffectBean and applies it to the
        // editor as the colour filter.
        AudioMixParams mixParams = overlay.getSource();
        // apply filter to editor.
        EffectBean effectFilter = new EffectBean();
        effectFilter.setId(mixParams.id);
        effectFilter.setPath(mixParams.getPath());
        editor.applyFilter(effectFilter);
    }

    /**
     * 动画滤镜->长按动画滤镜
     * Long press animation filter to apply animation
     *
     * @param clip
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterLongClick(Clip2 clip) {
        // A long press starts playback only when paused and not near the end; the flag lets
        // onPlayProgress stop it within 100,000 of the end.
        if (!(editor.isPlaying()) && !isNearEnd) {

            startPlayback();

            if (!isFilterLongPressed) {
                isFilterLongPressed = true;
            }
        }
    }

    /**
     * 动画滤镜->应用动画滤镜
     * Apply animation
     *
     * @param effectType
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterClickUp(Effect effectType) {
        // Releasing the press pauses playback and clears the long-press flag, but only if the
        // player is running.
        if (editor.isPlaying()) {
            pausePlayback();
            if (isFilterLongPressed) {
                isFilterLongPressed = false;

            }
        }
    }

    /**
     * 点击特效Tab时暂停播放
     * Click Tab to pause
     *
     * @param trackType
     */
    @Subscribe(threadMode = ThreadMode.POSTING)

    public void onEventFilterTabClick(TrackType trackType) {
        // Both tab values pause playback; the null check covers events that arrive before the
        // editor exists.
        if (editor != null) {
            switch (trackType.getValue()) {
                case 0:
                    if (editor.isPlaying()) {
                        pausePlayback();
                    }
                    break;
                case 1:
                    if (editor.isPlaying()) {
                        pausePlayback();
                    }
                    break;
            }
        }
    }

    /**
     * Pauses the editor and timeline only if playing; in the effects panel the play button is
     * always shown afterwards.
     */
    protected void pausePlayback() {
        if (editor.isPlaying()) {
            editor.pause();
            if (timelineManager != null) {
                timelineManager.pause();
            }
        }
        if (isSpecialTimeMode) {
            mPlayImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls play and then resume on the editor, and resumes the timeline, only when not already
     * playing; in the effects panel the play button is hidden.
     */
    protected void startPlayback() {
        if (!editor.isPlaying()) {
            editor.play();
            editor.resume();
            if (timelineManager != null) {
                timelineManager.resume();
            }
        }
        if (isSpecialTimeMode) {
            mPlayImage.setVisibility(View.GONE);
        }
    }


    /**
     * Page 0 is filter effects and page 1 is time effects; the time page gets this activity as
     * listener, so its choices arrive in onTransitionSelected as TIME.
     */
    private void initSpecialPager() {
        TimeSpecialFragment timeSpecialFragment = new TimeSpecialFragment();
        timeSpecialFragment.setListener(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FilterSpecialFragment());
        fragments.add(timeSpecialFragment);
        EditorPagerAdapter editorPagerAdapter = new EditorPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerSpecial.setAdapter(editorPagerAdapter);
        viewPagerSpecial.setCurrentItem(0);
        viewPagerSpecial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab colours, underlines and the published track type in sync with swipes.
                switch (position) {
                    case 0:
                        tvFilterSpecial.setTextColor(getResources().getColor(R.color.white));
                        tvTimeSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                        viewFilterSpecial.setVisibility(View.VISIBLE);
                        viewTimeSpecial.setVisibility(View.INVISIBLE);
                        EventManager.getInstance().publish(new TrackType(0));
                        break;
                    case 1:
                        tvFilterSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                        tvTimeSpecial.setTextColor(getResources().getColor(R.color.white));
                        viewFilterSpecial.setVisibility(View.INVISIBLE);
                        viewTimeSpecial.setVisibility(View.VISIBLE);
                        EventManager.getInstance().publish(new TrackType(1));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Central handler for dialog and fragment choices. The type field selects volume, music cut,
     * time effect or transition, and for most types the path and id are also copied into a new
     * EffectBean.
     */
    @Override
    public void onTransitionSelected(AudioMixParams mixParams) {

        // apply filter to editor.
        EffectBean effectFilter = new EffectBean();
        effectFilter.setId(mixParams.id);
        effectFilter.setPath(mixParams.getPath());
        switch (mixParams.type) {
            // Original-audio volume always targets musicLastApplyId captured in initEditor.
            case VIDEO_AUDIO://原视频配乐
                normalVolume = mixParams.volume;
                editor.applyMusicMixWeight(musicLastApplyId, mixParams.volume);
                break;
            // Music volume targets the music applied most recently and records that id back into
            // the params.
            case AUDIO_MIX://音乐配乐
                musicVolume = mixParams.volume;
                mixParams.musicEffectId = editor.getMusicLastApplyId();
                editor.applyMusicWeight(mixParams.musicEffectId, mixParams.volume);
                break;
            // The stream range is stored divided by 1000 for the release screen, and the old music
            // is removed before the trimmed track is applied.
            case CUT_MUSIC://剪切音乐,再剪切时前面音乐要移除
                cutMusicStartTime = mixParams.streamStartTime / 1000L;
                cutMusicEndTime = mixParams.streamEndTime / 1000L;
                if (musicEffect != null) {
                    editor.removeMusic(musicEffect);
                }
                if (effectFilter.getPath() == null) {
                    startPlayback();
                } else {
                    effectFilter.setStartTime(mixParams.startTime * 1000);
                    // An endTime of 0 means no end and gives Integer.MAX_VALUE; a startTime of
                    // 2000 and endTime of 17000 give a duration of 15,000 * 1000 = 15,000,000.
                    effectFilter.setDuration(mixParams.endTime == 0 ? Integer.MAX_VALUE : (mixParams.endTime - mixParams.startTime) * 1000);
                    effectFilter.setStreamStartTime(mixParams.streamStartTime * 1000);
                    effectFilter.setStreamDuration((mixParams.streamEndTime - mixParams.streamStartTime) * 1000);
                    mixParams.musicEffectId = editor.applyMusic(effectFilter);
                    startPlayback();
                }
                // When the path is null, no music is re-applied and the weight goes to whatever id
                // the params already carry.
                editor.applyMusicMixWeight(mixParams.musicEffectId, mixParams.volume);
                musicEffect = effectFilter;
                // Playback restarts from 0 so the trimmed track is heard from the beginning of the
                // video.
                editor.seek(0);
                startPlayback();
                break;
            // Time effects support one clip only. Each new effect replaces the previous overlay
            // and is marked on the timeline.
            case TIME:
                mPlayImage.setVisibility(View.GONE);
                isInvertEffect = false;

                AliyunIClipConstructor constructor = editor.getSourcePartManager();
                int clipCount = constructor.getAllClips().size();
                // With two or more clips a toast is shown and the method returns before touching
                // the timeline.
                if (clipCount > 1) {
                    //目前暂不支持,多段视频
                    ToastUtil.showToast(this, "时间特效暂不支持多段视频");
                    return;
                }

                if (timeEffectItem != null) {
                    timelineManager.removeOverlay(timeEffectItem);
                }
                // NONE resets all time effects; the remaining branches stop the editor before
                // applying a new one.
                if(mixParams.timeEffectType.equals(TimeEffectType.TIME_EFFECT_TYPE_NONE)){
                    editor.resetEffect(EffectType.EFFECT_TYPE_TIME);
                    startPlayback();
                }else if (mixParams.timeEffectType.equals(TimeEffectType.TIME_EFFECT_TYPE_RATE)) {
                    // With keepAudio a 3-second window at the current position is slowed or sped:
                    // a position of 5,000,000 adds the overlay at 5,000,000 for 3,000,000 and
                    // calls rate with 5000 and 3000.
                    if (mixParams.keepAudio) {
                        long startTime = editor.getCurrentStreamPosition();
                        timeEffectItem = timelineManager
                                .addOverlay(startTime, 3000 * 1000, timelineOverlay, 0, false);
                        editor.stop();
                        editor.rate(mixParams.rate, startTime / 1000, 3000, false);
                        startPlayback();
                    } else {
                        // Without keepAudio the rate applies from 0 over a span of 1,000,000,000,
                        // and the overlay is drawn over the same span.
                        timeEffectItem = timelineManager.addOverlay(0, 1000 * 1000 * 1000, timelineOverlay, 0, false);
                        editor.stop();
                        editor.rate(mixParams.rate, 0, 1000 * 1000 * 1000, false);
                        startPlayback();
                    }
                } else if (mixParams.timeEffectType.equals(TimeEffectType.TIME_EFFECT_TYPE_INVERT)) {// 倒放的特效
                    // Invert may need a transcode first, so it is handed to applyTimeEffect, which
                    // applies it and restarts playback once ready.
                    isInvertEffect = true;
                    timeEffectItem = timelineManager.addOverlay(0, 1000 * 1000 * 1000, timelineOverlay, 0, false);
                    editor.stop();
                    applyTimeEffect(TimeEffectType.TIME_EFFECT_TYPE_INVERT, 0, 0, 0, false);
                } else if (mixParams.timeEffectType.equals(TimeEffectType.TIME_EFFECT_TYPE_REPEAT)) {//重复的特效
                    // Repeat marks a window of 1,000,000 at the current position and repeats it 3
                    // times, passing the start divided by 1000 and a 1000 duration.
                    long startTime = editor.getCurrentStreamPosition();
                    timeEffectItem = timelineManager
                            .addOverlay(startTime, 1000 * 1000, timelineOverlay, 0, false);
                    //停止编辑器
                    editor.stop();
                    applyTimeEffect(TimeEffectType.TIME_EFFECT_TYPE_REPEAT, 3, startTime / 1000, 1000, false);
                }
                // Style 2 marks the overlay as a time effect; the timeline is resumed afterwards
                // so the overlay moves with playback.
                if (timeEffectItem != null) {
                    timeEffectItem.setStyle((byte) 2);
                }
                timelineManager.resume();
                break;
            case TRANSITION://转场
                applyTransition(mixParams);
                break;
        }
    }

    /**
     * 添加时间特效
     * Add time effect
     *
     * @param type        特效类型
     * @param repeatCount 重复次数
     * @param startTime   开始的时间
     * @param duration    重复的时长
     * @param keepAudio   保持音频
     */
    private void applyTimeEffect(final TimeEffectType type, final int repeatCount, final long startTime, final long duration, final boolean keepAudio) {
        // Runs on the shared thread pool because the background step may wait for a transcode. The
        // first clip is re-encoded with a GOP of 1 when its largest GOP exceeds 5, and then invert
        // or repeat is applied on the UI thread.
        new AsyncTask<Object, Integer, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                // Uses clip 0 only; onTransitionSelected has already rejected projects with more
                // than one clip.
                AliyunClip clip = (AliyunClip) (editor.getSourcePartManager().getAllClips().get(0));
                // Result codes: 0 means no transcode was needed, 1 error, 2 transcode complete, 3
                // cancelled. A null clip returns null, and then no effect is applied.
                final AtomicInteger ret = new AtomicInteger(0);
                if (clip == null) {
                    return null;
                }
                // For example a largest GOP of 30 fails the check and forces a transcode; a value
                // of 5 or less skips it.
                if (!isGopCompatible(clip.getSource())) {
                    editor.saveEffectToLocal();
                    // The latch makes this background thread wait until one of the crop callbacks
                    // counts down, so the effect is applied only after the new file exists.
                    final CountDownLatch latch = new CountDownLatch(1);
                    CropParam cropParam = new CropParam();
                    // The new file is written next to the source with the "_invert_transcode"
                    // suffix, at 8000 video bitrate with the soft H264 codec.
                    cropParam.setGop(1);
                    cropParam.setVideoBitrate(8000);
                    cropParam.setInputPath(clip.getSource());
                    cropParam.setVideoCodec(VideoCodecs.H264_SOFT_OPENH264);
                    cropParam.setOutputPath(clip.getSource() + "_invert_transcode");
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(clip.getSource());
                    int videoWidth = 0;
                    int videoHeight = 0;
                    // The metadata value parsed as a rotation decides whether the stored width and
                    // height are swapped, so a 90-degree clip keeps its upright size.
                    try {
                        int rotation = Integer.parseInt(retriever.extractMetadata(24));
                        //处理旋转
                        if (rotation == 90 || rotation == 270) {
                            videoHeight = Integer.parseInt(retriever.extractMetadata(18));
                            videoWidth = Integer.parseInt(retriever.extractMetadata(19));
                        } else {
                            videoWidth = Integer.parseInt(retriever.extractMetadata(18));
                            videoHeight = Integer.parseInt(retriever.extractMetadata(19));
                        }
                    } catch (Exception e) {
                        // If any of these values is missing or not a number, the project output
                        // size is used instead.
                        videoWidth = videoParam.getOutputWidth();
                        videoHeight = videoParam.getOutputHeight();
                    }
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropParam.setOutputWidth(videoWidth);
                    cropParam.setOutputHeight(videoHeight);
                    cropper.setCropParam(cropParam);
                    cropper.setCropCallback(new CropCallback() {
                        @Override
                        public void onProgress(final int percent) {
                            Log.d(LOG_TAG, "percent" + percent);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(percent);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode) {
                            Log.d(LOG_TAG, "onError" + errorCode);
                            // Error and cancel only record their code and release the latch; the
                            // clip is left pointing at the original source.
                            ret.set(1);
                            latch.countDown();
                            isCropping = false;

                        }

                        @Override
                        public void onComplete(long outputDuration) {
                            // On success clip 0 is re-pointed at the transcoded file and the
                            // editor reloads its sources before the effect is applied.
                            AliyunIClipConstructor constructor = editor.getSourcePartManager();
                            AliyunClip clip = constructor.getMediaPart(0);
                            clip.setSource(clip.getSource() + "_invert_transcode");
                            constructor.updateMediaClip(0, clip);
                            editor.applySourceChange();
                            ret.set(2);
                            latch.countDown();
                            isCropping = false;

                        }

                        @Override
                        public void onCancelComplete() {
                            ret.set(3);
                            latch.countDown();
                            isCropping = false;

                        }
                    });

                    isCropping = true;
                    cropper.startCrop();
                    // A fresh processing dialog is shown while the background thread blocks;
                    // onComposeProgress-style percentages update it through onProgress.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog = new LoadingDialog(VideoEditorAty.this);
                            progressDialog.setMessage("正在处理中...");
                            progressDialog.setDismissible(false);
                            progressDialog.show();

                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                }


                // Returns the AtomicInteger itself so onPostExecute can read the outcome.
                return ret;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                // After teardown nothing further runs, not even the dismiss.
                if (isDestroyed) {
                    return;
                }

                progressDialog.dismiss();
                if (o instanceof AtomicInteger) {
                    AtomicInteger ret = (AtomicInteger) o;
                    // Only "no transcode needed" and "transcode complete" apply the effect;
                    // playback restarts in every case.
                    if (ret.get() == 0 || ret.get() == 2) {
                        if (type == TimeEffectType.TIME_EFFECT_TYPE_INVERT) {
                            editor.invert();
                        } else if (type == TimeEffectType.TIME_EFFECT_TYPE_REPEAT) {
                            editor.repeat(repeatCount, startTime, duration, keepAudio);
                        }
                    }
                }

                startPlayback();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 判断视频的最大GOP是否不超过5,不超过时无需转码
     *
     * @param videoPath
     * @return
     */
    private boolean isGopCompatible(String videoPath) {
        // True when the file's largest GOP is at most 5, meaning no transcode is needed; the
        // parser is released and disposed before returning.
        NativeParser parser = new NativeParser();
        parser.init(videoPath);
        int gopSize = parser.getMaxGopSize();
        boolean valid = gopSize <= 5;
        parser.release();
        parser.dispose();
        return valid;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back undoes the effects panel, including resetting time effects, and leaves cover mode
        // without a cover. In any other state, including transition mode, it shows the exit
        // dialog; the key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSpecialTimeMode) {
                mPlayImage.setVisibility(View.GONE);
                EventManager.getInstance().publish(new Transition());
                editor.resetEffect(EffectType.EFFECT_TYPE_TIME);
                startPlayback();
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                int videoWidth = videoParam.getOutputWidth();
                int videoHeight = videoParam.getOutputHeight();
                fl.width = screenWidth;
                fl.height = Math.round((float) videoHeight * screenWidth / videoWidth);
                surfaceView.setLayoutParams(fl);
                isSpecialTimeMode = false;
                if (!editor.isPlaying()) {
                    startPlayback();
                }
                relBottomSpecial.setVisibility(View.GONE);
                relTop.setVisibility(View.VISIBLE);
                relTopSpecial.setVisibility(View.GONE);
                relBottom.setVisibility(View.VISIBLE);
                relBottomSpecialGroup.setVisibility(View.GONE);
            } else if (isCoverMode) {
                isCoverMode = false;
                if (!editor.isPlaying()) {
                    startPlayback();
                }
                relTop.setVisibility(View.VISIBLE);
                relBottom.setVisibility(View.VISIBLE);
                frameSurfaceView.setVisibility(View.VISIBLE);
                relTopSpecial.setVisibility(View.GONE);
                frameLayoutCover.setVisibility(View.GONE);
                frameLayoutIndiator.setVisibility(View.GONE);
                coverFilePath = "";
            } else {
                showExitDialog();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Dialogs that hid the top and bottom bars ask for them back through this event; the flag is
     * cleared on the shared event object once handled.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.showEditorBars) {
            showBottomBars();
            refreshEvent.showEditorBars = false;
        }
        if (refreshEvent.finishEditor) {
            finish();
        }
    }

    private void hideBottomBars() {
        relBottom.setVisibility(View.GONE);
        relTop.setVisibility(View.GONE);
    }

    private void showBottomBars() {
        relBottom.setVisibility(View.VISIBLE);
        relTop.setVisibility(View.VISIBLE);
    }


    /**
     * Prepares cover mode: the fallback source, touch handlers, fresh fetchers, and a layout-time
     * pass that fills the strip and shows frame 0.
     */
    private void initCoverSelection() {
        if (TextUtils.isEmpty(coverVideoPath)) {
            coverVideoPath = ((AliyunClip) editor.getSourcePartManager().getAllClips().get(0)).getSource();
        }

        // Tapping the strip moves the slider with sliderTouch; dragging the slider itself uses
        // timelineTouch.
        mThumbnailList.setOnTouchListener(sliderTouch);
        mSlider.setOnTouchListener(timelineTouch);

        // Fetchers from an earlier visit to cover mode are released and replaced, and the pending
        // count is reset because their answers will not be counted.
        if (sliderFetcher != null) {
            sliderFetcher.release();
        }
        if (timelineFetcher != null) {
            timelineFetcher.release();
        }
        fetchCount = 0;
        mThumbnailList.removeAllViews();
        sliderFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        timelineFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();

        sliderFetcher.addVideoSource(coverVideoPath);
        timelineFetcher.addVideoSource(coverVideoPath);
        // Both steps are posted because they need measured widths and heights of views that were
        // just made visible.
        mThumbnailList.post(updateSliderRunnable);
        mCoverImage.post(new Runnable() {
            @Override
            public void run() {
                updateCoverSize();
                timelineFetcher.requestThumbnailImage(new long[]{0}, thumbnailCallback);
            }
        });
    }

    /**
     * Handles only the end of a tap on the strip: the tap point is clamped so the slider stays
     * inside the strip, mapped to a time, and the slider moves there.
     */
    private final View.OnTouchListener sliderTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            int left = mSlider.getLeft() - mSlider.getPaddingLeft();
            int sliderWidth = mSlider.getWidth() - mSlider.getPaddingRight() - mSlider.getPaddingLeft();
            int right = mSlider.getLeft() + mThumbnailList.getWidth() - sliderWidth - mSlider.getPaddingLeft();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                float x = motionEvent.getX() + mSlider.getLeft() - mSlider.getPaddingLeft();
                if (x >= right) {
                    x = right;
                }
                if (x <= left) {
                    x = left;
                }
                // With a total duration of 10,000, x = 300 and a strip width of 800, the frame
                // requested is at 10,000 * 300 / 800 = 3750.
                long roundDuration = (long) (timelineFetcher.getTotalDuration() * (x) / mThumbnailList.getWidth());
                requestCoverThumbnail(roundDuration);
                mSlider.setX(x);
            }
            return true;
        }
    };

    /**
     * Dragging keeps the finger's offset from the slider's left edge, clamps the slider inside the
     * strip, and requests a frame for each move and on release.
     */
    private final View.OnTouchListener timelineTouch = new View.OnTouchListener() {

        private float downRawX;

        private float offsetX;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            int left = view.getLeft() - view.getPaddingLeft();
            int sliderWidth = view.getWidth() - view.getPaddingRight() - view.getPaddingLeft();
            int right = view.getLeft() + mThumbnailList.getWidth() - sliderWidth - view.getPaddingLeft();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    downRawX = motionEvent.getRawX();
                    // offsetX is the distance from the slider's left edge to the finger, so the
                    // slider does not jump to the finger on the first move.
                    offsetX = downRawX - view.getX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    downRawX = motionEvent.getRawX();
                    float x = downRawX - offsetX;
                    if (x >= right) {
                        x = right;
                    }
                    if (x <= left) {
                        x = left;
                    }
                    view.setX(x);
                    // The time is measured from the strip's left bound, so the slider at left
                    // gives 0.
                    long roundDuration = (long) (timelineFetcher.getTotalDuration() * (x - left) / mThumbnailList.getWidth());
                    requestCoverThumbnail(roundDuration);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    float x = view.getX() - left;
                    long roundDuration = (long) (timelineFetcher.getTotalDuration() * (x) / mThumbnailList.getWidth());
                    requestCoverThumbnail(roundDuration);
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Records the requested time as the cover position, pulls a time at or past the end back by
     * 500, and drops the request while more than THUMBNAIL_COUNT_PER_LOAD are outstanding.
     */
    private void requestCoverThumbnail(long roundDuration) {
        Log.d("FETCHER", "fetcher time : " + roundDuration + "  count : " + fetchCount + " duration ：" + timelineFetcher.getTotalDuration());
        // The unclamped value is what the release screen receives as the cover start.
        createGifStartTimeValue = roundDuration;
        if (roundDuration >= timelineFetcher.getTotalDuration()) {
            roundDuration = timelineFetcher.getTotalDuration() - 500;
        }
        if (fetchCount > THUMBNAIL_COUNT_PER_LOAD) {
            return;
        }
        fetchCount++;
        timelineFetcher.requestThumbnailImage(new long[]{roundDuration}, thumbnailCallback);
    }

    /**
     * Makes the slider one eighth of the strip width with a 3:4 aspect, then requests 8 evenly
     * spaced frames: an 800-pixel strip gives a 100 by 133 slider.
     */
    private void updateSliderLayout() {
        int width = mThumbnailList.getWidth();
        width = width / 8;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSlider.getLayoutParams();
        params.width = width;
        params.height = width * 4 / 3;
        mSlider.setLayoutParams(params);
        int count = 8;
        sliderFetcher.setParameters(width, params.height,
                AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.FILL, count
        );

        long duration = sliderFetcher.getTotalDuration();
        // A duration of 8000 gives frames at 0, 1000, and so on up to 7000; each frame is appended
        // as it arrives, so the order follows callback order.
        long interval = duration / count;
        for (int i = 0; i < count; i++) {
            sliderFetcher.requestThumbnailImage(new long[]{interval * i}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
                @Override
                public void onThumbnailReady(Bitmap bitmap, long l) {
                    addThumbnailView(bitmap);
                }

                @Override
                public void onError(int i) {

                }
            });
        }
    }

    private void addThumbnailView(Bitmap bitmap) {
        ImageView thumbnailView = new ImageView(this);
        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
        thumbnailView.setImageBitmap(bitmap);
        mThumbnailList.addView(thumbnailView);
    }

    /**
     * Fits the cover frame to the screen width at the video's upright aspect, shrinks it to the
     * cover view's height if needed, and configures timelineFetcher with that size.
     */
    private void updateCoverSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int videoWidth;
        int videoHeight;
        try {
            retriever.setDataSource(coverVideoPath);
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            videoWidth = Integer.parseInt(widthString);
            videoHeight = Integer.parseInt(heightString);
            String rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotationString) || "270".equals(rotationString)) {
                int swap = videoWidth;
                videoWidth = videoHeight;
                videoHeight = swap;
            }
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int fullWidth = displayMetrics.widthPixels;
        // A 720x1280 video on a 1080 screen gives a ratio of about 1.78 and a height of 1920; with
        // a 1200-pixel cover view that becomes 675 by 1200.
        float ratio = videoHeight / (float) videoWidth;
        int height = (int) (fullWidth * ratio);

        int maxHeight = mCoverImage.getHeight();
        if (height > maxHeight) {
            fullWidth = (int) (maxHeight / ratio);
            height = maxHeight;
        }
        timelineFetcher.setParameters(fullWidth, height,
                AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.FILL, 2
        );
    }

    /**
     * On API 12 to 18 View.GONE is passed as the decor flags; on API 19 and later sticky immersive
     * mode hides the status and navigation bars.
     */
    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Posts the member id to the shop-info endpoint and, on a success flag, parses the body into a
     * ShopManageModel.
     */
    private void fetchShopInfo() {
        OkGo.post(ApiUrls.SHOP_MANAGE_INFO).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null && new JSONObject(response.body()).optBoolean("success")) {
                                ShopManageModel model = JSON.parseObject(response.body(), ShopManageModel.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 查询会员状态,未被拉黑时进入发布页
     */
    private void checkMemberStatus(boolean forRelease) {
        // The release screen opens only from here: the response must have success true and a data
        // object whose isBlack is false. A blacklisted member gets a toast, and any other outcome
        // besides a JSON or network error does nothing.
        OkGo.post(ApiUrls.MEMBER_STATUS).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject result = new SafeJsonObject(response.body());
                                if (result.optBoolean("success")) {
                                    JSONObject data = result.optJSONObject("data");
                                    if (data != null) {
                                        // isRich and customerType are stored only for members who
                                        // are not blacklisted, just before the release screen is
                                        // started.
                                        VideoEditorAty.this.isBlacklisted = data.optBoolean("isBlack");
                                        if (VideoEditorAty.this.isBlacklisted) {
                                            ToastUtils.showToast("您已被加入黑名单，无法使用该功能");
                                            return;
                                        }
                                        VideoEditorAty.this.isRich = data.optBoolean("isRich");
                                        VideoEditorAty.this.customerType = data.optInt("customerType");
                                        VideoEditorAty.this.startReleaseActivity(VideoEditorAty.this.videoType);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * 余额不足提示框
     */
    private void showBalanceDialog() {
        // Two-button notice: the first button closes it, the second opens WakuangGameActivity and
        // closes it.
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.title("提示")
                .bgColor(Color.parseColor("#ffffff")).cornerRadius(5.0F).style(1)
                .content("美钻余额不足，视频无法关联商品?")
                .btnText(new String[]{"知道了", "去挖钻"}).contentGravity(17).titleTextColor(Color.parseColor("#222222"))
                .contentTextColor(Color.parseColor("#222222")).dividerColor(Color.parseColor("#a2a2a2")).btnTextSize(new float[]{15.5F, 15.5F})
                .btnTextColor(new int[]{Color.parseColor("#222222"), Color.parseColor("#ff0000")}).widthScale(0.85F).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                VideoEditorAty.this.startActivity(new Intent(VideoEditorAty.this, WakuangGameActivity.class));
                dialog.dismiss();
            }
        }});
    }


    /**
     * Fixed list of pages; getCount tolerates a null list, and titles exist only for positions 0
     * and 1.
     */
    private class EditorPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public EditorPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "滤镜特效";
                case 1:
                    return "时间特效";
            }
            return "";
        }
    }


    /**
     * Media list from the intent, written into the project file and forwarded to the release
     * screen.
     */
    private List<MediaInfo> mediaInfoList;

    private AliyunICrop cropper;
    /**
     * Guards applyTransition against a second request while one is running; cleared only by
     * hideTransitionLoading.
     */
    private boolean isTransitionLoading = false;
    /**
     * Set when a single transition has been added, so the next data-ready callback after the first
     * one restarts playback.
     */
    private boolean isWaitingDataReady = false;


    /**
     * 视频合成回调
     */
    private final AliyunIComposeCallBack composeCallback = new AliyunIComposeCallBack() {

        // The dismiss runs on the callback's thread; only the toast is moved onto the UI thread.
        @Override
        public void onComposeError(int i) {
            progressDialog.dismiss();

            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("视频保存失败");
                }
            });

        }

        @Override
        public void onComposeProgress(int i) {
            progressDialog.setProgress(i);
        }

        @Override
        public void onComposeCompleted() {
            // On completion the new file is announced to the media scanner through a broadcast and
            // the composer is released.
            progressDialog.dismiss();
            VideoEditorAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("视频已保存至手机");
                    Uri uri = Uri.fromFile(new File(outputVideoPath));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    composer.release();

                }
            });
        }
    };

    /**
     * Each constant is both a transition type stored in AudioMixParams and the list position of
     * its effect icon.
     */
    public static final int TRANSITION_TYPE_NONE = 0;
    public static final int TRANSITION_TYPE_TRANSLATE_UP = 1;
    public static final int TRANSITION_TYPE_TRANSLATE_DOWN = 2;
    public static final int TRANSITION_TYPE_TRANSLATE_LEFT = 3;
    public static final int TRANSITION_TYPE_TRANSLATE_RIGHT = 4;
    public static final int TRANSITION_TYPE_SHUTTER = 5;
    public static final int TRANSITION_TYPE_FADE = 6;
    public static final int TRANSITION_TYPE_FIVE_STAR = 7;
    public static final int TRANSITION_TYPE_CIRCLE = 8;
    public static final int[] TRANSITION_TYPES = {TRANSITION_TYPE_NONE,
            TRANSITION_TYPE_TRANSLATE_UP,
            TRANSITION_TYPE_TRANSLATE_DOWN,
            TRANSITION_TYPE_TRANSLATE_LEFT,
            TRANSITION_TYPE_TRANSLATE_RIGHT,
            TRANSITION_TYPE_SHUTTER,
            TRANSITION_TYPE_FADE,
            TRANSITION_TYPE_FIVE_STAR,
            TRANSITION_TYPE_CIRCLE
    };



    /**
     * 多段视频时返回片段管理器,否则返回null
     *
     * @return 片段管理器
     */
    private AliyunIClipConstructor getMultiPartConstructor(AliyunIEditor editor) {
        // A project with one clip returns null, because transitions need at least two clips.
        AliyunIClipConstructor partConstructor = editor.getSourcePartManager();
        if (partConstructor.getMediaPartCount() < 2) {
            return null;
        }

        return partConstructor;
    }


    /**
     * Builds the horizontal list of transition effects. A selection applies to the clip chosen in
     * transitionAdapter and is refused with false when no clip is selected (-1).
     */
    private void initTransitionEffectList() {
        transitionEffectAdapter = new TransitionAdapter(this);
        transitionEffectAdapter.setFilterClickListener(new FilterClickListener() {
            @Override
            public boolean onFilterSelected(AudioMixParams params, int position) {
                // The chosen clip index travels in the params so applyTransition and the payload
                // record the effect for that clip.
                params.index = transitionAdapter.getSelectPosition();
                if (params.index == -1) {
                    return false;
                }
                params.type = AudioMixType.TRANSITION;
                onTransitionSelected(params);
                applyTransitionPayload(params);
                return true;
            }
        });


        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        transitionEffectView.setLayoutManager(layoutManager);
        //设置条目间距
        transitionEffectView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10)));
        transitionEffectView.setAdapter(transitionEffectAdapter);

    }

    /**
     * Records the clip's new type in the map and refreshes only that row with the payload key.
     */
    private void applyTransitionPayload(AudioMixParams mixParams) {
        transitionEffectManager.setValue(mixParams.index, mixParams.transitionType);
        transitionAdapter.setPayload(mixParams.index, TRANSITION_PAYLOAD_EXTRA);
    }

    /**
     * Builds the clip row from the clip constructor; its icon callbacks come back to
     * applyTransitionIcon.
     */
    private void initTransitionList(AliyunIClipConstructor clipConstructor) {
        transitionEffectManager = transitionEffectFactory.createClipValueMap(clipConstructor);
        transitionAdapter = new TransitionListAdapter(this, transitionEffectManager);
        transitionAdapter.setOnIconBindListener(new TransitionListAdapter.OnIconBindListener() {
            @Override
            public void applyTransitionIcon(ImageView icon, int effectPosition, int index, boolean isSelectEffect) {
                VideoEditorAty.this.applyTransitionIcon(icon, effectPosition, index, isSelectEffect);
            }
        });
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        transitionView.setLayoutManager(layoutManager);
        transitionView.setAdapter(transitionAdapter);


    }

    /**
     * Picks the icon for a transition type. For the selected clip it also highlights that type in
     * the effect list and, unless the type is none or no clip is selected, previews it.
     */
    private void applyTransitionIcon(ImageView icon, int effectPosition, int index, boolean isSelectEffect) {
        switch (effectPosition) {
            case TRANSITION_TYPE_NONE:
                icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_none_selector);
                break;
            case TRANSITION_TYPE_TRANSLATE_UP:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_translate_up);
                break;
            case TRANSITION_TYPE_TRANSLATE_DOWN:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_translate_down);
                break;
            case TRANSITION_TYPE_TRANSLATE_LEFT:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_translate_left);
                break;
            case TRANSITION_TYPE_TRANSLATE_RIGHT:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_translate_right);
                break;
            case TRANSITION_TYPE_SHUTTER:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_shutter);
                break;
            case TRANSITION_TYPE_FADE:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_fade);
                break;
            case TRANSITION_TYPE_FIVE_STAR:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_fivepointstar);
                break;
            case TRANSITION_TYPE_CIRCLE:
                icon.setImageResource(R.mipmap.aliyun_svideo_icon_transition_circle);
                break;
        }
        Log.d(LOG_TAG, "effectPosition = " + effectPosition + "  ,EFFECT_NONE = " + TRANSITION_TYPE_NONE + "  ,getSelectPosition = " + transitionAdapter.getSelectPosition() + "  ,isSelectEffect = " + isSelectEffect);

        if (isSelectEffect) {
            transitionEffectAdapter.setSelectedIndex(effectPosition);
            if (effectPosition != TRANSITION_TYPE_NONE) {
                //使用无转场的时候,不需要preview
                if (transitionAdapter.getSelectPosition() != -1) {
                    previewTransition(index, 0, false);
                }
            }
        }

    }


    /**
     * Seeks to the start of clip index + 1, where the transition between clip index and the next
     * one plays, and starts playback; index 0 seeks to the start of clip 1.
     */
    private void previewTransition(int index, long start, boolean forceReload) {
        long offsetTime = editor.getClipStartTime(index + 1);

        //编辑器Seek
        editor.seek(offsetTime);
        startPlayback();

        Log.d(LOG_TAG, "onPreview onTransitionPreview: index = " + index + " ,clipStartTime = " + offsetTime + " ,duration = " + this.editor.getDuration());

    }

    /**
     * 添加转场特效
     * Add transtion effect
     *
     * @param mixParams 特效对象
     */
    private void applyTransition(final AudioMixParams mixParams) {
        // A single transition and a batch take separate paths, but both call the editor on the
        // worker executor and report to the handler; a second call while loading is ignored.
        if (transitionLoadingDialog == null) {
            transitionLoadingDialog = new CircleProgressDialog(this, mPasterContainer.getHeight());
        }
        if (isTransitionLoading) {
            return;
        }
        showTransitionLoading();
        // A null transitions list means a single change for mixParams.index; an empty list means
        // there is nothing to apply.
        if (mixParams.transitions == null) {
            final TransitionBase effect = createTransitionBase(mixParams);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Effects are saved before the transition is set so the project keeps earlier
                    // edits.
                    editor.saveEffectToLocal();
                    editor.setTransition(mixParams.index, effect);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("effectInfo", mixParams);
                    Message message = new Message();
                    // Code 1 makes the handler seek to the new transition and preview it; code 2
                    // after a batch only restarts playback.
                    message.what = 1;
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            });

        } else {
            if (mixParams.transitions.size() == 0) {
                hideTransitionLoading();
                return;
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    editor.saveEffectToLocal();
                    // The batch maps each clip index to its effect, where none maps to null, and
                    // sets them in one call.
                    Map<Integer, TransitionBase> bases = new HashMap<>();
                    for (AudioMixParams params : mixParams.transitions) {
                        final TransitionBase effect = createTransitionBase(params);
                        bases.put(params.index, effect);
                    }
                    editor.setTransition(bases);
                    handler.sendEmptyMessage(2);
                }
            });
        }


    }

    private void showTransitionLoading() {
        transitionLoadingDialog.show();
        isTransitionLoading = true;
    }

    private void hideTransitionLoading() {
        transitionLoadingDialog.dismiss();
        isTransitionLoading = false;
    }

    /**
     * Returns null for none and for any unknown type. Every other type uses an overlap of 1000 *
     * 1000, the same unit as stream positions, and the four slides differ only in their direction
     * value.
     */
    @Nullable
    private TransitionBase createTransitionBase(AudioMixParams mixParams) {
        TransitionBase transitionEffect = null;
        switch (mixParams.transitionType) {
            case TRANSITION_TYPE_NONE:
                //无转场
                break;
            case TRANSITION_TYPE_TRANSLATE_UP:
                //滑动效果
                transitionEffect = new TransitionTranslate();
                transitionEffect.setOverlapDuration(1000 * 1000);
                ((TransitionTranslate) transitionEffect).setDirection(2);
                break;
            case TRANSITION_TYPE_TRANSLATE_DOWN:
                //滑动效果
                transitionEffect = new TransitionTranslate();
                transitionEffect.setOverlapDuration(1000 * 1000);
                ((TransitionTranslate) transitionEffect).setDirection(3);
                break;
            case TRANSITION_TYPE_TRANSLATE_LEFT:
                //滑动效果
                transitionEffect = new TransitionTranslate();
                transitionEffect.setOverlapDuration(1000 * 1000);
                ((TransitionTranslate) transitionEffect).setDirection(0);
                break;
            case TRANSITION_TYPE_TRANSLATE_RIGHT:
                //滑动效果
                transitionEffect = new TransitionTranslate();
                transitionEffect.setOverlapDuration(1000 * 1000);
                ((TransitionTranslate) transitionEffect).setDirection(1);
                break;

            case TRANSITION_TYPE_SHUTTER:
                //百叶窗
                transitionEffect = new TransitionShutter();
                transitionEffect.setOverlapDuration(1000 * 1000);
                ((TransitionShutter) transitionEffect).setLineWidth(0.1f);
                ((TransitionShutter) transitionEffect).setOrientation(0);
                break;
            case TRANSITION_TYPE_FADE:
                //渐隐消失
                transitionEffect = new TransitionFade();
                transitionEffect.setOverlapDuration(1000 * 1000);
                break;
            case TRANSITION_TYPE_FIVE_STAR:
                //五角星
                transitionEffect = new TransitionFiveStar();
                transitionEffect.setOverlapDuration(1000 * 1000);
                break;
            case TRANSITION_TYPE_CIRCLE:
                //圆形
                transitionEffect = new TransitionCircle();
                transitionEffect.setOverlapDuration(1000 * 1000);
                break;
        }
        return transitionEffect;
    }


    /**
     * Both must exist before applyTransition runs. The handler takes the looper of the thread that
     * calls this method.
     */
    private void initExecutor() {
        executor = ExecutorFactory.create(new EditThreadFactory());
        handler = new EditorHandler(editor);
    }

    /**
     * Gives every worker thread the same name so editor work is easy to spot in thread dumps.
     */
    public static class EditThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("AlivcEdit Thread");
            return thread;
        }
    }

    /**
     * Keeps only a weak reference to the editor it was built with, but checks the activity's
     * editor field before handling any message.
     */
    private class EditorHandler extends Handler {
        private WeakReference<AliyunIEditor> editorRef;


        public EditorHandler(AliyunIEditor editor) {
            editorRef = new WeakReference<>(editor);
        }

        @Override
        public void handleMessage(Message msg) {
            if (VideoEditorAty.this.editor == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_TRANSITION_ADD:
                    AudioMixParams effectInfo = (AudioMixParams) msg.getData().
                            getSerializable("effectInfo");
                    onTransitionAdded(effectInfo);
                    break;
                case MESSAGE_TRANSITIONS_ADD:
                    startPlayback();
                    hideTransitionLoading();
                    break;

            }
        }

    }

    /**
     * Seeks to the clip after the changed transition, starts playback, flags the next data-ready
     * event to resume, and closes the loading dialog.
     */
    private void onTransitionAdded(final AudioMixParams effectInfo) {
        long offsetTime = editor.getClipStartTime(effectInfo.index + 1);

        //编辑器Seek
        editor.seek(offsetTime);

        startPlayback();

        isWaitingDataReady = true;
        hideTransitionLoading();


        Log.d(LOG_TAG, "addTransitionSuccess onTransitionPreview: index = " + effectInfo.index + " ,clipStartTime = " + offsetTime + " ,duration = " + this.editor.getDuration());
        editor.play();
    }


    /**
     * Turns the recorded per-clip changes into one batch: a change map of {0: 6, 2: 8} becomes two
     * params, fade for clip 0 and circle for clip 2. An empty map returns without showing the
     * loading dialog.
     */
    private void submitTransitionsFromSparse() {

        AudioMixParams effectInfo = new AudioMixParams();
        effectInfo.type = AudioMixType.TRANSITION;
        effectInfo.transitions = new ArrayList<>();
        SparseIntArray sparseIntArray = transitionEffectManager.getChanges();
        if (sparseIntArray.size() == 0) {
            return;
        }
        for (int i = 0; i < sparseIntArray.size(); i++) {
            AudioMixParams params = new AudioMixParams();
            params.transitionType = sparseIntArray.valueAt(i);
            params.index = sparseIntArray.keyAt(i);
            effectInfo.transitions.add(params);
        }
        applyTransition(effectInfo);
    }


}
