package com.bridelia.net.activity.merrifunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bridelia.net.BackendRule;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A download that holds no video (no width or height to read) is reported, and the screen stays for another try. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkRemovalAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aDownloadWithoutVideoSizeSaysSoAndStays() throws Exception {
        BackendRule.signIn("m5");
        File page = new File(backend.folder(), "page.mp4");
        Files.write(page.toPath(), "<html></html>".getBytes());
        WatermarkRemovalAty screen = Robolectric.buildActivity(WatermarkRemovalAty.class,
                new Intent().putExtra("outerChain", "http://v.example/1")).setup().get();

        // The download dialog's answer (request 1001) with the file it fetched.
        shadowOf(screen).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("fileUrl", page.getPath()));

        assertEquals("视频文件读取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
