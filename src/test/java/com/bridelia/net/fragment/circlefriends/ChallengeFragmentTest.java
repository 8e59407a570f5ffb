/*
 * Robolectric tests for ChallengeFragment, which starts labels loading once it is hosted and
 * marked visible. Both tests remove the tab and then deliver something late: a result from the
 * shared LocationHelper in the first, and the challengeLabels reply held back by an OkHttp
 * interceptor in the second. The first checks that no new label request follows; the second has no
 * assertion, so it fails only if a call made during the test throws.
 */
package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.bridelia.net.BackendRule;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.LocationHelper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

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

    /**
     * Counts every recorded challengeLabels request.
     */
    private static long labelRequests() {
        return BackendRule.requests("/challengeLabels").size();
    }

    @Test
    public void aFixAfterTheTabIsGoneLeavesItAlone() throws Exception {
        BackendRule.signIn("6");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeFragment fragment = new ChallengeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marking the tab visible is what starts its loading; the wait below sees its single label
        // request.
        fragment.setUserVisibleHint(true);
        BackendRule.awaitTicking(() -> labelRequests() == 1, 5000);
        BackendRule.awaitTicking(() -> false, 300);
        // The tab is removed once its first load is done.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        // another screen locates with the shared helper
        LocationHelper shared = ClickUtils.getInstance().locationHelper;
        shared.setOption(shared.getOption());
        // The shared helper from ClickUtils is started again with its own option, so it delivers a
        // location result after the tab is gone.
        shared.start();
        BackendRule.awaitTicking(() -> false, 300);

        // Still one label request: the removed tab did not react to the location result.
        assertEquals(1, labelRequests());
    }

    @Test
    public void aLabelReplyAfterTheTabIsGoneLeavesItAlone() throws Exception {
        BackendRule.signIn("6");
        backend.reply("challengeLabels", "{\"success\":true,\"data\":[]}");
        // The latch holds the labels reply until the tab has been removed.
        CountDownLatch answer = new CountDownLatch(1);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The interceptor blocks each request for up to 5 seconds until the latch is released, and
        // turns an interruption into an IOException.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            try {
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ChallengeFragment fragment = new ChallengeFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setUserVisibleHint(true);
            BackendRule.awaitTicking(() -> false, 300);
            // the tab is left while the labels are on their way
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            // Releasing the latch lets the held reply arrive at a tab that is already gone.
            answer.countDown();
            BackendRule.awaitTicking(() -> false, 500);
        } finally {
            // Restores the original client in finally, so later tests get a client that does not
            // block.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }
}
