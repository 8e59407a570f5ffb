/*
 * Downloads one song passed in the starting intent, shows its percent progress, and on success
 * hands the song on through an EventBus RefreshEvent before closing. onCreate calls fetchMusic,
 * whose PrepareTask runs on a background thread: it picks the save path, builds a Downloader,
 * calls start2 and then posts progressUpdater, which polls getProgress on the main thread every
 * 100 ms. start2 either publishes an existing file at once, or pre-sizes a ".tmp" file and starts
 * one DownloadThread; that thread streams into the file, renames it when the byte count matches,
 * and then broadcasts, scans and publishes on the UI thread. Network, file and size failures go
 * through downloadFailed, and onDestroy stops the polling and raises the volatile cancel and pause
 * flags that the thread reads between chunks.
 */
package com.bridelia.net.activity.video.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleProgressView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 音乐下载框
 */
public class MusicDownLoadDialog extends Activity {

    @BindView(R.id.progress)
    CircleProgressView progressView;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it,
     * including the one posted from PrepareTask, run on the UI thread.
     */
    Handler handler = new Handler();

    private DownLoadMusicModel music = null;

    /**
     * Final path of the song, set by PrepareTask. The download is first written to this path plus
     * ".tmp", and the completion event reports this value as songPath.
     */
    private String savePath;
    /**
     * Assigned on the PrepareTask thread, then read on the main thread by progressUpdater and
     * onDestroy.
     */
    private Downloader downloader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_down_load_dialog);
        ButterKnife.bind(this);
        fetchMusic();
    }

    private void fetchMusic() {
        Intent intent = getIntent();
        if (intent != null) {
            // The song arrives as a Serializable extra under the key "song". The preparation runs
            // off the main thread because start2 opens an HTTP connection.
            music = (DownLoadMusicModel) intent.getSerializableExtra("song");
            PrepareTask task = new PrepareTask();
            new Thread(task).start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending poll and setting both flags lets DownloadThread leave its read
        // loop. cancelled breaks the loop and also ends the pause wait, after which the thread
        // deletes the partial ".tmp" file.
        handler.removeCallbacks(progressUpdater);
        downloader.setCancelled(true);
        downloader.setPaused(true);
    }

    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Once cancelled, the poll stops rescheduling itself, so no more progress updates are
            // queued.
            if (downloader.isCancelled()) {
                return;
            }
            int progress = downloader.getProgress();
            progressView.setProgressNotInUiThread(progress);
            // Reposting itself keeps the poll running every 100 ms until a cancel or onDestroy.
            // The value passed on is an integer percent from getProgress.
            handler.postDelayed(progressUpdater, 100);
        }
    };

    class PrepareTask implements Runnable {

        @Override
        public void run() {
            // A musicSourceType of 2 selects the alternate storage location from StoragePaths. Any
            // other value uses the regular music path; both are keyed by the song name.
            if (music.musicSourceType == 2) {
                savePath = StoragePaths.getAltMusicPath(music.musicName);
            } else {
                savePath = StoragePaths.getMusicPath(music.musicName);

            }
            // One thread is requested, so only threads[0] is ever filled. start2 runs on this
            // background thread and may block on the connection before the poll is posted.
            downloader = new Downloader(music.musicUrl, savePath, 1, MusicDownLoadDialog.this, music);
            downloader.start2();
            handler.post(progressUpdater);
        }
    }


    /**
     * Holds the download state shared between the worker thread that fills the file and the main
     * thread that polls it. paused and cancelled are volatile, so writes from onDestroy are seen
     * by the worker.
     */
    public class Downloader {
        private String url = null;
        private String filePath = null;
        private int threadCount;
        private DownloadThread[] threads;
        private int fileSize;
        private int finishedThreads;
        private Context context;
        private volatile boolean paused = false;
        private volatile boolean cancelled = false;
        private DownLoadMusicModel music = null;

        public Downloader(String url, String filePath, int threadCount, Context context, DownLoadMusicModel music) {
            this.url = url;
            this.filePath = filePath;
            this.threadCount = threadCount;
            threads = new DownloadThread[threadCount];
            this.context = context;
            this.music = music;
        }

        /**
         * Reads the content length, returns early if the file already exists, otherwise pre-sizes
         * a temporary file beside it and starts one thread that reads from offset 0.
         */
        public void start2() {
            boolean created = false;
            try {
                URL url = new URL(this.url);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(5000);
                // Only the reported length is used from this connection. DownloadThread fetches
                // the body over a second connection of its own.
                fileSize = con.getContentLength();
                con.disconnect();

                HttpLogger.logWarn("download：fileSize = " + fileSize);
                File file = new File(filePath);
                // Any existing file at this path counts as already downloaded. Its size is not
                // compared with fileSize, and the selection is published at once. A download only
                // takes this name once it is complete.
                if (file.exists()) {
                    HttpLogger.logWarn("文件存在:" + filePath);
                    RefreshEvent event = new RefreshEvent();
                    if (music.type == 1) {
                        event.typeOneMusicSelected = true;
                    } else {
                        event.musicSelected = true;
                    }
                    music.songPath = filePath;
                    music.fileName = music.musicName + ".mp3";
                    event.selectedMusic = music;
                    EventBus.getDefault().post(event);
                    MusicDownLoadDialog.this.finish();
                    return;
                }

                // "rwd" writes file content straight through to storage. Pre-sizing lets the
                // thread seek to its offset before writing. The download goes to filePath + ".tmp"
                // until it is complete.
                RandomAccessFile accessFile = new RandomAccessFile(filePath + ".tmp", "rwd");
                created = true;
                accessFile.setLength(fileSize);
                accessFile.close();

                // The end offset is one past the size, so the read loop does not stop on the count
                // alone and in practice runs until the stream ends; e.g. fileSize 4096 gives 4097.
                // A size of 0 gives 0, so the loop does no reads and the empty file counts as
                // complete.
                int range = fileSize == 0 ? fileSize : fileSize + 1;

                threads[0] = new DownloadThread(this.url, filePath + ".tmp", 0, range);
                threads[0].start();

            } catch (Exception e) {
                e.printStackTrace();
                HttpLogger.logWarn("Exception:" + e);
                // created tells downloadFailed whether a ".tmp" file exists to delete. A failure
                // while reading the length leaves nothing on disk.
                downloadFailed(created);
            }
        }

        /**
         * Integer percent, e.g. 2048 of 4096 bytes gives 50. downloadLength * 100 is long
         * arithmetic, so it does not overflow.
         */
        public int getProgress() {
            int downloadLength = 0;
            for (DownloadThread thread : threads) {
                if (thread != null) {
                    downloadLength += thread.downloadedLength;
                }
            }
            return fileSize > 0 ? (int) (downloadLength * 100L / fileSize) : 0;
        }


        /**
         * May be called from the download thread, so the toast and finish are posted to the UI
         * thread through the context, which is this activity.
         */
        private void downloadFailed(boolean deleteFile) {
            if (deleteFile) {
                new File(filePath + ".tmp").delete();
            }
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("下载音乐失败,请检查网络");
                    MusicDownLoadDialog.this.finish();
                }
            });
        }

        public boolean isPaused() {
            return paused;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        /**
         * Asks the media scanner to index the finished file from a new thread. The completion
         * callback only logs.
         */
        public void scanFile(String filePath) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaScannerConnection.scanFile(context,
                            new String[]{filePath},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    HttpLogger.logWarn("scan completed : file = " + filePath);
                                }
                            });
                }
            }).start();
        }

        /**
         * Reads the response body into the temporary file from startOffset and counts the bytes in
         * downloadedLength. getProgress reads that count from the main thread while this thread
         * writes it.
         */
        private class DownloadThread extends Thread {
            private String url = null;
            private String filePath;
            private int startOffset;
            private int endOffset;

            private BufferedInputStream bufferedInput;

            public int downloadedLength;

            public DownloadThread(String url, String filePath, int startOffset, int endOffset) {
                this.url = url;
                this.filePath = filePath;
                this.startOffset = startOffset;
                this.endOffset = endOffset;
            }

            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                RandomAccessFile accessFile = null;
                try {
                    URL url = new URL(this.url);
                    urlConnection = (HttpURLConnection) url.openConnection();//connect, get input stream
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setRequestMethod("GET");

                    InputStream inputStream = urlConnection.getInputStream();

                    // With startOffset 0, as start2 passes it, this skip and the seek below leave
                    // both the stream and the file at their beginnings.
                    inputStream.skip(startOffset);

                    File fileToSave = new File(filePath);
                    accessFile = new RandomAccessFile(fileToSave, "rwd");

                    accessFile.seek(startOffset);

                    bufferedInput = new BufferedInputStream(inputStream);
                    byte buffer[] = new byte[4096];
                    int readLength;
                    // Reads chunks of at most 4096 bytes until the count reaches endOffset or read
                    // returns -1 at the end of the stream. For example, a 10000-byte body ends
                    // with downloadedLength 10000.
                    while (downloadedLength < endOffset && (readLength = bufferedInput.read(buffer)) > 0) {

                        if (cancelled) {
                            break;
                        }
                        // While paused and not cancelled, the thread loops here and logs on each
                        // pass; a cancel releases it.
                        while (paused && !cancelled) {
                            HttpLogger.logWarn("DownloadUtil pause!");
                        }
                        // A chunk read while the pause was set is written only if the pause has
                        // been cleared. When onDestroy sets both flags, nothing more is written.
                        if (!paused) {
                            accessFile.write(buffer, 0, readLength);
                            downloadedLength += readLength;
                            HttpLogger.logWarn("read " + readLength + " bytes");
                        }
                    }
                    // Checked against fileSize below, once a cancel has been handled.
                    HttpLogger.logWarn("download success? " + (fileSize == downloadedLength));
                    accessFile.close();
                    bufferedInput.close();

                    // The partial file under the temporary name goes.
                    if (cancelled) {
                        //delete file
                        HttpLogger.logWarn("delete file success ? " + fileToSave.delete());
                        return;
                    }
                    // A stream that ended before fileSize bytes fails like a broken connection. A
                    // whole download takes its own name, where start2 finds it as downloaded.
                    if (fileSize != downloadedLength || !fileToSave.renameTo(new File(Downloader.this.filePath))) {
                        downloadFailed(true);
                        return;
                    }
                    HttpLogger.logWarn("run:currentFileSize = " + endOffset + " downloadLength = " + downloadedLength);
                    // Counts completed threads. With one thread, the UI runnable below sees 1 ==
                    // threadCount and completes the download.
                    finishedThreads++;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Tells listeners of "action_download_success" with the song URL and
                            // scans the renamed file. It then publishes the same RefreshEvent as
                            // the existing-file path in start2.
                            if (finishedThreads == threadCount) {
                                progressView.setProgressNotInUiThread(100);
                                HttpLogger.logWarn("download success");
                                Intent intent = new Intent("action_download_success");
                                intent.putExtra("url", Downloader.this.url);
                                context.sendBroadcast(intent);
                                //子线程扫描更新
                                scanFile(Downloader.this.filePath);
                                RefreshEvent event = new RefreshEvent();
                                if (music.type == 1) {
                                    event.typeOneMusicSelected = true;
                                } else {
                                    event.musicSelected = true;
                                }
                                music.songPath = savePath;
                                music.fileName = music.musicName + ".mp3";
                                event.selectedMusic = music;
                                EventBus.getDefault().post(event);
                                MusicDownLoadDialog.this.finish();
                            } else {
                                // Shown only when fewer threads than requested have completed; the
                                // activity stays open in that case.
                                ToastUtils.showToast("下载音乐失败,请检查网络");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from connecting, reading or writing deletes the ".tmp" file
                    // and closes the dialog.
                    downloadFailed(true);
                } finally {
                    // Closing again after the explicit closes above has no effect on streams that
                    // are already closed. This covers the paths that threw before reaching those
                    // closes.
                    try {
                        if (accessFile != null) {
                            accessFile.close();
                        }
                        if (bufferedInput != null) {
                            bufferedInput.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }

    }


}
