/*
 * Plays back the cropped project in a full-screen editor preview. onCreate records the screen
 * size, binds the views and reads the intent. Only when a video parameter is present does it build
 * the output URI, create the editor, crop instance and helper, fit the SurfaceView to the output
 * aspect ratio and start playback. The editor callback turns errors into toasts that usually close
 * the screen, and restarts playback when the clip ends so the preview loops. The editor and helper
 * are released in onDestroy, and every close goes through finish so the same exit animation plays.
 */
package com.bridelia.net.activity.video.complete;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.bridelia.net.R;
import com.bridelia.net.video.compose.ComposeConfig;
import com.bridelia.net.video.editor.helper.VideoEditorHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 裁剪完成,视频编辑
 */
public class VideoActivity extends AppCompatActivity {

    public static final String EXTRA_PROJECT_JSON_PATH = "project_json_path";
    /**
     * Intent key for the serialized AliyunVideoParam; without it parseIntent creates no editor and
     * the screen offers only the close button.
     */
    public static final String EXTRA_VIDEO_PARAM = "video_param";
    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call, so parseIntent
     * must run after it.
     */
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.frameSurfaceView)
    FrameLayout frameSurfaceView;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    private String jsonPath;
    /**
     * 剪辑编辑服务
     */
    private AliyunIEditor editor;
    /**
     * 剪辑编辑服务辅助类
     */
    private VideoEditorHelper editorHelper;
    /**
     * Display size in pixels taken in onCreate; adjustSurfaceLayout scales the preview height from
     * screenWidth.
     */
    private int screenWidth, screenHeight;

    /**
     * 剪辑裁剪服务
     */
    private AliyunICrop cropper;
    /**
     * Read from the intent; its scale mode picks the display mode and its output width and height
     * drive the surface sizing.
     */
    private AliyunVideoParam videoParam;
    /**
     * File URI of the project path; it stays null when the intent lacks the video parameter, which
     * keeps initEditor from running.
     */
    private Uri outputUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, otherwise Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Runs after bind because it sets a listener on ivBackClose and may initialise the editor
        // on surfaceView.
        parseIntent();
    }

    /**
     * 解析数据
     */
    private void parseIntent() {
        Intent intent = getIntent();

        if (intent.getSerializableExtra(EXTRA_VIDEO_PARAM) != null) {
            videoParam = (AliyunVideoParam) intent.getSerializableExtra(EXTRA_VIDEO_PARAM);
            // The media list goes, with the parameter and this context, to ComposeConfig to
            // resolve the project file path that becomes outputUri.
            ArrayList list = intent.getParcelableArrayListExtra("key_media_info");
            outputUri = Uri.fromFile(new File(ComposeConfig.getProjectPath(videoParam, list, this)));
        }

        ivBackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a video parameter no editor is made and editor stays null, which the null checks
        // in onEnd and onDestroy account for.
        if (outputUri != null) {
            initEditor();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 as the enter animation means no animation for the screen revealed underneath;
        // this applies to every close, including those triggered from onError.
        overridePendingTransition(0, R.anim.activity_anim_out);
    }


    private void initEditor() {
        //创建编辑对象
        editor = AliyunEditorFactory.creatAliyunEditor(outputUri, editorCallback);
        //视频编辑辅助工具
        editorHelper = new VideoEditorHelper(getApplicationContext(), editor);
        cropper = AliyunCropCreator.createCropInstance(this);
        VideoDisplayMode mode = videoParam.getScaleMode();
        //初始化编辑服务,并设置屏幕填充模式
        int result = editor.init(surfaceView, this);
        // Only FILL and SCALE are forwarded; any other mode leaves the editor's own display mode
        // in place.
        switch (mode) {
            case FILL:
                editor.setDisplayMode(VideoDisplayMode.FILL);
                break;
            case SCALE:
                editor.setDisplayMode(VideoDisplayMode.SCALE);
                break;
            default:
                break;
        }
        //设置音量
        editor.setVolume(100);
        //设置背景颜色
        editor.setFillBackgroundColor(getResources().getColor(R.color.black_0E0F19));

        // The init result is checked only after volume and background are set; a nonzero result
        // shows a retry toast and leaves the preview unsized and stopped.
        if (result != 0) {
            ToastUtil.showToast(VideoActivity.this, "编辑器初始化失败,请重试");
        } else {
            // Only on success is the surface resized and playback started.
            adjustSurfaceLayout();
            editor.play();
        }
    }

    /**
     * 重新调整surfaceview的高度
     */
    private void adjustSurfaceLayout() {
        // Returns early without a parameter, although initEditor only calls this after the
        // parameter was read.
        if (videoParam == null) {
            return;
        }

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)
                frameSurfaceView.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)
                surfaceView.getLayoutParams();
        // The editor's rotation decides whether output width and height swap before the ratio is
        // computed.
        int rotation = editor.getRotation();
        int aspectRatio = videoParam.getOutputWidth();
        int aspectRatio1 = videoParam.getOutputHeight();
        //根据旋转角度决定输出的高度宽度是否需要转向
        if (rotation == 90 || rotation == 270) {
            int value = aspectRatio1;
            aspectRatio1 = aspectRatio;
            aspectRatio = value;
        }
        // Keeps the output aspect at full screen width: a 720x1280 output on a 1080-wide screen
        // gives round(1080*1280/720)=1920; at rotation 90 the swap gives
        // round(1080*720/1280)=round(607.5)=608. The float cast keeps the fraction until rounding.
        int contentHeight = Math.round((float) screenWidth * aspectRatio1 / aspectRatio);
        frameLayoutParams.height = contentHeight;
        // The parent frame gets its own layout params back unchanged; only the SurfaceView height
        // actually changes.
        frameSurfaceView.setLayoutParams(relativeLayoutParams);
        surfaceView.setLayoutParams(frameLayoutParams);
    }

    private EditorCallBack editorCallback = new EditorCallBack() {
        @Override
        public void onError(final int errorCode) {
            // Posted to the UI thread so the toast and finish run on the main thread whichever
            // thread the editor reports from.
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Codes in the first group show the raw code and close the screen; one code
                    // shows the code and resumes playback; three negative codes get specific
                    // messages and close; anything else only shows a generic toast and leaves the
                    // screen open.
                    switch (errorCode) {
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
                            ToastUtil.showToast(VideoActivity.this, "错误码是" + errorCode);
                            finish();
                            break;
                        case 268468230:
                            ToastUtil.showToast(VideoActivity.this, "错误码是" + errorCode);
                            editor.play();
                            break;
                        case -100002:
                            ToastUtil.showToast(VideoActivity.this, "不支持的视频格式");
                            finish();
                            break;
                        case -100003:
                            ToastUtil.showToast(VideoActivity.this, "不支持的音频格式");
                            finish();
                            break;
                        case -100013:
                            ToastUtil.showToast(VideoActivity.this, "不支持的文件");
                            finish();
                            break;
                        default:
                            ToastUtil.showToast(VideoActivity.this, "该视频为错误视频");
                            break;
                    }
                }
            });
        }

        @Override
        public int onTextureRender(final int textureId, final int width, final int height) {
            // Returns 0 and does no texture work; the size arguments are ignored.
            return 0;
        }

        @Override
        public void onPlayProgress(final long currentPosition, final long duration) {
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editor.getCurrentPlayPosition();
                }
            });
        }

        @Override
        public void onDataReady() {

        }

        @Override
        public void onEnd(int type) {
            // Restarts playback whenever the clip ends, so the preview loops; the null check
            // covers a callback arriving before the editor field is set.
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (editor != null) {
                        editor.play();
                    }
                }
            });
        }

        @Override
        public int onCustomRender(int inID, int outID, int outID1) {
            // Hands back the input texture id, so this custom render step passes frames through
            // unchanged.
            return inID;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The editor is destroyed before the helper that wraps it is released; both are null when
        // the intent lacked the video parameter.
        if (editor != null) {
            editor.onDestroy();
        }
        if (editorHelper != null) {
            editorHelper.release();
        }

    }
}
