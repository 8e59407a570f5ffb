/*
 * Feeds titles to the invite page's WebChromeClient by hand through the WebView's shadow. A "404
 * Not Found" title puts up the retry text. After a tap on that text, a normal title takes it down
 * again and leaves the WebView attached and visible.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invite page: when its page fails to load, a retry shows the page again once it loads. */
@RunWith(RobolectricTestRunner.class)
public class InviteApprenticeAtyTest {

    @Test
    public void retryAfterAFailedLoadShowsThePageAgain() throws Exception {
        BackendRule.signIn("7");
        InviteApprenticeAty invite = Robolectric.buildActivity(InviteApprenticeAty.class).setup().get();
        WebView page = invite.findViewById(R.id.comment_webView);
        View root = invite.getWindow().getDecorView();
        // The server's not-found page comes in.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "404 Not Found");
        // findText looks under root for a view with this id and text, and returns null when there
        // is none, as the assertNull below relies on.
        View retry = BackendRule.findText(root, R.id.tv_empty, "加载失败，点击重新加载！");
        assertNotNull(retry);

        retry.performClick();
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "邀友赚钱");

        assertNull(BackendRule.findText(root, R.id.tv_empty, "加载失败，点击重新加载！"));
        // The WebView must be back in the view hierarchy, not only unhidden.
        assertNotNull(page.getParent());
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
