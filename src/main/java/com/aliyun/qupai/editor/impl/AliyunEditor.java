// Stand-in for the short-video SDK's editor (a renderer, not rebuilt): it holds the project's clips and settings for the first-commit classes beside it.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.common.utils.MediaUtil;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.editor.NativeEditor;
import com.aliyun.editor.ProcessMode;
import com.aliyun.log.core.AliyunLogger;
import com.aliyun.log.util.Crc64;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The editor over one project file. Its helpers are the nested classes at its end (the log tasks,
 * the surface callback, the native callback and a clip comparator). Times are in microseconds.
 */
public class AliyunEditor implements AliyunIEditor {

    /**
     * Location of the project, either a JSON project file or a single media file; loadProject and
     * saveEffectToLocal both read its path, and a null Uri or path makes init return -1 and makes
     * saving do nothing.
     */
    final Uri mUri;
    /**
     * Receives play-mode events and the render hooks forwarded by NativeEditorCallback; every use
     * checks it for null first, so an editor built with a null callback still runs.
     */
    final EditorCallBack mExternEditorCallback;
    /**
     * Receives compose progress, completion and errors; NativeEditorCallback sets it to null after
     * the first end or error, so each compose caller is told the outcome once.
     */
    AliyunIComposeCallBack mComposeCallback;
    /**
     * Created in init and released and set to null in onDestroy; every SurfaceCallback method
     * checks it for null, so surface events after destruction do nothing.
     */
    NativeEditor mEditor;
    SurfaceView mSurfaceView;
    Surface mSurface;
    /**
     * Set to true in init only when a view is given; it decides whether surfaceCreated takes the
     * measured view size or forces the stored size, and whether surfaceChanged acts at all.
     */
    boolean mMonitorSurfaceChange;
    int mDisplayWidth;
    int mDisplayHeight;
    /**
     * Play is the default; the surface callbacks and NativeEditorCallback branch on this mode to
     * pick which callback is told and whether a display is bound.
     */
    ProcessMode mProcessMode = ProcessMode.PROCESS_MODE_PLAY;
    /**
     * Its primary track's clip list is rebuilt by loadProject and applySourceChange; the clip
     * durations feed mPlayDuration and getClipStartTime.
     */
    final Project mProject = new Project();
    /**
     * Sum of the clip durations in microseconds; seek clamps to it and compose progress divides by
     * it, so 0 means no progress is reported.
     */
    long mPlayDuration;
    String mOutputPath;
    /**
     * A System.nanoTime reading; ComposeCompleteLogTask subtracts it from the time the log runs to
     * report how long composing took.
     */
    long mComposeStartTime;
    /**
     * Shared by the compose-complete log, which runs on the log thread; onDestroy queues its
     * release on that same thread.
     */
    final MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();

    private final AliyunLogger mLogger = new AliyunLogger();
    /**
     * One thread runs the log tasks one at a time in the order they are queued; onDestroy relies
     * on that order to release the shared retriever after earlier logs.
     */
    private final ExecutorService mLogExecutor = Executors.newSingleThreadExecutor();
    /**
     * State codes as set here: 1 after init, 2 after play, 3 when the native side ends, 4 after an
     * error, a finished compose or onDestroy.
     */
    private int mCurrentState;
    private boolean mPlaying;
    /**
     * Position in microseconds; only seek and stop change it here, and it always stays between 0
     * and mPlayDuration when set by seek.
     */
    private long mPosition;
    private VideoDisplayMode mDisplayMode = VideoDisplayMode.SCALE;
    private int mVolume = 100;
    private int mFillBackgroundColor;
    /**
     * Id counter for applied music: the first applyMusic returns 1, the next 2, and removeMusic
     * never lowers it, so ids are not reused.
     */
    private int mLastMusicId;
    private final Map<Integer, EffectBean> mMusics = new HashMap<>();
    /**
     * Weights keyed by music id; applyMusicWeight and applyMusicMixWeight write the same map, so
     * the later call for an id wins.
     */
    private final Map<Integer, Integer> mMusicWeights = new HashMap<>();
    private EffectBean mFilter;
    /**
     * The latest time effect as JSON, or null after resetEffect with the time type;
     * saveEffectToLocal writes it into the project file.
     */
    private JSONObject mTimeEffect;
    /**
     * Transitions keyed by clip index; a null transition removes the entry rather than storing
     * null.
     */
    private final Map<Integer, TransitionBase> mTransitions = new HashMap<>();
    private OnAnimationFilterRestored mAnimationRestoredListener;
    /**
     * Clip list the caller edits through PartManager; it is kept index for index with the project
     * clips only until the caller changes it and calls applySourceChange.
     */
    private final List<AliyunClip> mParts = new ArrayList<>();
    private final AliyunIClipConstructor mPartManager = new PartManager();

