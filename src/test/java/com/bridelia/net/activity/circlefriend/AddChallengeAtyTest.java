/*
 * Opens the add-challenge screen with a title passed in, types a description and taps add. It
 * checks that the sensitive-word check is the first request sent, with title and description
 * joined. It also checks that the screen finishes, returning both fields with RESULT_OK.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A new challenge's title and description are checked by the backend and handed back. */
@RunWith(RobolectricTestRunner.class)
public class AddChallengeAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addingAChallengePostsItsFieldsAndHandsThemBack() throws Exception {
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        Activity activity = Robolectric.buildActivity(AddChallengeAty.class,
                new Intent().putExtra("challengeTitle", "Summer")).setup().get();
        // The challengeTitle extra pre-fills the title field.
        assertEquals("Summer", ((EditText) activity.findViewById(R.id.editText_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("Show your beach");
        Thread.sleep(1100); // past the app's double-tap window
        activity.findViewById(R.id.btn_add_challenge).performClick();

        // The screen finishes only after the check's reply is handled; the wait lasts up to 5000
        // ms.
        BackendRule.awaitTicking(activity::isFinishing, 5000);
        assertTrue(activity.isFinishing());
        // Index 0 must be the sensitive-word check, so no other request goes out before it.
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/checkSensitiveWords", request.path);
        // Title and description are concatenated with no separator: Summer plus Show your beach
        // gives SummerShow your beach.
        assertEquals("SummerShow your beach", request.field("context"));
        assertEquals("3", request.field("type"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Summer", shadow.getResultIntent().getStringExtra("challengeTitle"));
        assertEquals("Show your beach", shadow.getResultIntent().getStringExtra("challengeDes"));
    }
}
