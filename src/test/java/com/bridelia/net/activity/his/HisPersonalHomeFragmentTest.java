package com.bridelia.net.activity.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.bridelia.backend.Backend;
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

/** A member's home page asks the backend for that member and shows the name and counters. */
@RunWith(RobolectricTestRunner.class)
public class HisPersonalHomeFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("m7");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheMemberFromTheBackend() throws Exception {
        Files.write(new File(replies.getRoot(), "hisHomeData.json").toPath(), ("{\"success\":true,\"data\":{\"success\":false,"
                + "\"isFriend\":\"1\",\"friendStatus\":\"0\",\"attentionStatus\":true,\"hisFans\":\"3\",\"hisLike\":\"4\","
                + "\"myDynamicMap\":{\"likeCounts\":\"5\"},\"hisMemberInfo\":{\"nickName\":\"Ann\",\"gender\":\"2\",\"age\":\"25\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisYingJiAty.class).putExtra("hisMemberId", 42L);
        HisYingJiAty activity = Robolectric.buildActivity(HisYingJiAty.class, intent).setup().get();
        HisPersonalHomeFragment page = (HisPersonalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HisPersonalHomeFragment.class.getName());
        assertNotNull(page);
        long end = System.currentTimeMillis() + 5000;
        while (!"3粉丝".contentEquals(page.tvPreFansNum.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Backend.Request sent = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/hisHomeData")) sent = r;
        }
        assertNotNull(sent);
        assertEquals("42", sent.field("hisMemberId"));
        assertEquals("m7", sent.field("memberId"));
        assertEquals("Ann", page.tvPreNickName.getText().toString());
        assertEquals("3粉丝", page.tvPreFansNum.getText().toString());
        assertEquals("4关注", page.tvPreFollowNum.getText().toString());
    }
}
