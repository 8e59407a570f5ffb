/*
 * Walks the launch chain screen by screen. Each activity is built from the Intent the previous one
 * started, after next() has run the main looper 3 s ahead so that delayed launches fire. The first
 * test follows a fresh start from WelcomeActivity through GuideActivity to MainActivity and then
 * switches tabs. The second shows that a repeat launch skips the guide.
 */
package com.bridelia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bridelia.net.activity.GuideActivity;
import com.bridelia.net.activity.login.WelcomeActivity;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.app.MerriApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path: the launcher, the guide on the first start, and the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Advances the looper clock 3 s so that a delayed startActivity runs, then takes the next
     * started Intent from the activity's shadow, or null.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MerriApp);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent toGuide = next(welcome);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // The welcome screen finishes itself once it has moved on.
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // The guide's next button is what leads to the main screen.
        guide.findViewById(R.id.iv_guide_top_next).performClick();
        Intent toMain = next(guide);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Without a "toIndex" extra, the main screen opens on TAB_FRIEND.
        assertEquals(MainActivity.TAB_FRIEND, main.getCurrentTab());
        assertTrue(ActivityStack.getInstance().hasActivity(MainActivity.class));
        main.findViewById(R.id.lay_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        // Each tab's fragment is tagged "tab" plus its index; the selected one must be shown, not
        // hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MESSAGE).isHidden() == false);
        // The selected tab's label takes the tab_953DFF colour.
        assertEquals(main.getResources().getColor(R.color.tab_953DFF), ((TextView) main.findViewById(R.id.tv_message)).getCurrentTextColor());
        main.findViewById(R.id.lay_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_MINE, main.getCurrentTab());
        // switchToChat changes the tab at once; no looper idle is needed before the check.
        main.switchToChat();
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        // No user is signed in during this test, so the middle button opens LoginActivity instead.
        main.findViewById(R.id.lay_middle).performClick();
        assertEquals(com.bridelia.net.activity.login.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartsGoStraightToTheMainScreenAtTheAskedTab() {
        // This first launch counts as the first start; advancing the clock 3 s lets its delayed
        // step run, so the launch after it counts as a later start.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());

        // The "toIndex" extra selects the opening tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("toIndex", MainActivity.TAB_MESSAGE)).setup().get();
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        // MainActivity.instance refers to the screen created last.
        assertEquals(main, MainActivity.instance);
    }
}
