package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.bridelia.net.BackendRule;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.model.PhotoVideoModel;
import com.mitavik.ocr.RecognitionService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album editor imports the pictures picked, has their text read, and sends each picture with the text found in it. */
@RunWith(RobolectricTestRunner.class)
public class EditGraphicAlbumAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void textFoundInAPictureIsSentWithIt() throws Exception {
        BackendRule.signIn("m7");
        backend.reply("filterImageText", "{\"success\":false}");
        File picture = new File(backend.folder(), "IMG_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGraphicAlbumAty.class)
                .putStringArrayListExtra("imgPathList", picked).putExtra("activityId", MerriCameraFunctionAty.activityId);
        EditGraphicAlbumAty activity = Robolectric.buildActivity(EditGraphicAlbumAty.class, intent).setup().get();

        Intent[] ocr = new Intent[1];
        assertTrue(BackendRule.await(() -> (ocr[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 5000));
        String imported = ((Uri) ocr[0].getParcelableExtra(RecognitionService.EXTRA_IMAGE_URI)).getPath();
        // The engine's answer (REQUEST_OCR) for the imported picture when it reads a line in it; the stand-in engine reads none.
        Bundle asked = new Bundle();
        asked.putSerializable(EditGraphicAlbumAty.RELEASE_MODEL_KEY, new PhotoVideoModel(imported, picture.getPath(), "0", 1, 40, 30));
        Intent found = new Intent().putExtra(EditGraphicAlbumAty.RELEASE_BUNDLE_KEY, asked).putExtra(RecognitionService.RESULT_TEXT, "open 9-18\n");
        shadowOf(activity).callOnActivityResult(36, Activity.RESULT_OK, found);

        assertTrue(BackendRule.awaitTicking(() -> backend.request("/filterImageText") != null, 5000));
        assertTrue(backend.request("/filterImageText").field("s").contains("\"imgContentText\":\"open 9-18\""));
    }
}
