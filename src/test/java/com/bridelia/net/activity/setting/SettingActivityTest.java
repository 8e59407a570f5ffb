/*
 * Puts a signed-in user in place, opens the settings screen and taps exit. The case then checks
 * that the login flag is cleared, that the next screen started is LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TASK set, and that the settings screen is finishing.
 */
package com.bridelia.net.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridelia.net.R;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signing out from the settings drops the login and opens the login screen on a new task. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void exitSignsOut() {
        UserModel user = new UserModel();
        user.setMemberId("m1");
        user.setAccessToken("t1");
        user.setIsLogin(true);
        // The user must be stored before the screen is built, so that it starts signed in.
        UserModel.setUserModel(user);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_exit).performClick();
        // Runs the main looper's queued work, so that anything the tap posted has happened before
        // the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(UserModel.getUserModel().getIsLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags on the intent don't affect the check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
