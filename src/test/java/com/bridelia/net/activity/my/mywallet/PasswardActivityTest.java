/*
 * Sets a pay password through the on-screen number grid. The first six digits, with one slip
 * deleted, switch the prompt to ask again, and the same six digits are then typed a second time.
 * Confirming sends them to setPayPassword with the member id and no old password.
 */
package com.bridelia.net.activity.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay password is typed twice on the keyboard (a slip deleted) and sent once both match. */
@RunWith(RobolectricTestRunner.class)
public class PasswardActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void payPasswordSetThroughTheKeyboard() throws Exception {
        backend.reply("setPayPassword", "{\"success\":true}");
        PasswardActivity activity = Robolectric.buildActivity(PasswardActivity.class).setup().get();
        GridView keys = (GridView) activity.findViewById(R.id.gv_keybord);

        // keys: 0-8 are 1-9, 10 is 0, 11 deletes
        for (int position : new int[]{0, 1, 2, 7, 11, 10, 4, 8}) {
            // Positions 0, 1, 2 and 7 type 1, 2, 3 and 8. Position 11 then deletes the 8, and 10,
            // 4 and 8 add 0, 5 and 9, leaving 123059.
            keys.performItemClick(null, position, position);
        }
        // findText returns the tip only once it reads the second prompt, so reaching six digits is
        // what switches it.
        assertEquals("请再次输入支付密码", BackendRule.findText(activity.getWindow().getDecorView(), R.id.tv_top_tip, "请再次输入支付密码").getText());
        // The second entry types 123059 directly, with no slip.
        for (int position : new int[]{0, 1, 2, 10, 4, 8}) {
            keys.performItemClick(null, position, position);
        }
        activity.findViewById(R.id.tv_right).performClick();
        // Waits up to 5000 ms for the screen to finish, which also lets the request be recorded
        // before it is read.
        BackendRule.await(activity::isFinishing, 5000);

        Backend.Request request = backend.request("/setPayPassword");
        assertEquals("123059", request.field("payPassword"));
        assertEquals("m5", request.field("memberId"));
        // A first-time setting sends no oldPayPassword field at all.
        assertNull(request.field("oldPayPassword"));
    }
}
