/*
 * Checks the advert post flow with two picture files that share the name IMG_1.jpg but sit in
 * different folders. After the product text and price are filled in, tapping share and confirming
 * the dialog must upload both pictures under distinct keys. releaseDynamic must then be posted
 * with both URLs in pictureUrls and content, and the first URL in cover. Three rules work
 * together: the canned backend, a temporary folder for the files, and ObjectStore, whose stored
 * list holds the path of each upload.
 */
package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.ObjectStore;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.ClickUtils;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The advertising post screen uploads the pictures picked and posts them with the product. */
@RunWith(RobolectricTestRunner.class)
public class ADReleaseGraphicAlbumAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public ObjectStore store = new ObjectStore();

    @Before
    public void signIn() throws Exception {
        BackendRule.signIn("m7");
    }

    @Test
    public void twoPicturesOfOneNameGoUpUnderTheirOwnNames() throws Exception {
        backend.reply("checkSensitiveWord", "{\"success\":true,\"data\":true}");
        backend.reply("releaseDynamic", "{\"success\":true,\"data\":{\"result\":true,\"id\":\"d1\"}}");
        File first = new File(folder.newFolder("a"), "IMG_1.jpg");
        File second = new File(folder.newFolder("b"), "IMG_1.jpg");
        // Different one-byte contents make the two files differ while their names match.
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        ArrayList<String> uploads = new ArrayList<>();
        ArrayList<PhotoVideoModel> blocks = new ArrayList<>();
        for (File picture : new File[]{first, second}) {
            uploads.add(picture.getAbsolutePath());
            // Each block uses the file's path for its first two arguments. Only the first block
            // gets 1 as its fourth argument, because blocks is still empty on the first pass.
            blocks.add(new PhotoVideoModel(picture.getAbsolutePath(), picture.getAbsolutePath(), "0", blocks.isEmpty() ? 1 : 0, 1, 1));
        }
        // The first picture is also named as the cover.
        Intent intent = new Intent().putExtra("titleText", "My trip").putExtra("coverUrl", first.getAbsolutePath())
                .putExtra("uploadImgList", uploads).putExtra("photoVideoList", blocks);
        ADReleaseGraphicAlbumAty activity = Robolectric.buildActivity(ADReleaseGraphicAlbumAty.class, intent).setup().get();
        // Delivers an answer to request 5 carrying the text Flowers, as if it came back from an
        // editor screen.
        shadowOf(activity).callOnActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("text", "Flowers"));
        ((EditText) activity.findViewById(R.id.et_product_price)).setText("12");

        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME); // the screen drops a tap too soon after the last one
        activity.findViewById(R.id.dtv_toshare).performClick();
        // await returns whether its condition held within the 5000 ms, so the result is asserted.
        assertTrue(BackendRule.await(() -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick(); // 去审核
        assertTrue(BackendRule.await(() -> backend.request("/releaseDynamic") != null, 5000));
        Backend.Request post = backend.request("/releaseDynamic");
        // Two stored objects, one for each picture.
        assertEquals(2, store.stored.size());
        // The stored paths differ even though the file names match, so the second upload does not
        // land on the first.
        assertNotEquals(store.stored.get(0), store.stored.get(1));
        List<String> urls = new ArrayList<>();
        // Turns each stored path into the URL the post is expected to use, by replacing its
        // /oss/media-bucket/ prefix with the bucket's host.
        for (String path : store.stored) urls.add("http://media-bucket.oss.example/" + path.substring("/oss/media-bucket/".length()));
        for (String url : urls) {
            // Each URL must appear both in pictureUrls and inside content.
            assertTrue(post.field("pictureUrls").contains(url));
            assertTrue(post.field("content").contains(url));
        }
        // The cover must hold the first upload, which is the picture passed as coverUrl.
        assertTrue(post.field("cover").contains(urls.get(0)));
        assertTrue(BackendRule.await(() -> activity.isFinishing(), 5000));
        // The activity started next carries the first picture's URL as shareImage.
        assertEquals(urls.get(0), shadowOf(activity).getNextStartedActivity().getStringExtra("shareImage"));
    }
}
