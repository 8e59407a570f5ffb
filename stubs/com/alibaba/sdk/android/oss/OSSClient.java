// Stand-in for the Aliyun OSS Android SDK (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Puts objects by HTTP PUT to {endpoint}/{bucket}/{objectKey}, the file as the body, and reports
 * the answer: 2xx is success, another status a ServiceException, no answer a ClientException.
 */
public class OSSClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    /**
     * The endpoint argument is ignored here, unlike the SDK, which uploads to it.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        // The storage service can't be had: uploads go to the one set by "oss.upload.endpoint",
        // else to the app's server address on this machine (bridelia.api.url) under /oss.
        String given = System.getProperty("oss.upload.endpoint",
                System.getProperty("bridelia.api.url", "http://127.0.0.1:18080/").replaceAll("/+$", "") + "/oss");
        this.endpoint = given.endsWith("/") ? given.substring(0, given.length() - 1) : given;
        this.credentialProvider = credentialProvider;
    }

    private Call newCall(final PutObjectRequest request) throws ClientException {
        final File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            throw new ClientException("file not found: " + request.getUploadFilePath());
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
                byte[] buffer = new byte[8192];
                long total = file.length();
                long written = 0;
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        sink.write(buffer, 0, n);
                        written += n;
                        if (progress != null) {
                            progress.onProgress(request, written, total);
                        }
                    }
                }
            }
        };
        // The bucket goes in the path here, while the SDK by default puts it in the host as
        // bucket.endpoint and signs the request.
        String url = endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey();
        return HTTP.newCall(new Request.Builder().url(url).put(body).build());
    }

    private static PutObjectResult toResult(Response response) throws ServiceException {
        try {
            if (!response.isSuccessful()) {
                throw new ServiceException(response.code(), response.message());
            }
            return new PutObjectResult(response.code(), response.header("ETag"));
        } finally {
            response.close();
        }
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        try {
            return toResult(newCall(request).execute());
        } catch (IOException | IllegalArgumentException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    public OSSAsyncTask asyncPutObject(final PutObjectRequest request,
                                      final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final Call call;
        try {
            call = newCall(request);
        } catch (ClientException | IllegalArgumentException e) {
            callback.onFailure(request, e instanceof ClientException ? (ClientException) e
                    : new ClientException(e.getMessage(), e), null);
            return null;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    callback.onSuccess(request, toResult(response));
                } catch (ServiceException e) {
                    callback.onFailure(request, null, e);
                }
            }
        });
        return new OSSAsyncTask(call);
    }
}
