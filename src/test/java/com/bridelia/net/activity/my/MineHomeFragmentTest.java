package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's "mine" tab shows the signed-in user's home data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void mineTabShowsTheSignedInUsersNickname() throws Exception {
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Lan\",\"gender\":1}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MINE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE);
        assertTrue(tab instanceof MineHomeFragment);

        TextView nick = (TextView) tab.getView().findViewById(R.id.tv_nick_name);
        BackendRule.await(() -> "Lan".contentEquals(nick.getText()), 5000);

        assertEquals("Lan", nick.getText().toString());
        assertEquals("m5", backend.request("/oneInfo/myHome").field("memberId"));
        assertEquals("Lan", UserModel.getUserModel().getRealname());
    }
}
