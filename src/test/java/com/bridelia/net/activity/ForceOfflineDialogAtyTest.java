/*
 * Builds the main screen, a settings screen and the forced-offline notice, and lets the notice
 * show its dialog. It then taps the dialog's button, found by its text. It checks that the
 * settings screen and the notice finish, that the dialog closes, and that only the main screen
 * stays, both as an activity and in ActivityStack.
 */
package com.bridelia.net.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.MainActivity;
import com.bridelia.net.activity.setting.SettingActivity;
import com.bridelia.net.app.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The forced-offline notice: its one button closes every screen but the main one. */
@RunWith(RobolectricTestRunner.class)
public class ForceOfflineDialogAtyTest {

    /**
     * Searches the view tree depth first for the first TextView whose text equals the given text.
     * contentEquals compares against any CharSequence, styled text included, and the method
     * returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void buttonLeavesOnlyTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ForceOfflineDialogAty notice = Robolectric.buildActivity(ForceOfflineDialogAty.class).setup().get();
        // Runs the main looper's pending tasks so that the notice's dialog is showing before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null here means no view in the dialog shows exactly 知道了.
        View button = find(dialog.getWindow().getDecorView(), "知道了");
        assertNotNull(button);
        button.performClick();

        assertTrue(setting.isFinishing());
        assertTrue(notice.isFinishing());
        assertFalse(main.isFinishing());
        assertFalse(dialog.isShowing());
        assertTrue(ActivityStack.getInstance().hasActivity(MainActivity.class));
        assertFalse(ActivityStack.getInstance().hasActivity(SettingActivity.class));
    }
}
