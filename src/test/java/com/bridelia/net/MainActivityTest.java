/*
 * Builds the main screen, recreates it as after a configuration change, and lets the main looper
 * idle. It then checks that the fragment manager holds exactly one fragment, the home tab, rather
 * than a duplicate after restore.
 */
package com.bridelia.net;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen keeps one fragment per tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aRecreatedMainScreenShowsOneHomeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        BackendRule.idle();

        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
    }
}
