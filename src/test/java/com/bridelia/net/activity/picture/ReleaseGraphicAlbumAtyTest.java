package com.bridelia.net.activity.picture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A picture post uploads its pictures, then sends its title, text blocks and picture urls. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseGraphicAlbumAtyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(folder.newFolder("replies"), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("m7");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), "replies/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void publishSendsTextAndPictures() throws Exception {
        reply("checkSensitiveWords.json", "{\"success\":true,\"data\":true}");
        reply("oss/demo-bucket/IMG_1.jpg.json", "{}"); // the object store takes the picture
        reply("publishArticle.json", "{\"success\":true,\"data\":{\"success\":true}}");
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
        Backend.Request publish = null;
        long end = System.currentTimeMillis() + 5000;
        while (publish == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (Backend.Request r : Backend.requests()) {
                if (r.path.equals("/publishArticle")) publish = r;
            }
        }
        assertNotNull(publish);
        assertEquals("My trip", publish.field("title"));
        assertEquals("m7", publish.field("memberId"));
        assertEquals("1", publish.field("imageCounts"));
        assertTrue(publish.field("content").contains("sunny day"));
        assertTrue(publish.field("content").contains("IMG_1.jpg"));
        assertTrue(publish.field("pictureUrls").contains("IMG_1.jpg"));
    }
}
