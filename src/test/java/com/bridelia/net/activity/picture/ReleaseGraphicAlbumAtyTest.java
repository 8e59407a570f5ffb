package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() {
        BackendRule.signIn("m7", null);
    }

    @Test
    public void publishSendsTextAndPictures() throws Exception {
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        backend.reply("oss/demo-bucket/IMG_1.jpg", "{}"); // the object store takes the picture
        backend.reply("publishArticle", "{\"success\":true,\"data\":{\"success\":true}}");
        File picture = folder.newFile("IMG_1.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> uploads = new ArrayList<>();
        uploads.add(picture.getAbsolutePath());
        ArrayList<PhotoVideoModel> blocks = new ArrayList<>();
        PhotoVideoModel image = new PhotoVideoModel();
        image.setUrl(picture.getAbsolutePath());
        image.setType("1");
        image.setFlag(1);
        PhotoVideoModel text = new PhotoVideoModel();
        text.setText("sunny day");
        text.setType("2");
        blocks.add(image);
        blocks.add(text);
        Intent intent = new Intent().putExtra("titleText", "My trip")
                .putExtra("uploadImgList", uploads).putExtra("photoVideoList", blocks);
        ReleaseGraphicAlbumAty activity = Robolectric.buildActivity(ReleaseGraphicAlbumAty.class, intent).setup().get();

        Thread.sleep(1100); // the screen drops taps that come too soon after an earlier one
        activity.findViewById(R.id.dtv_toshare).performClick();
        BackendRule.await(() -> backend.request("/publishArticle") != null, 5000);
        Backend.Request publish = backend.request("/publishArticle");
        assertNotNull(publish);
        assertEquals("My trip", publish.field("title"));
        assertEquals("m7", publish.field("memberId"));
        assertEquals("1", publish.field("imageCounts"));
        assertTrue(publish.field("content").contains("sunny day"));
        assertTrue(publish.field("content").contains("IMG_1.jpg"));
        assertTrue(publish.field("pictureUrls").contains("IMG_1.jpg"));
    }
}
