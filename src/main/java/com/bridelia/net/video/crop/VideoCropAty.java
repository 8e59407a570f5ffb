/*
 * Reads the video's duration, sizes the preview frame from the requested width and height, and
 * fills the strip with a ThumbnailAdapter fed by a ThumbnailFetcher. The kept range starts as the
 * whole video. Each release of a seek-bar handle turns the percentages into startMs and endMs and
 * refreshes the length label. Next packs that range as a single MediaInfo clip, adds a video param
 * built from the caller's extras, starts VideoEditorAty and closes this screen.
 */
package com.bridelia.net.video.crop;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.video.aliview.HorizontalListView;
import com.bridelia.net.video.aliview.VideoSliceSeekBar;
import com.bridelia.net.video.aliview.VideoTrimFrameLayout;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.video.crop.thumbnail.ThumbnailAdapter;
import com.bridelia.net.video.crop.thumbnail.ThumbnailFetcher;
import com.bridelia.net.video.editor.VideoEditorAty;
import com.bridelia.net.video.importor.media.MediaInfo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Trims one video ("video_path"): the strip shows its frames, the bar picks the part kept, and
 * Next takes that part to the editor in the caller's ratio and crop mode, with the extras the
 * picker handed in (music, source).
 */
public class VideoCropAty extends BaseActivity {
    /**
     * Passed to ThumbnailAdapter together with the duration, and used nowhere else here.
     */
    private static final int SEGMENT_SECONDS = 15;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.aliyun_video_textureview)
    TextureView aliyunVideoTextureview;
    @BindView(R.id.aliyun_video_surfaceLayout)
    VideoTrimFrameLayout aliyunVideoSurfaceLayout;
    @BindView(R.id.aliyun_duration_txt)
    TextView aliyunDurationTxt;
    @BindView(R.id.aliyun_video_tailor_image_list)
    HorizontalListView listView;
    @BindView(R.id.aliyun_seek_bar)
    VideoSliceSeekBar aliyunSeekBar;
    @BindView(R.id.aliyun_list_layout)
    LinearLayout aliyunListLayout;
    @BindView(R.id.trim_root)
    RelativeLayout trimRoot;

    private String videoPath;
    /**
     * In milliseconds from the file's metadata, and 0 when it cannot be read.
     */
    private long durationMs;
    /**
     * startMs and endMs bound the kept range in milliseconds, within 0 to durationMs.
     */
    private long startMs;
    private long endMs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("video_path");
        int width = getIntent().getIntExtra("requestWidth", 0);
        int height = getIntent().getIntExtra("requestHeight", 0);
        // Zero sizes (extras absent) leave the frame measuring like a plain FrameLayout.
        aliyunVideoSurfaceLayout.setVideoSize(width, height);
        durationMs = readDuration(videoPath);
        endMs = durationMs;
        showDuration();
        // Each thumbnail is a square one sixth of the screen width; example: a 1080 px screen
        // gives 180x180.
        int thumb = getResources().getDisplayMetrics().widthPixels / 6;
        ThumbnailAdapter thumbnails = new ThumbnailAdapter(this, durationMs, SEGMENT_SECONDS, new ThumbnailFetcher(videoPath, thumb, thumb), aliyunSeekBar);
        // The rows show their own frames; nothing else on this screen takes the first six.
        thumbnails.setListener(bitmaps -> { });
        listView.setAdapter(thumbnails);
        aliyunSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onSeekEnd(float left, float right) {
                // Example: with 30000 ms and handles at 25 and 75, the range is 7500 to 22500, a
                // 15000 ms clip.
                startMs = (long) (durationMs * left / 100);
                endMs = (long) (durationMs * right / 100);
                showDuration();
            }
        });
    }

    private void showDuration() {
        // The label shows the kept length, not the handle positions.
        aliyunDurationTxt.setText(TimeUtils.formatDuration(endMs - startMs));
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or non-numeric metadata throws a RuntimeException that is turned into 0,
            // so the screen still opens.
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release can declare IOException depending on the platform level, so it is caught
                // along with runtime errors; the result is already decided by then.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_back})
    public void onViewClick(View v) {
        // Clicks that ClickUtils.isFastClick flags are dropped, so a quick double tap does not
        // open the editor twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                openEditor();
                break;
        }
    }

    private void openEditor() {
        MediaInfo info = new MediaInfo();
        info.filePath = videoPath;
        info.mimeType = "video/mp4";
        info.startTime = startMs;
        // The kept length is narrowed to int milliseconds.
        info.duration = (int) (endMs - startMs);
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(info);
        Intent source = getIntent();
        Intent intent = new Intent(this, VideoEditorAty.class);
        // All of the caller's extras are copied first, so the puts below override any that share a
        // name.
        intent.putExtras(source);
        // video_ratio picks the output size (0 3:4, 1 1:1, 2 9:16); cropMode fills that frame
        // (cropping the picture), else the whole picture is scaled into it.
        intent.putExtra(VideoEditorAty.VIDEO_PARAM_EXTRA, new ComposeConfig.VideoEditConfigBuilder()
                .setResolutionMode(source.getIntExtra("video_ratio", 2))
                .setDisplayMode(source.getBooleanExtra("cropMode", false) ? VideoDisplayMode.FILL : VideoDisplayMode.SCALE)
                .build().toVideoParam());
        // The editor gets one clip covering the kept range.
        intent.putParcelableArrayListExtra("key_media_info", clips);
        // The requested size is forwarded under the editor's extra names.
        intent.putExtra("videoWidth", source.getIntExtra("requestWidth", 0));
        intent.putExtra("videoHeight", source.getIntExtra("requestHeight", 0));
        // These defaults apply only when the caller sent no value of its own.
        if (source.getStringExtra("coverVideoPath") == null) {
            intent.putExtra("coverVideoPath", videoPath);
        }
        if (source.getStringExtra(VideoEditorAty.SELECT_VIDEO_IN_EXTRA) == null) {
            intent.putExtra(VideoEditorAty.SELECT_VIDEO_IN_EXTRA, "video");
        }
        startActivity(intent);
        // finish removes this screen, so going back from the editor skips the crop step.
        finish();
    }
}
