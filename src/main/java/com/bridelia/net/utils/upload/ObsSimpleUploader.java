/*
 * Uploads one local file with a single HTTP PUT on a new thread for each start call, then posts
 * the outcome to the main thread. upload builds the object key and address from ObsConfig's
 * endpoint and credentials, and throws IOException when the file is missing or the reply is not
 * 2xx. start turns that into an ObsException for onError, or else calls onProgress(100) and then
 * onSuccess with the address. The listener field is read only on the main thread, when the result
 * is delivered.
 */
package com.bridelia.net.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.obs.services.exception.ObsException;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts one file into the object store ({@link ObsConfig}) in a single request, on a background
 * thread; the callback hears the outcome on the main thread, with the object's address on success.
 * The object goes under the given folder, or under one named after the upload type.
 */
public class ObsSimpleUploader {

    public interface ObsSimpleUploadCallback {
        void onProgress(int progress);

        void onSuccess(String url);

        void onError(ObsException error);
    }

    /**
     * One client is shared by every uploader instance, so its connection pool and threads are
     * reused across uploads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String filePath;
    private final int type;
    private final String folder;
    private ObsSimpleUploadCallback listener;

    public ObsSimpleUploader(String filePath, int type) {
        this(filePath, type, null);
    }

    public ObsSimpleUploader(String filePath, int type, String folder) {
        this.filePath = filePath;
        this.type = type;
        this.folder = folder;
    }

    public void setListener(ObsSimpleUploadCallback listener) {
        this.listener = listener;
    }

    public void start() {
        // Built from the main looper, so the posted result runs on the UI thread whichever thread
        // called start.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                ObsException error = null;
                try {
                    url = upload();
                } catch (IOException e) {
                    error = new ObsException(e.getMessage());
                }
                final String result = url;
                final ObsException failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener set, the result is dropped.
                        if (listener == null) {
                            return;
                        }
                        if (failure != null) {
                            listener.onError(failure);
                        } else {
                            // No intermediate progress is reported; 100 comes just before success.
                            listener.onProgress(100);
                            listener.onSuccess(result);
                        }
                    }
                });
            }
        }, "obs-upload").start();
    }

    /** The same upload, under the name the release screens call. */
    public void start4() {
        start();
    }

    private String upload() throws IOException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new IOException("no file " + filePath);
        }
        // Example: folder null, type 3 and file /sdcard/a.mp4 give type3/<millis>_a.mp4; the time
        // prefix keeps repeated uploads of one file from sharing a key.
        String key = (folder != null ? folder : "type" + type) + "/" + System.currentTimeMillis() + "_" + file.getName();
        // The endpoint and key are joined as they are, with no separator added between them.
        String url = ObsConfig.getEndpoint() + key;
        // Missing credentials are sent as empty header values; the headers are still sent.
        Request request = new Request.Builder()
                .url(url)
                .header("x-obs-security-token", ObsConfig.securityToken == null ? "" : ObsConfig.securityToken)
                .header("x-obs-access-key", ObsConfig.accessKey == null ? "" : ObsConfig.accessKey)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // try-with-resources closes the response, which releases its connection back to the shared
        // client.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
        return url;
    }
}
