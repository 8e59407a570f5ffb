package com.bridelia.net.activity.grouporder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowLooper;

/** The seller's delivery form posts the order, the way of delivery and the waybill number. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeliveryGoodAtyTest {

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
    public void surePostsDelivery() throws Exception {
        Files.write(new File(replies.getRoot(), "confirmDelivery.json").toPath(), "{\"success\":true}".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDeliveryGoodAty.class).putExtra("orderId", "o42");
        ConfirmDeliveryGoodAty activity = Robolectric.buildActivity(ConfirmDeliveryGoodAty.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tv_express_num)).setText("SF123");
        activity.findViewById(R.id.tv_sure).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Backend.Request sent = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/confirmDelivery")) sent = r;
        }
        assertNotNull(sent);
        assertEquals("o42", sent.field("orderId"));
        assertEquals("1", sent.field("sendType"));
        assertEquals("SF123", sent.field("expressNum"));
        assertEquals("m7", sent.field("memberId"));
        assertTrue(activity.isFinishing());
    }
}
