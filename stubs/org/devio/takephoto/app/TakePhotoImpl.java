// Stand-in for TakePhoto's TakePhotoImpl (org.devio.takephoto.app.TakePhotoImpl): picks a
// picture through Android's ACTION_GET_CONTENT or camera intent, crops it to the asked size, turns it upright,
// compresses it when asked, and hands the result to the TakeResultListener.
package org.devio.takephoto.app;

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

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImageUtil;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int RC_PICK_CROP = 1001;
    static final int RC_CAPTURE_CROP = 1002;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here; the library shows a progress dialog while it
        // compresses when this is true.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The picked picture is cropped in-process once the result comes back, not by launching a
        // crop activity as the library does.
        contextWrap.startActivityForResult(intent, RC_PICK_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto_capture");
        dir.mkdirs();
        captureUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        contextWrap.startActivityForResult(intent, RC_CAPTURE_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_CROP && requestCode != RC_CAPTURE_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        boolean fromCamera = requestCode == RC_CAPTURE_CROP;
        Uri source = fromCamera ? captureUri : (data != null ? data.getData() : null);
        TImage image = TImage.of(outPutUri != null ? outPutUri.getPath() : null,
                fromCamera ? TImage.FromType.CAMERA : TImage.FromType.OTHER);
        if (source == null || outPutUri == null) {
            listener.takeFail(TResult.of(image), "No picture was chosen");
            return;
        }
        try {
            crop(source, outPutUri);
            if (fromCamera) {
                new File(captureUri.getPath()).delete();
            }
        } catch (Exception e) {
            listener.takeFail(TResult.of(image), e.toString());
            return;
        }
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(image));
            return;
        }
        new CompressImageUtil(contextWrap.getActivity(), compressConfig).compress(image.getOriginalPath(), new CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String path) {
                image.setCompressPath(path);
                listener.takeSuccess(TResult.of(image));
            }

            @Override
            public void onCompressFailed(String path, String msg) {
                listener.takeFail(TResult.of(image), msg);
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
        // Only outputX and outputY shape the crop; the aspectX, aspectY and withOwnCrop settings
        // of CropOptions are not read here, though the library uses them.
        int outX = cropOptions != null ? cropOptions.getOutputX() : 0;
        int outY = cropOptions != null ? cropOptions.getOutputY() : 0;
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
