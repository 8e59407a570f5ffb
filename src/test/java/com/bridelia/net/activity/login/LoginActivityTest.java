package com.bridelia.net.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.UserModel;
import com.hyphenate.chat.EMClient;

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
import org.robolectric.shadows.ShadowLooper;

/** Signing in through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void loginStoresUserSignsInImAndAsksForSexWhenNoneIsSet() throws Exception {
        Files.write(new File(replies.getRoot(), "login.json").toPath(), ("{\"success\":true,\"data\":{"
                + "\"memberId\":\"m7\",\"accountId\":\"a7\",\"mobile\":\"13800000007\",\"accessToken\":\"t7\","
                + "\"refreshToken\":\"r7\",\"gender\":\"\",\"easemobUserName\":\"hx7\",\"easemobPassword\":\"p7\"}}")
                .getBytes(StandardCharsets.UTF_8));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000007");
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertTrue(activity.isFinishing());
        Backend.Request request = null;
        for (Backend.Request sent : Backend.requests()) {
            if (sent.path.equals("/login")) {
                request = sent;
            }
        }
        assertEquals("13800000007", request.field("mobile"));
        assertEquals("1234", request.field("code"));
        UserModel user = UserModel.getUserModel();
        assertTrue(user.getIsLogin());
        assertEquals("m7", user.getMemberId());
        assertEquals("t7", user.getAccessToken());
        assertEquals("r7", user.getRefreshToken());
        assertEquals("hx7", EMClient.getInstance().getCurrentUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseSexActivity.class.getName(), next.getComponent().getClassName());
    }
}
