/*
 * Types a phone number and a code into LoginActivity, taps sign-in, and checks the result. The
 * sent fields, the stored UserModel tokens, the IM sign-in and the next screen are all checked. An
 * empty gender in the reply sends the user to ChooseSexActivity.
 */
package com.bridelia.net.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.hyphenate.chat.EMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loginStoresUserSignsInImAndAsksForSexWhenNoneIsSet() throws Exception {
        // gender is empty here, which is the case that should lead to ChooseSexActivity.
        // easemobUserName hx7 is what the IM client should sign in with.
        backend.reply("login", "{\"success\":true,\"data\":{"
                + "\"memberId\":\"m7\",\"accountId\":\"a7\",\"mobile\":\"13800000007\",\"accessToken\":\"t7\","
                + "\"refreshToken\":\"r7\",\"gender\":\"\",\"easemobUserName\":\"hx7\",\"easemobPassword\":\"p7\"}}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000007");
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();

        // Waits up to 10 s for the activity to finish, with BackendRule::idle passed as the step
        // between checks.
        BackendRule.await(activity::isFinishing, 10000, 10, BackendRule::idle);

        assertTrue(activity.isFinishing());
        Backend.Request request = backend.request("/login");
        assertEquals("13800000007", request.field("mobile"));
        assertEquals("1234", request.field("code"));
        UserModel user = UserModel.getUserModel();
        assertTrue(user.getIsLogin());
        assertEquals("m7", user.getMemberId());
        assertEquals("t7", user.getAccessToken());
        assertEquals("r7", user.getRefreshToken());
        // The IM client signs in with the easemobUserName from the reply, not with the memberId.
        assertEquals("hx7", EMClient.getInstance().getCurrentUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // This screen is started because the reply's gender was empty.
        assertEquals(ChooseSexActivity.class.getName(), next.getComponent().getClassName());
    }
}
