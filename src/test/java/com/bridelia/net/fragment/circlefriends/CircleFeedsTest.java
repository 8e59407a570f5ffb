/*
 * Robolectric tests for RecommendFragment and CircleFriendsFragment. Each scripts recommendList or
 * friendCircle, hosts the fragment with the local host helper, and waits with awaitText. The tests
 * then check the shown posts, the list size, the empty view, and the request fields. Extra cases
 * check that a distance is formatted under a German default locale and that a
 * detached-then-reattached circle feed loads again without changing its row count.
 */
package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's and the circle tab's lists load from the backend and show their posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Signs in member "6" through the two-argument form, with null as the second value.
        BackendRule.signIn("6", null);
    }

    /**
     * Unlike FragmentTests.host, this helper does not tick the looper; each test's awaitText does
     * the waiting.
     */
    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** Idles and waits for the network until a TextView under root shows text. */
    private static boolean awaitText(View root, String text) throws InterruptedException {
        return BackendRule.awaitTicking(() -> BackendRule.findText(root, 0, text) != null, 5000);
    }

    @Test
    public void recommendListLoadsAndShowsItsPosts() throws Exception {
        // Two posts, so the list should hold two rows and the empty view should stay hidden.
        backend.reply("recommendList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":1,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Sea walk\",\"flag\":2},"
                + "{\"id\":2,\"memberId\":8,\"memberName\":\"Bob\",\"title\":\"Hill run\",\"flag\":1}]}}");
        View root = host(new RecommendFragment());

        // Waits for the second post's title, so both rows have been bound before the counts are
        // checked.
        assertTrue(awaitText(root, "Hill run"));
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("6", backend.request("/recommendList").field("memberId"));
        // The first load asks for page 1 for the signed-in member.
        assertEquals("1", backend.request("/recommendList").field("pageNum"));
    }

    @Test
    public void circleFeedLoadsAndShowsItsPosts() throws Exception {
        backend.reply("friendCircle", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":3,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Lake photos\",\"flag\":1,\"cover\":\"{\\\"url\\\":\\\"u\\\"}\"}]}}");
        View root = host(new CircleFriendsFragment());

        assertTrue(awaitText(root, "Lake photos"));
        assertEquals("6", backend.request("/friendCircle").field("memberId"));
        // The circle feed sends flag "0".
        assertEquals("0", backend.request("/friendCircle").field("flag"));
    }

    @Test
    public void circleFeedShowsDistancesUnderACommaDecimalLocale() throws Exception {
        backend.reply("friendCircle", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":3,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Lake photos\",\"flag\":1,\"distance\":\"1.234\",\"cover\":\"{\\\"url\\\":\\\"u\\\"}\"}]}}");
        Locale locale = Locale.getDefault();
        // Germany's default locale uses a comma as its decimal separator. The assertion expects
        // "1.23km" with a point, that is, 1.234 shown to two decimals.
        Locale.setDefault(Locale.GERMANY);
        try {
            View root = host(new CircleFriendsFragment());

            assertTrue(awaitText(root, "1.23km"));
        } finally {
            // Restores the default locale in finally so later tests are not run under the German
            // one.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void circleFeedOpensAgainAfterItsViewWasRebuilt() throws Exception {
        backend.reply("friendCircle", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":3,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Lake photos\",\"flag\":1,\"cover\":\"{\\\"url\\\":\\\"u\\\"}\"}]}}");
        CircleFriendsFragment fragment = new CircleFriendsFragment();
        host(fragment);
        assertTrue(awaitText(fragment.getView(), "Lake photos"));
        // Records the row count before the view is rebuilt, so it can be compared after the
        // reload.
        int rows = ((RecyclerView) fragment.getView().findViewById(R.id.rv_circle)).getAdapter().getItemCount();

        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();

        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_circle);
        // Gives the reload up to 2000 ms to change the count, for example by appending a second
        // copy of the post, before the checks below.
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() != rows, 2000);
        assertTrue(awaitText(fragment.getView(), "Lake photos"));
        // Two requests show that the rebuilt view loaded again.
        assertEquals(2, BackendRule.requests("/friendCircle").size());
        // An unchanged count means the reloaded post replaced the old row rather than being added
        // next to it.
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
