/*
 * Plays a list of video files back to back on one Surface, as if they formed a single timeline.
 * setDataSources reads each file's metadata into VideoInfo entries. prepare then creates one
 * synchronously prepared MediaPlayer per path, and start, pause and seekTo act on whichever player
 * is current. Positions exchanged with callers are global milliseconds: the durations of earlier
 * clips plus the position inside the current one. Calls must go setDataSources, then prepare, then
 * the rest, because infos and players are indexed in step with paths.
 */
package com.bridelia.net.activity.video.player;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * One MediaPlayer per path, in path order. Index i here, in infos and in paths refers to the
     * same clip.
     */
    private List<MediaPlayer> players = new ArrayList<>();
    private List<VideoInfo> infos = new ArrayList<>();
    private List<String> paths;
    private Surface surface;
    private MediaPlayer currentPlayer;
    /**
     * Index of the current clip into players and infos. onCompletion advances it, and seekTo can
     * change it.
     */
    private int currentIndex;
    private PlayerListener listener;

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public interface PlayerListener {
        void onVideoInfoChanged(VideoInfo info);
        void onPlaybackFinished(MediaPlayer mediaPlayer);
        void onStart();
        void onPause();
        void onAllPrepared();
    }

    public void setDataSources(List<String> paths) {
        this.paths = paths;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
        // Each path is opened in turn on one shared retriever. A missing metadata value makes
        // Integer.parseInt throw, which ends the loop with only the earlier clips recorded.
        for (int i = 0; i < paths.size(); i++) {
            VideoInfo videoInfo = new VideoInfo();
            String path = paths.get(i);
            mediaMetadataRetriever.setDataSource(path);
            String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoInfo.setPath(path);
            videoInfo.setRotation(Integer.parseInt(rotation));
            videoInfo.setWidth(Integer.parseInt(width));
            videoInfo.setHeight(Integer.parseInt(height));
            videoInfo.setDuration(Integer.parseInt(duration));
            infos.add(videoInfo);
        }
        } finally {
            // The retriever is released whether or not parsing succeeded. Any error from release
            // itself is dropped so that it cannot hide the original one.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public List<VideoInfo> getVideoInfos() {
        return infos;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void prepare() throws IOException {
        for (int i = 0; i < paths.size(); i++) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            try {
                mediaPlayer.setDataSource(paths.get(i));
                // prepare is synchronous and blocks until the file is ready, so progress does not
                // depend on onPrepared.
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                // A player that fails is released and not added. Players already prepared for
                // earlier paths stay in the list.
                mediaPlayer.release();
                throw e;
            }
            players.add(mediaPlayer);
            // The first clip becomes current, and the listener receives its info before the
            // remaining players are prepared.
            if (i == 0) {
                currentPlayer = mediaPlayer;
                if (listener != null) {
                    listener.onVideoInfoChanged(infos.get(0));
                }
            }
        }
        if (null != listener) {
            listener.onAllPrepared();
        }
    }

    public void start() {
        // The surface is attached on each start, so setSurface must be called first. start before
        // prepare fails because currentPlayer is still null.
        currentPlayer.setSurface(surface);
        currentPlayer.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    public void pause() {
        currentPlayer.pause();
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Returns the duration from the clip's metadata, not from the player.
     */
    public int getCurrentVideoDuration() {
        return infos.get(currentIndex).getDuration();
    }

    public int getTotalDuration() {
        if (paths.size() == 0) {
            throw new IllegalStateException("please set video src first");
        }
        // Sums the metadata durations. For example, clips of 3000 and 5000 ms give 8000.
        int total = 0;
        for (int i = 0; i < paths.size(); i++) {
            total += infos.get(i).getDuration();
        }
        return total;
    }

    public int getGlobalPosition() {
        int total = 0;
        // Example: with durations 3000 and 5000, currentIndex 1 and a player position of 1200, the
        // result is 3000 + 1200 = 4200.
        for (int i = 0; i < currentIndex; i++) {
            total += infos.get(i).getDuration();
        }
        return total + currentPlayer.getCurrentPosition();
    }

    public void seekTo(int msec) {
        int base = 0;
        // Walks running totals until one exceeds msec, and that clip holds the target. With 3000
        // and 5000, msec 4000 skips clip 0 (3000 <= 4000), stops at clip 1 (total 8000), steps
        // back to 3000 and seeks to 1000. msec 3000 lands at 0 in clip 1. msec 8000 or more
        // matches nothing, and the method returns without seeking.
        for (int i = 0; i < infos.size(); i++) {
            base += infos.get(i).getDuration();
            if (base <= msec) {
                continue;
            }
            base -= infos.get(i).getDuration();
            int destPos = msec - base;
            // Within the same clip only the player position moves, and a playing clip is paused
            // after the seek.
            if (currentIndex == i) {
                currentPlayer.seekTo(destPos);
                if (currentPlayer.isPlaying()) {
                    pause();
                }
            } else {
                currentIndex = i;
                // To switch clips, the old player loses the surface and is rewound, and the
                // listener is told the new clip's info. The new player then takes the surface at
                // destPos, but this method does not start it.
                currentPlayer.setSurface(null);
                currentPlayer.seekTo(0);
                if (currentPlayer.isPlaying()) {
                    pause();
                }
                if (listener != null) {
                    listener.onVideoInfoChanged(infos.get(i));
                    listener.onPause();
                }
                currentPlayer = players.get(i);
                currentPlayer.setSurface(surface);
                currentPlayer.seekTo(destPos);
            }
            return;
        }
    }

    public boolean isPlaying() {
        return currentPlayer.isPlaying();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false leaves the error unhandled, which makes MediaPlayer call onCompletion,
        // so a failed clip is skipped as if it had finished.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After the last clip the index wraps to 0 and onPlaybackFinished fires, but switchToNext
        // still starts clip 0, so playback loops. Example with two clips: finishing clip 1 sets
        // the index to 2, which wraps to 0, reports finished and restarts clip 0.
        currentIndex++;
        if (currentIndex >= paths.size()) {
            currentIndex = 0;
            if (listener != null) {
                listener.onPlaybackFinished(mediaPlayer);
            }
        }
        switchToNext(mediaPlayer);
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }

    /**
     * The parameter is the player that just completed, and it shadows the field. It gives up the
     * surface before the next player takes it and starts.
     */
    private void switchToNext(MediaPlayer currentPlayer) {
        currentPlayer.setSurface(null);
        if (listener != null) {
            listener.onVideoInfoChanged(infos.get(currentIndex));
        }
        this.currentPlayer = players.get(currentIndex);
        this.currentPlayer.setSurface(surface);
        this.currentPlayer.start();
    }

    public void stop() {
        // Stops only the current player. The others keep their state.
        currentPlayer.stop();
    }

    public void release() {
        // Frees each prepared player, so this should be the last call made on the instance.
        for (int i = 0; i < players.size(); i++) {
            MediaPlayer player = players.get(i);
            player.release();
        }
    }

    //设置所有片段的音量
    public void setVolume(float volume){
        // The same volume goes to the left and right channels of every clip, so switching clips
        // keeps the level. Players created by a later prepare do not get it.
        for (int i = 0; i < players.size(); i++) {
            MediaPlayer player = players.get(i);
            player.setVolume(volume,volume);
        }
    }

}
