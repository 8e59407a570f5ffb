/*
 * Builds a list of media entries on a worker thread. It first queries the media store for the
 * chosen mode; only when that yields nothing does it recursively scan external storage. The result
 * is sorted newest first and handed to the main thread, where it replaces the held list, sets
 * loaded, and goes to the data listeners, then to the load-complete listener. setSelectMode must
 * come before startLoad to affect it. setCurrentDir narrows what listeners and getMedias see to
 * one parent folder, and selectMedia passes a pick to its listener.
 */
package com.bridelia.net.video.importor.media;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.aliyun.jasonparse.JSONSupportImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds the device's videos (select mode 0) or photos (1): those the media store lists, and when
 * it lists none, the files found in the shared storage folders. Newest first, grouped by folder.
 * A pick from the list is reported to the MediaFoundListener.
 */
public class MediaImporter {
    public static final int MODE_VIDEO = 0;
    public static final int MODE_PHOTO = 1;
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".mkv", ".webm"};
    private static final String[] PHOTO_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp", ".bmp"};
    /**
     * scan runs at depths 0 to 4, so files up to four folders below the storage root are seen.
     */
    private static final int MAX_DEPTH = 4;

    public interface LoadCompleteListener {
        void onLoadComplete();
    }

    public interface MediaFoundListener {
        void onMediaFound(MediaInfo info);
    }

    /** Told when the list (or the folder shown) changes. */
    public interface DataChangeListener {
        void onDataChanged(List<MediaInfo> medias);
    }

    private final Context context;
    private final JSONSupportImpl jsonSupport;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int selectMode = MODE_VIDEO;
    private final List<MediaInfo> medias = new ArrayList<>();
    private String currentDir;
    private boolean loaded;
    private LoadCompleteListener loadCompleteListener;
    private MediaFoundListener mediaFoundListener;
    private final List<DataChangeListener> dataListeners = new ArrayList<>();

    public MediaImporter(Context context, JSONSupportImpl jsonSupport) {
        this.context = context;
        this.jsonSupport = jsonSupport;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnLoadCompleteListener(LoadCompleteListener listener) {
        this.loadCompleteListener = listener;
        // A listener set after loading has finished is told at once, so it never misses the event.
        if (loaded && listener != null) {
            listener.onLoadComplete();
        }
    }

    public void setOnMediaFoundListener(MediaFoundListener listener) {
        this.mediaFoundListener = listener;
    }

    public void addDataChangeListener(DataChangeListener listener) {
        dataListeners.add(listener);
    }

    /** Looks for the media on a worker thread; the results arrive on the main thread. */
    public void startLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // find touches disk and runs here, off the main thread; only the list swap is
                // posted, so listeners always see a finished list.
                final List<MediaInfo> found = find();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        medias.clear();
                        medias.addAll(found);
                        loaded = true;
                        notifyData();
                        if (loadCompleteListener != null) {
                            loadCompleteListener.onLoadComplete();
                        }
                    }
                });
            }
        }, "media-import").start();
    }

    public List<MediaInfo> getMedias() {
        // With no folder chosen, the held list itself is returned; otherwise a new list holds the
        // items whose parent path equals currentDir exactly.
        if (currentDir == null) {
            return medias;
        }
        List<MediaInfo> shown = new ArrayList<>();
        for (MediaInfo info : medias) {
            if (currentDir.equals(new File(info.filePath).getParent())) {
                shown.add(info);
            }
        }
        return shown;
    }

    /** The folders holding media, in the order of their newest item. */
    public List<String> getDirs() {
        // LinkedHashSet drops repeated folders but keeps first-seen order, which follows the
        // newest-first sort of medias.
        Set<String> dirs = new LinkedHashSet<>();
        for (MediaInfo info : medias) {
            dirs.add(new File(info.filePath).getParent());
        }
        return new ArrayList<>(dirs);
    }

    public String getCurrentDir() {
        return currentDir;
    }

    /** null shows every folder. */
    public void setCurrentDir(String dir) {
        // Listeners get the refiltered list at once; the folder is not checked against getDirs, so
        // an unknown one shows nothing.
        currentDir = dir;
        notifyData();
    }

    /** A pick from the list. */
    public void selectMedia(MediaInfo info) {
        if (mediaFoundListener != null) {
            mediaFoundListener.onMediaFound(info);
        }
    }

    private void notifyData() {
        List<MediaInfo> shown = getMedias();
        for (DataChangeListener listener : dataListeners) {
            listener.onDataChanged(shown);
        }
    }

    private List<MediaInfo> find() {
        List<MediaInfo> found = query();
        // The scan runs only when the query gives nothing: an empty store, a failed query, or no
        // listed path existing on disk.
        if (found.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), 0, found);
        }
        // Both sources are sorted the same way, since scan results come in folder order;
        // Long.compare(b, a) puts larger, newer times first.
        Collections.sort(found, new Comparator<MediaInfo>() {
            @Override
            public int compare(MediaInfo a, MediaInfo b) {
                return Long.compare(b.addTime, a.addTime);
            }
        });
        return found;
    }

    private List<MediaInfo> query() {
        List<MediaInfo> found = new ArrayList<>();
        boolean video = selectMode == MODE_VIDEO;
        String[] columns = video
                ? new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = null;
        try {
            // Rows are asked newest first by DATE_ADDED, which the store gives in seconds.
            cursor = context.getContentResolver().query(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                // Columns are read by position, so this order must match the columns array; index
                // 5 is duration for videos and orientation for photos.
                info.id = cursor.getInt(0);
                info.filePath = cursor.getString(1);
                info.mimeType = cursor.getString(2);
                info.title = cursor.getString(3);
                // Seconds to milliseconds, e.g. 5 becomes 5000, matching File.lastModified in the
                // scan path.
                info.addTime = cursor.getLong(4) * 1000L;
                info.mediaType = video ? MediaInfo.TYPE_VIDEO : MediaInfo.TYPE_IMAGE;
                if (video) {
                    info.duration = cursor.getInt(5);
                } else {
                    info.orientation = cursor.getInt(5);
                }
                // Rows with no path, or whose file no longer exists, are dropped.
                if (info.filePath != null && new File(info.filePath).exists()) {
                    found.add(info);
                }
            }
        } catch (RuntimeException e) {
            // No media store to ask: the folders are scanned instead.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    private void scan(File dir, int depth, List<MediaInfo> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Dot-named folders are skipped, and no folder is entered once the depth reaches
                // MAX_DEPTH.
                if (depth < MAX_DEPTH && !file.getName().startsWith(".")) {
                    scan(file, depth + 1, found);
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            // The suffix keeps its dot and is lower-cased, e.g. Clip.MP4 gives .mp4; a name
            // without a dot matches no wanted suffix.
            String suffix = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
            boolean video = selectMode == MODE_VIDEO;
            for (String wanted : video ? VIDEO_SUFFIXES : PHOTO_SUFFIXES) {
                if (wanted.equals(suffix)) {
                    // substring(1) drops the dot, e.g. .mov becomes mov for the MIME type.
                    found.add(fromFile(file, video, suffix.substring(1)));
                    break;
                }
            }
        }
    }

    private static MediaInfo fromFile(File file, boolean video, String suffix) {
        MediaInfo info = new MediaInfo();
        info.filePath = file.getAbsolutePath();
        // Scanned files have no store id, so the path's hash fills it; different paths can share a
        // hash.
        info.id = info.filePath.hashCode();
        info.title = file.getName();
        info.addTime = file.lastModified();
        info.mediaType = video ? MediaInfo.TYPE_VIDEO : MediaInfo.TYPE_IMAGE;
        // The MIME type comes from the suffix with jpg mapped to jpeg, e.g. image/jpeg or
        // video/mp4.
        info.mimeType = (video ? "video/" : "image/") + ("jpg".equals(suffix) ? "jpeg" : suffix);
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(info.filePath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration is read from the file in ms; a missing value, an unreadable file or a
                // non-number (NumberFormatException is a RuntimeException) gives 0.
                info.duration = duration == null ? 0 : Integer.parseInt(duration);
            } catch (RuntimeException e) {
                info.duration = 0;
            } finally {
                // Failures while releasing are swallowed so they cannot replace the result.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return info;
    }
}
