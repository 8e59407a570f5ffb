/*
 * Signs a member in, answers the goods list request with an empty data object, and checks that the
 * picker shows its empty note in tv_empty.
 */
package com.bridelia.net.activity.challenge;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The prize picker lists the member's goods. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePrizesAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aMemberWithoutGoodsSeesTheEmptyNote() throws Exception {
        BackendRule.signIn("42");
        // An empty object, not an empty list, is the no-goods answer the screen must still turn
        // into the empty note.
        backend.reply("commodityList", "{\"success\":true,\"data\":{}}");
        Activity activity = Robolectric.buildActivity(ChoosePrizesAty.class).setup().get();

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_empty, "暂无数据哦～"));
    }
}
