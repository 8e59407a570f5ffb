/*
 * Shows one video full screen and loops it until the close button is pressed. onCreate reads the
 * path from the intent, gives up at once when it is empty, and otherwise wires a media controller
 * and a prepared listener before handing the path to the view and starting it. The click handler
 * stops playback before closing, so the player is released first.
 */
package com.bridelia.net.activity.message;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CustomVideoView;

/**
 * Plays the video of a chat message ("videoPath", a file or an address) full screen, looping;
 * the close button leaves.
 */
public class VedioShowActivity extends BaseActivity {

    @BindView(R.id.cumstom_videoView)
    CustomVideoView cumstom_videoView;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_show);
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra("videoPath");
        // An empty or missing path closes the screen, and the return keeps the video view from
        // being set up after finish().
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        cumstom_videoView.setMediaController(new MediaController(this));
        // Looping is set on the MediaPlayer handed over once preparation ends, since that player
        // is only available in onPrepared.
        cumstom_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        cumstom_videoView.setVideoPath(path);
        cumstom_videoView.start();
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Playback is stopped before finish() so the player is released while the screen
                // closes.
                cumstom_videoView.stopPlayback();
                finish();
                break;
            default:
                break;
        }
    }

}
