package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's and the circle tab's lists load from the backend and show their posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedsTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("6");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private void reply(String path, String json) throws Exception {
        Files.write(new File(replies.getRoot(), path + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** Idles and waits for the network until a TextView under root shows text. */
    private static boolean awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (find(root, text)) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Backend.Request request(String path) {
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void recommendListLoadsAndShowsItsPosts() throws Exception {
        reply("recommendList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":1,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Sea walk\",\"flag\":2},"
                + "{\"id\":2,\"memberId\":8,\"memberName\":\"Bob\",\"title\":\"Hill run\",\"flag\":1}]}}");
        View root = host(new RecommendFragment());

        assertTrue(awaitText(root, "Hill run"));
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("6", request("/recommendList").field("memberId"));
        assertEquals("1", request("/recommendList").field("pageNum"));
    }

    @Test
    public void circleFeedLoadsAndShowsItsPosts() throws Exception {
        reply("friendCircle", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":3,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Lake photos\",\"flag\":1,\"cover\":\"{\\\"url\\\":\\\"u\\\"}\"}]}}");
        View root = host(new CircleFriendsFragment());

        assertTrue(awaitText(root, "Lake photos"));
        assertEquals("6", request("/friendCircle").field("memberId"));
        assertEquals("0", request("/friendCircle").field("flag"));
    }
}
