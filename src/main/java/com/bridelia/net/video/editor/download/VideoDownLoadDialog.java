/*
 * Downloads one file named by the launching intent while showing its progress, then returns the
 * local path to the caller as an activity result. Control runs from onCreate through loadIntent
 * and prepareDownload to startDownload, and ends in an OkGo callback, where success and error each
 * finish the activity. Intent extras set the URL, target folder, file name and label text, and a
 * missing folder or name falls back to a generated video path. On success the file goes to the
 * media scanner, and the result carries both the local path and the source URL.
 */
package com.bridelia.net.video.editor.download;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bridelia.net.R;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleProgressView;

import java.io.File;

public class VideoDownLoadDialog extends Activity {

    @BindView(R.id.progress)
    CircleProgressView progressView;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    private String fileUrl;
    private String savePath;
    private String fileName;
    /**
     * Never reassigned here, so the result extra always carries 1.
     */
    private int videoSource = 1;

    /**
     * Cuts off whatever precedes the first "http", so text with words before a link yields the
     * link onward. The input must contain "http", because otherwise indexOf gives -1 and substring
     * throws StringIndexOutOfBoundsException.
     */
    public static String extractUrl(String s) {
        return s.substring(s.indexOf("http"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_down_load_dialog);
        // Binding must follow setContentView so the views exist, and must come before loadIntent,
        // which writes to tvLoad.
        ButterKnife.bind(this);
        loadIntent();
    }

    private void loadIntent() {
        tvLoad.setText("正在下载...");
        Intent intent = getIntent();
        // With no intent nothing is downloaded, and the activity stays open showing the default
        // text.
        if (intent != null) {
            savePath = intent.getStringExtra("saveFile");
            fileName = intent.getStringExtra("saveName");
            // If either the folder or the name is empty, both are replaced, so a caller cannot
            // override just one of them.
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(savePath)) {
                savePath = StoragePaths.videoDir;
                fileName = "bridelia_outer_chain" + StoragePaths.getTimeStamp() + ".mp4";
            }

            fileUrl = intent.getStringExtra("fileUrl");

            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                tvLoad.setText(title);
            }

            prepareDownload();
        }

    }

    /**
     * 下载准备
     */
    public void prepareDownload() {
        // The URL is trimmed with extractUrl only when ScreenUtils.containsLink reports a link;
        // otherwise it is used as given.
        if (ScreenUtils.containsLink(fileUrl)) {
            //外链抽取网址
            fileUrl = extractUrl(fileUrl);
        }

        startDownload();
    }

    public void scanMedia(final String path) {
        // The scan request runs on a new thread, and its listener only logs once the scanner
        // finishes; the null MIME type array lets the scanner infer the type from the file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String scannedPath, Uri uri) {
                        HttpLogger.logWarn("scan completed : file = " + path);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void startDownload() {
        HttpLogger.logWarn("fileUrl:" + fileUrl);
        MerriApp.loadWatermark(VideoDownLoadDialog.this);

        // Tagging the request with this activity lets OkGo find or cancel it by that tag, and
        // FileCallback writes the body into savePath under fileName.
        OkGo.get(fileUrl).tag(this)
                .execute(new FileCallback(savePath, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        HttpLogger.logWarn("下载onStart");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        HttpLogger.logWarn("下载onSuccess");
                        // The path is built by plain concatenation, so savePath must end with a
                        // separator for it to name the file FileCallback wrote.
                        scanMedia(savePath + fileName);
                        Intent chainIntent = new Intent();
                        // The extra named fileUrl holds the local file path, while outerChain
                        // holds the remote URL.
                        chainIntent.putExtra("fileUrl", savePath + fileName);
                        chainIntent.putExtra("outerChain", fileUrl);
                        chainIntent.putExtra("videoSoures", videoSource);
                        setResult(Activity.RESULT_OK, chainIntent);
                        VideoDownLoadDialog.this.finish();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        HttpLogger.logWarn("下载onError" + response.getException());
                        ToastUtils.showToast("下载失败,请检查网络连接");
                        // Finishing without setResult leaves the caller with RESULT_CANCELED and
                        // no data.
                        VideoDownLoadDialog.this.finish();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        HttpLogger.logWarn("下载进度:" + progress.fraction);
                        // fraction runs from 0 to 1 and is scaled to a whole percent by
                        // truncation, so 0.427 becomes 42.
                        progressView.setProgressNotInUiThread((int) (progress.fraction * 100));
                    }
                });
    }

}
