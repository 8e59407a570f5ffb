/*
 * Records short camera clips with live face effects, then joins them and opens a video editor with
 * the result. Camera preview buffers arrive through onPreviewFrame and onFrameAvailable, which
 * bump frameCount under frameLock. The GL thread in FuRenderer.onDrawFrame waits on that lock,
 * runs the newest NV21 frame through faceunity and draws it to the screen. While a VideoRecorder
 * exists it also feeds the encoder. Effect packages load on a separate HandlerThread through
 * EffectHandler, with slots kept in the static itemHandles array, and a reload is asked for
 * through the needsReset flag. The order of calls matters: onResume opens the camera before the GL
 * surface resumes, onSurfaceCreated posts MSG_START_PREVIEW to start the preview, and finished
 * clips flow through clipImporter and, for several clips, ConcatTask and concatImporter before the
 * editor starts.
 */
package com.bridelia.net.activity.merrifunction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.faceunity.wrapper.faceunity;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.bridelia.net.R;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.gles.BundleFilter;
import com.bridelia.net.gles.LandmarkDrawer;
import com.bridelia.net.gles.TextureDrawer;
import com.bridelia.net.gles.TextureSource;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.recorder.VideoRecorder;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.CameraUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.utils.Sha1KeyTable;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.video.importor.media.MediaListManager;
import com.bridelia.net.view.AspectFrameLayout;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.LoadingDialog;
import com.bridelia.net.view.TimerFlashPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the SurfaceTexture and the Camera preview callbacks, so either source can wake
 * the GL thread; widgets and beauty fields such as ivTpTake, btnHot, finishAfterStop and
 * beautyColorLevel come from the IRecordVideoUIAty base.
 */
public class RecordVideoAty extends IRecordVideoUIAty implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {


    private static final String IMAGE_TYPE = "image";
    /**
     * Mime tag written into every MediaInfo built here and passed to the editor as the
     * select_video_in extra.
     */
    private static final String VIDEO_TYPE = "video";
    private static final String GIF_TYPE = "gif";
    /**
     * Sent unchanged to the editor as the videoSource extra; nothing in this class assigns it
     * again.
     */
    private int videoSource = 1;
    //判断当前视频有没有录制过
    private boolean hasRecordedClip = false;
    /**
     * Static, so it is shared by all instances and outlives one screen; true means the next
     * toggleFlash call turns the torch on.
     */
    private static boolean flashOn = true;
    private CommonDialog exitDialog;

    static final String TAG = "RecordVideoAty";
    /**
     * Divisor that turns System.nanoTime differences into milliseconds, e.g. 33,000,000 ns /
     * 1,000,000 = 33 ms.
     */
    public static float NANOS_PER_MS = 1000000.f;
    private Context context;
    private GLSurfaceView glSurfaceView;
    private FuRenderer renderer;
    private HandlerThread handlerThread;
    private Handler workHandler;
    /**
     * Set once when the class loads, so every instance shares the same value; chooseMusic passes
     * it to the music picker as activityId.
     */
    public static int activityId = IdCounter.nextRequestCode();
    /**
     * Created in onCreate with no looper argument, so preview start messages run on the main
     * thread where the camera is opened.
     */
    private Handler cameraHandler;
    private Camera camera;
    private final int bufferCount = 3;
    /**
     * Allocated once by startCameraPreview and never reset, so later camera reopens reuse buffers
     * sized for the first preview size.
     */
    private byte[][] previewBuffers;

    private long resumeNanos;
    private boolean awaitingFirstFrame;
    private long firstFrameNanos;
    /**
     * Monitor shared by the two camera callbacks, which raise frameCount and notify, and by
     * onDrawFrame, which waits until frameCount reaches 2; onPause calls notifyAll so a waiting
     * draw can exit.
     */
    private final Object frameLock = new Object();
    /**
     * While true, onDrawFrame does not block on frameLock but asks for another render and returns;
     * set after surface creation and by stopRecording, cleared once frameCount reaches 2.
     */
    boolean renderPending;

    /**
     * A path is added here as soon as the encoder for a clip starts, so during recording this list
     * is one longer than recordedClips.
     */
    private List<String> clipPaths;    //录制的视频片段的文件路径
    /**
     * Gets a MediaInfo only when the encoder reports a clip stopped; deleteLastClip relies on its
     * size matching clipPaths.
     */
    private List<MediaInfo> recordedClips;

    /**
     * Collects one MediaInfo per finished clip; startProcessing imports them and its onComplete
     * decides between the editor and concatenation.
     */
    private MediaListManager clipImporter;
    private AliyunIImport aliyunImporter;
    /**
     * Imports the single file produced by ConcatTask; its onComplete starts the editor.
     */
    private MediaListManager concatImporter;
    private AliyunIImport secondaryImporter;
    /**
     * Built in startProcessing and read later by both importers' onComplete callbacks, so it must
     * exist before any import finishes.
     */
    private ComposeConfig videoParam;
    /**
     * List returned by clipImporter; the concat path sends it to the editor as key_media_info
     * instead of the joined file.
     */
    private List<MediaInfo> selectedMedia;

    private LoadingDialog progressDialog;
    //是否选择了音乐
    private boolean hasMusic;
    private MediaPlayer musicPlayer;
    private String musicPath;
    private String currentClipPath;


    private static int beautyItem = 0;
    private static int effectItem = 0;
    /**
     * Array passed to faceunity on every frame, slot 0 for beauty and slot 1 for the effect; it is
     * filled with the two ints' values and not linked to them, so every change below writes both
     * the slot and the field.
     */
    private static int[] itemHandles = {beautyItem, effectItem};
    /**
     * Static path of the current effect package; the value "none" makes EffectHandler clear slot 1
     * instead of reading a file.
     */
    private static String effectPath = "none";

    /**
     * Newest NV21 preview buffer, written on the callback thread and read by onDrawFrame; it is
     * null while paused and right after a camera switch, and onDrawFrame skips processing then.
     */
    private byte[] latestFrame;
    private byte[] frameToProcess;

    /**
     * Replaced on every startRecording; the GL thread checks its state 2 to open a new clip file
     * and state 1 to feed frames.
     */
    private VideoRecorder recorder;
    private String concatPath;

    /**
     * Made with the no-argument constructor while the activity is built, so it posts to the main
     * looper, which progressRunnable reschedules itself on.
     */
    Handler mainHandler = new Handler();
    /**
     * Only cleared in onPause.
     */
    List<String> pathList = new ArrayList<>();


