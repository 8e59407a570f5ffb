// Stand-in for the short-video SDK's editor (a renderer, not rebuilt): it holds the project's clips and settings for the first-commit classes beside it.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.editor.NativeEditor;
import com.aliyun.editor.ProcessMode;
import com.aliyun.log.core.AliyunLogger;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;
import com.aliyun.svideo.sdk.internal.common.project.Clip;
import com.aliyun.svideo.sdk.internal.common.project.Project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The editor over one project file. Its helpers are the classes AliyunEditor$1..$10 beside it (the
 * surface callback, the native callback and the log tasks), so it has no anonymous classes of its
 * own. Times are in microseconds.
 */
public class AliyunEditor implements AliyunIEditor {

    final Uri mUri;
    final EditorCallBack mExternEditorCallback;
    AliyunIComposeCallBack mComposeCallback;
    NativeEditor mEditor;
    SurfaceView mSurfaceView;
    Surface mSurface;
    boolean mMonitorSurfaceChange;
    int mDisplayWidth;
    int mDisplayHeight;
    ProcessMode mProcessMode = ProcessMode.PROCESS_MODE_PLAY;
    final Project mProject = new Project();
    long mPlayDuration;
    String mOutputPath;
    long mComposeStartTime;
    final MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();

    private final AliyunLogger mLogger = new AliyunLogger();
    private final ExecutorService mLogExecutor = Executors.newSingleThreadExecutor();
    private int mCurrentState;
    private boolean mPlaying;
    private long mPosition;
    private VideoDisplayMode mDisplayMode = VideoDisplayMode.SCALE;
    private int mVolume = 100;
    private int mFillBackgroundColor;
    private int mLastMusicId;
    private final Map<Integer, EffectBean> mMusics = new HashMap<>();
    private final Map<Integer, Integer> mMusicWeights = new HashMap<>();
    private EffectBean mFilter;
    private JSONObject mTimeEffect;
    private final Map<Integer, TransitionBase> mTransitions = new HashMap<>();
    private OnAnimationFilterRestored mAnimationRestoredListener;
    private final List<AliyunClip> mParts = new ArrayList<>();
    private final AliyunIClipConstructor mPartManager = new PartManager();

    /** The clips as the caller sees and changes them; applySourceChange() takes them in. */
    private class PartManager implements AliyunIClipConstructor {
        @Override
        public List<AliyunClip> getAllClips() {
            return mParts;
        }

        @Override
        public AliyunClip getMediaPart(int index) {
            return index >= 0 && index < mParts.size() ? mParts.get(index) : null;
        }

        @Override
        public int getMediaPartCount() {
            return mParts.size();
        }

        @Override
        public void updateMediaClip(int index, AliyunClip clip) {
            if (index >= 0 && index < mParts.size()) {
                mParts.set(index, clip);
            }
        }
    }

    AliyunEditor(Uri uri, EditorCallBack callBack) {
        this.mUri = uri;
        this.mExternEditorCallback = callBack;
    }

    @Override
    public int init(SurfaceView surfaceView, Context context) {
        mSurfaceView = surfaceView;
        mEditor = new NativeEditor(new AliyunEditor$6(this));
        if (!loadProject()) {
            return -1;
        }
        if (surfaceView != null) {
            mDisplayWidth = surfaceView.getWidth();
            mDisplayHeight = surfaceView.getHeight();
            mMonitorSurfaceChange = true;
            surfaceView.getHolder().addCallback(new AliyunEditor$2(this));
        }
        mLogExecutor.execute(new AliyunEditor$3(this, mLogger));
        updateCurrentState(1);
        return 0;
    }

    /**
     * Reads the clips of the project: a JSON file naming each source under "path", "src", "source"
     * or "filePath", or a media file that is its one clip.
     */
    private boolean loadProject() {
        if (mUri == null || mUri.getPath() == null) {
            return false;
        }
        File file = new File(mUri.getPath());
        List<String> sources = new ArrayList<>();
        if (file.getName().endsWith(".json")) {
            try {
                collectSources(readJson(file), sources);
            } catch (Exception e) {
                return false;
            }
        } else {
            sources.add(file.getPath());
        }
        mProject.getPrimaryTrack().getClipList().clear();
        mParts.clear();
        mPlayDuration = 0;
        for (String source : sources) {
            Clip clip = new Clip(source, 0, mediaDuration(source));
            mProject.getPrimaryTrack().getClipList().add(clip);
            mParts.add(new AliyunClip(source));
            mPlayDuration += getClipDuration(clip);
        }
        return true;
    }

