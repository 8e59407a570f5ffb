package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.LocationHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The challenge tab: location, then labels, and nothing of it once the tab is gone. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static long labelRequests() {
        return Backend.requests().stream().filter(r -> r.path.equals("/challengeLabels")).count();
    }

    @Test
    public void aFixAfterTheTabIsGoneLeavesItAlone() throws Exception {
        BackendRule.signIn("6");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeFragment fragment = new ChallengeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        BackendRule.awaitTicking(() -> labelRequests() == 1, 5000);
        BackendRule.awaitTicking(() -> false, 300);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        // another screen locates with the shared helper
        LocationHelper shared = ClickUtils.getInstance().locationHelper;
        shared.setOption(shared.getOption());
        shared.start();
        BackendRule.awaitTicking(() -> false, 300);

        assertEquals(1, labelRequests());
    }
}
