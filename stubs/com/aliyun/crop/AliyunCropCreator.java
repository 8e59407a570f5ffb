// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

/**
 * The cropper has no transcoder: startCrop() reports through the callback, on a worker thread,
 * that it could not crop (error -1); cancel() reports the cancel.
 */
public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropParam param;
            private CropCallback callback;

            @Override
            public void setCropParam(CropParam param) {
                this.param = param;
            }

            @Override
            public void setCropCallback(CropCallback callback) {
                this.callback = callback;
            }

            @Override
            public int startCrop() {
                final CropCallback cb = callback;
                if (param == null || cb == null) {
                    return -1;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(-1);
                    }
                }, "crop").start();
                return 0;
            }

            @Override
            public void cancel() {
                if (callback != null) {
                    callback.onCancelComplete();
                }
            }
        };
    }
}
