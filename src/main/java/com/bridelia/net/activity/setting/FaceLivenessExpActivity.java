/*
 * Runs the face liveness check of the parent SDK screen and turns its outcome into an activity
 * result. When the SDK reports OK and completion, the image stored under bestImage0 is decoded and
 * written to a JPEG temp file. That file's path is returned with RESULT_OK under the extra
 * bestimage_path, and a failed write returns RESULT_CANCELED. Timeout statuses instead show a
 * dialog whose confirm button cancels and closes the screen. The type extra only toggles the
 * visibility of a hint view.
 */
package com.bridelia.net.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.view.FaceDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    private String bestImagePath;
    private int verifyType = 0;
    private FaceDialog alertDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Only type 1 shows the hint; a missing extra defaults to 0 and hides it, and without
            // an intent the view is left untouched.
            verifyType = intent.getIntExtra("type", 0);
            if (verifyType == 1) {
                tvTaost.setVisibility(View.VISIBLE);
            } else {
                tvTaost.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);

        // The inherited mIsCompletion flag must also be set; an OK status without it leaves the
        // screen open.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            saveBestImage(base64ImageMap);
            if (bestImagePath == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("bestimage_path", bestImagePath);
            setResult(RESULT_OK, intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // Statuses other than OK and these three timeouts take no action in this method.
            showAlertDialog("活体检测", "采集超时");
        }
    }

    private void showAlertDialog(String title, String msg) {
        // The dialog is built once and reused, so the title and message from the first call
        // remain; dismissing before show restarts a dialog that may still be visible.
        if (alertDialog == null) {

            FaceDialog.FaceDialogBuilder builder2 = new FaceDialog.FaceDialogBuilder(this);
            builder2.setTitle(title).setMessage(msg).setButton("确认",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();

                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
            alertDialog = builder2.create();
            // With cancelable set, the back key closes the dialog without running the confirm
            // handler, so no result is set and the screen stays open.
            alertDialog.setCancelable(true);
        }
        alertDialog.dismiss();
        alertDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void saveBestImage(HashMap<String, String> imageMap) {
        String fileName0 = "bestImage0";
        // Only the entry under bestImage0 is used; any other images in the map are ignored.
        String iamge0 = imageMap.get(fileName0);
        Bitmap bitmap0 = base64ToBitmap(iamge0);
        try {
            //create a file to write bitmap data
            File f = File.createTempFile("face", ".jpg");
            // createTempFile picks a unique name in the temp directory, so each successful run
            // writes a new file rather than overwriting one.
            FileOutputStream fos = new FileOutputStream(f);
            bitmap0.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The path is set only after the write completes. After an IOException it is cleared,
            // and the screen closes with RESULT_CANCELED.
            bestImagePath = f.getAbsolutePath();

            HttpLogger.logWarn("bestImagePath" + bestImagePath);
        } catch (IOException e) {
            bestImagePath = null;
            e.printStackTrace();
        }
    }
}
