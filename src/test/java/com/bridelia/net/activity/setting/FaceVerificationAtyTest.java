/*
 * Opens the face screen with member, mobile and card extras and taps the scan row, which starts a
 * scanner for its result. The case answers that with an image path, and a spinner shows while the
 * face is uploaded. With no faceVerify reply, the upload fails, and the case waits for the request
 * and then for the spinner to close.
 */
package com.bridelia.net.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A face upload that fails takes its spinner away. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerificationAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void failedUploadDropsTheSpinner() throws Exception {
        BackendRule.signIn("m1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceVerificationAty.class)
                .putExtra("memberId", "m1").putExtra("mobile", "13800000000").putExtra("cardId", "c1");
        FaceVerificationAty face = Robolectric.buildActivity(FaceVerificationAty.class, intent).setup().get();
        // Sleeps the click guard's minimum so that the tap is not dropped.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        face.findViewById(R.id.lin_sao_miao).performClick();
        // The tap must have started an activity for a result; receiveResult below answers that
        // same intent.
        ShadowActivity.IntentForResult scan = shadowOf(face).getNextStartedActivityForResult();
        assertNotNull(scan);

        // No reply is laid down for faceVerify, so the upload fails.
        File image = new File(backend.folder(), "best.jpg");
        // An empty file is enough, since the upload fails before the image content matters.
        image.createNewFile();
        shadowOf(face).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", image.getPath()));
        // The spinner is the latest dialog once the scan result has been handled.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertNotNull(spinner);

        BackendRule.await(() -> backend.request("/faceVerify") != null, 5000);
        // The request arriving is not enough, because the spinner closes when the failure is
        // handled, so it gets its own wait.
        BackendRule.await(() -> !spinner.isShowing(), 2000);
        assertFalse(spinner.isShowing());
    }
}