    /** The clips as the caller sees and changes them; applySourceChange() takes them in. */
    private class PartManager implements AliyunIClipConstructor {
        @Override
        public List<AliyunClip> getAllClips() {
            // Returns the live list, so additions or removals by the caller change mParts
            // directly; durations and the project follow only after applySourceChange.
            return mParts;
        }

        @Override
        public AliyunClip getMediaPart(int index) {
            // An out-of-range index gives null instead of throwing; with three clips, index 3 or
            // -1 returns null.
            return index >= 0 && index < mParts.size() ? mParts.get(index) : null;
        }

        @Override
        public int getMediaPartCount() {
            return mParts.size();
        }

        @Override
        public void updateMediaClip(int index, AliyunClip clip) {
            // Out-of-range indexes are ignored silently, so this never grows the list; new clips
            // must be added through getAllClips.
            if (index >= 0 && index < mParts.size()) {
                mParts.set(index, clip);
            }
        }
    }

    /**
     * The constructor does no I/O; init must run before playback, metadata or editing calls, since
     * it builds the native editor and loads the clips.
     */
    AliyunEditor(Uri uri, EditorCallBack callBack) {
        this.mUri = uri;
        this.mExternEditorCallback = callBack;
    }

    /**
     * Creates the native editor, loads the clips, then attaches the surface callback and queues
     * the clip-list log; a failed load returns -1 before the callback is attached or state 1 is
     * set, otherwise it returns 0.
     */
    @Override
    public int init(SurfaceView surfaceView, Context context) {
        mSurfaceView = surfaceView;
        // Built before the project loads so the native callback and any surface event already find
        // a non-null editor.
        mEditor = new NativeEditor(new NativeEditorCallback(this));
        if (!loadProject()) {
            return -1;
        }
        if (surfaceView != null) {
            // Before layout a view reports 0 by 0 here; because monitoring is switched on,
            // surfaceCreated later replaces these with the measured size.
            mDisplayWidth = surfaceView.getWidth();
            mDisplayHeight = surfaceView.getHeight();
            mMonitorSurfaceChange = true;
            surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        }
        // Queued after loadProject so the log task sees the freshly loaded clip list.
        mLogExecutor.execute(new ClipListLogTask(this, mLogger));
        updateCurrentState(1);
        return 0;
    }

    /**
     * Reads the clips of the project: a JSON file naming each source under "path", "src", "source"
     * or "filePath", or a media file that is its one clip.
     */
    private boolean loadProject() {
        // A Uri without a file path cannot be opened here, so loading fails and init returns -1.
        if (mUri == null || mUri.getPath() == null) {
            return false;
        }
        File file = new File(mUri.getPath());
        List<String> sources = new ArrayList<>();
        // The check is case-sensitive, so a name ending in ".JSON" is taken as a single media
        // file.
        if (file.getName().endsWith(".json")) {
            try {
                collectSources(readJson(file), sources);
            } catch (Exception e) {
                // A read or parse failure returns before anything is cleared, so the earlier clips
                // and duration stay as they were.
                return false;
            }
        } else {
            sources.add(file.getPath());
        }
        // Both lists are cleared and filled in the same loop, so after a load mParts index i names
        // the source of project clip i.
        mProject.getPrimaryTrack().getClipList().clear();
        mParts.clear();
        mPlayDuration = 0;
        for (String source : sources) {
            // Each clip starts at 0 and spans the whole source; an unreadable source still becomes
            // a clip, with duration 0.
            Clip clip = new Clip(source, 0, mediaDuration(source));
            mProject.getPrimaryTrack().getClipList().add(clip);
            mParts.add(new AliyunClip(source));
            mPlayDuration += getClipDuration(clip);
        }
        return true;
    }

    /**
     * Reads the whole file into a buffer sized by its length and stops early at end of stream; the
     * text must hold a JSON object at top level, since a top-level array makes the JSONObject
     * constructor throw.
     */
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

