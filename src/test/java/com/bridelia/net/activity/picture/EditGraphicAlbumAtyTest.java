/*
 * Drives the album editor under Robolectric. importAndRead signs in and opens the screen with one
 * picked path. It then waits for the text-recognition service the screen starts and hands a
 * recognition answer back through onActivityResult. publish titles the post, taps share and
 * returns the recorded publishArticle request. Backend replies must be laid down before
 * importAndRead, because filterImageText is asked once that answer is handed back. The ObjectStore
 * rule's stored list holds the object paths uploaded, which the tests turn into bucket URLs and
 * look for in the post.
 */
package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import android.support.v7.widget.RecyclerView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.ObjectStore;
import com.bridelia.net.R;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.LocationHelper;
import com.mitavik.ocr.RecognitionService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The album editor imports the pictures picked, has their text read, and sends each picture with the text found in it. */
@RunWith(RobolectricTestRunner.class)
public class EditGraphicAlbumAtyTest {

    /**
     * Replies are laid down per endpoint name with reply(name, json), and the requests sent are
     * read back by path with request(path).
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Its stored list is read as the object paths put, each beginning with the bucket prefix that
     * the asserts strip off.
     */
    @Rule
    public ObjectStore store = new ObjectStore();

    @Test
    public void textFoundInAPictureIsSentWithIt() throws Exception {
        // Only the outgoing request matters here, so an unsuccessful reply is enough to let the
        // call finish.
        backend.reply("filterImageText", "{\"success\":false}");
        File picture = picture(backend.folder());
        // The read text ends in a newline. The later check expects the closing quote right after
        // "open 9-18", so the newline must not reach the request.
        importAndRead(picture, "open 9-18\n");

        // Polls for up to 5000 ms until the request is recorded; the assert fails the case if it
        // never comes.
        assertTrue(BackendRule.awaitTicking(() -> backend.request("/filterImageText") != null, 5000));
        // Field "s" carries the JSON body, in which the read text sits under imgContentText.
        assertTrue(backend.request("/filterImageText").field("s").contains("\"imgContentText\":\"open 9-18\""));
    }

