/*
 * Opens the video page on a post with a signed-in member and canned replies, waits for rows to be
 * bound, then taps inside a row. It checks that a like sends the post's id and owner and shows the
 * returned count, and that 15000 views read as 1.5万次播放. It also checks that share, tip and comment
 * from the second row all carry the second post's id and owner.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.AesBase64Cipher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video page's like sends the row's post with its token, and the row shows the new count; a row's tip, share and comment act on its post; view counts show in ten thousands with the fraction. */
@RunWith(RobolectricTestRunner.class)
public class CircleVideoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLikedVideoSendsItsRequest() throws Exception {
        // One post, id 602 by member 79, with four likes and not yet liked by the viewer. Its
        // cover is a JSON string nested inside the JSON.
        backend.reply("videoList", "{\"success\":true,\"data\":{\"list\":[{\"beautyLog1\":{\"id\":602,\"memberId\":79,"
                + "\"cover\":\"{\\\"url\\\":\\\"c.jpg\\\"}\",\"videoUrl\":\"v.mp4\",\"likeCounts\":4},\"likes\":false}]}}");
        // randomChar is produced with the app's own AesBase64Cipher under DEFAULT_KEY, so the
        // reply is already in encrypted form.
        backend.reply("token", "{\"success\":true,\"data\":{\"randomChar\":\""
                + AesBase64Cipher.encryptText("r4nd", AesBase64Cipher.DEFAULT_KEY) + "\",\"number\":\"3\"}}");
        backend.reply("like", "{\"success\":true,\"data\":{\"result\":true,\"count\":5}}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(CircleVideoActivity.class,
                new Intent().putExtra("contentId", "602").putExtra("toMemberId", "79")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_video);
        // The wait keeps the looper moving until the first row has a view holder, which means the
        // list reply has been bound.
        BackendRule.awaitTicking(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_like).performClick();

        // The row's like count shows 5, the count taken from the like reply.
        assertNotNull(BackendRule.awaitText(list, R.id.tv_like, "5"));
        assertEquals("602", backend.request("/like").field("logId"));
        assertEquals("79", backend.request("/like").field("memberId"));
        // logId and memberId are the post's id and owner. flag is 0 for a post the viewer had not
        // liked.
        assertEquals("0", backend.request("/like").field("flag"));
    }

    @Test
    public void aVideoWithTensOfThousandsOfViewsShowsTheFraction() throws Exception {
        backend.reply("videoList", "{\"success\":true,\"data\":{\"list\":[{\"beautyLog1\":{\"id\":602,\"memberId\":79,"
                + "\"cover\":\"{\\\"url\\\":\\\"c.jpg\\\"}\",\"videoUrl\":\"v.mp4\",\"viewCounts\":15000}}]}}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(CircleVideoActivity.class,
                new Intent().putExtra("contentId", "602").putExtra("toMemberId", "79")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_video);
        BackendRule.awaitTicking(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);

        // 15000 views divided by 10000 gives 1.5, shown with the 万次播放 suffix.
        assertNotNull(BackendRule.awaitText(list, R.id.tv_viewCounts, "1.5万次播放"));
    }

    @Test
    public void aLaterRowsTipShareAndCommentActOnItsPost() throws Exception {
        // Two posts, 201 by member 9 and 203 by member 11. The viewer signs in as 9, the first
        // post's owner, so every check on the second row must find 203 and 11.
        backend.reply("videoList", "{\"success\":true,\"data\":{\"list\":[{\"beautyLog1\":{\"id\":201,\"memberId\":9,\"cover\":\"{\\\"url\\\":\\\"a.jpg\\\"}\",\"videoUrl\":\"a.mp4\"}},"
                + "{\"beautyLog1\":{\"id\":203,\"memberId\":11,\"cover\":\"{\\\"url\\\":\\\"b.jpg\\\"}\",\"videoUrl\":\"b.mp4\"}}]}}");
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{\"teleComBalance\":100}}");
        backend.reply("tipTransfer", "{\"success\":true}");
        BackendRule.signIn("9");
        CircleVideoActivity activity = Robolectric.buildActivity(CircleVideoActivity.class,
                new Intent().putExtra("contentId", "201").putExtra("toMemberId", "9")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_video);
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 2, 5000);
        // Scrolling brings the second row into view so that its view holder exists.
        list.scrollToPosition(1);
        BackendRule.awaitTicking(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;

        row.findViewById(R.id.rel_share).performClick();
        // The share intent is taken at once, before the later taps can start other screens.
        Intent share = shadowOf(activity).getNextStartedActivity();
        row.findViewById(R.id.iv_dash).performClick();
        BackendRule.idle();
        // The tip dialog is a VideoDashDialog fragment added with its class name as tag.
        View tip = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(VideoDashDialog.class.getName())).getView();
        // The wallet's teleComBalance of 100 shows as 美票:100.0.
        assertNotNull(BackendRule.awaitText(tip, R.id.coin_count, "美票:100.0"));
        tip.findViewById(R.id.lin_dash1).performClick();
        row.findViewById(R.id.rel_comment).performClick();
        // The tip transfer and the comment list request both go out asynchronously, so the test
        // waits for both.
        BackendRule.awaitTicking(() -> backend.request("/tipTransfer") != null && backend.request("/commentList") != null, 5000);

        assertEquals("203", share.getStringExtra("logId"));
        assertEquals("11", share.getStringExtra("logMemberId"));
        assertEquals("203", backend.request("/commentList").field("contentId"));
        assertEquals("203", backend.request("/tipTransfer").field("tieId"));
        // tieId and inMemberId take the second post's id and owner, 203 and 11.
        assertEquals("11", backend.request("/tipTransfer").field("inMemberId"));
    }
}
