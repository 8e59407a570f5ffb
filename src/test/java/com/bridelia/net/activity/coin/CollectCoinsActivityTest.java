/*
 * Signs member 7 in, taps the coins screen's mining button, builds WakuangGameActivity from the
 * intent that was captured, and checks that the game stays open and asks for the ore pool for
 * member 7.
 */
package com.bridelia.net.activity.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mining button of the coins screen opens the mining game, which asks for the user's ore pool. */
@RunWith(RobolectricTestRunner.class)
public class CollectCoinsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theMiningGameOpens() throws Exception {
        BackendRule.signIn("7");
        CollectCoinsActivity coins = Robolectric.buildActivity(CollectCoinsActivity.class).setup().get();
        coins.findViewById(R.id.wakuang).performClick();

        // Robolectric only records the started intent, so the game screen is built from it by hand
        // below.
        Intent game = shadowOf(coins).getNextStartedActivity();
        assertEquals(WakuangGameActivity.class.getName(), game.getComponent().getClassName());
        WakuangGameActivity screen = Robolectric.buildActivity(WakuangGameActivity.class, game).setup().get();
        BackendRule.await(() -> backend.request("/beautyLogUpdate/queryOrePool") != null, 5000);

        // The check comes after the ore pool request, so a screen that closed itself during
        // startup would fail here.
        assertFalse(screen.isFinishing());
        assertEquals("7", backend.request("/beautyLogUpdate/queryOrePool").field("memberId"));
    }
}