    @Test
    public void twoPicturesOfOneNameGoUpUnderTheirOwnNames() throws Exception {
        // Folders a and b give the same file name two different paths.
        File first = picture(new File(backend.folder(), "a"));
        File second = picture(new File(backend.folder(), "b"));
        // The server hands back the pictures to post: both IMG_1.png, each from its own folder.
        backend.reply("filterImageText", "{\"success\":true,\"data\":{\"list\":[{\"url\":\"" + first + "\",\"type\":\"0\",\"flag\":1},"
                + "{\"url\":\"" + second + "\",\"type\":\"0\",\"flag\":0}]}}");
        // Replies for the calls made when publishing are laid down before the screen opens, so
        // they are ready when share is tapped.
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"success\":true}}");
        // Empty text means the picture is sent with no read text.
        EditGraphicAlbumAty activity = importAndRead(first, "").get();
        RecyclerView list = activity.findViewById(R.id.rv_receclerView);
        assertTrue(BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 3, 5000)); // two pictures and the footer

        Backend.Request publish = publish(activity);
        // Two uploads must land on two distinct object paths, even though both files are
        // IMG_1.png.
        assertEquals(2, store.stored.size());
        assertNotEquals(store.stored.get(0), store.stored.get(1));
        for (String path : store.stored) {
            String url = "http://media-bucket.oss.example/" + path.substring("/oss/media-bucket/".length());
            assertTrue(publish.field("pictureUrls").contains(url));
            assertTrue(publish.field("content").contains(url));
        }
    }

    @Test
    public void aPlacePickedIsTheOneSentWithThePost() throws Exception {
        File picture = picture(backend.folder());
        backend.reply("filterImageText", "{\"success\":true,\"data\":{\"list\":[{\"url\":\"" + picture + "\",\"type\":\"0\",\"flag\":1}]}}");
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"success\":true}}");
        ActivityController<EditGraphicAlbumAty> editor = importAndRead(picture, "");
        RecyclerView list = editor.get().findViewById(R.id.rv_receclerView);
        // The count is two: the one picture plus the footer.
        assertTrue(BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 2, 5000));

        // The place picker (REQUEST_LOCATION, 18) hands back a place; the screen comes back to the front.
        BrideLiaPoiInfo place = new BrideLiaPoiInfo();
        place.setAddress("12 Harbour St");
        place.setLatitude(31.25);
        // Pausing, stopping and restarting puts the screen behind the picker, so the result lands
        // as Android delivers it, before onResume.
        editor.pause().stop().restart();
        // Request code 18 with the place under the extra "poiInfo", as the picker returns it.
        shadowOf(editor.get()).callOnActivityResult(18, Activity.RESULT_OK, new Intent().putExtra("poiInfo", place));
        editor.resume();
        BackendRule.idle();

        Backend.Request publish = publish(editor.get());
        // Both values are read as strings, so the latitude 31.25 is compared as "31.25".
        assertEquals("12 Harbour St", publish.field("address"));
        assertEquals("31.25", publish.field("latitude"));
    }

    @Test
    public void aClosedEditorNoLongerTakesFixes() throws Exception {
        // Signs in as m7 before the screen is built.
        BackendRule.signIn("m7");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(backend.folder()).getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGraphicAlbumAty.class).putStringArrayListExtra("imgPathList", picked);
        // Takes the editor through its whole life to destroy before any location is asked.
        Robolectric.buildActivity(EditGraphicAlbumAty.class, intent).setup().pause().stop().destroy();
        BackendRule.idle();
        // Clears the log so that only lines written after the editor closed are checked.
        ShadowLog.clear();

        // another screen locates with the shared helper
        LocationHelper shared = ClickUtils.getInstance().locationHelper;
        // Sets the helper's own option again and then starts it, so the shared helper goes through
        // a locate run as another screen's would.
        shared.setOption(shared.getOption());
        shared.start();
        BackendRule.idle();

        // the editor's listener logs each fix it is handed, starting "time : "
        assertTrue(ShadowLog.getLogsForTag("life_http").stream().noneMatch(log -> log.msg.startsWith("time : ")));
    }

    /** A 40 by 30 picture named IMG_1.png in folder. */
    private static File picture(File folder) throws Exception {
        // Creates the folder if it is absent; the result of mkdirs is not checked.
        folder.mkdirs();
        File picture = new File(folder, "IMG_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality 100 has no effect; the file only has to be a
            // decodable 40 by 30 image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Names the post and sends it; the request that went out. */
    private Backend.Request publish(EditGraphicAlbumAty activity) throws Exception {
        ((EditText) activity.findViewById(R.id.et_title)).setText("My trip");
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME); // the screen drops a tap too soon after the last one
        activity.findViewById(R.id.dtv_toshare).performClick();
        // Waits up to 5000 ms for the post to go out; if it does not, the assert fails here rather
        // than returning null.
        assertTrue(BackendRule.awaitTicking(() -> backend.request("/publishArticle") != null, 5000));
        return backend.request("/publishArticle");
    }

    /** The editor with picture picked, once the text engine has read text in it. */
    private ActivityController<EditGraphicAlbumAty> importAndRead(File picture, String text) throws Exception {
        // The member is signed in before the screen is built.
        BackendRule.signIn("m7");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGraphicAlbumAty.class)
                .putStringArrayListExtra("imgPathList", picked).putExtra("activityId", MerriCameraFunctionAty.activityId);
        // setup takes the screen through create, start and resume, and the screen starts importing
        // the picked picture.
        ActivityController<EditGraphicAlbumAty> editor = Robolectric.buildActivity(EditGraphicAlbumAty.class, intent).setup();

        Intent[] ocr = new Intent[1];
        // The single-slot array lets the lambda keep the service intent. Each
        // getNextStartedService call takes the next recorded start off the queue.
        assertTrue(BackendRule.await(() -> (ocr[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 5000));
        // The screen's imported copy is read from EXTRA_IMAGE_URI. It is not the picked path, so
        // both paths go into the model below.
        String imported = ((Uri) ocr[0].getParcelableExtra(RecognitionService.EXTRA_IMAGE_URI)).getPath();
        // The engine's answer (REQUEST_OCR) for the imported picture when it reads a line in it; the stand-in engine reads none.
        Bundle asked = new Bundle();
        // The model carries the imported path and the picked path. Its 40 and 30 are the picture's
        // width and height as picture() writes it.
        asked.putSerializable(EditGraphicAlbumAty.RELEASE_MODEL_KEY, new PhotoVideoModel(imported, picture.getPath(), "0", 1, 40, 30));
        Intent found = new Intent().putExtra(EditGraphicAlbumAty.RELEASE_BUNDLE_KEY, asked).putExtra(RecognitionService.RESULT_TEXT, text);
        // The answer is delivered straight to the screen under request code 36, since no engine
        // actually runs.
        shadowOf(editor.get()).callOnActivityResult(36, Activity.RESULT_OK, found);
        return editor;
    }
}