    //最新音乐部分的bean
    private DownLoadMusicModel music;
    private String musicFileName;
    private int REQUEST_MUSIC = 1001; // 选取音乐

    /**
     * Requested preview size in landscape order; onResume overwrites both with what the camera
     * reports, and output video swaps them, e.g. 1280x720 preview gives a 720 wide, 1280 high
     * clip.
     */
    private int previewWidth = 1280;
    private int previewHeight = 720;

    private int[] previewSize = null;
    /**
     * This and the next four fields only feed ComposeConfig and the importers in startProcessing
     * and ConcatTask.
     */
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;
    private int frameRate = 25;
    private int gopSize = 125;
    private int bitrateMode = 0;
    private int sourceType = 2;

    /**
     * Boxed progress value posted by progressRunnable, starting at 0.5 and raised by 0.01 per
     * tick.
     */
    private Double fakeProgress = 0.5;

    // Posts the value to messageHandler every 100 ms, adding 0.01 each time, until it reaches 1.0
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (fakeProgress.doubleValue() == 1.0) {
                mainHandler.removeCallbacks(RecordVideoAty.this.progressRunnable);
                return;
            }
            // Each tick sends what code 5 with the current value to messageHandler before raising
            // it.
            Message message = new Message();
            message.what = 5;
            message.obj = fakeProgress;
            messageHandler.sendMessage(message);
            fakeProgress = fakeProgress + 0.01;
            mainHandler.postDelayed(RecordVideoAty.this.progressRunnable, 100L);
        }
    };

    /**
     * Sets up the GL view, the effect worker thread, the clip lists and optional music, but does
     * not open the camera; that happens in onResume, and the preview only starts once the GL
     * surface has made its texture.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HttpLogger.logVerbose(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        context = this;
        cameraHandler = new PreviewHandler(this);
        glSurfaceView = (GLSurfaceView) findViewById(R.id.glsv);
        // GLSurfaceView needs the client version before setRenderer, otherwise it throws.
        glSurfaceView.setEGLContextClientVersion(2);
        renderer = new FuRenderer();
        glSurfaceView.setRenderer(renderer);
        // With RENDERMODE_WHEN_DIRTY a frame is drawn only after requestRender, so onDrawFrame
        // calls requestRender itself to keep the loop running.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Background looper for EffectHandler, so reading and creating effect packages does not
        // stall the GL or UI threads.
        handlerThread = new HandlerThread("CreateItemThread");
        handlerThread.start();

        workHandler = new EffectHandler(handlerThread.getLooper(), context);
        //创建文件列表
        clipPaths = new ArrayList<>();
        // Both lists start empty; chooseMusic and onNextClick read them to see whether anything
        // was recorded.
        recordedClips = new ArrayList<>();

        //初始化音乐部分的
        music = (DownLoadMusicModel) getIntent().getSerializableExtra("musicModel");
        // The caller can pass a chosen track; musicPath is only set when the musicModel extra is
        // present.
        if (music != null)
            musicPath = music.songPath;
        hasMusic = getIntent().getBooleanExtra("isHasMusic", false);
        progressDialog = new LoadingDialog(this);
        progressDialog.setDismissible(false);
        // Prepared asynchronously so onCreate does not block on the audio file; an IOException is
        // only printed.
        if (hasMusic) {
            try {
                musicPlayer = new MediaPlayer();
                musicPlayer.setDataSource(musicPath);
                musicPlayer.setLooping(true);
                musicPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //注册当前界面
        EventBus.getDefault().register(this);


        // Asks the server whether the current member counts as hot and shows or hides btnHot from
        // the answer.
        loadHotStatus(UserModel.getUserModel().getMemberId());

        // Both importers are wired before any clip exists, because onEncoderStopped adds media to
        // clipImporter straight away.
        initClipImporter();
        initConcatImporter();

    }


    /**
     * The camera is opened before glSurfaceView.onResume, so when the surface is rebuilt and
     * onSurfaceCreated posts MSG_START_PREVIEW, startCameraPreview finds an open camera.
     */
    @Override
    protected void onResume() {
        HttpLogger.logVerbose(TAG, "onResume");
        // Start time and flag used by onFrameAvailable to log how long the first frame took.
        resumeNanos = System.nanoTime();
        awaitingFirstFrame = true;
        paused = false;
        super.onResume();
        openCamera(cameraFacing, previewWidth, previewHeight);
        // The camera may not grant the requested size, so the granted one is read back and used
        // for buffers, faceunity and the recorder.
        Camera.Size wh = camera.getParameters().getPreviewSize();
        previewWidth = wh.width;
        previewHeight = wh.height;
        HttpLogger.logVerbose(TAG, "open camera size width : " + wh.width + " height : " + wh.height);
        //设置SurfaceView宽高比例
        AspectFrameLayout mAspectFrameLayout = (AspectFrameLayout) findViewById(R.id.afl);
        // Height over width, e.g. 720 / 1280 = 0.5625, giving the portrait frame the camera's
        // shape.
        mAspectFrameLayout.setAspectRatio((float) previewHeight / previewWidth);

        glSurfaceView.onResume();
    }

    /**
     * Sets paused and wakes the GL thread before tearing down, then frees the camera and queues
     * GL-side cleanup before pausing the view.
     */
    @Override
    protected void onPause() {
        HttpLogger.logVerbose(TAG, "onPause");
        // onDrawFrame may be blocked in frameLock.wait; notifyAll lets it wake, see paused and
        // return, so the GL thread is free when glSurfaceView.onPause waits for it.
        paused = true;
        synchronized (frameLock) {
            frameLock.notifyAll();
        }

        super.onPause();
        // Drops any effect load still queued, since all items are destroyed below and needsReset
        // asks for a fresh load.
        workHandler.removeMessages(1);
        releaseCamera();
        // Runs on the GL thread, where the drawers, the camera texture and the faceunity context
        // live.
        glSurfaceView.queueEvent(new Runnable() {

            @Override
            public void run() {
                renderer.releaseFilters();
                renderer.releaseCameraTexture();

                // Handles are zeroed in both the array and the fields so no frame uses an item
                // that fuDestroyAllItems has just freed.
                RecordVideoAty.itemHandles[1] = RecordVideoAty.effectItem = 0;
                RecordVideoAty.itemHandles[0] = RecordVideoAty.beautyItem = 0;
                faceunity.fuDestroyAllItems();

                // Makes the first frame after resume send MSG_LOAD_EFFECT again, restoring the
                // current effect.
                needsReset = true;
                faceunity.fuOnDeviceLost();
                frameNumber = 0;
            }
        });
        glSurfaceView.onPause();
        // Resets the FPS and cost counters so the next log does not span the pause.
        lastFpsNanos = 0;
        processNanos = 0;
        if (pathList != null)
            pathList.clear();
    }



    /**
     * Called when the SurfaceTexture has a new camera image; it adds to the same frameCount as
     * onPreviewFrame, so one camera frame can count twice.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only the first frame after onResume records its time, giving one log line with the delay
        // from resume.
        if (awaitingFirstFrame) {
            firstFrameNanos = System.nanoTime();
            awaitingFirstFrame = false;
            HttpLogger.logVerbose(TAG, "first frame available time cost " + (firstFrameNanos - resumeNanos) / NANOS_PER_MS);
        }
        HttpLogger.logVerbose(TAG, "onFrameAvailable");
        synchronized (frameLock) {
            frameCount++;
            frameLock.notify();
        }
    }

    /**
     * Counts signals from both callbacks; only openCamera and switchCamera set it back to 0, so
     * the wait in onDrawFrame only holds until two signals arrive after a camera opens.
     */
    private int frameCount = 0;

    /**
     * Receives NV21 data in one of the buffers queued by startCameraPreview.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        HttpLogger.logVerbose(TAG, "onPreviewFrame len " + bytes.length);
        HttpLogger.logVerbose(TAG, "onPreviewThread " + Thread.currentThread());
        // A null frame while paused makes onDrawFrame skip faceunity processing.
        latestFrame = paused ? null : bytes;
        // Hands the buffer straight back to the camera so the three buffers keep cycling; with no
        // queued buffer the camera stops delivering callbacks.
        this.camera.addCallbackBuffer(bytes);

        synchronized (frameLock) {
            frameCount++;
            frameLock.notify();
        }
    }

    /**
     * Holds the activity through a WeakReference so a queued message does not keep a closed
     * activity in memory.
     */
    static class PreviewHandler extends Handler {
        PreviewHandler(RecordVideoAty activity) {
            activityRef = new WeakReference<>(activity);
        }

        static final int MSG_START_PREVIEW = 1;
        private WeakReference<RecordVideoAty> activityRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordVideoAty activity = activityRef.get();
            switch (msg.what) {
                case MSG_START_PREVIEW:
                    HttpLogger.logVerbose(TAG, "HANDLE_CAMERA_START_PREVIEW");
                    // msg.obj carries the SurfaceTexture made by switchSurfaceTexture.
                    activity.startCameraPreview((SurfaceTexture) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Starts the preview on the main thread once the GL thread has a SurfaceTexture; the camera
     * must already be open.
     */
    private void startCameraPreview(SurfaceTexture surfaceTexture) {
        HttpLogger.logVerbose(TAG, "handleCameraStartPreview");
        if (previewBuffers == null) {
            HttpLogger.logVerbose(TAG, "allocate preview callback buffer");
            // NV21 needs width*height*3/2 bytes, e.g. 1280*720*3/2 = 1,382,400 bytes per buffer,
            // three buffers in all.
            previewBuffers = new byte[bufferCount][previewWidth * previewHeight * 3 / 2];
        }
        // The buffer callback must be set before the buffers are queued.
        camera.setPreviewCallbackWithBuffer(this);
        for (int i = 0; i < bufferCount; i++) {
            camera.addCallbackBuffer(previewBuffers[i]);
        }

        try {
            // Binds the preview output to the GL texture; an IOException is only printed and the
            // preview still starts.
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener is set before startPreview so the first image is not missed.
        surfaceTexture.setOnFrameAvailableListener(this);
        camera.startPreview();
    }

    /**
     * Opens the first camera whose facing matches and applies orientation, focus, frame rate and
     * size; it throws if a camera is already open, so releaseCamera must run first.
     */
    private void openCamera(int cameraFacing, int width, int height) {
        HttpLogger.logVerbose(TAG, "openCamera");
        // A fresh camera makes onDrawFrame wait again for two signals.
        frameCount = 0;
        if (camera != null) {
            throw new RuntimeException("camera already initialized");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        int index = 0;
        // Stops at the first match; if none matches, camera stays null and the check below shows a
        // toast and throws.
        for (; index < numCameras; index++) {
            Camera.getCameraInfo(index, info);
            if (info.facing == cameraFacing) {
                camera = Camera.open(index);
                // The facing field only changes once a camera really opened.
                this.cameraFacing = cameraFacing;
                break;
            }
        }
        if (camera == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RecordVideoAty.this, "Open Camera Failed! Make sure it is not locked!", Toast.LENGTH_SHORT).show();
                }
            });
            throw new RuntimeException("unable to open camera");
        }
        CameraUtils.setCameraDisplayOrientation(this, index, camera);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is used only where the device lists it, since setting an
        // unsupported mode makes setParameters fail.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // useFpsRange is false, so the device's default frame rate range is kept unless it is
        // changed.
        if (useFpsRange) {
            int[] closestRange = CameraUtils.findClosestFpsRange(parameters, 30.0f);
            HttpLogger.logVerbose(TAG, "closet framerate min " + closestRange[0] + " max " + closestRange[1]);
            parameters.setPreviewFpsRange(closestRange[0], closestRange[1]);
        }
        // The helper applies the size only if supported; onResume reads the size actually in use.
        CameraUtils.setPreviewSizeIfSupported(parameters, width, height);
        camera.setParameters(parameters);
    }

    /**
     * Read by EffectHandler on the worker thread to pick the rotation for a new effect.
     */
    public int getCameraFacing() {
        return cameraFacing;
    }

    /**
     * Stops and detaches the camera in order, preview, texture, callback and then release; camera
     * is only set to null when all steps succeed.
     */
    private void releaseCamera() {
        HttpLogger.logVerbose(TAG, "release camera");
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setPreviewTexture(null);
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops the effect thread, so any queued load is dropped, releases music and undoes the
     * EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLogger.logVerbose(TAG, "onDestroy");
        handlerThread.quit();
        handlerThread = null;
        workHandler = null;
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }


        EventBus.getDefault().unregister(this);
    }


    /**
     * Only a confirm click dismisses the dialog and finishes the activity.
     */
    private void showExitDialog(Context context) {
        exitDialog = new CommonDialog(this, R.style.dialog, "确定退出录制吗?", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    finish();
                }
            }
        }).setTitle("温馨提示");
        exitDialog.show();

    }


    /**
     * Catches the back key on ACTION_DOWN and always asks before leaving, even with nothing
     * recorded, unlike handleBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Records a new effect path and asks the GL thread to reload; an unchanged path returns early,
     * so repeated events do not reload the same package.
     */
    @Override
    protected void setEffectPath(String effectPath) {
        if (effectPath.equals(this.effectPath)) return;

        // Only one fixed bundle file name turns on specialBundle, which adds the bundle filter and
        // landmark drawing in onDrawFrame.
        specialBundle = effectPath.equals("lixiaolong.bundle");

        // Drops a load still queued for the old path; needsReset makes the next frame queue one
        // for the new path.
        workHandler.removeMessages(1);
        this.effectPath = effectPath;
        needsReset = true;
    }


    /**
     * Takes effect on the next frame, which pushes filter_name to the beauty item.
     */
    @Override
    protected void setFilterName(String filterName) {
        beautyFilterName = filterName;
    }


    /**
     * Only levels 0 to 6 are accepted; any other value leaves the previous blur level.
     */
    @Override
    protected void setBlurLevel(int blurLevel) {
        switch (blurLevel) {
            case 0:
                beautyBlurLevel = 0;
                break;
            case 1:
                beautyBlurLevel = 1;
                break;
            case 2:
                beautyBlurLevel = 2;
                break;
            case 3:
                beautyBlurLevel = 3;
                break;
            case 4:
                beautyBlurLevel = 4;
                break;
            case 5:
                beautyBlurLevel = 5;
                break;
            case 6:
                beautyBlurLevel = 6;
                break;
        }
    }


    /**
     * Sets the torch from flashOn and then flips it, whether or not setFlash succeeded, so the
     * flag can drift from the real flash state.
     */
    public void toggleFlash() {
        if (flashOn) {
            setFlash(true);
        } else {
            setFlash(false);
        }
        flashOn = !flashOn;
    }

    /**
     * Returns true when the flash already is in the asked mode or was switched to it; false when
     * there is no camera, no parameters, no flash modes or the mode is missing.
     */
    public boolean setFlash(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return false;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || flashModes.size() == 0) {
            return false;
        }
        String flashMode = parameters.getFlashMode();
        if (on) {
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                return true;
            }
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                return true;
            }
            return false;
        }
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            return true;
        }
        if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            return true;
        }
        return false;
    }


    /**
     * Maps the slider to a 0 to 1 share, e.g. 30 of 100 gives 0.3; with max 0 the float division
     * gives Infinity or NaN rather than an exception.
     */
    @Override
    protected void setColorLevel(int progress, int max) {
        beautyColorLevel = progress * 1.0f / max;
    }

    @Override
    protected void setCheekThinning(int progress, int max) {
        beautyCheekThinning = progress * 1.0f / max;
    }

    @Override
    protected void setEyeEnlarging(int progress, int max) {
        beautyEyeEnlarging = progress * 1.0f / max;
    }

    /**
     * Under frameLock so the callbacks cannot bump frameCount while it is reset; switchingCamera
     * makes the next onDrawFrame build a new SurfaceTexture and start the preview on the newly
     * opened camera.
     */
    @Override
    protected void switchCamera() {
        HttpLogger.logVerbose(TAG, "onCameraChange");
        synchronized (frameLock) {
            switchingCamera = true;
            frameCount = 0;
            releaseCamera();
            latestFrame = null;
            frameNumber = 0;
            // The current facing picks the other one; openCamera updates cameraFacing only on
            // success.
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, previewWidth, previewHeight);
            } else {
                openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, previewWidth, previewHeight);
            }
        }
    }


    /**
     * Default off, so openCamera skips the 30 fps range search.
     */
    private boolean useFpsRange = false;
    /**
     * Frame id passed to faceunity, raised after each processed frame and reset to 0 on pause and
     * camera switch.
     */
    private int frameNumber = 0;
    /**
     * Starts true but onSurfaceCreated clears it through switchSurfaceTexture before any frame is
     * drawn.
     */
    private boolean switchingCamera = true;
    /**
     * Set by deleteLastClip when no clips remain, so the next startRecording rebuilds the player
     * and the music starts from its beginning.
     */
    private boolean musicRestart = false;

    /**
     * Starts true so the first drawn frame queues MSG_LOAD_EFFECT; setEffectPath and onPause set
     * it again.
     */
    private boolean needsReset = true;
    private long lastFpsNanos = 0;
    private int frameIndex = 0;
    /**
     * Nanoseconds spent in fuDualInputToTexture since the last 100-frame report.
     */
    private long processNanos = 0;
    private boolean logFps = true;
    private boolean logCost = false;

    private boolean specialBundle = false;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private String musicUrl;

    /**
     * Loads or clears the effect item on the worker thread, reading the static effectPath at the
     * moment the message runs rather than when it was sent.
     */
    static class EffectHandler extends Handler {
        EffectHandler(Looper looper, Context context) {
            super(looper);
            contextRef = new WeakReference<>(context);
        }

        WeakReference<Context> contextRef;

        static final int MSG_LOAD_EFFECT = 1;

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_EFFECT:
                    FileInputStream is = null;
                    try {
                        // "none" clears the effect handle, then destroys the previous item.
                        if (effectPath.equals("none")) {
                            // The slot is cleared before the old item is destroyed, so the draw
                            // loop never passes a freed handle.
                            int old = itemHandles[1];
                            itemHandles[1] = effectItem = 0;
                            if (old != 0) {
                                faceunity.fuDestroyItem(old);
                            }
                        } else {
                            is = new FileInputStream(effectPath);
                            // Reads the whole package into one buffer sized by available().
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            HttpLogger.logWarn("FU", "effect len " + is.read(buffer));
                            int tmp = itemHandles[1];
                            // The new handle goes into slot 1 before the old item is destroyed, so
                            // the slot switches straight from old to new item.
                            itemHandles[1] = effectItem = faceunity.fuCreateItemFromPackage(buffer);
                            faceunity.fuItemSetParam(effectItem, "isAndroid", 1);
                            // Rotation follows the camera, 90 for front and 270 for back.
                            faceunity.fuItemSetParam(effectItem, "rotationAngle", ((RecordVideoAty) contextRef.get()).getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? 90 : 270);
                            if (tmp != 0) {
                                faceunity.fuDestroyItem(tmp);
                            }
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the GL thread: makes the camera texture and drawers, sets up faceunity, and per
     * frame processes the newest preview buffer, draws it and feeds the recorder.
     */
    class FuRenderer implements GLSurfaceView.Renderer {

        /**
         * Last tracking value seen, so landmarks are only touched when the value changes.
         */
        int trackingState = 0;
        int systemError = 0;
        /**
         * External texture that the camera SurfaceTexture writes into; faceunity reads it together
         * with the NV21 buffer.
         */
        int cameraTextureId;
        TextureDrawer cameraFilter;
        TextureDrawer displayFilter;
        BundleFilter bundleFilter;
        LandmarkDrawer landmarkDrawer;
        /**
         * Filled by fuGetFaceInfo for face 0 and cleared when tracking drops to 0.
         */
        float[] landmarks = new float[150];
        SurfaceTexture cameraTexture;

        /**
         * Builds drawers and the camera texture, posts the preview start, then sets up faceunity
         * and the beauty item from assets; renderPending lets the first frames draw without
         * blocking on the camera.
         */
        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            HttpLogger.logVerbose(TAG, "onSurfaceCreated fu version " + faceunity.fuGetVersion());

            cameraFilter = new TextureDrawer(new TextureSource(TextureSource.TextureType.TEXTURE_2D));
            displayFilter = new TextureDrawer(new TextureSource(TextureSource.TextureType.TEXTURE_EXT));
            // The displayFilter, made for the external texture type, creates the id that the
            // camera SurfaceTexture wraps.
            cameraTextureId = displayFilter.createTexture();
            bundleFilter = new BundleFilter(0.4f, 0.32000002f);
            landmarkDrawer = new LandmarkDrawer();
            switchSurfaceTexture();


            try {
                // Reads the asset whole and hands it to fuSetup together with the key table from
                // Sha1KeyTable.
                InputStream v3is = getAssets().open("v3.mp3");
                byte[] v3data = new byte[v3is.available()];
                int len = v3is.read(v3data);
                v3is.close();
                faceunity.fuSetup(v3data, null, Sha1KeyTable.buildKeyTable());
                faceunity.fuSetMaxFaces(3);
                HttpLogger.logVerbose(TAG, "fuSetup v3 len " + len);

                // beautyEnabled is true, so the beauty package is loaded into slot 0 each time the
                // surface is created.
                if (beautyEnabled) {
                    InputStream beautyis = getAssets().open("face_beautification.mp3");
                    byte[] buffer = new byte[beautyis.available()];
                    HttpLogger.logVerbose(TAG, "beautification len " + beautyis.read(buffer));
                    beautyis.close();
                    beautyItem = faceunity.fuCreateItemFromPackage(buffer);
                    itemHandles[0] = beautyItem;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            renderPending = true;
        }

        /**
         * Gives the camera a new SurfaceTexture on the same texture id and asks the main thread to
         * start the preview on it.
         */
        public void switchSurfaceTexture() {
            HttpLogger.logVerbose(TAG, "switchCameraSurfaceTexture");
            // Cleared first so onDrawFrame does not call this again for the same switch.
            switchingCamera = false;
            // An older texture means a camera switch: faceunity is told and the old texture is
            // freed before a new one wraps the id.
            if (cameraTexture != null) {
                faceunity.fuOnCameraChange();
                releaseCameraTexture();
            }
            cameraTexture = new SurfaceTexture(cameraTextureId);
            HttpLogger.logVerbose(TAG, "send start camera message");
            // The camera belongs to the main thread, so the preview start is posted there instead
            // of run on the GL thread.
            cameraHandler.sendMessage(cameraHandler.obtainMessage(PreviewHandler.MSG_START_PREVIEW, cameraTexture));
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int width, int height) {
            HttpLogger.logVerbose(TAG, "onSurfaceChanged " + width + " " + height);
            GLES20.glViewport(0, 0, width, height);
        }


        /**
         * One pass of the render loop; unless paused or waiting for a first frame, it ends by
         * asking for another render, so the loop keeps itself going.
         */
        @Override
        public void onDrawFrame(GL10 gl10) {
            HttpLogger.logVerbose(TAG, "onDrawFrame");
            if (paused) return;
            // Set by switchCamera; the texture swap must happen here because the SurfaceTexture is
            // made on the GL thread.
            if (switchingCamera) {
                switchSurfaceTexture();
            }
            HttpLogger.logVerbose(TAG, "after switchCameraSurfaceTexture");
            // Blocks until two camera signals arrived since the camera opened; renderPending and
            // paused end the loop early so the thread is not stuck.
            while (frameCount < 2) {
                HttpLogger.logVerbose(TAG, "while cameraDataAlreadyCount < 2");
                if (paused) return;
                if (renderPending) {
                    glSurfaceView.requestRender();
                    return;
                }
                synchronized (frameLock) {
                    try {
                        if (!paused) {
                            frameLock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            renderPending = false;

            // Every 100 frames, FPS = 1,000,000,000 / (elapsed ns / 100); e.g. 4,000,000,000 ns
            // gives 1e9 / 40,000,000 = 25 fps, and cost is processNanos / 100 / 1,000,000 ms.
            if (++frameIndex == 100) {
                frameIndex = 0;
                long now = System.nanoTime();
                if (logFps) {
                    HttpLogger.logVerbose(TAG, "dualInput FPS : " + (NANOS_PER_MS * 1000.f) / ((now - lastFpsNanos) / 100.f));
                }
                lastFpsNanos = now;
                if (logCost) {
                    HttpLogger.logVerbose(TAG, "dualInput cost time avg : " + (processNanos / 100.f / NANOS_PER_MS));
                }
                processNanos = 0;
            }
            float[] transformMatrix = new float[16];
            if (cameraTexture != null) {
                try {
                    // Latches the newest camera image into the external texture and takes its
                    // transform, both needed on this thread before processing.
                    cameraTexture.updateTexImage();
                    cameraTexture.getTransformMatrix(transformMatrix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                throw new RuntimeException("HOW COULD IT HAPPEN!!! mCameraSurfaceTexture is null!!!");
            }

            // On a change in tracking, landmarks are cleared on the UI thread when the new value
            // is 0.
            final int trackingState = faceunity.fuIsTracking();
            if (trackingState != this.trackingState) {
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (trackingState == 0) {
                            Arrays.fill(landmarks, 0);
                        }
                    }
                });
                this.trackingState = trackingState;
            }
            HttpLogger.logVerbose(TAG, "isTracking " + trackingState);
            final int error = faceunity.fuGetSystemError();
            if (error != systemError) {
                systemError = error;
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpLogger.logVerbose(TAG, "system error " + error + " " + faceunity.fuGetSystemErrorString(error));
                    }
                });
            }

            // Queues one effect load per reset; the worker reads the current effectPath.
            if (needsReset) {
                needsReset = false;
                workHandler.sendEmptyMessage(EffectHandler.MSG_LOAD_EFFECT);
            }
            // Beauty values are pushed on every frame, so slider changes show on the next frame.
            faceunity.fuItemSetParam(beautyItem, "color_level", beautyColorLevel);
            faceunity.fuItemSetParam(beautyItem, "blur_level", beautyBlurLevel);
            faceunity.fuItemSetParam(beautyItem, "filter_name", beautyFilterName);
            faceunity.fuItemSetParam(beautyItem, "cheek_thinning", beautyCheekThinning);
            faceunity.fuItemSetParam(beautyItem, "eye_enlarging", beautyEyeEnlarging);

            // With no NV21 frame yet, or while paused, nothing is processed; the render is asked
            // for again and the pass ends.
            if (latestFrame == null || latestFrame.length == 0) {
                HttpLogger.logVerbose(TAG, "camera nv21 bytes null");
                glSurfaceView.requestRender();
                glSurfaceView.requestRender();
                return;
            }

            frameToProcess = latestFrame;
            // Flags start at 1 and gain 32 for the back camera, so front gives 1 and back gives
            // 33.
            int flags = 1;
            flags |= (RecordVideoAty.this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 32);
            // The special bundle gets rotation mode 1 on the front camera and 3 on the back.
            if (specialBundle) {
                faceunity.fuItemSetParam(effectItem, "default_rotation_mode", RecordVideoAty.this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 3);
            }
            long start = System.nanoTime();
            // Combines the NV21 buffer and the camera texture with all items in itemHandles and
            // returns the texture that is drawn and recorded.
            int tex = faceunity.fuDualInputToTexture(frameToProcess, cameraTextureId, flags, previewWidth,
                    previewHeight, frameNumber, itemHandles);


            long end = System.nanoTime();
            processNanos += (end - start);
            if (cameraFilter == null) {
                throw new RuntimeException("HOW COULD IT HAPPEN!!! mFullScreenFUDisplay is null!!!");
            }
            cameraFilter.drawFrame(tex, transformMatrix);

            frameNumber++;
            // For the special bundle, the bundle filter and face 0's landmarks are drawn over the
            // output; the last argument is true for the back camera.
            if (specialBundle) {
                bundleFilter.draw(cameraTextureId, transformMatrix);
                faceunity.fuGetFaceInfo(0, "landmarks", landmarks);
                landmarkDrawer.update(landmarks, previewWidth, previewHeight, 0.1f, 0.8f, RecordVideoAty.this.cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT);
                landmarkDrawer.draw();
            }

            // state 2: recorder waits for a new clip to start
            if (recorder != null && recorder.checkState(2)) {
                // State 2 means a new VideoRecorder waits for a clip; the file path is added to
                // clipPaths before encoding starts.
                currentClipPath = StoragePaths.newVideoFilePath();
                File resultFile = new File(currentClipPath);
                clipPaths.add(currentClipPath);
                // Width and height are swapped to portrait, and the current EGL context is shared
                // so the encoder can read this thread's textures.
                VideoRecorder.RecordConfig config = new VideoRecorder.RecordConfig(resultFile,
                        previewHeight, previewWidth, 3000000, EGL14.eglGetCurrentContext(), cameraTexture.getTimestamp());
                recorder.start(config);
                // The stop callback runs on the UI thread and turns the finished clip into a
                // MediaInfo in clipImporter and recordedClips, with its id taken from the path's
                // hashCode.
                recorder.setListener(new VideoRecorder.RecorderListener() {
                    @Override
                    public void onEncoderStarted() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HttpLogger.logWarn("start encoder success");
                            }
                        });
                    }

                    @Override
                    public void onEncoderStopped() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HttpLogger.logWarn("stop encoder success");
                                MediaInfo info = new MediaInfo();
                                info.filePath = currentClipPath;
                                info.id = currentClipPath.hashCode();
                                info.mimeType = VIDEO_TYPE;
                                clipImporter.addMedia(info);
                                recordedClips.add(info);
                                hasRecordedClip = true;
                                // Scans the newest path so the clip shows in the media store; with
                                // finishAfterStop set, processing starts right away.
                                scanMediaFile(clipPaths.get(clipPaths.size() - 1));
                                if (finishAfterStop)
                                    startProcessing();
                            }
                        });
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            // state 1: recording in progress
            if (recorder != null && recorder.checkState(1)) {
                // State 1 means recording: the same processed texture is drawn into the encoder
                // and the camera timestamp marks the frame.
                recorder.drawFrame(cameraFilter, tex, transformMatrix);
                recorder.frameAvailable(cameraTexture);
            }

            // Keeps the loop going while not paused.
            if (!paused) {
                glSurfaceView.requestRender();
            }

        }

        /**
         * Frees the drawers on pause; if a clip is being recorded, it first clicks ivTpTake on the
         * UI thread so the base class's own stop path runs.
         */
        public void releaseFilters() {
            trackingState = 0;
            if (recorder != null && recorder.checkState(1)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivTpTake.performClick();
                    }
                });
            }
            if (cameraFilter != null) {
                cameraFilter.release(false);
                cameraFilter = null;
            }
            if (displayFilter != null) {
                displayFilter.release(false);
                displayFilter = null;
            }
        }

        /**
         * Frees the SurfaceTexture; switchSurfaceTexture later makes a new one on the same id.
         */
        public void releaseCameraTexture() {
            if (cameraTexture != null) {
                cameraTexture.release();
                cameraTexture = null;
            }
        }
    }


    /**
     * Starts or resumes music, then makes a VideoRecorder whose state 2 makes the next drawn frame
     * open a clip file and start encoding.
     */
    @Override
    protected void startRecording() {

        if (hasMusic) {
            if (musicPlayer != null) {
                // After all clips were deleted the player is rebuilt so music starts from its
                // beginning; otherwise start resumes from where stopRecording paused it, keeping
                // music and clips in line.
                if (musicRestart) {
                    try {
                        musicPlayer.release();
                        musicPlayer = new MediaPlayer();
                        musicPlayer.setDataSource(musicPath);
                        musicPlayer.setLooping(true);
                        // Synchronous prepare, so the player can start right below; a failure
                        // releases it and recording goes on without music.
                        musicPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        musicPlayer.release();
                        musicPlayer = null;
                    }
                }
            } else {
                try {
                    musicPlayer = new MediaPlayer();
                    musicPlayer.setDataSource(musicPath);
                    musicPlayer.setLooping(true);
                    musicPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    musicPlayer.release();
                    musicPlayer = null;
                }
            }

            if (musicPlayer != null) {
                musicPlayer.start();
            }
            musicRestart = false;
        }


        recorder = new VideoRecorder();
    }

    /**
     * Acts only while recording: music is paused so the next clip resumes it, and recorder.stop
     * leads to onEncoderStopped adding the clip; renderPending is set either way.
     */
    @Override
    protected void stopRecording() {
        if (recorder != null && recorder.checkState(1)) {
            if (hasMusic && musicPlayer != null) {
                musicPlayer.pause();
            }
            recorder.stop();
            lastFpsNanos = 0;
            processNanos = 0;
        }
        renderPending = true;
    }

    /**
     * Music can only be chosen before any clip path exists; a logged-out user is sent to login
     * instead.
     */
    @Override
    protected void chooseMusic() {

        if (clipPaths.size() > 0)
            return;
        if (!AccountUtils.isLoggedIn()) { // 未登录
            startActivity(new Intent(this, LoginActivity.class));
        } else {

            // Resets the stored play setting to 0 before the picker opens.
            AppPreferences.setChooseMusicPlay(RecordVideoAty.this, 0);

            Intent intent = new Intent(this, VideoMusicActivity.class);
            intent.putExtra("activityId", activityId);
            startActivityForResult(intent, REQUEST_MUSIC);
        }
    }

    /**
     * Asks before leaving only once recording has started; otherwise finishes at once.
     */
    @Override
    protected void handleBack() {
        if (hasStartedRecording) {
            showExitDialog(context);
        } else {
            finish();
        }
    }


    /**
     * The popup starts from the current timer, flash and camera facing; its flash toggle calls
     * toggleFlash and ignores the flag it passes.
     */
    @Override
    protected void showCameraMenu(View view) {
        final TimerFlashPopup popup = new TimerFlashPopup((Activity) context, timerOn, flashOpen, cameraFacing, false, false, view);
        popup.toggle(ivCameraSetting);
        popup.setListener(new TimerFlashPopup.TimerFlashListener() {
            @Override
            public void onAutoChanged(boolean open) {
            }

            @Override
            public void onFlashToggled(boolean open) {
                toggleFlash();
            }

            @Override
            public void onTimerToggled(boolean open) {
                timerOn = open;
            }

            @Override
            public void onDismiss() {
                setCameraSettingSelected(false);
            }

        });
    }

    /**
     * Does nothing until at least one clip finished encoding.
     */
    @Override
    protected void onNextClick() {
        if (hasRecordedClip)
            startProcessing();
    }


    /**
     * Shows progress, builds the edit settings and imports all recorded clips; the clipImporter
     * callback then goes on to the editor or to concatenation.
     */
    private void startProcessing() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Cancelling the dialog cancels the clip import.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clipImporter.cancel();
            }
        });
        // Height first, width second, matching the portrait output used in setResolution.
        previewSize = new int[]{previewHeight, previewWidth};

        videoParam = new ComposeConfig.VideoEditConfigBuilder()
                .sourceType(sourceType)
                .displayMode(displayMode)
                .frameRate(frameRate)
                .gop(gopSize)
                .bitrate(bitrateMode)
                .videoQuality(videoQuality)
                .build();
        HttpLogger.logWarn("拍摄视频数量------->" + clipImporter.getMediaCount());

        clipImporter.setContext(RecordVideoAty.this);
        clipImporter.setResolution(previewHeight, previewWidth);
        clipImporter.startImport(previewSize, videoQuality, displayMode);

    }

    /**
     * Sets up the importer for the raw clips; its onComplete picks the next step from how many
     * clips came back.
     */
    private void initClipImporter() {
        clipImporter = new MediaListManager();
        clipImporter.setContext(this);
        clipImporter.setCallback(new MediaListManager.MediaProcessCallback() {

            @Override
            public void onStart() {
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onError(Throwable e, final int errorCode) {
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        String errorDesc;
                        // -100002 shows an unsupported video message, -100003 an unsupported audio
                        // message, and any other code a general video error.
                        switch (errorCode) {
                            case -100002:
                                errorDesc = "视频格式不支持";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
                            case -100003:
                                errorDesc = "音频格式不支持";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
                            default:
                                errorDesc = "视频错误";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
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

            // More than one clip goes to ConcatTask; exactly one opens the editor straight away;
            // an empty list only closes the dialog.
            @Override
            public void onComplete(List<MediaInfo> selectList) {
                selectedMedia = selectList;
                if (selectList.size() > 1) {
                    new ConcatTask().execute();
                } else {
                    if (selectList.size() == 1) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Class mClass = null;    //跳转
                        try {
                            // The editor is looked up by class name; if it cannot be found the
                            // error is logged and the screen stays open.
                            mClass = Class.forName("com.bridelia.net.video.editor.VideoEditorAty");
                        } catch (ClassNotFoundException e) {
                            Log.e("AliYunLog", "can not find editor");
                            e.printStackTrace();
                        }

                        if (mClass != null) {
                            Intent intent = new Intent(RecordVideoAty.this, mClass);
                            intent.putExtra("video_param", videoParam.toVideoParam());
                            intent.putParcelableArrayListExtra("key_media_info", (ArrayList<? extends Parcelable>) selectList);
                            intent.putExtra("select_video_in", VIDEO_TYPE);
                            intent.putExtra("coverVideoPath", selectList.get(0).filePath);
                            // Output width is previewHeight and height previewWidth, matching the
                            // portrait recording.
                            intent.putExtra("videoWidth", previewHeight);
                            intent.putExtra("videoHeight", previewWidth);
                            intent.putExtra("isHasMusic", hasMusic);
                            intent.putExtra("videoSource", videoSource);
                            if (hasMusic) {
                                intent.putExtra("musicModel", music);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }
            }

        });
    }

    /**
     * Sets up the importer for the joined file; its onComplete opens the editor with the separate
     * clips as media and the joined file as cover.
     */
    private void initConcatImporter() {
        concatImporter = new MediaListManager();
        concatImporter.setContext(this);
        concatImporter.setCallback(new MediaListManager.MediaProcessCallback() {

            @Override
            public void onStart() {
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }

                });
            }

            @Override
            public void onError(Throwable e, final int errorCode) {
                RecordVideoAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        String errorDesc;
                        switch (errorCode) {
                            case -100002:
                                errorDesc = "视频格式不支持";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
                            case -100003:
                                errorDesc = "音频格式不支持";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
                            default:
                                errorDesc = "视频错误";
                                ToastUtil.showToast(RecordVideoAty.this, errorDesc);
                                break;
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

            // Sends selectedMedia, the separate clips from the first import, as key_media_info,
            // while coverVideoPath comes from the joined file in list.
            @Override
            public void onComplete(List<MediaInfo> list) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Class mClass = null;
                try {
                    mClass = Class.forName("com.bridelia.net.video.editor.VideoEditorAty");
                } catch (ClassNotFoundException e) {
                    Log.e("AliYunLog", "can not find editor");
                    e.printStackTrace();
                }
                if (mClass != null) {
                    Intent intent = new Intent(RecordVideoAty.this, mClass);
                    intent.putExtra("video_param", videoParam.toVideoParam());
                    intent.putParcelableArrayListExtra("key_media_info", (ArrayList<? extends Parcelable>) selectedMedia);
                    intent.putExtra("select_video_in", VIDEO_TYPE);
                    intent.putExtra("coverVideoPath", list.get(0).filePath);
                    intent.putExtra("videoWidth", previewHeight);
                    intent.putExtra("videoHeight", previewWidth);
                    intent.putExtra("isHasMusic", hasMusic);
                    intent.putExtra("videoSource", videoSource);
                    if (hasMusic) {
                        intent.putExtra("musicModel", music);
                    }

                    startActivity(intent);
                    finish();
                }
            }

        });
    }


    /**
     * Joins all clips off the UI thread, then imports the result on the UI thread through
     * concatImporter.
     */
    private class ConcatTask extends AsyncTask<Object, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Object... params) {
            return concatClips(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            onConcatFinished(aBoolean);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Concatenates every path in clipPaths into one MP4 and stores its path in concatPath; the
         * returned value is null, which onPostExecute passes along unused.
         */
        protected synchronized Boolean concatClips(Object... params) {
            VideoEditor mVideoEditor = new VideoEditor();
            mVideoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
                @Override
                public void onProgress(VideoEditor v, int percent) {
                    HttpLogger.logWarn("断点拍摄合成" + percent);
                    progressDialog.setProgress(percent);
                }
            });
            concatPath = mVideoEditor.executeConcatMP4(clipPaths);
            return null;
        }


        /**
         * Runs on the UI thread after joining: wraps concatPath in a MediaInfo and starts the
         * concatImporter import, whose onComplete opens the editor.
         */
        protected void onConcatFinished(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            HttpLogger.logWarn("video Synthetic success ");
            MediaInfo info = new MediaInfo();
            info.filePath = concatPath;
            info.mimeType = RecordVideoAty.VIDEO_TYPE;
            concatImporter.addMedia(info);

            concatImporter.setContext(RecordVideoAty.this);
            concatImporter.setResolution(previewHeight, previewWidth);
            concatImporter.startImport(previewSize, videoQuality, displayMode);
        }

    }

    /**
     * Makes a new file visible to the media store: before KitKat by a media-mounted broadcast on
     * its file Uri, from KitKat on through MediaScannerConnection.scanFile, which logs the path
     * and Uri once scanned.
     */
    private void scanMediaFile(String filePath) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + filePath));
            sendBroadcast(mediaScanIntent);
        } else {
            String[] paths = new String[]{filePath};
            MediaScannerConnection
                    .scanFile(
                            this,
                            paths,
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("ExternalStorage", "Scanned " + path
                                            + ":");
                                    Log.i("ExternalStorage",
                                            "-> uri=" + uri);
                                }
                            });
        }
    }


    @Override
    protected void setRatio(float ratio) {
        this.ratio = ratio;
    }


    /**
     * Removes the newest clip only when no clip is mid-encoding, that is when both lists are the
     * same length; removing the last one also marks music to restart from its beginning.
     */
    @Override
    protected void deleteLastClip() {
        if (clipPaths != null && clipPaths.size() > 0 && recordedClips.size() == clipPaths.size()) {
            DraftUtil.deleteFile(clipPaths.get(clipPaths.size() - 1));
            clipImporter.removeMedia(recordedClips.get(recordedClips.size() - 1));
            recordedClips.remove(recordedClips.size() - 1);
            clipPaths.remove(clipPaths.size() - 1);
            musicRestart = clipPaths.size() == 0;
        }
    }

    /**
     * Written on the main thread and read by the GL thread in onDrawFrame.
     */
    private boolean paused = false;

    private boolean beautyEnabled = true;

    private float ratio = 1f;

    /**
     * A successful music pick frees any old player so startRecording makes a new one for the new
     * path, then stores the track details and marks the music icon as chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            if (data != null) {
                hasMusic = true;
                if (musicPlayer != null) {
                    musicPlayer.release();
                    musicPlayer = null;
                }
                // 获取音乐
                music = (DownLoadMusicModel) data.getSerializableExtra("musicModel");
                musicPath = music.songPath;
                musicFileName = music.fileName;
                musicSource = music.musicSource;
                TextUtils.equals(musicSource, "网络音乐");
                musicUrl = data.getStringExtra("musicUrl");
                setMusicIcon(R.mipmap.paishe_yinyue_yixuan);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };


    /**
     * A magic chosen in MagicStyleFragment (magicPath, "none" for none) loads like an effect;
     * setEffectPath returns early when the path is unchanged.
     */
    @Subscribe
    public void onEvent(final RefreshEvent event) {
        // Closes this screen when asked, unless keepRecordPage is set; if both changeEffect and
        // magicChanged are set, the magic path is applied last and wins.
        if (!event.keepRecordPage && event.closeRecordPage) {
            finish();
        }
        if (event.changeEffect) {
            setEffectPath(event.effectPath);
        }
        if (event.magicChanged) {
            setEffectPath(event.magicPath);
        }

    }


    private String musicSource = "";


    /**
     * Posts memberId tagged with this activity; a reply with success true and data.isHot equal to
     * "1" shows btnHot, any other isHot hides it, and a JSON error is only printed.
     */
    private void loadHotStatus(String memberId) {
        PostRequest mPost = OkGo.post(ApiUrls.MEMBER_HOT_STATUS).tag(this);
        mPost.params("memberId", memberId, new boolean[0]);

        mPost.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        if (json.optBoolean("success")) {
                            JSONObject jsonObject = json.optJSONObject("data");
                            if (TextUtils.equals(jsonObject.optString("isHot"), "1")) {

                                btnHot.setVisibility(View.VISIBLE);
                            } else {
                                btnHot.setVisibility(View.GONE);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Formats a millisecond time as HH:mm:ss in the device time zone, e.g. 3,725,000 ms in UTC
     * gives 01:02:05.
     */
    private String formatTime(long time) {

        Date date = new Date(time);
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("HH:mm:ss");

        String ss = sdf.format(date);

        return ss;

    }

}
