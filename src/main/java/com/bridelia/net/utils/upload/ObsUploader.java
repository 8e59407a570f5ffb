/*
 * Adapts ObsSimpleUploader to the ObsUploadCallback interface. setListener wraps the given
 * callback so that each event is forwarded unchanged, and both start methods begin the same
 * single-request upload.
 */
package com.bridelia.net.utils.upload;

import com.obs.services.exception.ObsException;

/**
 * The uploader under the name the challenge and shop screens use; the upload itself is
 * {@link ObsSimpleUploader}'s.
 */
public class ObsUploader {

    public interface ObsUploadCallback {
        void onProgress(int progress);

        void onSuccess(String url);

        void onError(ObsException error);
    }

    private final ObsSimpleUploader uploader;

    public ObsUploader(String filePath, int type) {
        uploader = new ObsSimpleUploader(filePath, type);
    }

    public void setListener(final ObsUploadCallback callback) {
        uploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onError(ObsException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Same as setListener, and a later call replaces the earlier callback.
     */
    public void setCallback(ObsUploadCallback callback) {
        setListener(callback);
    }

    public void start() {
        uploader.start();
    }

    /**
     * Identical to start; each call begins another upload.
     */
    public void start3() {
        uploader.start();
    }
}
