package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's "mine" tab shows the signed-in user's home data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("m5");
        user.setAccountId("a5");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void mineTabShowsTheSignedInUsersNickname() throws Exception {
        File dir = new File(replies.getRoot(), "oneInfo");
        dir.mkdirs();
        Files.write(new File(dir, "myHome.json").toPath(),
                "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\",\"gender\":1}}}".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MINE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE);
        assertTrue(tab instanceof MineHomeFragment);

        TextView nick = (TextView) tab.getView().findViewById(R.id.tv_nick_name);
        long end = System.currentTimeMillis() + 5000;
        while (!"Lan".contentEquals(nick.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("Lan", nick.getText().toString());
        Backend.Request home = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/oneInfo/myHome")) home = r;
        }
        assertEquals("m5", home.field("memberId"));
        assertEquals("Lan", UserModel.getUserModel().getRealname());
    }
}
