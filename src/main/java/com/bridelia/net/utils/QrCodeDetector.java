/*
 * Reports whether an image holds at least one QR code. The image is either read from a file path
 * or passed in as a Bitmap. Its ARGB pixels are copied into a ZXing luminance source, binarized
 * with HybridBinarizer and scanned by QRCodeMultiReader. Both methods recycle the bitmap they
 * scanned, so a Bitmap passed to isQrCodeInBitmap cannot be drawn afterward. Decode failures are
 * printed and returned as false.
 */
package com.bridelia.net.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class QrCodeDetector {


    public static boolean isQrCodeInFile(String path) {
        Bitmap bitmap = null;
        Result[] result = null;
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                // The stream is closed in the finally block whether or not decoding succeeds, and
                // errors from close are ignored.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            // decodeStream returns null for data it cannot read as an image, so there is nothing
            // to scan or recycle.
            if (bitmap == null) {
                return false;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            // When no QR code is found, decodeMultiple throws NotFoundException. The catch below
            // handles it and leaves result null, so the method returns false.
            result = new QRCodeMultiReader().decodeMultiple(bitmap1);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }

        if (result == null) {
            return false;
        }

        return result.length > 0;
    }


    public static boolean isQrCodeInBitmap(Bitmap bitmap) {
        Result[] result = null;

        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            result = new QRCodeMultiReader().decodeMultiple(bitmap1);
        }catch (Exception e){
            e.printStackTrace();
        }

        finally {
            // Runs on every path, including success, so the caller's bitmap is recycled in all
            // cases.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        if (result == null) {
            return false;
        }

        return result.length > 0;
    }
}
