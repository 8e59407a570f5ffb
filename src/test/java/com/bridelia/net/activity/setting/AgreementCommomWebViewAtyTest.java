/*
 * Builds the agreement screen with a title and a fromId, then reads back, through Robolectric's
 * shadow, the URL its WebView last loaded. Each test compares that URL with the matching
 * AppConstants value.
 */
package com.bridelia.net.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bridelia.net.R;
import com.bridelia.net.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each agreement type opens its own page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementCommomWebViewAtyTest {

    private String loadedUrl(int fromId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementCommomWebViewAty.class)
                .putExtra("title", title).putExtra("fromId", fromId);
        AgreementCommomWebViewAty page = Robolectric.buildActivity(AgreementCommomWebViewAty.class, intent).setup().get();
        // getLastLoadedUrl returns the URL from the most recent loadUrl call, or null if nothing
        // was loaded.
        return shadowOf((WebView) page.findViewById(R.id.wv_web_view)).getLastLoadedUrl();
    }

    @Test
    public void firstTypeShowsTheExtensionAgreement() {
        // Only the URL is checked; the title is passed just as the screen would receive it.
        assertEquals(AppConstants.AGREEMENT_POP_URL, loadedUrl(AgreementCommomWebViewAty.FROM_TYPE_FIRST, "推广协议"));
    }

    @Test
    public void secondTypeShowsItsOwnAgreement() {
        assertEquals(AppConstants.AGREEMENT_POP_F_URL, loadedUrl(AgreementCommomWebViewAty.FROM_TYPE_SECOND, "隐私协议"));
    }
}
