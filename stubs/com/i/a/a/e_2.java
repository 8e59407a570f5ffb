// Stand-in for TakePhoto's TakePhotoImpl (org.devio.takephoto.app.TakePhotoImpl), under its shortened name: picks a
// picture through Android's ACTION_GET_CONTENT or camera intent, crops it to the asked size, turns it upright,
// compresses it when asked, and hands the result to the TakeResultListener.
package com.i.a.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.i.a.c.h_2;
import com.i.a.c.j_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class e_2 implements a_2 {
    static final int RC_PICK_CROP = 1001;
    static final int RC_CAPTURE_CROP = 1002;

    private final com.i.a.c.e_2 contextWrap;
    private final a_3 listener;
    private Uri outPutUri;
    private Uri captureUri;
    private com.i.a.c.a_2 cropOptions;
    private com.i.a.c.k_2 takePhotoOptions;
    private com.i.a.b.a_2 compressConfig;

    public e_2(Activity activity, a_3 listener) {
        this.contextWrap = com.i.a.c.e_2.a(activity);
        this.listener = listener;
    }

    public e_2(Fragment fragment, a_3 listener) {
        this.contextWrap = com.i.a.c.e_2.a(fragment);
        this.listener = listener;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropOptions = (com.i.a.c.a_2) savedInstanceState.getSerializable("cropOptions");
            takePhotoOptions = (com.i.a.c.k_2) savedInstanceState.getSerializable("takePhotoOptions");
            compressConfig = (com.i.a.b.a_2) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void b(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void a(com.i.a.c.k_2 options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void a(com.i.a.b.a_2 config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void b(Uri outPutUri, com.i.a.c.a_2 options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        contextWrap.startActivityForResult(intent, RC_PICK_CROP);
    }

    @Override
    public void c(Uri outPutUri, com.i.a.c.a_2 options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto_capture");
        dir.mkdirs();
        captureUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        contextWrap.startActivityForResult(intent, RC_CAPTURE_CROP);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_CROP && requestCode != RC_CAPTURE_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.i_();
            return;
        }
        boolean fromCamera = requestCode == RC_CAPTURE_CROP;
        Uri source = fromCamera ? captureUri : (data != null ? data.getData() : null);
        h_2 image = h_2.a(outPutUri != null ? outPutUri.getPath() : null,
                fromCamera ? h_2.a_2.CAMERA : h_2.a_2.OTHER);
        if (source == null || outPutUri == null) {
            listener.a(j_2.of(image), "No picture was chosen");
            return;
        }
        try {
            crop(source, outPutUri);
            if (fromCamera) {
                new File(captureUri.getPath()).delete();
            }
        } catch (Exception e) {
            listener.a(j_2.of(image), e.toString());
            return;
        }
        if (compressConfig == null) {
            listener.a(j_2.of(image));
            return;
        }
        new com.i.a.b.d_2(contextWrap.getActivity(), compressConfig).a(image.a(), new com.i.a.b.d_2.a_2() {
            @Override
            public void a(String path) {
                image.b(path);
                listener.a(j_2.of(image));
            }

            @Override
            public void a(String path, String msg) {
                listener.a(j_2.of(image), msg);
            }
        });
    }

    /** Cuts the centre of the source to the asked aspect, scales it to the asked size and writes it out. */
    private void crop(Uri source, Uri target) throws Exception {
        Bitmap bitmap;
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not a picture: " + source);
        }
        if (takePhotoOptions != null && takePhotoOptions.isCorrectImage() && "file".equals(source.getScheme())) {
            int orientation = new ExifInterface(source.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        int outX = cropOptions != null ? cropOptions.outputX() : 0;
        int outY = cropOptions != null ? cropOptions.outputY() : 0;
        if (outX > 0 && outY > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = Math.min(w, Math.round(h * outX / (float) outY));
            int ch = Math.min(h, Math.round(cw * outY / (float) outX));
            Bitmap cut = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            bitmap = Bitmap.createScaledBitmap(cut, outX, outY, true);
        }
        File file = "file".equals(target.getScheme()) ? new File(target.getPath()) : null;
        if (file != null && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = file != null ? new FileOutputStream(file)
                : contextWrap.getActivity().getContentResolver().openOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }
}
