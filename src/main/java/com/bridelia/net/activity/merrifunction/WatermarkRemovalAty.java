/*
 * Plays a chosen video in a loop and, when Next is pressed, posts its link to a remote parsing
 * service to get a copy without the watermark. A successful reply opens VideoDownLoadDialog for
 * result with the returned address. That dialog's reply comes back to onActivityResult under the
 * shared requestCode and names a file whose width and height are read. The file, its size and the
 * original intent's source and music extras then go to VideoCropAty, and this screen closes.
 * Playback is driven by the VideoView listeners set in setupVideoView and follows the activity
 * lifecycle.
 */
package com.bridelia.net.activity.merrifunction;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.SignUtils;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.crop.VideoCropAty;
import com.bridelia.net.video.editor.download.VideoDownLoadDialog;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 去水印
 */
public class WatermarkRemovalAty extends AppCompatActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.btn_next)
    Button btnNext;


    private String videoPath;

    /**
     * Set from the result intent in onActivityResult and passed on to VideoCropAty as video_path.
     */
    private String fileUrl;

    /**
     * Sent to the service as the link parameter and signed together with the timestamp.
     */
    private String outerChain;

    /**
     * Never changed in this class, so the crop branch in onActivityResult always takes its else
     * path.
     */
    private boolean keepRatio = false;

    /**
     * Used both by startActivityForResult in the download callback and by the check in
     * onActivityResult. The parameter there shadows this field, hence this.requestCode.
     */
    private int requestCode = 1001;

    /**
     * Defaults to 1 when the extra is absent and is only forwarded to VideoCropAty.
     */
    private int videoSource;

    //视频是否有配乐
    private boolean hasMusic;
    //下载好的音乐模型
    private DownLoadMusicModel musicModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setup(this);
        setContentView(R.layout.activity_remove_watermark);
        ButterKnife.bind(this);
        readIntent();
    }

    //读取传入的参数
    private void readIntent() {
        Intent intent = getIntent();
        // With no intent, setupVideoView is skipped and the video view gets no path or listeners.
        if (intent != null) {
            videoPath = intent.getStringExtra("videoPath");
            outerChain = intent.getStringExtra("outerChain");
            videoSource = intent.getIntExtra("videoSource", 1);
            hasMusic = intent.getBooleanExtra("isHasMusic",false);
            // The music model is read only when the flag is set, so musicModel stays null
            // otherwise.
            if (hasMusic){
                musicModel = (DownLoadMusicModel) intent.getSerializableExtra("musicModel");
            }
            setupVideoView();
        }
    }

    private void setupVideoView() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.start();
            }
        });

        // Restarting on completion makes the clip loop until the activity pauses or an error stops
        // it.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and skips the completion listener, which would otherwise restart playback.
                releaseVideo();
                return true;
            }
        });
        try {
            mVideoView.setVideoPath("file://" + videoPath);
            mVideoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // resume() reopens the video in VideoView, so it is called only when nothing is playing.
        if (!mVideoView.isPlaying()) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.canPause()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player, and any exception is swallowed so teardown still
        // completes.
        releaseVideo();
    }


    private void releaseVideo() {
        try {
            mVideoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored and this screen stays open.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                fileUrl = data.getStringExtra("fileUrl");
                MediaMetadataRetrieverCompat retrieverCompat = new MediaMetadataRetrieverCompat();
                try {
                    retrieverCompat.setMediaDataSource(fileUrl);
                    // parseInt throws NumberFormatException when a metadata value is null or not a
                    // number, and the catch turns that into a toast.
                    int requestWidth = Integer.parseInt(retrieverCompat.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int requestHeight = Integer.parseInt(retrieverCompat.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    HttpLogger.logWarn("原视频宽=" + requestWidth + "  原视频高=" + requestHeight);
                    int ratio;
                    boolean cropMode;
                    // Example: a 720x1280 file with keepRatio false gives cropMode false and ratio
                    // 2. Only with keepRatio true and a portrait or square frame would ratio be 0.
                    if (keepRatio && requestWidth <= requestHeight) {
                        cropMode = true;
                        ratio = 0;
                    } else {
                        cropMode = false;
                        ratio = 2;
                    }
                    Intent intent = new Intent(this, VideoCropAty.class);
                    intent.putExtra("requestWidth", requestWidth);
                    intent.putExtra("requestHeight", requestHeight);
                    intent.putExtra("video_path", fileUrl);
                    intent.putExtra("video_ratio", ratio);
                    intent.putExtra("action", 0);
                    intent.putExtra("cropMode", cropMode);
                    intent.putExtra("videoSource", videoSource);
                    intent.putExtra("isHasMusic", hasMusic);
                    if (hasMusic){
                        intent.putExtra("musicModel", musicModel);
                    }
                    startActivity(intent);
                    // Finishing here means back navigation from the crop screen skips this one.
                    finish();
                } catch (FileNotFoundException | NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.show("视频文件读取失败");
                } finally {
                    // Runs on success and on failure alike, after startActivity has already been
                    // issued.
                    retrieverCompat.release();
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                requestWatermarkFreeVideo();
                break;

        }
    }

    private void requestWatermarkFreeVideo() {
        // Millisecond timestamp, sent as a parameter and also part of the signed string, so both
        // must use this one value.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Tagged with this activity so the request can be cancelled by tag. The sign parameter is
        // SignUtils.sign applied to the link, the timestamp and a fixed suffix, in that order.
        PostRequest request = OkGo.post("http://service.iiilab.com/video/download")
                .tag(this)
                .params("link", outerChain)
                .params("timestamp", timeStamp)
                .params("sign", SignUtils.sign(outerChain + timeStamp + "YOUR_SIGN_SECRET"))
                .params("client", "YOUR_CLIENT_ID");

        request.execute(new ResponseCallback(this, "正在去水印...") {
                    @Override
                    public void onError(Response<String> response) {
                        // Leaves failures entirely to ResponseCallback's own error handling.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body());
                                // A missing or false succ flag is reported as a failure to parse
                                // the link.
                                if (jsonObject.optBoolean("succ")) {
                                    JSONObject object = jsonObject.optJSONObject("data");
                                    String fileUrl = object.optString("video");
                                    // An empty or absent video field means the link resolved to
                                    // something other than a video.
                                    if (TextUtils.isEmpty(fileUrl)) {
                                        ToastUtils.show("该文件不是视频文件");
                                    } else {
                                        Intent intent = new Intent(WatermarkRemovalAty.this, VideoDownLoadDialog.class);
                                        intent.putExtra("fileUrl", fileUrl);
                                        intent.putExtra("title", "正在去水印...");
                                        // The dialog's result returns to onActivityResult, matched
                                        // by requestCode.
                                        startActivityForResult(intent, requestCode);
                                    }
                                } else {
                                    ToastUtils.show("解析失败，请检查链接是否为视频链接");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("解析失败");
                            }
                        }
                    }
                });
    }
}
