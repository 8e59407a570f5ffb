/*
 * Lets the user pick media from the device, shows the picks in a reorderable horizontal strip with
 * a running total duration, and turns them into one video passed to a listener. The work runs as a
 * chain of asynchronous callbacks. First, selectedPhotos imports the picks, and its onComplete
 * writes a project file and calls composeVideo. Next, the compose callback's onComposeCompleted
 * feeds the composed file into editorMediaManager. Last, that manager's onComplete closes the
 * progress dialog and hands the config, picks, output path, size and first imported file path to
 * listener. progressDialog is shared by every step, and selectedAdapter and selectedPhotos are
 * updated together on add and drag so their order matches.
 */
package com.bridelia.net.video.importor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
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

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.toolkit.android.thread.UiThreadRunner;
import com.bridelia.net.R;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.video.compose.ComposeManager;
import com.bridelia.net.video.importor.media.MediaImporter;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.video.importor.media.MediaListController;
import com.bridelia.net.video.importor.media.MediaListManager;
import com.bridelia.net.video.importor.media.MediaPanelController;
import com.bridelia.net.video.importor.media.MediaStore2;
import com.bridelia.net.video.importor.media.SelectedMediaAdapter;
import com.bridelia.net.video.importor.media.SelectedMediaViewHolder;
import com.bridelia.net.video.importor.media.ThumbnailProvider;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.LoadingDialog;

import java.io.File;
import java.util.List;

public class SelectPhotoFragment extends BaseFragment {

