/*
 * Tests the mine tab and MyHomeAty against stubbed oneInfo/myHome replies. MainActivity is opened
 * on TAB_MINE through the toIndex extra, and the fragment is found by its "tab" plus index tag.
 * Other tests post a RefreshEvent on the default EventBus and tap through the menu into settings.
 * Others open MyHomeAty directly to check the shop header, the stored group list and the like tab.
 * Each test reads back the requests BackendRule recorded to see what the screens sent.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.activity.setting.SettingActivity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.view.lockview.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's "mine" tab: the signed-in user's home data from the backend, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Every test here runs as member m5, and the home request is expected to carry m5 as its
        // memberId.
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void mineTabShowsTheSignedInUsersNickname() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\",\"gender\":1},"
                + "\"myDynamicMap\":{\"publishCounts\":2,\"collectCounts\":1}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MINE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE);
        // instanceof is also false for null, so this catches a missing fragment as well as a wrong
        // one.
        assertTrue(tab instanceof MineHomeFragment);

        TextView nick = (TextView) tab.getView().findViewById(R.id.tv_nick_name);
        // The nickname is set only once the home reply is handled, so waiting for it shows the
        // load is done.
        BackendRule.await(() -> "Lan".contentEquals(nick.getText()), 5000);

        assertEquals("Lan", nick.getText().toString());
        // The pages under the counts (the member's posts and collections) are built.
        assertNotNull(BackendRule.awaitText(tab.getView(), 0, "动态 2"));
        assertEquals("m5", backend.request("/oneInfo/myHome").field("memberId"));
        // The reply's nickName is also kept in the UserModel, read back as realname.
        assertEquals("Lan", UserModel.getUserModel().getRealname());
    }

    @Test
    public void aPostedRefreshEventReloadsTheLoadedMineTab() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\"},"
                + "\"myDynamicMap\":{\"publishCounts\":2,\"collectCounts\":1}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MINE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE);
        assertNotNull(BackendRule.awaitText(tab.getView(), 0, "动态 2"));
        // Exactly one home request after the tab loads is the baseline for the refresh count
        // below.
        assertEquals(1, homeRequests());

        RefreshEvent event = new RefreshEvent();
        // needRefresh is set to true; this event is expected to make the tab load again.
        event.needRefresh = true;
        EventBus.getDefault().post(event);

        // A second recorded home request is the sign that the posted event reloaded the tab.
        BackendRule.awaitTicking(() -> homeRequests() == 2, 5000);
        assertEquals(2, homeRequests());
    }

    private static long homeRequests() {
        // Counts each recorded request to the home path, whichever screen made it during the test.
        return Backend.requests().stream().filter(r -> "/oneInfo/myHome".equals(r.path)).count();
    }

    @Test
    public void menuOpensTheDrawerWhoseSettingsEntryOpensSettings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MINE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.iv_menu).performClick();
        // The menu tap starts MyHomeAty as a new activity.
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(MyHomeAty.class.getName(), toMenu.getComponent().getClassName());

        MyHomeAty menu = Robolectric.buildActivity(MyHomeAty.class, toMenu).setup().get();
        // drawer and llLeft are read as fields; the drawer is expected open as soon as setup
        // completes.
        assertTrue(menu.drawer.isDrawerOpen(menu.llLeft));
        // ClickUtils drops a tap within a second of the last one taken.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        menu.findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberShowingTheirShopGetsTheShopHeader() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\"},\"xmShowType\":\"1\","
                + "\"shopInfo\":{\"shopId\":\"s5\",\"shopName\":\"小店\",\"groupList\":[]}}}");
        MyHomeAty home = Robolectric.buildActivity(MyHomeAty.class).setup().get();
        // With xmShowType "1" and shopInfo present, the shop name is expected in the nickname
        // view.
        TextView name = BackendRule.awaitText(home.findViewById(R.id.sv_root), R.id.tv_pre_nick_name, "小店");

        assertNotNull(name);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_shop_status).getVisibility());
    }

    @Test
    public void theShopsGroupsAreKeptAsTheJsonListTheGroupScreensSend() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\"},\"xmShowType\":\"1\","
                + "\"shopInfo\":{\"shopId\":\"s5\",\"shopName\":\"小店\",\"groupList\":[\"g1\",\"g2\"]}}}");
        MyHomeAty home = Robolectric.buildActivity(MyHomeAty.class).setup().get();
        assertNotNull(BackendRule.awaitText(home.findViewById(R.id.sv_root), R.id.tv_pre_nick_name, "小店"));

        // The groupList array is stored as its JSON text under gov_link_group, in the same form
        // GovAboutGroupAty takes as its communityIdList extra.
        assertEquals("[\"g1\",\"g2\"]", PreferenceHelper.get(home, "gov_link_group"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myHomeListHasRoomOnAPhoneAndItsLikeTabShowsTheLikedVideos() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\"}}}");
        MyHomeAty home = Robolectric.buildActivity(MyHomeAty.class).setup().get();
        // Waits for the first movieList request before measuring the views.
        BackendRule.awaitTicking(() -> backend.request("/movieList") != null, 5000);
        View list = home.findViewById(R.id.sv_root);
        View like = home.findViewById(R.id.ll_like);
        int[] top = new int[2], at = new int[2];
        // getLocationInWindow fills x into index 0 and y into index 1, in window coordinates.
        list.getLocationInWindow(top);
        like.getLocationInWindow(at);
        // On a phone's screen the list has room, and the like tab shows in it.
        assertTrue(like.getHeight() > 0 && at[1] >= top[1] && at[1] + like.getHeight() <= top[1] + list.getHeight());
        // A finger on the header's like tab loads the liked videos (status 2).
        long t = android.os.SystemClock.uptimeMillis();
        // The centre of the like tab, so the touch lands inside it.
        float x = at[0] + like.getWidth() / 2f, y = at[1] + like.getHeight() / 2f;
        // The touch goes through the decor view, so it passes through the view hierarchy as a
        // finger's would, instead of calling performClick on the tab.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The latest movieList request must carry status "2" once the like tab takes the touch.
        BackendRule.awaitTicking(() -> "2".equals(backend.request("/movieList").field("status")), 5000);
        assertEquals("2", backend.request("/movieList").field("status"));
    }
}
