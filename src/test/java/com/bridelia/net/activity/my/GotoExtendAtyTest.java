/*
 * Checks the promotion bid screen. filledIn builds the screen with a BeautyLogVOListBean extra
 * under AD_INFO_KEY. It returns a product name through the result of the screen it starts and
 * writes the other fields straight into their text views. submit lays down one reply, taps the
 * submit button and returns the latest toast. The first test reads the extensionSubmit fields; the
 * second feeds three replies in turn to the same screen, checking the toast and whether the screen
 * finished.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.MyADModel;
import com.bridelia.net.utils.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The promotion bid sends what the user filled in and shows what the server answers. */
@RunWith(RobolectricTestRunner.class)
public class GotoExtendAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void submitSendsProductNameAndStartTime() throws Exception {
        GotoExtendAty extend = filledIn();

        // Waits out the ClickUtils delay after the product name tap in filledIn, so the submit tap
        // is not dropped.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        extend.findViewById(R.id.tv_to_extend).performClick();

        // Polls until the submit request has been recorded by the rule.
        BackendRule.await(() -> backend.request("/extensionSubmit") != null, 5000);
        Backend.Request sent = backend.request("/extensionSubmit");
        assertEquals("春季特惠", sent.field("title"));
        assertEquals("玫瑰花束", sent.field("commodityName"));
        // The start time goes out exactly as it was written into tv_start_time.
        assertEquals("2030-05-01 10:30", sent.field("startTime"));
    }

    /** A rejection or a malformed reply is shown and the screen stays; success is shown and closes it. */
    @Test
    public void theServersAnswerIsShown() throws Exception {
        GotoExtendAty extend = filledIn();
        // A rejection shows the server's own message as the toast.
        assertEquals("余额不足", submit(extend, "{\"success\":false,\"message\":\"余额不足\"}"));
        assertFalse(extend.isFinishing());
        // A body that is not JSON gets the screen's generic failure toast instead of a server
        // message.
        assertEquals("提交失败，请重试！", submit(extend, "<html>busy</html>"));
        assertFalse(extend.isFinishing());
        // Only the success reply closes the screen, and it sets RESULT_OK for the caller.
        assertEquals("提交成功", submit(extend, "{\"success\":true}"));
        assertTrue(extend.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(extend).getResultCode());
    }

    /** Taps submit with the reply laid down; the toast shown for it. */
    private String submit(GotoExtendAty extend, String reply) throws Exception {
        backend.reply("extensionSubmit", reply);
        // Clearing the toasts lets the wait below see only the toast for this reply, not one left
        // from the previous submit.
        ShadowToast.reset();
        // Consecutive submits on one screen are spaced by the click delay so that each is taken.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        extend.findViewById(R.id.tv_to_extend).performClick();
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The bid screen with every field filled in. */
    private GotoExtendAty filledIn() throws Exception {
        BackendRule.signIn("m1");
        MyADModel.DataBean.BeautyLogVOListBean log = new MyADModel.DataBean.BeautyLogVOListBean();
        log.setId(7);
        log.setCover("http://oss.example/c.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GotoExtendAty.class)
                .putExtra(GotoExtendAty.AD_INFO_KEY, log);
        GotoExtendAty extend = Robolectric.buildActivity(GotoExtendAty.class, intent).setup().get();

        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        // Tapping the product name row starts an editing screen for a result.
        extend.findViewById(R.id.rl_product_name).performClick();
        // Runs the pending main-thread work so that the started activity is recorded before it is
        // read.
        BackendRule.idle();
        ShadowActivity.IntentForResult edit = shadowOf(extend).getNextStartedActivityForResult();
        // Hands back RESULT_OK with the name in the "text" extra; this value is what is later
        // asserted as commodityName.
        shadowOf(extend).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("text", "玫瑰花束"));
        ((TextView) extend.findViewById(R.id.tv_AD_title)).setText("春季特惠");
        ((TextView) extend.findViewById(R.id.et_max_price)).setText("1");
        ((TextView) extend.findViewById(R.id.et_my_price)).setText("0.5");
        ((TextView) extend.findViewById(R.id.et_show_counts)).setText("100");
        // What the time picker writes when a time is chosen.
        ((TextView) extend.findViewById(R.id.tv_start_time)).setText("2030-05-01 10:30");
        return extend;
    }
}