    private Unbinder unbinder;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_MULTI = 2;
    private static final String TYPE_IMAGE = "image";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_GIF = "gif";
    private static final String FORMAT_PNG = "png";
    private static final String FORMAT_JPG = "jpg";
    private static final String FORMAT_JPEG = "jpeg";
    /**
     * Output sizes as {width, height}; resolutionIndex picks one, and the same index goes into the
     * config as its resolution mode.
     */
    private static int[][] RESOLUTIONS = {{540, 720}, {540, 540}, {540, 960}};
    private AliyunIImport importer;
    private View rootView;
    @BindView(R.id.tv_duration_value)
    TextView tvDurationValue;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rv_selected_video)
    RecyclerView rvSelectedVideo;
    private MediaInfo selectedMedia;
    /**
     * Given to mediaImporter before it starts loading.
     */
    private int selectMode = MODE_SINGLE;
    /**
     * Milliseconds given to each picked image, so three images add up to 9000 ms, which equals
     * minDuration.
     */
    private int imageDuration = 3000;
    private long minDuration = 9000;
    /**
     * Both bounds are in milliseconds and go to selectedAdapter, which reports through
     * onDurationChange whether the total passed a limit; 120 * 1000 is shown to the user as 120
     * seconds.
     */
    private long maxDuration = 120 * 1000;
    private int pendingIndex;
    private MediaStore2 mediaStore;
    private MediaImporter mediaImporter;
    private MediaListController mediaListController;
    private int videoWidth;
    private int videoHeight;
    private int frameRate = 25;
    private int gopSize = 125;
    private int minClipDuration = 3000;
    private VideoQuality videoQuality = VideoQuality.SSD;
    private MediaListManager selectedPhotos;
    /**
     * Index 2 selects {540, 960}, so after initialize videoWidth is 540 and videoHeight is 960.
     */
    private int resolutionIndex = 2;
    private int[] outputResolution = null;
    private VideoDisplayMode displayMode = VideoDisplayMode.FILL;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    private MediaPanelController mediaPanel;
    /**
     * Updated by onDurationChange; startComposing refuses to start while it is true.
     */
    private boolean durationOverLimit = false;
    private boolean secondFlag = false;
    private SelectedMediaAdapter selectedAdapter;
    private AliyunICompose composer;
    /**
     * Must be set through setListener before editing finishes. onComplete calls it with no null
     * check.
     */
    public OnPhotoSelectListener listener;
    /**
     * Written by composeVideo, then read by onComposeCompleted and by the final listener call, so
     * it links the compose step to the editor import.
     */
    private String outputPath;
    private LoadingDialog progressDialog;
    /**
     * Result of the first import, kept so the final listener call can pass it along.
     */
    private List<MediaInfo> mediaList;
    /**
     * Imports the composed file; initialize sets it up through initEditorMediaManager.
     */
    private MediaListManager editorMediaManager;
    private ComposeConfig composeConfig;




    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_photo, container, false);
        // Views must be bound before initialize, which reads relTop, recyclerView and the other
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initialize();
        return rootView;
    }


    private void initialize() {
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setDismissible(false);
        // outputResolution must be chosen first, because the config and the videoWidth and
        // videoHeight fields are derived from it below.
        outputResolution = RESOLUTIONS[resolutionIndex];

        // The config holds the resolution index, display mode, frame rate 25, GOP 125, minimum
        // clip length 3000 ms and quality. It is used to write the project file and is also passed
        // to the listener at the end.
        composeConfig = new ComposeConfig.VideoEditConfigBuilder().setResolutionMode(resolutionIndex).setDisplayMode(displayMode).setFrameRate(frameRate).setGop(gopSize).setMinClipDuration(minClipDuration).setVideoQuality(videoQuality).build();
        videoWidth = outputResolution[0];
        videoHeight = outputResolution[1];

        initMediaPicker();
        initEditorMediaManager();

        // Compose 是单例，保证只有一个
        composer = ComposeManager.INSTANCE.getCompose();
        // The shared compose instance is initialised here with this fragment's activity before any
        // compose call.
        composer.init(getActivity());
    }


    /**
     * 初始化媒体选择器
     */
    private void initMediaPicker() {

        // Holds the picked items in strip order; startComposing starts its import, and its
        // onComplete starts composing.
        selectedPhotos = new MediaListManager();
        selectedPhotos.setContext(getActivity());
        selectedPhotos.setCallback(new MediaListManager.MediaProcessCallback() {
            @Override
            public void onError(Throwable throwable, final int errorCode) {
                // Dialog and toast work is posted to the UI thread, since this callback's thread
                // is not fixed here.
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // Two specific codes get messages for an unsupported audio format and an
                        // unsupported video format; any other code shows a generic video error.
                        switch (errorCode) {
                            case -100003:
                                ToastUtil.showToast(getActivity(), "音频格式不支持");
                                break;
                            case -100002:
                                ToastUtil.showToast(getActivity(), "视频格式不支持");
                                break;
                            default:
                                ToastUtil.showToast(getActivity(), "视频错误");
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onComplete(final List<MediaInfo> list) {
                mediaList = list;
                // The picks and video parameters are written to a project file, and that file's
                // path, wrapped as a file URI, is what composeVideo composes.
                composeVideo(Uri.fromFile(new File(ComposeConfig.createProjectFile(composeConfig.toVideoParam(), list, getActivity()))));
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

        mediaImporter = new MediaImporter(getActivity(), new JSONSupportImpl());
        mediaStore = new MediaStore2(getActivity());
        mediaPanel = new MediaPanelController(getActivity(), relTop, mediaStore, mediaImporter);
        mediaListController = new MediaListController(recyclerView, mediaPanel, mediaImporter, mediaStore);

        // The select mode is handed over before loading starts.
        mediaImporter.setSelectMode(selectMode);
        mediaImporter.startLoad();
        mediaImporter.setOnLoadCompleteListener(new MediaImporter.LoadCompleteListener() {
            @Override
            public void onLoadComplete() {

            }
        });
        mediaImporter.setOnMediaFoundListener(new MediaImporter.MediaFoundListener() {
            @Override
            public void onMediaFound(MediaInfo info) {
                // Each found item is copied field by field so its duration can be set without
                // changing info. An item whose mime type starts with "image" gets imageDuration,
                // e.g. 3000 ms; any other item keeps its own duration.
                MediaInfo copy = new MediaInfo();
                copy.orientation = info.orientation;
                if (info.mimeType.startsWith(TYPE_IMAGE)) {
                    copy.duration = imageDuration;
                } else {
                    copy.duration = info.duration;
                }
                copy.filePath = info.filePath;
                copy.id = info.id;
                copy.mediaType = info.mediaType;
                copy.mimeType = info.mimeType;
                copy.thumbnailPath = info.thumbnailPath;
                copy.title = info.title;
                copy.addTime = info.addTime;


                // The same copy goes into both the adapter and selectedPhotos, so the two lists
                // grow in step. The bottom bar is then shown and the count text is refreshed from
                // selectedPhotos.
                selectedAdapter.addMedia(copy);
                selectedPhotos.addMedia(copy);
                relBottom.setVisibility(View.VISIBLE);

                tvPhotoNum.setText(selectedPhotos.getMediaCount() + "张照片");
            }
        });

        // The adapter receives the duration bounds and reports totals back through the listener
        // set further down.
        selectedAdapter = new SelectedMediaAdapter(new ThumbnailProvider(getActivity()), maxDuration, minDuration);
        rvSelectedVideo.setAdapter(selectedAdapter);
        rvSelectedVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tvDurationValue.setText(TimeUtils.formatDuration(0L));
        tvDurationValue.setActivated(false);
        // Long press starts a drag in the strip, and swiping is turned off, so onSwiped is never
        // reached.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag runs left and right to suit the horizontal strip; the up and down swipe
                // flags have no effect while swiping is disabled.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Both lists swap the same positions, so the import order follows what the strip
                // shows.
                selectedAdapter.swap((SelectedMediaViewHolder) viewHolder, (SelectedMediaViewHolder) target);
                selectedPhotos.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        }).attachToRecyclerView(rvSelectedVideo);

        selectedAdapter.setListener(new SelectedMediaAdapter.SelectedMediaListener() {
            @Override
            public void onItemClick(MediaInfo info, int position) {
            }

            @Override
            public void onDurationChange(long duration, boolean overLimit, boolean secondFlag) {
                // The text switches to its activated look when the total passes a limit. A total
                // of 0 means the strip is empty, so the bottom bar is hidden.
                tvDurationValue.setText(TimeUtils.formatDuration(duration));
                tvDurationValue.setActivated(overLimit);
                durationOverLimit = overLimit;
                SelectPhotoFragment.this.secondFlag = secondFlag;
                if (duration == 0) {
                    relBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRemove(MediaInfo info) {
                // Only selectedPhotos is changed here, and the count text is refreshed from its
                // new size.
                selectedPhotos.removeMedia(info);
                tvPhotoNum.setText(selectedPhotos.getMediaCount() + "张照片");
            }
        });
    }


    private String formatDuration(long duration) {
        // Rounds milliseconds to whole seconds and splits them into hours, minutes and seconds;
        // 3725400 ms gives d = 3725, h = 1, m = 2 and s = 5.
        int d = Math.round(duration / 1000.f);
        int h = d / 3600;
        int m = d % 3600 / 60;
        int s = d % 60;
        return String.format(getString(R.string.video_duration), h, m, s);
    }

    // 事件处理
    @OnClick(R.id.btn_next_step)
    public void onViewClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_next_step) {
            // With exactly one pick, a dialog suggests adding more. Its confirm button only closes
            // the dialog so the user can keep picking, while its cancel button goes on to compose.
            // Zero picks or two or more go straight to startComposing, which handles the empty
            // case.
            if (selectedPhotos.getMediaCount() == 1) {
                CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, "多添加几张,照片变大片", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        } else {
                            startComposing();
                        }
                    }
                }).setTitle("温馨提示");
                dialog.setSubmitText("添加");
                dialog.setCancelText("不添加");
                dialog.show();
            } else {
                startComposing();
            }
        }
    }


    private void startComposing() {

        // The duration limit is checked before anything starts; maxDuration / 1000 is 120, so the
        // message names 120 seconds.
        if (durationOverLimit) {
            ToastUtils.show("视频总时长不能超过" + maxDuration / 1000 + "秒");
            return;
        }

        if (selectedPhotos.getMediaCount() > 0) {
            progressDialog.show();
            // Cancelling the dialog cancels the selectedPhotos import.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    selectedPhotos.cancel();
                }
            });
            selectedPhotos.setContext(getActivity());
            // The size comes from outputResolution, 540 by 960 with the default index.
            selectedPhotos.setResolution(videoWidth, videoHeight);
            // The result arrives in selectedPhotos' onComplete, which then starts composing.
            selectedPhotos.startImport(outputResolution, videoQuality, displayMode);
        } else {
            ToastUtils.show("请选择视频");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void composeVideo(Uri uri) {
        // Each compose writes to a fresh output path, which onComposeCompleted later reads.
        outputPath = StoragePaths.getVideoOutputPath();
        int ret = composer.compose(uri.getPath(), outputPath, composeCallback);
        // A non-zero return from compose goes through the same error path as a failure during
        // composing, so the dialog closes and a toast appears.
        if (ret != 0) {
            composeCallback.onComposeError(ret);
            return;
        }
    }

    /**
     * Handles the compose step: progress and errors are posted to the UI thread, and completion
     * starts the editor import.
     */
    private final AliyunIComposeCallBack composeCallback = new AliyunIComposeCallBack() {


        @Override
        public void onComposeError(int errorCode) {
            UiThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.show("系统出了点问题，请重新开始");
                }
            });
        }

        @Override
        public void onComposeProgress(final int progress) {
            UiThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                }
            });
        }

        @Override
        public void onComposeCompleted() {
            // Wraps the composed file as a single video item and imports it with the same size,
            // quality and display mode as the first import. The result arrives in
            // editorMediaManager's onComplete.
            MediaInfo info = new MediaInfo();
            info.filePath = outputPath;
            info.mimeType = TYPE_VIDEO;
            editorMediaManager.addMedia(info);
            editorMediaManager.setContext(getActivity());
            editorMediaManager.setResolution(videoWidth, videoHeight);
            editorMediaManager.startImport(outputResolution, videoQuality, displayMode);
        }
    };


    /**
     * Second-stage manager. Its onComplete closes the dialog and hands everything to listener.
     */
    private void initEditorMediaManager() {
        editorMediaManager = new MediaListManager();
        editorMediaManager.setContext(getActivity());
        editorMediaManager.setCallback(new MediaListManager.MediaProcessCallback() {
            @Override
            public void onError(Throwable throwable, final int errorCode) {
                UiThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        switch (errorCode) {
                            case -100003:
                                ToastUtil.showToast(getActivity(), "音频格式不支持");
                                break;
                            case -100002:
                                ToastUtil.showToast(getActivity(), "视频格式不支持");
                                break;
                            default:
                                ToastUtil.showToast(getActivity(), "视频错误");
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onComplete(List<MediaInfo> mediaInfos) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Class editorClass = null;
                try {
                    // The editor class is looked up by name at run time. If it is not found, the
                    // error is only logged and listener is not called.
                    editorClass = Class.forName("com.bridelia.net.video.editor.VideoEditorAty");
                } catch (ClassNotFoundException e) {
                    Log.e("AliYunLog", "can not find editor");
                    e.printStackTrace();
                }

                if (editorClass != null) {
                    // Passes the first-import picks, the composed path, the size, and the path of
                    // the first item the editor import produced, so mediaInfos needs at least one
                    // item.
                    listener.onPhotosComposed(editorClass, composeConfig, mediaList, outputPath, videoWidth, videoHeight, mediaInfos.get(0).filePath);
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
    }

    public void setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the final result: mediaList holds the items imported from the picks, and url is the
     * file path of the first item from the editor import.
     */
    public interface OnPhotoSelectListener {

        void onPhotosComposed(Class editorClass, ComposeConfig composeConfig, List<MediaInfo> mediaList, String outputPath, int videoWidth, int videoHeight, String url);
    }


}
