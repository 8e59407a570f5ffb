package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;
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

/** The wallet screen reads the balances of the signed-in account from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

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
    public void showsTheBalancesOfTheSignedInAccount() throws Exception {
        File dir = new File(replies.getRoot(), "billInfo");
        dir.mkdirs();
        Files.write(new File(dir, "queryWalletInfo.json").toPath(), ("{\"success\":true,\"data\":{"
                + "\"cashBalance\":\"12.50\",\"giftBalance\":\"300\",\"teleComBalance\":\"40\",\"piao2zuanPrice\":\"0.1\"}}")
                .getBytes(StandardCharsets.UTF_8));
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();

        long end = System.currentTimeMillis() + 5000;
        while (text(activity, R.id.tv_cash_balance).length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("12.50", text(activity, R.id.tv_cash_balance));
        assertEquals("300", text(activity, R.id.tv_dollars_balance));
        assertEquals("40", text(activity, R.id.tv_ticket_balance));
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/billInfo/queryWalletInfo", request.path);
        assertEquals("a5", request.field("accountId"));
    }

    private static String text(MyWalletActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