    private static JSONObject readJson(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(data, 0, read, "UTF-8"));
        }
    }

    private static void collectSources(Object node, List<String> sources) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (String key : new String[]{"path", "src", "source", "filePath"}) {
                Object value = object.opt(key);
                if (value instanceof String) {
                    sources.add((String) value);
                    return;
                }
            }
            JSONArray names = object.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                collectSources(object.opt(names.optString(i)), sources);
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                collectSources(array.opt(i), sources);
            }
        }
    }

    private static long mediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) * 1000L;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    long getClipDuration(Clip clip) {
        return clip.getDuration();
    }

    void updateCurrentState(int state) {
        mCurrentState = state;
        if (state >= 3) {
            mPlaying = false;
        }
    }

    void captureComposeCompleteLog(String outputPath, int result) {
        mLogExecutor.execute(new AliyunEditor$10(this, outputPath, result, mLogger));
    }

    void captureComposeErrorLog(int errorCode) {
        mLogExecutor.execute(new AliyunEditor$1(this, errorCode, mLogger));
    }

    @Override
    public void onDestroy() {
        mPlaying = false;
        if (mEditor != null) {
            mEditor.release();
            mEditor = null;
        }
        // Released on the log thread, after the logs queued before it that still read from it.
        mLogExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
        });
        mLogExecutor.shutdown();
        updateCurrentState(4);
    }

    @Override
    public int play() {
        mPlaying = true;
        updateCurrentState(2);
        return 0;
    }

    @Override
    public int pause() {
        mPlaying = false;
        return 0;
    }

    @Override
    public int resume() {
        mPlaying = true;
        return 0;
    }

    @Override
    public int stop() {
        mPlaying = false;
        mPosition = 0;
        return 0;
    }

    @Override
    public int seek(long time) {
        mPosition = Math.max(0, Math.min(time, mPlayDuration));
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getDuration() {
        return mPlayDuration;
    }

    @Override
    public long getStreamDuration() {
        return mPlayDuration;
    }

    @Override
    public long getCurrentPlayPosition() {
        return mPosition;
    }

    @Override
    public long getCurrentStreamPosition() {
        return mPosition;
    }

    private int metadata(int key) {
        if (mParts.isEmpty()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mParts.get(0).getSource());
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getVideoWidth() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    @Override
    public int getVideoHeight() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    @Override
    public int getRotation() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    @Override
    public void setDisplayMode(VideoDisplayMode mode) {
        mDisplayMode = mode;
    }

    @Override
    public void setVolume(int volume) {
        mVolume = volume;
    }

    @Override
    public void setFillBackgroundColor(int color) {
        mFillBackgroundColor = color;
    }

    @Override
    public int applyFilter(EffectBean effect) {
        mFilter = effect;
        mLogExecutor.execute(new AliyunEditor$4(this, effect.getId(), effect.getPath(), 0, mLogger));
        return 0;
    }

    @Override
    public int applyMusic(EffectBean effect) {
        mLastMusicId++;
        mMusics.put(mLastMusicId, effect);
        mLogExecutor.execute(new AliyunEditor$5(this, effect.getId(), effect.getPath(), mLastMusicId, mLogger));
        return mLastMusicId;
    }

    @Override
    public int removeMusic(EffectBean effect) {
        for (Map.Entry<Integer, EffectBean> entry : mMusics.entrySet()) {
            if (entry.getValue() == effect) {
                mMusics.remove(entry.getKey());
                mMusicWeights.remove(entry.getKey());
                return 0;
            }
        }
        return -1;
    }

    @Override
    public int getMusicLastApplyId() {
        return mLastMusicId;
    }

    @Override
    public int applyMusicWeight(int id, int weight) {
        mMusicWeights.put(id, weight);
        return 0;
    }

    @Override
    public int applyMusicMixWeight(int id, int weight) {
        mMusicWeights.put(id, weight);
        return 0;
    }

    @Override
    public int resetEffect(EffectType type) {
        if (type == EffectType.EFFECT_TYPE_TIME) {
            mTimeEffect = null;
        }
        return 0;
    }

    /** A time effect replaces the one before it; times are in milliseconds. */
    private int setTimeEffect(String type, Object... values) {
        try {
            JSONObject effect = new JSONObject().put("type", type);
            for (int i = 0; i + 1 < values.length; i += 2) {
                effect.put((String) values[i], values[i + 1]);
            }
            mTimeEffect = effect;
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    @Override
    public int rate(float rate, long startTime, long duration, boolean needOriginDuration) {
        return setTimeEffect("rate", "rate", (double) rate, "startTime", startTime, "duration", duration, "needOriginDuration", needOriginDuration);
    }

    @Override
    public int invert() {
        return setTimeEffect("invert");
    }

    @Override
    public int repeat(int times, long startTime, long duration, boolean needOriginDuration) {
        return setTimeEffect("repeat", "times", times, "startTime", startTime, "duration", duration, "needOriginDuration", needOriginDuration);
    }

    /** Writes the chosen filter ("filter": its folder) and time effect ("timeEffect") into the project file. */
    @Override
    public void saveEffectToLocal() {
        File file = mUri == null || mUri.getPath() == null ? null : new File(mUri.getPath());
        if (file == null || !file.getName().endsWith(".json")) {
            return;
        }
        try {
            JSONObject project = readJson(file);
            project.put("filter", mFilter == null ? null : mFilter.getPath());
            project.put("timeEffect", mTimeEffect);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(project.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AliyunIClipConstructor getSourcePartManager() {
        return mPartManager;
    }

    @Override
    public int applySourceChange() {
        List<Clip> clips = mProject.getPrimaryTrack().getClipList();
        clips.clear();
        mPlayDuration = 0;
        for (AliyunClip part : mParts) {
            Clip clip = new Clip(part.getSource(), 0, mediaDuration(part.getSource()));
            clips.add(clip);
            mPlayDuration += getClipDuration(clip);
        }
        return 0;
    }

    @Override
    public long getClipStartTime(int index) {
        List<Clip> clips = mProject.getPrimaryTrack().getClipList();
        long start = 0;
        for (int i = 0; i < index && i < clips.size(); i++) {
            start += getClipDuration(clips.get(i));
        }
        return start;
    }

    @Override
    public int setTransition(int index, TransitionBase transition) {
        if (transition == null) {
            mTransitions.remove(index);
        } else {
            mTransitions.put(index, transition);
        }
        return 0;
    }

    @Override
    public int setTransition(Map<Integer, TransitionBase> transitions) {
        for (Map.Entry<Integer, TransitionBase> entry : transitions.entrySet()) {
            setTransition(entry.getKey(), entry.getValue());
        }
        return 0;
    }

    @Override
    public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
        mAnimationRestoredListener = listener;
    }
}
