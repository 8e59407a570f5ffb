/*
 * Signs in, builds the password screen and types into its three fields, checking that the change
 * button turns on only when the new password and its repeat agree. A tap sends changePassword, and
 * the case waits for the screen to finish before reading memberId, oldPassword and newPassword
 * from the recorded request. The second test leaves out the reply because it never taps.
 */
package com.bridelia.net.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password sends the member's old and new password, and closes once the server takes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheTypedPasswords() throws Exception {
        BackendRule.signIn("m3");
        // The reply is laid down before the tap, so the screen sees success and finishes.
        backend.reply("changePassword", "{\"success\":true,\"data\":{}}");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editText_old_pwd)).setText("old123");
        ((TextView) activity.findViewById(R.id.editText_new_pwd)).setText("new12345");
        ((TextView) activity.findViewById(R.id.editText_new_pwd_again)).setText("new1234");
        // "new1234" against "new12345" differs by one character, so the button stays off.
        assertFalse(activity.findViewById(R.id.button_change_pwd).isEnabled());
        ((TextView) activity.findViewById(R.id.editText_new_pwd_again)).setText("new12345");
        assertTrue(activity.findViewById(R.id.button_change_pwd).isEnabled());

        activity.findViewById(R.id.button_change_pwd).performClick();
        // Waits up to 5000 ms for the screen to finish, which happens only after the server
        // accepts the change.
        BackendRule.await(activity::isFinishing, 5000);

        assertTrue(activity.isFinishing());
        // memberId comes from the signed-in user m3, not from any field.
        assertEquals("m3", backend.request("/changePassword").field("memberId"));
        assertEquals("old123", backend.request("/changePassword").field("oldPassword"));
        assertEquals("new12345", backend.request("/changePassword").field("newPassword"));
    }

    @Test
    public void theButtonTurnsOnWhenTheNewPasswordIsTypedAfterItsRepeat() {
        BackendRule.signIn("m3");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editText_new_pwd_again)).setText("new12345");
        // With the new password still empty, the repeat alone doesn't match it.
        assertFalse(activity.findViewById(R.id.button_change_pwd).isEnabled());
        ((TextView) activity.findViewById(R.id.editText_new_pwd)).setText("new12345");
        // Typing the new password second also enables the button, so the match is checked on edits
        // to either field.
        assertTrue(activity.findViewById(R.id.button_change_pwd).isEnabled());
    }
}
