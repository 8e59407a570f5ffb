/*
 * Uploads one local file to the object store as a single put, with bucket, key and path fixed at
 * construction. Each call builds a fresh PutObjectRequest and hands it to the client's
 * asynchronous put. Both the progress listener and the completion listener forward to the callback
 * field, so that field is the state shared between the call and its later events.
 */
package com.bridelia.net.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts a local file into a bucket of the object store ({@link OssConstants#endpoint}) under the
 * given key. upload and asyncUpload both run in the background; the callback hears progress and
 * the outcome on the client's thread.
 */
public class OssUploadTask {

    /**
     * Built once in the constructor against the store's endpoint, with credentials from the token
     * service, and reused by every upload this task starts.
     */
    private final OSSClient client;
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    /**
     * Read when each event arrives, not when the upload starts, so replacing it through
     * setCallback or a later asyncUpload redirects the events of an upload already running. It
     * must be non-null by the time progress or the outcome is reported.
     */
    private OssUploadCallback<PutObjectRequest, PutObjectResult> callback;

    public OssUploadTask(Context context, String bucketName, String objectKey, String uploadFilePath) {
        this.client = new OSSClient(context, OssConstants.endpoint, new OssCredentialProvider(OssConstants.stsServerUrl));
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void setCallback(OssUploadCallback<PutObjectRequest, PutObjectResult> callback) {
        this.callback = callback;
    }

    public void upload(OssUploadCallback<PutObjectRequest, PutObjectResult> callback) {
        // upload adds nothing of its own; both names store the callback and start the same put.
        asyncUpload(callback);
    }

    public void asyncUpload(OssUploadCallback<PutObjectRequest, PutObjectResult> callback) {
        this.callback = callback;
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                OssUploadTask.this.callback.onProgress(request, currentSize, totalSize);
            }
        });
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OssUploadTask.this.callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                OssUploadTask.this.callback.onFailure(request, clientException, serviceException);
            }
        });
    }
}
