/*
 * Opens the post screen with an intent that carries the title "My trip", the upload paths and a
 * list of blocks: the pictures first, then one text block. Each test taps share after sleeping
 * past the screen's tap guard and checks the publishArticle requests recorded. checkSensitiveWords
 * is answered inside open, while each test lays down its own publishArticle reply before opening.
 * ObjectStore records the object paths put, and TemporaryFolder gives each test a fresh folder for
 * its files.
 */
package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.ObjectStore;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;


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

/** A picture post uploads its pictures, then sends its title, text blocks and picture urls. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseGraphicAlbumAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit creates the folder before each test and deletes it afterwards, so file names such as
     * IMG_1.jpg don't clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public ObjectStore store = new ObjectStore();

    @Before
    public void signIn() throws Exception {
        // Every test runs signed in as m7, which the post sends as memberId.
        BackendRule.signIn("m7", null);
    }

    @Test
    public void publishSendsTextAndPictures() throws Exception {
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"success\":true}}");
        ReleaseGraphicAlbumAty activity = open();

        Thread.sleep(1100); // the screen drops taps that come too soon after an earlier one
        activity.findViewById(R.id.dtv_toshare).performClick();
        // The wait's result is not asserted; the assertNotNull that follows catches a post that
        // never went out.
        BackendRule.await(() -> backend.request("/publishArticle") != null, 5000);
        Backend.Request publish = backend.request("/publishArticle");
        assertNotNull(publish);
        assertEquals("My trip", publish.field("title"));
        assertEquals("m7", publish.field("memberId"));
        // "1" because open() puts a single picture in the post.
        assertEquals("1", publish.field("imageCounts"));
        assertTrue(publish.field("content").contains("sunny day"));
        assertTrue(publish.field("content").contains("IMG_1.jpg"));
        assertTrue(publish.field("pictureUrls").contains("IMG_1.jpg"));
    }

    @Test
    public void aPostTheServerTurnedDownIsSentAgainWhole() throws Exception {
        // The call itself succeeds, but data.result is false with a message, which is how this
        // reply turns the post down.
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"result\":false,\"msg\":\"busy\"}}");
        ReleaseGraphicAlbumAty activity = open();
        // Two taps, each after 3100 ms, so that neither falls within the 3 s guard.
        for (int tap = 1; tap <= 2; tap++) {
            Thread.sleep(3100); // publishing drops a tap that comes within 3 s of the last one
            activity.findViewById(R.id.dtv_toshare).performClick();
            // An effectively final copy of tap for the lambda.
            final int sent = tap;
            // Waits for exactly tap requests. After the first tap this proves one send, and after
            // the second a full second send.
            assertTrue(BackendRule.awaitTicking(() -> published().size() == sent, 5000));
        }
        // Index 1 is the second send, which relies on requests coming back in the order they were
        // recorded.
        Backend.Request again = published().get(1);
        assertTrue(again.field("pictureUrls").contains("IMG_1.jpg"));
        // "1" is the single text block from open(), so the repeat carries the text as well as the
        // picture.
        assertEquals("1", again.field("textCounts"));
    }

    @Test
    public void twoPicturesOfOneNameGoUpUnderTheirOwnNames() throws Exception {
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"success\":true}}");
        File first = new File(folder.newFolder("a"), "IMG_1.jpg");
        File second = new File(folder.newFolder("b"), "IMG_1.jpg");
        // Contents 1 and 2 make the two same-named files differ.
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        ReleaseGraphicAlbumAty activity = open(first, second);

        Thread.sleep(3100); // publishing drops a tap that comes within 3 s of the last one
        activity.findViewById(R.id.dtv_toshare).performClick();
        BackendRule.await(() -> backend.request("/publishArticle") != null, 5000);
        Backend.Request publish = backend.request("/publishArticle");
        // Each picture is stored once, under paths that differ.
        assertEquals(2, store.stored.size());
        assertNotEquals(store.stored.get(0), store.stored.get(1));
        for (String path : store.stored) {
            String url = "http://demo-bucket.example/" + path.substring("/oss/demo-bucket/".length());
            assertTrue(publish.field("pictureUrls").contains(url));
            assertTrue(publish.field("content").contains(url));
        }
    }

    private List<Backend.Request> published() {
        // Every publishArticle request recorded so far, not only the latest.
        return BackendRule.requests("/publishArticle");
    }

    /** The post screen with a picture and a text block, titled "My trip". */
    private ReleaseGraphicAlbumAty open() throws Exception {
        // newFile throws if the file already exists, so this is called at most once per test.
        File picture = folder.newFile("IMG_1.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        return open(picture);
    }

    /** The post screen with the pictures (the first the cover) and a text block, titled "My trip". */
    private ReleaseGraphicAlbumAty open(File... pictures) throws Exception {
        // Every post opened here gets a true answer for checkSensitiveWords.
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        ArrayList<String> uploads = new ArrayList<>();
        ArrayList<PhotoVideoModel> blocks = new ArrayList<>();
        for (File picture : pictures) {
            uploads.add(picture.getAbsolutePath());
            PhotoVideoModel image = new PhotoVideoModel();
            image.setUrl(picture.getAbsolutePath());
            image.setType("1");
            // The first picture gets flag 1 as the cover, and each later one gets 0.
            image.setFlag(blocks.isEmpty() ? 1 : 0);
            blocks.add(image);
        }
        PhotoVideoModel text = new PhotoVideoModel();
        text.setText("sunny day");
        // Type "2" marks the text block, and "1" marks pictures.
        text.setType("2");
        blocks.add(text);
        Intent intent = new Intent().putExtra("titleText", "My trip")
                .putExtra("uploadImgList", uploads).putExtra("photoVideoList", blocks);
        return Robolectric.buildActivity(ReleaseGraphicAlbumAty.class, intent).setup().get();
    }
}