    /**
     * Walks the tree depth first: an object holding a string under one of the keys adds that
     * string and is not searched further, and keys are tried in the listed order, so
     * {"src":"a","path":"b"} yields "b". Non-string values under those keys are passed over, so
     * {"path":5,"clips":[{"src":"a"}]} yields "a"; arrays are visited in index order and other
     * objects in the order names() returns.
     */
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
            // names() is null for an empty object, which the loop condition turns into no
            // iterations.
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

    /**
     * Converts the container's millisecond duration to microseconds, e.g. "1500" becomes
     * 1,500,000; a missing value, a bad path or a non-numeric value, whose NumberFormatException
     * is a RuntimeException, all give 0.
     */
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
                // Released in finally so each call frees its own retriever even after a failure;
                // errors while releasing are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The one place durations are read, used by loading, applySourceChange, getClipStartTime and
     * the comparator, so all of them agree.
     */
    long getClipDuration(Clip clip) {
        return clip.getDuration();
    }

    /**
     * States 3 and above also clear the playing flag; states 1 and 2 leave it as it was.
     */
    void updateCurrentState(int state) {
        mCurrentState = state;
        if (state >= 3) {
            mPlaying = false;
        }
    }

    /**
     * The log is queued, so reading the output file and its metadata happens on the log thread and
     * not on the caller's.
     */
    void captureComposeCompleteLog(String outputPath, int result) {
        mLogExecutor.execute(new ComposeCompleteLogTask(this, outputPath, result, mLogger));
    }

    void captureComposeErrorLog(int errorCode) {
        mLogExecutor.execute(new ComposeErrorLogTask(this, errorCode, mLogger));
    }

