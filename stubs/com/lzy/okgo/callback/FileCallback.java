// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback): writes the reply body to a file
// (folder and name given, else the download folder and the URL's last segment) and reports download progress.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destDir != null ? destDir
                : new File(Environment.getExternalStorageDirectory(), "download").getPath();
        String name = fileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the URL's last path segment in this stub, while OkGo's
            // FileCallback first looks for a file name in the reply's Content-Disposition header.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "download_" + System.currentTimeMillis();
            }
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new java.io.IOException("Cannot create " + folder);
        }
        File file = new File(folder, name);
        okhttp3.ResponseBody body = response.body();
        long total = body == null ? -1 : body.contentLength();
        long done = 0;
        InputStream in = body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body.byteStream();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            long lastReport = 0;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    postDownloadProgress(new Progress(done, total));
                }
            }
        } finally {
            in.close();
        }
        postDownloadProgress(new Progress(done, total > 0 ? total : done));
        return file;
    }
}
