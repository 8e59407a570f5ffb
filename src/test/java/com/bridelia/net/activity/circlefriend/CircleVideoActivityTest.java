package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.AesBase64Cipher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video page's like sends the row's post with its token, and the row shows the new count. */
@RunWith(RobolectricTestRunner.class)
public class CircleVideoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLikedVideoSendsItsRequest() throws Exception {
        backend.reply("videoList", "{\"success\":true,\"data\":{\"list\":[{\"beautyLog1\":{\"id\":602,\"memberId\":79,"
                + "\"cover\":\"{\\\"url\\\":\\\"c.jpg\\\"}\",\"videoUrl\":\"v.mp4\",\"likeCounts\":4},\"likes\":false}]}}");
        backend.reply("token", "{\"success\":true,\"data\":{\"randomChar\":\""
                + AesBase64Cipher.encryptText("r4nd", AesBase64Cipher.DEFAULT_KEY) + "\",\"number\":\"3\"}}");
        backend.reply("like", "{\"success\":true,\"data\":{\"result\":true,\"count\":5}}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(CircleVideoActivity.class,
                new Intent().putExtra("contentId", "602").putExtra("toMemberId", "79")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_video);
        BackendRule.awaitTicking(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_like).performClick();

        assertNotNull(BackendRule.awaitText(list, R.id.tv_like, "5"));
        assertEquals("602", backend.request("/like").field("logId"));
        assertEquals("79", backend.request("/like").field("memberId"));
        assertEquals("0", backend.request("/like").field("flag"));
    }
}