    @Override
    public void onDestroy() {
        mPlaying = false;
        if (mEditor != null) {
            // Releasing and nulling the native editor makes later surface events log an error and
            // return instead of reaching a released editor.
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
        // Shutdown lets the queued tasks finish but refuses new ones, so a log capture after
        // onDestroy throws RejectedExecutionException.
        mLogExecutor.shutdown();
        updateCurrentState(4);
    }

    @Override
    public int play() {
        // Only the flag and state change here; no call reaches the native editor.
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
        // Stopping also rewinds to 0, unlike pause, which keeps the position.
        mPosition = 0;
        return 0;
    }

    @Override
    public int seek(long time) {
        // Clamped into the clip range: seek(-5) gives 0, and seek(10,000,000) with an 8,000,000
        // duration gives 8,000,000.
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

    /**
     * Reads one integer field from the first clip's source with a fresh retriever each call; no
     * clips, a missing field or an unparsable value all give 0, and a width of "1920" gives 1920.
     */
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
        // The rotation is the value in degrees the first clip's metadata gives, such as 90, or 0
        // when it is absent.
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

    /**
     * The new filter replaces any earlier one; the effect must be non-null, since its id and path
     * are read for the log, and the log's result is always 0.
     */
    @Override
    public int applyFilter(EffectBean effect) {
        mFilter = effect;
        mLogExecutor.execute(new FilterLogTask(this, effect.getId(), effect.getPath(), 0, mLogger));
        return 0;
    }

    @Override
    public int applyMusic(EffectBean effect) {
        // Incremented before storing, so ids start at 1; the same id is the log's result field and
        // the return value.
        mLastMusicId++;
        mMusics.put(mLastMusicId, effect);
        mLogExecutor.execute(new MusicLogTask(this, effect.getId(), effect.getPath(), mLastMusicId, mLogger));
        return mLastMusicId;
    }

    /**
     * Matches by reference, not equals, so only the exact object passed to applyMusic is found;
     * its weight goes with it, and -1 means no match.
     */
    @Override
    public int removeMusic(EffectBean effect) {
        for (Map.Entry<Integer, EffectBean> entry : mMusics.entrySet()) {
            if (entry.getValue() == effect) {
                // Removing while iterating is followed by an immediate return, so the iterator
                // never advances over the changed map.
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
        // The id is not checked against applied music, so a weight for an unknown id is stored all
        // the same.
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
        // Only the time effect has stored state here; other types return 0 with nothing changed.
        if (type == EffectType.EFFECT_TYPE_TIME) {
            mTimeEffect = null;
        }
        return 0;
    }

    /** A time effect replaces the one before it; times are in milliseconds. */
    private int setTimeEffect(String type, Object... values) {
        // Extra values are read as name and value pairs after the type; a trailing name without a
        // value is ignored, e.g. ("repeat","times",3) gives {"type":"repeat","times":3}.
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
        // The float rate is widened to a Double so the JSON stores a number that JSONObject
        // accepts.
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
        // Only JSON projects are written; a project that is a single media file returns with
        // nothing saved.
        File file = mUri == null || mUri.getPath() == null ? null : new File(mUri.getPath());
        if (file == null || !file.getName().endsWith(".json")) {
            return;
        }
        try {
            JSONObject project = readJson(file);
            // Putting null removes the key in org.json, so with no filter the file ends up without
            // a "filter" entry.
            project.put("filter", mFilter == null ? null : mFilter.getPath());
            project.put("timeEffect", mTimeEffect);
            // The whole file is rewritten; keys other than these two survive because the file was
            // read first. Failures are only printed, with no return value.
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

    /**
     * Rebuilds the project clips from the caller's list, re-reading each source's duration, and
     * recomputes mPlayDuration; transitions, effects and the position are left as they were.
     * Returns 0 in every case.
     */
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
        // Sums the durations before the index: with clips of 2,000,000, 3,000,000 and 4,000,000,
        // index 2 gives 5,000,000; an index past the end gives the total and a negative one gives
        // 0.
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
            // A null transition clears that index, so this doubles as the removal call.
            mTransitions.remove(index);
        } else {
            mTransitions.put(index, transition);
        }
        return 0;
    }

    @Override
    public int setTransition(Map<Integer, TransitionBase> transitions) {
        // Each entry goes through the single-index method, so null values in the map remove those
        // indexes.
        for (Map.Entry<Integer, TransitionBase> entry : transitions.entrySet()) {
            setTransition(entry.getKey(), entry.getValue());
        }
        return 0;
    }

    @Override
    public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
        mAnimationRestoredListener = listener;
    }

    /**
     * Editor log
     *
     */
    private static class ComposeErrorLogTask
            implements Runnable {
        /**
         * Fields are copied at construction, so the error code logged is the one passed in,
         * whenever the task runs.
         */
        final AliyunEditor editor;
        final int errorCode;
        final AliyunLogger logger;

        ComposeErrorLogTask(AliyunEditor editor, int errorCode, AliyunLogger logger) {
            this.editor = editor;
            this.errorCode = errorCode;
            this.logger = logger;
        }

        public void run() {
            Map mapConfig = new HashMap();
            mapConfig.put("ec", String.valueOf(this.errorCode));
            // The error code is sent as decimal text under "ec" with event 3016.
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3016);
        }
    }

    private static class SurfaceCallback
            implements SurfaceHolder.Callback {
        final AliyunEditor editor;

        SurfaceCallback(AliyunEditor editor) {
            this.editor = editor;
        }

        /**
         * With surface monitoring on, the size comes from the view's measurement; otherwise the stored
         * size is forced onto the holder.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            // After onDestroy the editor is null, so a new surface is not bound.
            if (this.editor.mEditor == null) {
                Log.e("AliYunLog", "surfaceCreated mEditor is null!");
                return;
            }
            if (this.editor.mMonitorSurfaceChange) {
                this.editor.mDisplayWidth = this.editor.mSurfaceView.getMeasuredWidth();
                this.editor.mDisplayHeight = this.editor.mSurfaceView.getMeasuredHeight();
                // Only play mode binds the surface; compose mode never attaches a display.
                if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
                    if (this.editor.mEditor.setDisplaySize(this.editor.mDisplayWidth,
                            this.editor.mDisplayHeight) != 0) {
                        Log.e("AliYunLog", "Set display size failed!");
                    } else {
                        Log.d("AliYunLog", "display size invalid");
                        // The surface is bound only after setDisplaySize returned 0.
                        this.editor.mSurface = holder.getSurface();
                        if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                            Log.e("AliYunLog", "Set display failed!");
                        }
                    }
                } else {
                    Log.d("AliYunLog", "compose mode not set display");
                }
            } else if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
                // Forces the surface buffers to the stored size, since without monitoring the
                // view's own size is not used.
                holder.setFixedSize(this.editor.mDisplayWidth, this.editor.mDisplayHeight);
                if (this.editor.mEditor.setDisplaySize(this.editor.mDisplayWidth,
                        this.editor.mDisplayHeight) != 0) {
                    Log.e("AliYunLog", "Set display size failed!");
                } else {
                    Log.d("AliYunLog", "display size invalid");
                    this.editor.mSurface = holder.getSurface();
                    if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                        Log.e("AliYunLog", "Set display failed!");
                    }
                }
            } else {
                Log.d("AliYunLog", "compose mode not set display");
            }
        }

        /**
         * Size changes are ignored entirely unless monitoring is on.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (this.editor.mMonitorSurfaceChange) {
                if (this.editor.mEditor == null) {
                    Log.e("AliYunLog", "surfaceChanged mEditor is null!");
                    return;
                }
                if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
                    if (this.editor.mEditor.setDisplaySize(width, height) != 0) {
                        Log.e("AliYunLog", "Set display size failed!");
                    }
                    // The surface is rebound only when none is held, as after surfaceDestroyed.
                    if (this.editor.mSurface == null) {
                        this.editor.mSurface = holder.getSurface();
                        if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                            Log.e("AliYunLog", "Set display failed!");
                        }
                    }
                }
                // The stored size updates in every mode, so a later surfaceCreated uses it.
                this.editor.mDisplayWidth = width;
                this.editor.mDisplayHeight = height;
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            if (this.editor.mEditor == null) {
                Log.e("AliYunLog", "surfaceDestroyed mEditor is null!");
                return;
            }
            // Clearing the field lets the next surfaceChanged bind the new surface.
            this.editor.mSurface = null;
            // Passing the now-null field tells the native editor to drop its display.
            this.editor.mEditor.setDisplay(this.editor.mSurface);
        }

    }

    /**
     * Editor log
     *
     */
    private static class ClipListLogTask
            implements Runnable {
        final AliyunEditor editor;
        final AliyunLogger logger;

        ClipListLogTask(AliyunEditor editor, AliyunLogger logger) {
            this.editor = editor;
            this.logger = logger;
        }

        public void run() {
            // Every clip is followed by ";", including the last, so two clips give "a;b;" and no clips
            // give "".
            StringBuilder sbClipsInfo = new StringBuilder();
            // Read on the log thread at run time, so the logged list is whatever the project holds
            // when the task runs.
            List<Clip> clips = this.editor.mProject.getPrimaryTrack().getClipList();
            for (Clip clip : clips) {
                // Each entry is written with Clip's toString, then ";".
                sbClipsInfo.append(clip).append(";");
            }

            Map mapConfig = new HashMap();
            mapConfig.put("vpl", sbClipsInfo.toString());
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3001);
        }
    }

    /**
     * Editor log
     *
     */
    private static class FilterLogTask
            implements Runnable {
        final AliyunEditor editor;
        final int resID;
        final String path;
        final int result;
        final AliyunLogger logger;

        FilterLogTask(AliyunEditor editor, int resID, String path, int result, AliyunLogger logger) {
            this.editor = editor;
            this.resID = resID;
            this.path = path;
            this.result = result;
            this.logger = logger;
        }

        /**
         * Same fields as MusicLogTask; only event code 3005 tells the two logs apart.
         */
        public void run() {
            Map mapConfig = new HashMap();
            // Id, path and result go in as text under "ri", "rp" and "res"; from applyFilter the
            // result is always 0.
            mapConfig.put("ri", String.valueOf(this.resID));
            mapConfig.put("rp", this.path);
            mapConfig.put("res", String.valueOf(this.result));
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3005);
        }
    }

    /**
     * Editor log
     *
     */
    private static class MusicLogTask
            implements Runnable {
        final AliyunEditor editor;
        final int resID;
        final String path;
        final int result;
        final AliyunLogger logger;

        MusicLogTask(AliyunEditor editor, int resID, String path, int result, AliyunLogger logger) {
            this.editor = editor;
            this.resID = resID;
            this.path = path;
            this.result = result;
            this.logger = logger;
        }

        /**
         * Same fields as FilterLogTask; only event code 3006 tells the two logs apart.
         */
        public void run() {
            Map mapConfig = new HashMap();
            mapConfig.put("ri", String.valueOf(this.resID));
            mapConfig.put("rp", this.path);
            mapConfig.put("res", String.valueOf(this.result));
            // From applyMusic the "res" field carries the new music id, not a status.
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3006);
        }
    }

