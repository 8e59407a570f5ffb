/*
 * Lets the user pick videos and images from the device gallery, arrange them in a horizontal strip
 * and turn them into one video for the next screen. Each item found by the media loader is copied
 * into both the strip adapter and mediaHelper, and the adapter reports the total duration back.
 * The next-step button measures the first selected clip, builds the shared ComposeConfig and
 * starts mediaHelper's import. With one result the listener is told at once; with several, the
 * clips are composed into a new file, that file goes through composeMediaHelper, and its
 * completion tells the listener.
 */
package com.bridelia.net.video.importor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.common.media.AliyunMediaExtractor;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.toolkit.android.thread.UiThreadRunner;
import com.lansosdk.videoeditor.VideoEditor;
import com.bridelia.net.R;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.video.compose.ComposeManager;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.video.importor.media.MediaListController;
import com.bridelia.net.video.importor.media.MediaListManager;
import com.bridelia.net.video.importor.media.MediaImporter;
import com.bridelia.net.video.importor.media.MediaPanelController;
import com.bridelia.net.video.importor.media.MediaStore2;
import com.bridelia.net.video.importor.media.SelectedMediaAdapter;
import com.bridelia.net.video.importor.media.SelectedMediaViewHolder;
import com.bridelia.net.video.importor.media.ThumbnailProvider;
import com.bridelia.net.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectVideoFragment extends BaseFragment {

    /**
     * TYPE_IMAGE is matched as a prefix of a found item's mimeType; TYPE_VIDEO is the mimeType
     * given to the composed output file.
     */
    private static final String TYPE_IMAGE = "image";
    private static final String TYPE_VIDEO = "video";
    private static final String SUFFIX_GIF = "gif";
    private static final String SUFFIX_PNG = "png";
    private static final String SUFFIX_JPG = "jpg";
    private static final String SUFFIX_JPEG = "jpeg";

    /**
     * 选中的文件列表
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Set by composeVideo before composing starts, then read by onComposeCompleted to import the
     * finished file.
     */
    private String composedPath;

    private String tempPath;

    /**
     * Request codes that tell the crop results apart in onActivityResult.
     */
    private static final int REQUEST_CROP_VIDEO = 1;
    private static final int REQUEST_CROP_IMAGE = 2;


    /**
     * Views filled in by ButterKnife.bind in createContentView and set back to null when the
     * binding is released.
     */
    @BindView(R.id.tv_duration_value)
    TextView tvDurationValue;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rv_selected_video)
    RecyclerView rvSelectedVideo;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;


    /**
     * Passed to setSelectMode before the loader starts loading.
     */
    private int bucketIndex = 0;
    /**
     * Duration given to each image item, since a still image has no length of its own.
     */
    private int imageDurationMs = 2000;
    /**
     * Limits in milliseconds (120 s and 9 s) handed to the strip adapter, which compares the
     * running total against them; validateAndProcess divides by 1000 to show seconds.
     */
    private long maxDurationMs = 120000L;
    private long minDurationMs = 9000L;
    private int frameRate = 25;
    /**
     * At 25 fps, a GOP of 125 frames means one group every 5 seconds.
     */
    private int gopSize = 125;
    private int bitrate = 0;
    private VideoQuality videoQuality = VideoQuality.SSD;
    private int encodeMode = 2;
    /**
     * Stays null until validateAndProcess fills it with the measured width and height.
     */
    private int[] outputSize = null;
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;

    private MediaListController mediaPresenter;
    private MediaPanelController previewPanel;
    private MediaListManager mediaHelper;
    private MediaStore2 thumbnailManager;
    private SelectedMediaAdapter selectedAdapter;
    private MediaImporter mediaLoader;
    private ComposeConfig editConfig;
    private View rootView;
    private Unbinder unbinder;
    private LoadingDialog progressDialog;
    /**
     * Copies of the adapter's last duration report; while either is true the next step is refused.
     */
    private boolean tooLong = false;
    private boolean tooShort = false;

    /**
     * Item and strip position that a crop result updates in onActivityResult.
     */
    private MediaInfo pendingMedia;
    private int pendingPosition;

    /**
     * Second import pipeline, used only for the composed file once several clips have been merged.
     */
    private MediaListManager composeMediaHelper;
    /**
     * Display size of the first clip after rotation is applied; both import callbacks derive
     * orientation from it.
     */
    private int videoWidth;
    private int videoHeight;

    //当前视频实际的旋转角度
    private int rotation;


    private VideoEditor videoEditor;


    private AliyunICompose composer;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initViews, because the setup code reads the bound fields
        // straight away.
        rootView = inflater.inflate(R.layout.fragment_select_video, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }


    /**
     * Receives the composer's events; error and progress are posted to the UI thread before they
     * touch the dialog.
     */
    private final AliyunIComposeCallBack composeCallback = new AliyunIComposeCallBack() {

        @Override
        public void onComposeError(int errorCode) {

            UiThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    ToastUtils.show("系统出了点问题，请重新开始");
                }
            });
        }

        @Override
        public void onComposeProgress(final int i) {
            UiThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null)
                        progressDialog.updateProgress(i);
                }
            });
        }

        @Override
        public void onComposeCompleted() {

            // Wraps the composed file as a single video item and imports it at the same resolution
            // and quality as the first pass, so composeMediaHelper's onComplete delivers the final
            // result.
            MediaInfo info = new MediaInfo();
            info.filePath = composedPath;
            info.mimeType = TYPE_VIDEO;
            composeMediaHelper.addMedia(info);
            composeMediaHelper.setContext(getActivity());
            composeMediaHelper.setResolution(videoWidth, videoHeight);
            composeMediaHelper.startImport(outputSize, videoQuality, displayMode);
        }
    };


    private void initViews() {
        // The dialog is created first because the callbacks set up below all refer to it; it
        // cannot be dismissed by the user while work runs.
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setDismissible(false);
        initMediaSelection();

        initComposeHelper();

        // The composer comes from the shared ComposeManager instance and is initialised with this
        // activity before any compose call.
        composer = ComposeManager.INSTANCE.getCompose();
        composer.init(getActivity());


    }


    private void initMediaSelection() {

        // Holds the selected items in strip order; it is what startImport processes.
        mediaHelper = new MediaListManager();
        mediaHelper.setContext(getActivity());
        mediaHelper.setCallback(new MediaListManager.MediaProcessCallback() {
            @Override
            public void onError(Throwable e, int errorCode) {
                /*错误*/
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // Error code -100002 shows the unsupported-video message, -100003 the
                        // unsupported-audio message, and any other code a generic video error.
                        switch (errorCode) {
                            case -100002:
                                ToastUtil.showToast(getActivity(), "视频格式不支持");
                                break;
                            case -100003:
                                ToastUtil.showToast(getActivity(), "音频格式不支持");
                                break;
                            default:
                                ToastUtil.showToast(getActivity(), "视频错误");
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                /*进度*/
                if (progressDialog != null) {
                    progressDialog.updateProgress(progress);
                }
            }

            @Override
            public void onComplete(List<MediaInfo> resultList) {
                /*全部完成*/
                if (resultList.size() > 1) {
                    // Kept so composeMediaHelper's callback can hand the original clips to the
                    // listener once the merge is done.
                    selectedMedia =  resultList;
                    /*合成视频*/
                    composeVideo(Uri.fromFile(new File(ComposeConfig.createProjectFile(editConfig.toVideoParam(),resultList,getActivity()))));
                } else if (resultList.size() == 1) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    // 竖屏为2，横屏为0，方形为1
                    int orientation;
                    if (videoWidth < videoHeight) {
                        orientation = 2;
                    } else if (videoWidth > videoHeight) {
                        orientation = 0;
                    } else {
                        orientation = 1;
                    }
                    // The listener must have been set through setListener before an import
                    // completes; it gets the first result's path and duration.
                    listener.onVideoReady(editConfig,videoWidth,videoHeight,orientation,resultList, 0,
                            resultList.get(0).filePath,resultList.get(0).duration);
                }
            }

            @Override
            public void onCancel() {
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        /*媒体加载类*/
        mediaLoader = new MediaImporter(getActivity(), new JSONSupportImpl());
        thumbnailManager = new MediaStore2(getActivity());

        // The preview panel and the list controller share one loader and one thumbnail store, so
        // both show the same gallery data.
        previewPanel = new MediaPanelController(getActivity(), relTop, thumbnailManager, mediaLoader);
        /*媒体列表类*/
        mediaPresenter = new MediaListController(recyclerView, previewPanel, mediaLoader, thumbnailManager);

        mediaLoader.setSelectMode(bucketIndex);
        mediaLoader.startLoad();
        mediaLoader.setOnLoadCompleteListener(new MediaImporter.LoadCompleteListener() {
            @Override
            public void onLoadComplete() {

            }
        });

        mediaLoader.setOnMediaFoundListener(new MediaImporter.MediaFoundListener() {
            @Override
            public void onMediaFound(MediaInfo item) {
                // A new MediaInfo is built, so later changes such as a crop replacing filePath do
                // not alter the loader's own item.
                MediaInfo infoVide = new MediaInfo();
                infoVide.thumbnailPath = item.thumbnailPath;
                /*如果视频输入为图片，则配置图片出现时长，默认2000*/
                if (item.mimeType.startsWith(TYPE_IMAGE)) {
                    infoVide.duration = imageDurationMs;
                } else {
                    infoVide.duration = item.duration;
                }

                infoVide.filePath = item.filePath;
                infoVide.addTime = item.addTime;
                infoVide.mediaType = item.mediaType;
                infoVide.mimeType = item.mimeType;
                infoVide.title = item.title;
                infoVide.id = item.id;
                infoVide.extraInfo = item.extraInfo;

                // The same object goes into both the adapter and mediaHelper, so their lists stay
                // in step; onRemove below removes it from mediaHelper again.
                selectedAdapter.addMedia(infoVide);
                mediaHelper.addMedia(infoVide);

                relBottom.setVisibility(View.VISIBLE);
                // Shows how many items mediaHelper now holds and makes the bottom bar visible.
                tvPhotoNum.setText(mediaHelper.getMediaCount() + "段视频");

                selectedPaths.add(item.filePath);
            }
        });

        /*已选媒体文件列表适配器*/
        selectedAdapter = new SelectedMediaAdapter(new ThumbnailProvider(getActivity()), maxDurationMs, minDurationMs);
        rvSelectedVideo.setAdapter(selectedAdapter);
        rvSelectedVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tvDurationValue.setText(TimeUtils.formatTime(0L));
        tvDurationValue.setActivated(false);

        // Items in the strip are reordered by long-press drag; swiping is turned off.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // In ItemTouchHelper flags, 12 is LEFT|RIGHT for dragging along the horizontal
                // strip and 3 is UP|DOWN for swiping, which isItemViewSwipeEnabled turns off.
                return makeMovementFlags(12, 3);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Swaps in both lists so the import order matches what the user sees in the strip.
                selectedAdapter.swap((SelectedMediaViewHolder) source, (SelectedMediaViewHolder) target);
                mediaHelper.swap(source.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        }).attachToRecyclerView(rvSelectedVideo);

        selectedAdapter.setListener(new SelectedMediaAdapter.SelectedMediaListener() {
            @Override
            public void onRemove(MediaInfo info) {
                mediaHelper.removeMedia(info);
                selectedPaths.remove(info.filePath);
            }

            @Override
            public void onDurationChange(long duration, boolean tooLong, boolean tooShort) {
                tvDurationValue.setText(TimeUtils.formatTime(duration));
                // The activated state marks the total as over the limit; once the total falls to
                // zero the bottom bar is hidden.
                tvDurationValue.setActivated(tooLong);
                SelectVideoFragment.this.tooLong = tooLong;
                SelectVideoFragment.this.tooShort = tooShort;

                if (duration == 0) {
                    relBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(MediaInfo info, int position) {

            }
        });
    }

    /**
     * 格式化时长
     */
    private String formatDuration(long duration) {
        // Example: 3,725,400 ms rounds to 3725 s, which gives 1 h, then 125 s left, 2 min and 5 s.
        int seconds = Math.round(duration / 1000.0f);
        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(getString(R.string.video_duration), hours, minutes, seconds);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and data is read for the crop extras.
        if (resultCode == Activity.RESULT_OK) {

            String cropPath = data.getStringExtra("crop_path");

            switch (requestCode) {

                case REQUEST_CROP_VIDEO:
                    long duration = data.getLongExtra("duration", 0L);
                    long startTime = data.getLongExtra("start_time", 0L);

                    // A video crop is applied only when it returned a path, a positive duration
                    // and a pending item.
                    if (!TextUtils.isEmpty(cropPath) && duration > 0 && pendingMedia != null) {
                        selectedAdapter.updateDuration(pendingPosition, duration);
                        // removeMedia returns the item's old index; putting the item back there
                        // keeps its place in the order.
                        int mediaIndex = mediaHelper.removeMedia(pendingMedia);
                        pendingMedia.filePath = cropPath;
                        pendingMedia.startTime = startTime;

                        // The long duration is narrowed to the int field of MediaInfo.
                        pendingMedia.duration = (int) duration;
                        mediaHelper.insertMedia(mediaIndex, pendingMedia);
                    }

                    break;

                case REQUEST_CROP_IMAGE:

                    if (!TextUtils.isEmpty(cropPath) && pendingMedia != null) {
                        int mediaIndex = mediaHelper.removeMedia(pendingMedia);
                        pendingMedia.filePath = cropPath;
                        mediaHelper.insertMedia(mediaIndex, pendingMedia);
                    }

                    break;
            }
        }
    }


    @OnClick({R.id.btn_next_step})
    public void onViewClick(View view) {
        // Repeated taps in quick succession are dropped, so one import cannot start twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next_step:
                validateAndProcess();
                break;
        }
    }

    private void validateAndProcess() {
        // tooShort is checked before tooLong, so only one message is shown.
        if (tooShort) {
            ToastUtils.show("视频总时长至少" + minDurationMs / 1000 + "秒");
            return;
        } else if (tooLong) {
            ToastUtils.show("视频总时长不能超过" + maxDurationMs / 1000 + "秒");
            return;
        }

        // The first selected item sets the output resolution for every clip.
        AliyunMediaExtractor mediaExtractor = new AliyunMediaExtractor();

        try {

            //判定第一张图片的大小 ，矫正所有图片的大小
            mediaExtractor.setDataSource(selectedAdapter.mediaList.get(0).filePath);
            int width = mediaExtractor.getVideoWidth();
            int height = mediaExtractor.getVideoHeight();
            rotation = mediaExtractor.getRotation();

            // 处理视频旋转问题
            if (rotation == 90 || rotation == 270) {
                // Example: a 1920x1080 stream with rotation 90 gives videoWidth 1080 and
                // videoHeight 1920.
                videoWidth = height;
                videoHeight = width;
            } else {
                videoWidth = width;
                videoHeight = height;
            }
        } catch (Exception e) {
            // If the first item cannot be read, nothing is imported and no dialog appears.
            e.printStackTrace();
            return;
        } finally {
            // The extractor is released on both the success path and the failure path.
            mediaExtractor.release();
        }

        outputSize = new int[]{videoWidth, videoHeight};

        // Built on each tap; the same config later goes to ComposeConfig.createProjectFile and to
        // the listener.
        editConfig = new ComposeConfig.VideoEditConfigBuilder()
                .setEncodeMode(encodeMode)
                .setDisplayMode(displayMode)
                .setFrameRate(frameRate).setGop(gopSize)
                .setBitrate(bitrate)
                .setVideoQuality(videoQuality).build();


        // The progress dialog is shown only when there is work; onError, onComplete or a compose
        // failure dismisses it.
        if (mediaHelper.getMediaCount() > 0) {
            progressDialog.show();
            mediaHelper.setContext(getActivity());
            mediaHelper.setResolution(videoWidth, videoHeight);
            mediaHelper.startImport(outputSize, videoQuality, displayMode);
        } else {
            ToastUtils.show("请选择视频");
        }


    }


    /**
     * Set in mediaHelper's onComplete before composing and read in composeMediaHelper's
     * onComplete.
     */
    private List<MediaInfo> selectedMedia;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the editor's work when it was created.
        if (videoEditor != null) {
            videoEditor.cancel();
        }
    }


    private void composeVideo(Uri uri) {

        // The output path must be stored before compose runs, because onComposeCompleted reads
        // composedPath.
        composedPath = StoragePaths.getVideoOutputPath();

        // A non-zero return means composing did not start, so the dialog is closed here; otherwise
        // progress and the end result arrive through composeCallback.
        if (composer.compose(uri.getPath(), composedPath, composeCallback) != 0) {
            if (progressDialog != null)
                progressDialog.dismiss();
            ToastUtils.show("系统出了点问题，请重新开始");
            return;
        }

    }

    private void initComposeHelper() {

        // Uses the same error and progress handling as mediaHelper, but its completion always
        // comes from the merged file.
        composeMediaHelper = new MediaListManager();
        composeMediaHelper.setContext(getActivity());
        composeMediaHelper.setCallback(new MediaListManager.MediaProcessCallback() {

            @Override
            public void onError(Throwable e, int errorCode) {
                /*错误*/
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        switch (errorCode) {
                            case -100002:
                                ToastUtil.showToast(getActivity(), "视频格式不支持");
                                break;
                            case -100003:
                                ToastUtil.showToast(getActivity(), "音频格式不支持");
                                break;
                            default:
                                ToastUtil.showToast(getActivity(), "视频错误");
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                /*进度*/
                if (progressDialog != null) {
                    progressDialog.updateProgress(progress);
                }
            }

            @Override
            public void onComplete(List<MediaInfo> resultList) {
                /*全部完成*/
                if (progressDialog != null)
                    progressDialog.dismiss();

                // 竖屏为2，横屏为0，方形为1
                int orientation;
                if (videoWidth < videoHeight) {
                    orientation = 2;
                } else if (videoWidth > videoHeight) {
                    orientation = 0;
                } else {
                    orientation = 1;
                }
                // The listener gets the original clips from selectedMedia together with the merged
                // file from resultList.
                listener.onVideoReady(editConfig,videoWidth,videoHeight,orientation,selectedMedia,
                        0,resultList.get(0).filePath,resultList.get(0).duration);
            }

            @Override
            public void onCancel() {
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }



    /**
     * Must be called before an import finishes, because both onComplete paths call listener
     * without a null check.
     */
    public void setListener(VideoReadyListener listener) {
        this.listener = listener;
    }

    public VideoReadyListener listener;

    /**
     * Gets the final config, display size, orientation code, the selected clips, and the path and
     * duration of the playable video.
     */
    public interface VideoReadyListener {
        void onVideoReady(ComposeConfig config, int videoWidth, int videoHeight, int orientation, List<MediaInfo> selectedMedia,
                          int imageDurationMs, String composedPath, int composeDuration);
    }
}
