/*
 * Re-encodes an image at its own size as a JPEG file beside it, and deletes those files on
 * release. transcodeImage reads the source size and derives the output path. It then hands a
 * full-image rectangle to cropImage, which decodes that region, scales it and passes it to
 * generateFileFromBitmap. The list of produced paths is the shared state: init creates it,
 * transcodeImage appends to it, and release deletes the files and drops it. So init must come
 * first, and again after release.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 把图片转成JPEG临时文件，release时删除这些临时文件
 */
public class PlayerImageTranscoder {
    private static final String TAG = PlayerImageTranscoder.class
            .getName();

    /**
     * Output paths awaiting deletion; null until init and again after release. The same source
     * always yields the same path, so a path can appear twice, which release tolerates by checking
     * existence first.
     */
    private List<String> mTempImageUrls;

    public void init() {
        mTempImageUrls = new ArrayList<>();
    }

    /**
     * 把图片按原尺寸输出为JPEG临时文件
     *
     * @param srcPath 原图地址
     * @return 临时文件地址
     */
    public String transcodeImage(String srcPath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels; that width and height become both the
        // crop rectangle and the output size, so the image is copied at 1:1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;

        // 要输出的临时文件
        String outImagePath = generateOutputFilePath(srcPath);

        Rect rect = new Rect(0, 0, width, height);
        boolean cropSuccess = cropImage(srcPath, outImagePath, rect, options.outWidth, options.outHeight);
        // Recorded so that release() deletes it. The path is recorded whatever cropImage
        // returns, but null is returned when cropImage fails.
        mTempImageUrls.add(outImagePath);
        return cropSuccess ? outImagePath : null;
    }

    private String generateOutputFilePath(String srcPath) {
        // Drops everything after the last dot, e.g. "/sdcard/a.png" becomes
        // "/sdcard/a_AliYun_BAK.jpeg". A file name with no dot keeps the whole path.
        int start = srcPath.lastIndexOf(".");
        // Also ignores a dot inside a directory name, e.g. in "/sdcard/my.dir/photo" the last dot
        // comes before the last separator, so the suffix is appended to the full path.
        if (start <= srcPath.lastIndexOf(File.separator)) {
            start = srcPath.length();
        }
        StringBuilder builder = new StringBuilder(srcPath.substring(0, start));
        builder.append("_AliYun_BAK.jpeg");
        return builder.toString();
    }

    /**
     * 对图片进行区域裁剪
     *
     * @param srcPath    原图地址
     * @param outPath    输出地址
     * @param cropRect   要裁剪的区域
     * @param outWidth   输出的宽度
     * @param outHeight  输出的高度
     * @return 裁剪是否成功
     */
    private boolean cropImage(String srcPath, String outPath, Rect cropRect, int outWidth, int outHeight) {
        // Only logs; the output is still scaled to outWidth by outHeight. From transcodeImage both
        // ratios come from the same size, e.g. 1920/1080 against 1920/1080, so no warning is
        // printed.
        if (outWidth * 1.0f / outHeight != cropRect.width() * 1.0f / cropRect.height()) {
            //输出宽高比和裁剪比例不一致的情况下,打印一个警告.
            Log.w("AliYunLog", "Cutting area and the output ratio is " +
                    "inconsistent， pictures will be tensile deformation.");
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        options.inJustDecodeBounds = false;
        String imageType = options.outMimeType;

        BitmapRegionDecoder decoder = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(srcPath, true);
            // A rectangle with no positive size is replaced in place, on the caller's object, by
            // the full image bounds.
            if (cropRect.width() <= 0 || cropRect.height() <= 0) {
                cropRect.left = 0;
                cropRect.right = w;
                cropRect.top = 0;
                cropRect.bottom = h;
            }
            Bitmap bitmap = decoder.decodeRegion(cropRect, options);
            // A null region means nothing was decoded; the decoder is freed before failure is
            // reported.
            if (bitmap == null) {
                Log.e(TAG, "invalid input path");
                decoder.recycle();
                return false;
            }
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
            boolean generateFileSuccess = generateFileFromBitmap(scaleBitmap, outPath, imageType);
            bitmap.recycle();
            scaleBitmap.recycle();
            decoder.recycle();
            return generateFileSuccess;
        } catch (IOException e) {
            Log.e(TAG, "generate crop image file failed", e);
            if (decoder != null) {
                decoder.recycle();
            }
        }
        return false;
    }

    /**
     * 生成图片，始终以JPEG格式、100%质量输出
     *
     * @param bitmap   需要输出生成图片的bitmap
     * @param filePath 输出文件路径
     * @param type     BitmapFactory.Options.outMimeType
     * @return 生成是否成功
     * @throws IOException 写文件失败
     */
    private boolean generateFileFromBitmap(Bitmap bitmap, String filePath, String type) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            File parentDir = file.getParentFile();
            if (!parentDir.exists() && parentDir.isDirectory()) {
                parentDir.mkdirs();
            }
            file.createNewFile();
        }

        // Truncates any existing file; the finally block closes the stream even when compress
        // throws. Reaching the end returns true, so failures show only as IOException.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return true;
    }

    /**
     * Calling release twice, or before init, does nothing, since the list is then null.
     */
    public void release() {
        if (mTempImageUrls != null) {
            for (String url : mTempImageUrls) {
                File file = new File(url);
                if (file.exists()) {
                    file.delete();
                }
            }

            mTempImageUrls.clear();
            mTempImageUrls = null;
        }
    }
}
