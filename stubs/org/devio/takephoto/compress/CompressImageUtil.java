// Stand-in for TakePhoto's CompressImageUtil (org.devio.takephoto.compress.CompressImageUtil): scales a
// picture down to the longer side of maxPixel and lowers the JPEG quality until it fits maxSize.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CompressImageUtil {
    private final Context context;
    private final CompressConfig config;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public interface CompressListener {
        void onCompressSuccess(String path);

        void onCompressFailed(String path, String msg);
    }

    /**
     * Runs on the caller's thread and calls the listener before it returns, unlike TakePhoto's
     * CompressImageUtil, which compresses on a background thread and posts the result to the main
     * thread.
     */
    public void compress(String path, CompressListener listener) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            if (longer <= 0) {
                listener.onCompressFailed(path, "not an image");
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sample = 1;
            while (config.maxPixel > 0 && longer / (sample * 2) >= config.maxPixel) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                listener.onCompressFailed(path, "not an image");
                return;
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (config.maxPixel > 0 && side > config.maxPixel) {
                float scale = config.maxPixel / (float) side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (config.maxSize > 0 && out.size() > config.maxSize && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            File dir = new File(context.getCacheDir(), "takephoto_compress");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            }
            listener.onCompressSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            listener.onCompressFailed(path, e.toString());
        }
    }
}
