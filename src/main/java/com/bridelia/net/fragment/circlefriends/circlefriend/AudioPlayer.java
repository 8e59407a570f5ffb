/*
 * Plays one audio stream from a URI through a single shared MediaPlayer, looping it until it is
 * paused, stopped or released. getInstance keeps the first AudioPlayer it builds and ignores the
 * Context passed on later calls. playUrl resets the player and prepares it asynchronously, and
 * playback starts when preparation finishes. pause, resume, stop and release then act on that same
 * player. Once release has run, the player field is null, so the player methods return early or do
 * nothing, and getInstance does not rebuild it.
 */
package com.bridelia.net.fragment.circlefriends.circlefriend;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * 功能： 音频播放音效播放工具类
 */

public class AudioPlayer {
    /**
     * Used by setDataSource; through getInstance this is the Context of the first caller.
     */
    private Context context;
    private MediaPlayer mediaPlayer;
    private static AudioPlayer instance;

    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    public AudioPlayer(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    public void playUrl(String videoUrl) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // reset returns the player to idle, so a new data source can be set even while an
            // earlier URL is still playing or preparing.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stopAndRelease() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
