/*
 * Opens the circle post screen for post 502 by member 78 while member 42 is signed in. The like
 * test serves the post, a token reply and a like reply, taps the like button, and checks both the
 * count shown and the fields sent to the token and like paths. The tip test sets no wallet reply,
 * opens the tip sheet, and checks that tapping a tier asks for the balance a second time and sends
 * no tip.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.AesBase64Cipher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A circle post liked sends its own values with the token, and shows the count the server gives;
 * its tip sheet waits for the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class TuWenAlbumAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLikedPostSendsItsValues() throws Exception {
        backend.reply("videoList", "{\"success\":true,\"data\":{\"list\":[{\"beautyLog1\":{\"id\":502,\"memberId\":78,\"memberName\":\"Bob\","
                + "\"title\":\"Hill\",\"content\":\"[{\\\"text\\\":\\\"Morning on the hill\\\"}]\",\"likeCounts\":1},\"likes\":false}]}}");
        // The token reply carries randomChar already encrypted with AesBase64Cipher's default key,
        // in the form the screen receives it from the server.
        backend.reply("token", "{\"success\":true,\"data\":{\"randomChar\":\""
                + AesBase64Cipher.encryptText("r4nd", AesBase64Cipher.DEFAULT_KEY) + "\",\"number\":\"3\"}}");
        backend.reply("like", "{\"success\":true,\"data\":{\"result\":true,\"count\":2}}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(TuWenAlbumAty.class,
                new Intent().putExtra("contentId", "502").putExtra("toMemberId", "78")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(BackendRule.awaitText(root, R.id.tv_content_text, "Morning on the hill"));

        activity.findViewById(R.id.lin_zan_right).performClick();

        // The like reply's count of 2 replaces the post's likeCounts of 1, so seeing 2 shows that
        // the server's number is the one displayed.
        assertNotNull(BackendRule.awaitText(root, R.id.tv_like, "2"));
        assertEquals("42", backend.request("/token").field("memberId"));
        Backend.Request like = backend.request("/like");
        assertEquals("502", like.field("logId"));
        assertEquals("78", like.field("memberId"));
        assertEquals("42", like.field("myMemberId"));
        // The post's reply had likes set to false, and the like goes out with flag "0".
        assertEquals("0", like.field("flag"));
    }

    @Test
    public void aTipTierTappedBeforeTheBalanceCameAsksForItAgain() throws Exception {
        BackendRule.signIn("42");
        TuWenAlbumAty activity = Robolectric.buildActivity(TuWenAlbumAty.class,
                new Intent().putExtra("contentId", "502").putExtra("toMemberId", "78")).setup().get();
        activity.findViewById(R.id.imageView_dash).performClick();
        // No wallet reply is set, so only the sending of the balance request is awaited; the sheet
        // is then found by its class name tag.
        BackendRule.awaitTicking(() -> backend.request("/billInfo/queryWalletInfo") != null, 5000);
        View dialog = ((VideoDashDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(VideoDashDialog.class.getName())).getView();

        dialog.findViewById(R.id.lin_dash2).performClick();

        // A second wallet request together with no tipTransfer request shows that the tapped tier
        // asked for the balance again instead of tipping.
        assertTrue(BackendRule.awaitTicking(() -> balanceRequests() == 2, 5000));
        assertNull(backend.request("/tipTransfer"));
    }

    private static long balanceRequests() {
        return BackendRule.requests("/billInfo/queryWalletInfo").size();
    }
}
