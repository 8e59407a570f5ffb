/*
 * Opens MusicHomeActivity for music id 5, as a row of a music list does, against canned replies
 * for the song's info, its posts and its singers. One case checks, on a phone-sized screen, that
 * the cover loads and that the hottest tab's two posts lie inside the pager under the cover and
 * tabs. Another leaves the song's info unanswered and checks that the failure toast shows and that
 * report then starts nothing. Three cases work the singers tab through singersPage: a pull reloads
 * page 1 and the list's end asks for page 2. A scroll during a pull keeps the list intact, and an
 * empty list fills after a pull.
 */
package com.bridelia.net.activity.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A song's music home, opened from a music list: the posts that use the song show under its cover and tabs. */
@RunWith(RobolectricTestRunner.class)
public class MusicHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHottestPostsShowUnderTheCoverOnAPhone() throws Exception {
        BackendRule.signIn("42");
        // The cover is written into the backend's folder as a 400x400 PNG, so the cover URL under
        // ApiConfig.getBaseUrl() can be loaded into the image view.
        try (FileOutputStream out = new FileOutputStream(new File(backend.folder(), "cover.png"))) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's media player accepts only data sources with registered media info, so the
        // song's URL is registered before the screen prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/rain.mp3"), new ShadowMediaPlayer.MediaInfo());
        backend.reply("music/musicPageInfo", "{\"success\":true,\"data\":{\"musicId\":\"5\",\"musicName\":\"Rain\",\"singerName\":\"Ann\","
                + "\"cover\":\"" + ApiConfig.getBaseUrl() + "cover.png\",\"musicUrl\":\"http://127.0.0.1/rain.mp3\",\"totalUsed\":\"12\",\"pageType\":\"2\"}}");
        // Each post's cover is itself a JSON string holding a url, hence the escaped quotes; the
        // two posts differ in flag and member.
        backend.reply("music/musicPageBeautyLogList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":\"p1\",\"flag\":2,\"memberId\":\"70\",\"cover\":\"{\\\"url\\\":\\\"http://127.0.0.1/a.jpg\\\"}\"},"
                + "{\"id\":\"p2\",\"flag\":1,\"memberId\":\"71\",\"cover\":\"{\\\"url\\\":\\\"http://127.0.0.1/b.jpg\\\"}\"}]}}");
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[]}");
        // As a row of a music list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicHomeActivity.class).putExtra("musicId", "5");
        MusicHomeActivity activity = Robolectric.buildActivity(MusicHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ImageView cover = activity.findViewById(R.id.music_icon);
        RecyclerView hottest = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // The hottest tab is the MusicHomeFragment whose list type is 1.
            if (page instanceof MusicHomeFragment && ((MusicHomeFragment) page).getListType() == 1) {
                hottest = page.getView().findViewById(R.id.his_dynamics_recycler_view);
            }
        }
        // The lambda below needs an effectively final variable, and hottest is reassigned in the
        // loop.
        RecyclerView list = hottest;
        // Until the song's cover has come in and the list has laid out its rows.
        BackendRule.awaitTicking(() -> cover.getDrawable() != null && list.getChildCount() == 2, 5000);

        // The post list is asked for with the song's id, 5, from the intent.
        assertEquals("5", backend.request("/music/musicPageBeautyLogList").field("musicId"));
        assertEquals(2, hottest.getChildCount());
        // On a phone's screen the pager has the height left under the cover and tabs, and both
        // posts lie in it, within the window.
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int top = at[1];
        // The pager's top comes from its position in the window; its bottom, top + height, must
        // not pass the window's height.
        assertTrue(pager.getHeight() > 0 && top + pager.getHeight() <= root.getHeight());
        for (int i = 0; i < 2; i++) {
            View row = hottest.getChildAt(i);
            row.getLocationInWindow(at);
            // Each row's top must be at or below the pager's top, and its bottom at or above the
            // pager's bottom.
            assertTrue(row.getHeight() > 0 && at[1] >= top && at[1] + row.getHeight() <= top + pager.getHeight());
        }
    }

    @Test
    public void aSongThatFailsToLoadSaysSoAndReportWaitsForIt() throws Exception {
        BackendRule.signIn("42");
        // No reply for the song's info: the server answers 404.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicHomeActivity.class).putExtra("musicId", "5");
        MusicHomeActivity activity = Robolectric.buildActivity(MusicHomeActivity.class, intent).setup().get();
        // The failure toast comes only after the 404, so it is waited for.
        BackendRule.awaitTicking(() -> ShadowToast.showedToast("获取音乐失败"), 5000);
        assertTrue(ShadowToast.showedToast("获取音乐失败"));

        // Clears the recorded toasts, so the next check sees only the one shown by pressing
        // report.
        ShadowToast.reset();
        activity.findViewById(R.id.yinyue_jubao).performClick();
        assertTrue(ShadowToast.showedToast("获取音乐失败"));
        // Pressing report with no song loaded shows the same toast and starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSingersTabReloadsOnAPullAndAsksTheNextPageAtItsEnd() throws Exception {
        BackendRule.signIn("42");
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[{\"memberId\":\"70\",\"nickName\":\"Ann\"}]}");
        View singersPage = singersPage();
        RecyclerView singers = singersPage.findViewById(R.id.his_dynamics_recycler_view);
        SmartRefreshLayout refresh = singersPage.findViewById(R.id.swipe_refresh_layout);
        // The first load of one singer must fill the list before the pull is tried.
        assertTrue(BackendRule.awaitTicking(() -> singers.getAdapter() != null && singers.getAdapter().getItemCount() == 1, 5000));

        // A second singer has joined since: pulling down lists both, from page 1, and ends the pull.
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[{\"memberId\":\"70\",\"nickName\":\"Ann\"},"
                + "{\"memberId\":\"71\",\"nickName\":\"Bob\"}]}");
        refresh.autoRefresh();
        BackendRule.awaitTicking(() -> singers.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, singers.getAdapter().getItemCount());
        // The same call gives "2" after the load-more below, so backend.request reads the latest
        // request to the path.
        assertEquals("1", backend.request("/music/songFriendList").field("currentPage"));
        assertEquals(RefreshState.None, refresh.getState());

        // At the end of the list the next page is asked for.
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[]}");
        refresh.autoLoadMore();
        // Three requests: the first load, the pull and the load-more.
        BackendRule.awaitTicking(() -> songFriendListRequests() == 3, 5000);
        assertEquals(3, songFriendListRequests());
        assertEquals("2", backend.request("/music/songFriendList").field("currentPage"));
    }

    @Test
    public void aPulledSingersListCanBeScrolledBeforeItsReplyComes() throws Exception {
        BackendRule.signIn("42");
        StringBuilder rows = new StringBuilder();
        // Twenty singers, named N0 to N19 with ids 70 to 89, make the list long enough to scroll.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"memberId\":\"").append(70 + i).append("\",\"nickName\":\"N").append(i).append("\"}");
        }
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[" + rows + "]}");
        View singersPage = singersPage();
        RecyclerView singers = singersPage.findViewById(R.id.his_dynamics_recycler_view);
        SmartRefreshLayout refresh = singersPage.findViewById(R.id.swipe_refresh_layout);
        assertTrue(BackendRule.awaitTicking(() -> singers.getAdapter() != null && singers.getChildCount() > 0, 5000));

        refresh.autoRefresh();
        // The scroll of 3000 px happens while the pull's reply is still pending.
        singers.scrollBy(0, 3000);
        // Two requests, the first load and the pull, with rows still on screen afterwards; the
        // list must then hold all 20 items.
        BackendRule.awaitTicking(() -> songFriendListRequests() == 2 && singers.getChildCount() > 0, 5000);
        assertEquals(20, singers.getAdapter().getItemCount());
    }

    @Test
    public void anEmptySingersListShowsTheSingersAPullBrings() throws Exception {
        BackendRule.signIn("42");
        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[]}");
        View singersPage = singersPage();
        RecyclerView singers = singersPage.findViewById(R.id.his_dynamics_recycler_view);
        SmartRefreshLayout refresh = singersPage.findViewById(R.id.swipe_refresh_layout);
        // An empty reply lays out no rows, so only the adapter is waited for.
        assertTrue(BackendRule.awaitTicking(() -> singers.getAdapter() != null, 5000));

        backend.reply("music/songFriendList", "{\"success\":true,\"data\":[{\"memberId\":\"70\",\"nickName\":\"Ann\"}]}");
        refresh.autoRefresh();
        // The singer the pull brings must appear in a music_singer view, though the list started
        // empty.
        assertNotNull(BackendRule.awaitText(singers, R.id.music_singer, "Ann"));
    }

    /** The singers tab of a song's music home, opened as a row of a music list opens it. */
    private static View singersPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicHomeActivity.class).putExtra("musicId", "5");
        // Each call builds a new activity; if no MusicHomeSingerFragment is among its fragments,
        // the result is null.
        MusicHomeActivity activity = Robolectric.buildActivity(MusicHomeActivity.class, intent).setup().get();
        View singersPage = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MusicHomeSingerFragment) {
                singersPage = page.getView();
            }
        }
        return singersPage;
    }

    private static int songFriendListRequests() {
        // Counts every request the backend saw for the singers list, across the first load, pulls
        // and load-mores.
        return BackendRule.requests("/music/songFriendList").size();
    }
}
