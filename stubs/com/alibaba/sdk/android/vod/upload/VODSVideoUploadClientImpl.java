// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the video and its cover in one multipart POST to {ENDPOINT}/vod/upload (fields video,
 * image, title, accessKeyId, securityToken, requestId). The server answers JSON with VideoId and
 * ImageURL; a failure reports its status or exception. ENDPOINT comes from the system property
 * "vod.upload.endpoint", else the app's server address (bridelia.api.url, on this machine).
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public static String ENDPOINT = System.getProperty("vod.upload.endpoint",
            System.getProperty("bridelia.api.url", "http://127.0.0.1:18080").replaceAll("/+$", ""));
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final Context context;
    private OkHttpClient http;
    private Call call;
    private boolean paused;

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        http = new OkHttpClient();
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo request, final VODSVideoUploadCallback callback) {
        final File video = request.videoPath == null ? null : new File(request.videoPath);
        if (video == null || !video.isFile()) {
            callback.onUploadFailed("FileNotExist", "video file not found: " + request.videoPath);
            return;
        }
        OkHttpClient client = http == null ? new OkHttpClient() : http;
        if (request.config != null) {
            client = client.newBuilder()
                    .connectTimeout(request.config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(request.config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("video", video.getName(), RequestBody.create(OCTET, video));
        File image = request.imagePath == null ? null : new File(request.imagePath);
        if (image != null && image.isFile()) {
            body.addFormDataPart("image", image.getName(), RequestBody.create(OCTET, image));
        }
        addField(body, "title", request.vodInfo == null ? null : request.vodInfo.getTitle());
        addField(body, "accessKeyId", request.accessKeyId);
        addField(body, "securityToken", request.securityToken);
        addField(body, "requestId", request.requestId);
        String base = ENDPOINT.endsWith("/") ? ENDPOINT.substring(0, ENDPOINT.length() - 1) : ENDPOINT;
        try {
            call = client.newCall(new Request.Builder().url(base + "/vod/upload").post(body.build()).build());
        } catch (IllegalArgumentException e) {
            callback.onUploadFailed("InvalidEndpoint", e.getMessage());
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Nothing is retried here, so onUploadRetry, onUploadRetryResume and
                // onSTSTokenExpried are never called, while the SDK retries and asks for a new
                // token.
                callback.onUploadFailed(c.isCanceled() ? "Canceled" : "NetworkError", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                if (code < 200 || code >= 300) {
                    callback.onUploadFailed(String.valueOf(code), text);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    // Progress is reported once, as the full size and only after success, while
                    // the SDK reports it as the bytes go out.
                    callback.onUploadProgress(video.length(), video.length());
                    callback.onUploadSucceed(json.optString("VideoId"), json.optString("ImageURL"));
                } catch (Exception e) {
                    callback.onUploadFailed("InvalidResponse", text);
                }
            }
        });
    }

    private static void addField(MultipartBody.Builder body, String name, String value) {
        if (value != null) {
            body.addFormDataPart(name, value);
        }
    }

    /** Resume: an HTTP upload can't be held, so pause and resume only mark the state. */
    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void release() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
