package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.backend.Backend;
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
import org.robolectric.shadows.ShadowLooper;

/** The sell-diamonds form posts the typed number and price once the balance covers it. */
@RunWith(RobolectricTestRunner.class)
public class SellDiamondsDialogAtyTest {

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

    private void reply(String path, String json) throws Exception {
        File file = new File(replies.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void sellPostsNumberAndPrice() throws Exception {
        reply("billInfo/queryWalletInfo.json", "{\"success\":true,\"data\":{\"giftBalance\":\"100\"}}");
        reply("releaseTransInfo.json", "{\"success\":true,\"data\":{\"success\":true,\"message\":\"ok\"}}");
        SellDiamondsDialogAty activity = Robolectric.buildActivity(SellDiamondsDialogAty.class).setup().get();
        TextView useable = (TextView) activity.findViewById(R.id.tv_useable_dia);
        long end = System.currentTimeMillis() + 5000;
        while (useable.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        ((EditText) activity.findViewById(R.id.et_num)).setText("30");
        ((EditText) activity.findViewById(R.id.et_price)).setText("1.5");
        activity.findViewById(R.id.tv_sell).performClick();
        end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Backend.Request sell = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/releaseTransInfo")) sell = r;
        }
        assertEquals("30", sell.field("totalNumber"));
        assertEquals("1.5", sell.field("unitPrice"));
        assertEquals("m5", sell.field("memberId"));
        assertEquals("1", sell.field("transInfoType"));
        assertEquals(true, activity.isFinishing());
    }
}
