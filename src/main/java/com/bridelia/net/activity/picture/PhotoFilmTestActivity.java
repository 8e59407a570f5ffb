/*
 * Test screen with two clickable text views and a VideoView. A click on the first stores the
 * current time in milliseconds as a string and passes it, together with the value 40, to
 * startTimedCapture. A click on the second plays an mp4 from a fixed path on external storage.
 */
package com.bridelia.net.activity.picture;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoFilmTestActivity extends BaseActivity {
    private TextView imagesListView;
    private TextView fileListView;
    private VideoView videoView;
    List<String> images = new ArrayList<>();
    List<String> files = new ArrayList<>();
    /**
     * Holds an empty string until the first view is clicked, and each later click overwrites it.
     */
    String timestamp = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_film_test);
        imagesListView = (TextView) findViewById(R.id.imags_list);
        fileListView = (TextView) findViewById(R.id.file_list);
        videoView = (VideoView) findViewById(R.id.video_view);
        // Attaching a MediaController gives the video on-screen playback controls.
        videoView.setMediaController(new MediaController(this));

        imagesListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string turns the long into its decimal form, so 1234
                // becomes "1234".
                timestamp = System.currentTimeMillis() + "";
                startTimedCapture(40, timestamp);
            }
        });
        fileListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
    }

    public void playVideo() {
        String path = "/storage/emulated/0/BrideLia/abcd123.mp4";
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
    }

    public void startTimedCapture(long time, String timestamp) {
    }
}
