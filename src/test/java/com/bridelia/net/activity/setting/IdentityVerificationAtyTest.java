/*
 * Fills every field of the identity form except the nation and taps commit. The screen must toast
 * its message and send no identityVerification request. Once the nation is set, a second tap sends
 * the request, and its nation field is checked.
 */
package com.bridelia.net.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The identity form sends nothing while the nation is unchosen, and sends the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void refusesAMissingNation() throws Exception {
        BackendRule.signIn("m4");
        // Signs in as m4 before building, so commit runs as a signed-in member.
        IdentityVerificationAty form = Robolectric.buildActivity(IdentityVerificationAty.class).setup().get();
        ((TextView) form.findViewById(R.id.et_name)).setText("Lan");
        ((TextView) form.findViewById(R.id.tv_sex)).setText("女");
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("2000-01-01");
        ((TextView) form.findViewById(R.id.et_id_number)).setText("110101200001010026");
        ((TextView) form.findViewById(R.id.et_detail_address)).setText("Road 1");

        form.findViewById(R.id.tv_commit).performClick();
        // The toast is checked first, and then the absence of the request, so the refusal is seen
        // both ways.
        assertEquals("请完整填写身份信息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("/identityVerification"));

        ((TextView) form.findViewById(R.id.tv_nation)).setText("汉族");
        // Runs pending work after the nation is set, before tapping again.
        BackendRule.idle();
        form.findViewById(R.id.tv_commit).performClick();
        // Waits up to 5000 ms for the request, because it is sent off the tap.
        BackendRule.await(() -> backend.request("/identityVerification") != null, 5000);
        assertEquals("汉族", backend.request("/identityVerification").field("nation"));
    }
}
