/*
 * Drives the nearby screen with a place passed in its intent and canned replies for its four list
 * endpoints. The first test walks the view pager from page 0 to 3, waiting on each page for the
 * row its reply names, and then checks that the place's city code and coordinates went out with
 * the requests. The second test loads one post with a video, refreshes the posts page into an
 * empty list, flips to another page and back, and checks that the posts list still holds no rows.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.fragment.MeiYuFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nearby screen lists the posts, people, groups and challenges around the place it is given. */
@RunWith(RobolectricTestRunner.class)
public class NearActionActicityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void nearbyListsLoadAroundThePlace() throws Exception {
        backend.reply("nearbyNewsList", "{\"success\":true,\"data\":{\"success\":true,\"list\":[{\"id\":601,\"memberId\":\"70\",\"flag\":2,"
                + "\"title\":\"Park walk\",\"memberName\":\"Cat\",\"cover\":\"{\\\"url\\\":\\\"http://x/p.jpg\\\"}\",\"distance\":\"0.3\"}]}}");
        backend.reply("nearbyPeopleList", "{\"success\":true,\"data\":{\"list\":[{\"memberId\":\"71\",\"nickName\":\"Dan\",\"age\":\"25\",\"distance\":\"0.8\"}]}}");
        backend.reply("nearbyGroupList", "{\"success\":true,\"data\":{\"list\":[{\"communityId\":\"g1\",\"communityName\":\"Runners\",\"distance\":\"0.5\"}]}}");
        backend.reply("challengeList", "{\"success\":true,\"data\":[{\"challengeId\":\"c1\",\"challengeTitle\":\"Dance\",\"participateInPersonCount\":3}]}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(NearActionActicity.class, new Intent()
                .putExtra("longitude", "113.0").putExtra("latitude", "28.0").putExtra("address", "Changsha")
                .putExtra("mCityCode", "430100").putExtra("mAdCode", "430103")).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewPager);

        assertNotNull(BackendRule.awaitText(root, R.id.tv_title, "Park walk"));
        // With smooth scrolling off the pager jumps straight to the page, so that page's fragment
        // is created and starts loading before its row is awaited.
        pages.setCurrentItem(1, false);
        assertNotNull(BackendRule.awaitText(root, R.id.tvNick, "Dan"));
        pages.setCurrentItem(2, false);
        assertNotNull(BackendRule.awaitText(root, R.id.tvName, "Runners"));
        pages.setCurrentItem(3, false);
        assertNotNull(BackendRule.awaitText(root, R.id.challenge_title, "Dance"));
        // The intent's mCityCode goes out as cityCode, while longitude and latitude keep their own
        // names.
        assertEquals("430100", backend.request("/nearbyPeopleList").field("cityCode"));
        assertEquals("113.0", backend.request("/nearbyGroupList").field("longitude"));
        assertEquals("28.0", backend.request("/challengeList").field("latitude"));
    }

    /**
     * The fixed phone-sized qualifiers give the pages a real size to lay out in.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void thePostsPageShowsAgainAfterARefreshEmptiedIt() throws Exception {
        backend.reply("nearbyNewsList", "{\"success\":true,\"data\":{\"success\":true,\"list\":[{\"id\":601,\"memberId\":\"70\",\"flag\":2,"
                + "\"title\":\"Park walk\",\"videoUrl\":\"http://x/v.mp4\",\"cover\":\"{\\\"url\\\":\\\"http://x/p.jpg\\\"}\"}]}}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(NearActionActicity.class, new Intent()
                .putExtra("longitude", "113.0").putExtra("latitude", "28.0").putExtra("address", "Changsha")
                .putExtra("mCityCode", "430100").putExtra("mAdCode", "430103")).setup().get();
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_title, "Park walk"));
        BackendRule.awaitTicking(() -> false, 1500); // the post's video is picked to play
        // The next posts reply is empty, so the refresh below turns the one post into no rows.
        backend.reply("nearbyNewsList", "{\"success\":true,\"data\":{\"success\":true,\"list\":[]}}");
        // The posts page is the first fragment the activity's manager holds; its own first child
        // fragment holds the list checked at the end.
        MeiYuFragment meiYu = (MeiYuFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        meiYu.autoRefresh();
        // Two nearbyNewsList requests mean the first load and the refresh have both gone out; the
        // extra second lets the empty reply be applied.
        BackendRule.awaitTicking(() -> BackendRule.requests("/nearbyNewsList").size() == 2, 5000);
        BackendRule.awaitTicking(() -> false, 1000);
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewPager);

        // Leaving page 0 and coming back makes the posts page show again, which must not bring
        // back the post from before the refresh.
        pages.setCurrentItem(1, false);
        pages.setCurrentItem(0, false);
        BackendRule.awaitTicking(() -> false, 1000);

        assertEquals(0, ((RecyclerView) meiYu.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