    /**
     * Receives the native editor's events and routes them by mProcessMode to the play callback or
     * the compose callback, updating the state code on the way.
     */
    private static class NativeEditorCallback
            implements EditorCallBack {
        final AliyunEditor editor;

        NativeEditorCallback(AliyunEditor editor) {
            this.editor = editor;
        }

        public void onEnd(int result) {
            Log.d("testEditor", "sdk onend");
            // State 3 is set first; compose mode then moves on to state 4.
            this.editor.updateCurrentState(3);
            switch (this.editor.mProcessMode) {
                case PROCESS_MODE_PLAY:
                    if (this.editor.mExternEditorCallback != null)
                        this.editor.mExternEditorCallback.onEnd(result);
                    break;
                case PROCESS_MODE_COMPOSE:
                    if (this.editor.mComposeCallback != null)
                        this.editor.mComposeCallback.onComposeCompleted();

                    // Cleared so a later end or error does not notify the compose caller twice.
                    this.editor.mComposeCallback = null;
                    this.editor.updateCurrentState(4);

                    // With no output path the compose still completes, but no completion log is
                    // queued.
                    if (this.editor.mOutputPath != null) {
                        this.editor.captureComposeCompleteLog(this.editor.mOutputPath, result);
                    }
                    break;
            }
        }

        public void onError(int errorCode) {
            // State 4 is set before any callback runs, in both modes.
            this.editor.updateCurrentState(4);
            switch (this.editor.mProcessMode) {
                case PROCESS_MODE_PLAY:
                    if (this.editor.mExternEditorCallback != null)
                        this.editor.mExternEditorCallback.onError(errorCode);
                    break;
                case PROCESS_MODE_COMPOSE:
                    if (this.editor.mComposeCallback != null)
                        this.editor.mComposeCallback.onComposeError(errorCode);
                    this.editor.mComposeCallback = null;

                    this.editor.updateCurrentState(4);
                    // Unlike completion, the error log is queued whatever the output path is.
                    this.editor.captureComposeErrorLog(errorCode);
                    break;
            }
        }

        public int onCustomRender(int textureId, int w, int h) {
            if (this.editor.mExternEditorCallback != null) {
                // The caller may return a texture of its own to replace the input, and the chosen
                // id goes back to the native side.
                int index = this.editor.mExternEditorCallback.onCustomRender(textureId, w, h);
                // A non-positive texture id from the caller means keep the input texture.
                if (index <= 0) {
                    return textureId;
                }
                return index;
            }
            return textureId;
        }

        public int onTextureRender(int textureId, int w, int h) {
            if (this.editor.mExternEditorCallback != null) {
                int index = this.editor.mExternEditorCallback.onTextureRender(textureId, w, h);
                if (index <= 0) {
                    return textureId;
                }
                return index;
            }
            return textureId;
        }

        public void onPlayProgress(long time, long duration) {
            switch (this.editor.mProcessMode) {
                case PROCESS_MODE_PLAY:
                    if (this.editor.mExternEditorCallback != null) {
                        this.editor.mExternEditorCallback.onPlayProgress(time, duration);
                    }
                    break;
                case PROCESS_MODE_COMPOSE:
                    // The duration check prevents division by zero; time 2500 of 10000 gives progress
                    // 25.
                    if (this.editor.mComposeCallback != null && this.editor.mPlayDuration > 0L) {
                        // Multiplying as long before dividing keeps precision and avoids int
                        // overflow for long times.
                        int progress = (int) (time * 100L / this.editor.mPlayDuration);
                        this.editor.mComposeCallback.onComposeProgress(progress);
                    }
                    break;
            }
        }

        public void onDataReady() {
            // Forwarded in both modes, unlike progress, end and error.
            if (this.editor.mExternEditorCallback != null)
                this.editor.mExternEditorCallback.onDataReady();
        }
    }

