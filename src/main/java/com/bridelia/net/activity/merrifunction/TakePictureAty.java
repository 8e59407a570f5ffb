/*
 * Runs a camera preview on a SurfaceView, saves each picture as a JPEG in the app's external files
 * folder, and hands the saved paths to EditGraphicAlbumAty on completion. The surface callbacks
 * drive the camera's life: surfaceCreated opens the camera facing cameraFacing, while
 * surfaceDestroyed and onDestroy release it. switchCamera and the flash toggle act on whichever
 * camera is open. The capturing flag keeps one picture in flight at a time, and picturePaths grows
 * with each saved picture.
 */
package com.bridelia.net.activity.merrifunction;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bridelia.net.R;
import com.bridelia.net.activity.picture.EditGraphicAlbumAty;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.view.TimerFlashPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes pictures with the camera and hands them to the picture album editor, which reads
 * activityId to know that it was opened from here.
 */
public class TakePictureAty extends ITakePictureUIAty implements SurfaceHolder.Callback {
    /**
     * Fixed once when the class loads, so every instance sends the same number to the editor.
     */
    public static int activityId = IdCounter.nextRequestCode();

    /**
     * Absolute paths in the order the pictures were taken; a failed write adds nothing.
     */
    private final ArrayList<String> picturePaths = new ArrayList<>();
    private Camera camera;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceHolder surfaceHolder;
    /**
     * True from takePicture until its callback restarts the preview, or until the camera is
     * released.
     */
    private boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = findViewById(R.id.sv_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a later switchCamera can reopen a camera onto the same surface.
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before releasing, so switchCamera sees there is no surface and leaves the
        // opening to the next surfaceCreated.
        surfaceHolder = null;
        releaseCamera();
    }

    private void openCamera() {
        // Any held camera is released first, because a camera must be released before it, or
        // another one, can be opened.
        releaseCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first camera with the wanted facing is tried. If it fails to open or start, the
        // loop still returns and camera stays null, so takePicture does nothing; with no matching
        // camera nothing opens at all.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                try {
                    camera = Camera.open(i);
                    // The flash is set right after opening, so the menu's choice carries over to a
                    // switched camera.
                    setFlash();
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                    releaseCamera();
                }
                return;
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            // Reset here so that a newly opened camera can take a picture even if one was pending
            // on the released camera.
            capturing = false;
        }
    }

    @Override
    protected void showCameraMenu(View view) {
        TimerFlashPopup popup = new TimerFlashPopup(this, timerOn, flashOn, cameraFacing, false, false, view);
        popup.setListener(new TimerFlashPopup.TimerFlashListener() {
            @Override
            public void onDismiss() {
                ivCameraSetting.setSelected(false);
            }

            @Override
            public void onFlashToggled(boolean on) {
                // The choice is kept even with no open camera; setFlash reads it again when the
                // next camera opens.
                flashOn = on;
                setFlash();
            }

            @Override
            public void onTimerToggled(boolean on) {
                timerOn = on;
            }

            @Override
            public void onAutoChanged(boolean on) {
            }
        });
        popup.toggle(ivCameraSetting);
    }

    /** The flash fires with each picture while it is on, where the camera has one. */
    private void setFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // A camera without a flash may return null or omit the mode, and then its parameters are
        // left untouched.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    @Override
    protected void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (surfaceHolder != null) {
            openCamera();
        }
    }

    @Override
    protected void takePicture() {
        // A second tap while a picture is still being saved is ignored.
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                // Named by the current milliseconds, so pictures taken at different moments get
                // distinct names.
                File file = new File(getExternalFilesDir(null), "picture_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    picturePaths.add(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preview stops once a picture is taken, so it is restarted here before the
                // next capture is allowed.
                c.startPreview();
                capturing = false;
            }
        });
    }

    @Override
    protected void onComplete() {
        // With no pictures taken, the screen simply stays open.
        if (picturePaths.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // A copy is sent, so the list handed on is independent of this screen's list.
        bundle.putStringArrayList("imgPathList", new ArrayList<>(picturePaths));
        bundle.putString("customer_type", "1");
        bundle.putInt("activityId", activityId);
        ActivityUtils.startActivity(this, EditGraphicAlbumAty.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Released before the superclass tears down, in case the surface was never destroyed.
        releaseCamera();
        super.onDestroy();
    }
}
