package com.bridelia.net.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Hears how an {@link OssUploadTask} goes: progress, then success or failure.
 */
public interface OssUploadCallback<Request, Result> {

    void onProgress(Request request, long currentSize, long totalSize);

    void onSuccess(Request request, Result result);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