    /**
     * Orders clips by duration
     *
     */
    private static class ClipDurationComparator
            implements Comparator<Clip> {
        final AliyunEditor editor;

        ClipDurationComparator(AliyunEditor editor) {
            this.editor = editor;
        }

        /**
         * Returns only the sign, since casting a long difference to int can truncate, e.g. 4294967296
         * becomes 0.
         */
        public int compare(Clip clip1, Clip clip2) {
            // Both durations come from getClipDuration, so the order matches the durations used
            // for playback.
            long duration1 = this.editor.getClipDuration(clip1);
            long duration2 = this.editor.getClipDuration(clip2);
            long result = duration1 - duration2;
            if (result == 0L)
                return 0;
            return result <= 0L ? -1 : 1;
        }
    }

    /**
     * Editor log
     *
     */
    private static class ResourcePathLogTask
            implements Runnable {
        final AliyunEditor editor;
        final String path;
        final AliyunLogger logger;

        ResourcePathLogTask(AliyunEditor editor, String path, AliyunLogger logger) {
            this.editor = editor;
            this.path = path;
            this.logger = logger;
        }

        /**
         * Only the resource path is logged, as event 3011.
         */
        public void run() {
            Map mapConfig = new HashMap();
            // Only "rp" is sent; a null path is stored as a null map value.
            mapConfig.put("rp", this.path);
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3011);
        }
    }

    /**
     * Editor log
     *
     */
    private static class CodeOnlyLogTask
            implements Runnable {
        final AliyunEditor editor;
        final AliyunLogger logger;

        CodeOnlyLogTask(AliyunEditor editor, AliyunLogger logger) {
            this.editor = editor;
            this.logger = logger;
        }

        public void run() {
            // No field map; the event code 3012 is all that is sent.
            this.logger.pushLog(null, "debug", "svideo_standard", "edit", 3012);
        }
    }

    /**
     * Editor log
     *
     */
    private static class ComposeCompleteLogTask
            implements Runnable {
        final AliyunEditor editor;
        final String outputPath;
        final int rv;
        final AliyunLogger logger;

        ComposeCompleteLogTask(AliyunEditor editor, String outputPath, int rv, AliyunLogger logger) {
            this.editor = editor;
            this.outputPath = outputPath;
            this.rv = rv;
            this.logger = logger;
        }

        /**
         * Logs nothing when the output file is missing; otherwise always logs event 3017.
         */
        public void run() {
            Map mapConfig = new HashMap();
            // These two fields are set before the existence check, but the map is dropped if the
            // file is missing.
            mapConfig.put("op", this.outputPath);
            mapConfig.put("t", String.valueOf(this.rv));

            File fSrc = new File(this.outputPath);
            if (fSrc.exists()) {
                try {
                    // Compose time in microseconds: 2,500,000,000 ns elapsed becomes 2,500,000.
                    mapConfig.put("tc", String.valueOf((System.nanoTime() - this.editor.mComposeStartTime) / 1000L));
                    // The output file size in bytes, as text.
                    mapConfig.put("sz", String.valueOf(fSrc.length()));

                    // The shared retriever is only used here, and this runs on the single log
                    // thread, before onDestroy's release task.
                    this.editor.mMetadataRetriever.setDataSource(this.outputPath);
                    mapConfig.put("wd", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    mapConfig.put("ht", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    // The frame rate comes from MediaUtil, not from the retriever.
                    mapConfig.put("fps", String.valueOf(MediaUtil.getFrameRate(this.outputPath)));
                    mapConfig.put("br", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    mapConfig.put("fm", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));

                    // Appending "000" scales the millisecond duration by 1000 as text, e.g. "1500"
                    // becomes "1500000".
                    mapConfig.put("dr", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                    mapConfig.put("vdr", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                    mapConfig.put("adr", this.editor.mMetadataRetriever.
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                } catch (Exception ex) {
                    // Any failure during extraction replaces the metadata fields with zeros and
                    // "unknown"; "tc" and "sz", if already set, are kept.
                    mapConfig.put("wd", "0");
                    mapConfig.put("ht", "0");
                    mapConfig.put("fps", "0");
                    mapConfig.put("br", "0");
                    mapConfig.put("fm", "unknown");

                    mapConfig.put("dr", "0");
                    mapConfig.put("vdr", "0");
                    mapConfig.put("adr", "0");
                } finally {
                    // Codec and crc64 are written whether extraction succeeded or failed.
                    mapConfig.put("cc", "h264");
                    mapConfig.put("crc64", Crc64.ofFile(this.outputPath));
                }
                // Pushed after the finally block, so a failed extraction still sends event 3017
                // with the fallback values.
                this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3017);
            }
        }
    }
}
