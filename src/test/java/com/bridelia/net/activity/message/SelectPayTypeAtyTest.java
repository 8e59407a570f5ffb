package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Paying a transfer from the balance posts its amount, recipient, note and password. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayTypeAtyTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("m7");
        user.setAccountId("a7");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void sixDigitsPayTheTransferAndReturnItsId() throws Exception {
        Files.write(new File(replies.getRoot(), "tipTransfer.json").toPath(),
                "{\"success\":true,\"data\":\"t42\"}".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayTypeAty.class)
                .putExtra("money", "5").putExtra("collectMemberId", "m9").putExtra("content", "hi").putExtra("cashBalance", "20");
        SelectPayTypeAty activity = Robolectric.buildActivity(SelectPayTypeAty.class, intent).setup().get();

        activity.findViewById(R.id.tv_over_content).performClick();
        GridView keys = (GridView) activity.findViewById(R.id.gv_keybord);
        for (int position : new int[]{0, 1, 2, 3, 4, 10}) {
            keys.performItemClick(null, position, position);
        }

        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Backend.Request request = Backend.requests().get(0);
        assertEquals("/tipTransfer", request.path);
        assertEquals("m9", request.field("inMemberId"));
        assertEquals("m7", request.field("outMemberId"));
        assertEquals("5", request.field("amount"));
        assertEquals("hi", request.field("remark"));
        assertEquals("123450", request.field("payPassword"));
        assertEquals("t42", Shadows.shadowOf(activity).getResultIntent().getStringExtra("tid"));
    }
}
