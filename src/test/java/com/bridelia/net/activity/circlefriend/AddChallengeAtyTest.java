package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A new challenge's title and description are checked by the backend and handed back. */
@RunWith(RobolectricTestRunner.class)
public class AddChallengeAtyTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void addingAChallengePostsItsFieldsAndHandsThemBack() throws Exception {
        Files.write(new File(replies.getRoot(), "checkSensitiveWords.json").toPath(),
                "{\"success\":true,\"data\":true}".getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(AddChallengeAty.class,
                new Intent().putExtra("challengeTitle", "Summer")).setup().get();
        assertEquals("Summer", ((EditText) activity.findViewById(R.id.editText_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("Show your beach");
        Thread.sleep(1100); // past the app's double-tap window
        activity.findViewById(R.id.btn_add_challenge).performClick();

        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/checkSensitiveWords", request.path);
        assertEquals("SummerShow your beach", request.field("context"));
        assertEquals("3", request.field("type"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Summer", shadow.getResultIntent().getStringExtra("challengeTitle"));
        assertEquals("Show your beach", shadow.getResultIntent().getStringExtra("challengeDes"));
    }
}
