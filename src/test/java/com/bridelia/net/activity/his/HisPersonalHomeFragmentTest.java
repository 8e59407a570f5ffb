/*
 * Opens HisYingJiAty for member 42 while m7 is signed in and finds HisPersonalHomeFragment by its
 * class name tag. One test checks the header filled from hisHomeData and the ids sent. One checks
 * that two videos from hisMovieList reach the dynamics tab and sit inside the scroll root on a
 * phone-sized screen. One opens the music tab and checks that the singer shows as the author in
 * the same row as the piece's name. The videos helper finds the dynamics tab's adapter among the
 * fragment's children.
 */
package com.bridelia.net.activity.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.fragment.HisDynamicsFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A member's home page asks the backend for that member and shows the name and counters, and his videos below in the list. */
@RunWith(RobolectricTestRunner.class)
public class HisPersonalHomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m7", null);
    }

    @Test
    public void showsTheMemberFromTheBackend() throws Exception {
        // hisFans 3 and hisLike 4 are what show below as 3粉丝 and 4关注; the outer success is true
        // while the data's own success is false.
        backend.reply("hisHomeData", "{\"success\":true,\"data\":{\"success\":false,"
                + "\"isFriend\":\"1\",\"friendStatus\":\"0\",\"attentionStatus\":true,\"hisFans\":\"3\",\"hisLike\":\"4\","
                + "\"myDynamicMap\":{\"likeCounts\":\"5\"},\"hisMemberInfo\":{\"nickName\":\"Ann\",\"gender\":\"2\",\"age\":\"25\"}}}");
        // hisMemberId is put in as the long 42L and reaches the request as the text 42.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisYingJiAty.class).putExtra("hisMemberId", 42L);
        HisYingJiAty activity = Robolectric.buildActivity(HisYingJiAty.class, intent).setup().get();
        HisPersonalHomeFragment page = (HisPersonalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HisPersonalHomeFragment.class.getName());
        assertNotNull(page);
        // Waiting on the fans counter means the reply has been applied before the request and the
        // other header views are checked.
        BackendRule.await(() -> "3粉丝".contentEquals(page.tvPreFansNum.getText()), 5000);

        Backend.Request sent = backend.request("/hisHomeData");
        assertNotNull(sent);
        assertEquals("42", sent.field("hisMemberId"));
        assertEquals("m7", sent.field("memberId"));
        assertEquals("Ann", page.tvPreNickName.getText().toString());
        assertEquals("3粉丝", page.tvPreFansNum.getText().toString());
        // hisLike 4 shows on the follow counter with 关注.
        assertEquals("4关注", page.tvPreFollowNum.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void listsTwoVideosOfTheMember() throws Exception {
        backend.reply("hisHomeData", "{\"success\":true,\"data\":{\"success\":false,\"isFriend\":\"1\",\"attentionStatus\":false,"
                + "\"myDynamicMap\":{\"likeCounts\":\"0\"},\"hisMemberInfo\":{\"nickName\":\"Ann\"}}}");
        backend.reply("hisMovieList", "{\"success\":true,\"data\":{\"movieList\":["
                + "{\"id\":\"11\",\"title\":\"first\",\"cover\":{\"url\":\"http://127.0.0.1/a.jpg\"}},"
                + "{\"id\":\"12\",\"title\":\"second\",\"cover\":{\"url\":\"http://127.0.0.1/b.jpg\"}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisYingJiAty.class).putExtra("hisMemberId", 42L);
        HisYingJiAty activity = Robolectric.buildActivity(HisYingJiAty.class, intent).setup().get();
        HisPersonalHomeFragment page = (HisPersonalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HisPersonalHomeFragment.class.getName());
        // videos gives null until the dynamics tab has a view, so the null check must run first.
        BackendRule.awaitTicking(() -> videos(page) != null && videos(page).getData().size() == 2, 5000);

        // The video list is asked for with the visited member sent as visitedMemberId.
        assertEquals("42", backend.request("/hisMovieList").field("visitedMemberId"));
        assertEquals(2, videos(page).getData().size());
        // On a phone's screen the list has room, and the videos show in it below the header.
        RecyclerView grid = page.getView().findViewById(R.id.rv_receclerView);
        // A second child with a height means the rows are laid out, not just bound.
        BackendRule.awaitTicking(() -> grid.getChildCount() >= 2 && grid.getChildAt(1).getHeight() > 0, 2000);
        int[] list = new int[2];
        int[] rows = new int[2];
        page.svRoot.getLocationInWindow(list);
        grid.getLocationInWindow(rows);
        // The grid's top in the window must fall strictly inside svRoot's span; for example,
        // svRoot at 100 with height 1500 needs the grid's top between 101 and 1599.
        assertTrue(rows[1] > list[1] && rows[1] < list[1] + page.svRoot.getHeight());
        assertTrue(grid.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void theMusicTabShowsEachPiecesSingerAsItsAuthor() throws Exception {
        backend.reply("hisHomeData", "{\"success\":true,\"data\":{\"success\":false,\"isFriend\":\"1\",\"attentionStatus\":false,"
                + "\"myDynamicMap\":{\"likeCounts\":\"0\"},\"hisMemberInfo\":{\"nickName\":\"Ann\"}}}");
        backend.reply("hisMusicList", "{\"success\":true,\"data\":["
                + "{\"id\":\"1\",\"musicName\":\"Morning\",\"singerName\":\"Bob\",\"musicUrl\":\"http://127.0.0.1/1.mp3\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisYingJiAty.class).putExtra("hisMemberId", 42L);
        HisYingJiAty activity = Robolectric.buildActivity(HisYingJiAty.class, intent).setup().get();
        HisPersonalHomeFragment page = (HisPersonalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HisPersonalHomeFragment.class.getName());
        BackendRule.awaitTicking(() -> page.tvPreNickName.getText().length() > 0, 5000);
        // The music tab is opened only once the nickname shows, so the header has loaded first.
        page.getView().findViewById(R.id.ll_header_music).performClick();

        TextView name = BackendRule.awaitText(page.getView(), R.id.tv_music_name, "Morning");
        assertNotNull(name);
        View row = (View) name.getParent();
        // Climbs from the name's parent to the first view that holds tv_music_author, so the
        // author is read from the same row as the name.
        while (row.findViewById(R.id.tv_music_author) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_music_author)).getText().toString());
    }

    /** The adapter of the dynamics tab that the home page adds below its header, or null before it loads. */
    private static BaseQuickAdapter videos(HisPersonalHomeFragment page) {
        // Only a HisDynamicsFragment that has a view counts, and the first one found gives the
        // answer.
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof HisDynamicsFragment && tab.getView() != null) {
                RecyclerView list = tab.getView().findViewById(R.id.rv_receclerView);
                return (BaseQuickAdapter) list.getAdapter();
            }
        }
        return null;
    }
}
