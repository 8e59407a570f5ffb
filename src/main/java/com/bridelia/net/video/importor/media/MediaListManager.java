/*
 * Holds an ordered, mutable list of clips and imports a snapshot of it on a worker thread. The
 * list is copied and cleared first. Then each clip is checked in order for cancellation and for an
 * existing file, a progress event follows each clip, and a final complete event carries the
 * snapshot. Every callback runs on the main thread through a handler. An error or a cancel ends
 * the run without completing, and cancel is a volatile flag read between clips.
 */
package com.bridelia.net.video.importor.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clips of a video being made, in order, and their import: each is checked and handed on at
 * the output size (the SDK stand-in renders nothing, so the files go on as they are). The
 * callback hears the start, progress, an error for a missing file, and the imported list, on the
 * main thread.
 */
public class MediaListManager {

    public interface MediaProcessCallback {
        default void onStart() {
        }

        void onError(Throwable e, int errorCode);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> list);

        default void onCancel() {
        }
    }

    public static final int ERROR_FILE = -100001;
    private final List<MediaInfo> medias = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MediaProcessCallback callback;
    private int width;
    private int height;
    /**
     * Written by cancel and read by the worker thread; volatile makes the write visible to the
     * loop.
     */
    private volatile boolean cancelled;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(MediaProcessCallback callback) {
        this.callback = callback;
    }

    public void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
    }

    /** Returns where the item was, or -1. */
    public int removeMedia(MediaInfo info) {
        // indexOf uses equals, which MediaInfo does not override, so only the same instance
        // matches.
        int index = medias.indexOf(info);
        if (index >= 0) {
            medias.remove(index);
        }
        return index;
    }

    public void insertMedia(int index, MediaInfo info) {
        // An out-of-range index appends instead of throwing, e.g. index 7 on 3 items adds at 3.
        medias.add(index < 0 || index > medias.size() ? medias.size() : index, info);
    }

    public void swap(int from, int to) {
        // If either index is out of range, nothing changes.
        if (from >= 0 && to >= 0 && from < medias.size() && to < medias.size()) {
            Collections.swap(medias, from, to);
        }
    }

    public int getMediaCount() {
        return medias.size();
    }

    public List<MediaInfo> getMedias() {
        // The live list, so a caller's changes alter what the next import takes.
        return medias;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Imports the clips on a worker thread; the list is emptied for the next run. */
    public void startImport(int[] outputSize, VideoQuality quality, VideoDisplayMode displayMode) {
        // Snapshot, then clear: the worker reads only clips, so medias can be filled for the next
        // run without disturbing this one.
        final List<MediaInfo> clips = new ArrayList<>(medias);
        medias.clear();
        // Reset here so a cancel from an earlier run cannot stop this one; a cancel made before
        // this call is lost.
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
                for (int i = 0; i < clips.size(); i++) {
                    // Checked only before each clip, so a cancel after the last clip still lets
                    // the run complete.
                    if (cancelled) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCancel();
                            }
                        });
                        return;
                    }
                    final MediaInfo clip = clips.get(i);
                    // The first missing file ends the run with ERROR_FILE; later clips get no
                    // progress and onComplete never comes.
                    if (clip.filePath == null || !new File(clip.filePath).exists()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new IllegalArgumentException("no file: " + clip.filePath), ERROR_FILE);
                            }
                        });
                        return;
                    }
                    // Percent done after this clip, in integer division, e.g. 3 clips give 33, 66,
                    // 100; with zero clips the loop is skipped and completion comes at once.
                    final int progress = (i + 1) * 100 / clips.size();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress);
                        }
                    });
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Gets the snapshot, not medias, which was cleared at the start.
                        callback.onComplete(clips);
                    }
                });
            }
        }, "media-list-import").start();
    }

    private void post(Runnable runnable) {
        // With no callback set, events are dropped rather than queued.
        if (callback != null) {
            main.post(runnable);
        }
    }
}
