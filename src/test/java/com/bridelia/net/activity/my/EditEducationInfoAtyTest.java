/*
 * Tests the education form on two paths. The first goes through PersonalInfoActivity: the profile
 * loads with one North School entry, the add-education tap gives the form intent, and the form is
 * filled and saved. The second builds the form intent by hand with an InfoBean holding one entry,
 * and makes its first save fail. In both, the request's json field carries the whole eduExperience
 * list, with the existing entry first and the new one appended. saveSouthCollege is the shared
 * step that fills the five fields and taps save.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.PersonalInfoModel;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An education entry added from the personal info is sent with the ones already there, and the form returns. */
@RunWith(RobolectricTestRunner.class)
public class EditEducationInfoAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savingEducationSendsItAndReturns() throws Exception {
        BackendRule.signIn("7");
        // The profile has one existing entry. Of what is sent, only school and degree are checked.
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Bo\",\"eduExperience\":"
                + "[{\"school\":\"North School\",\"profession\":\"Math\",\"eduBackGround\":\"本科\",\"startTime\":\"1283270400000\",\"endTime\":\"1404086400000\"}]}}}");
        backend.reply("updatePersonalInfo", "{\"success\":true}");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView nick = info.findViewById(R.id.tv_nick_name);
        // Waiting for the nickname means the profile reply has been applied before the add button
        // is tapped.
        BackendRule.await(() -> "Bo".contentEquals(nick.getText()), 5000);

        info.findViewById(R.id.tv_tianjia_jiaoyu).performClick();
        // The add tap starts the form. Its intent is taken here and handed to the form's builder,
        // as the platform would do.
        Intent form = shadowOf(info).getNextStartedActivity();
        EditEducationInfoAty edit = Robolectric.buildActivity(EditEducationInfoAty.class, form).setup().get();
        saveSouthCollege(edit);
        BackendRule.awaitTicking(edit::isFinishing, 5000);

        assertTrue(edit.isFinishing());
        // The form reports RESULT_OK to its caller as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("7", backend.request("/updatePersonalInfo").field("memberId"));
        // The json field is a JSON string, and its eduExperience array is parsed out to check the
        // order and contents.
        JSONArray sent = JSON.parseObject(backend.request("/updatePersonalInfo").field("json")).getJSONArray("eduExperience");
        // Two entries means the existing one plus the new one. One would mean the loaded entry was
        // dropped, and three would mean a duplicate.
        assertEquals(2, sent.size());
        assertEquals("North School", sent.getJSONObject(0).getString("school"));
        assertEquals("South College", sent.getJSONObject(1).getString("school"));
        assertEquals("硕士", sent.getJSONObject(1).getString("eduBackGround"));
    }

    @Test
    public void aSaveThatFailedIsSentOnceMoreWithoutADouble() throws Exception {
        BackendRule.signIn("7");
        // The first save is answered with success false and a message. The test expects that
        // message as a toast, with the form still open.
        backend.reply("updatePersonalInfo", "{\"success\":false,\"message\":\"保存失败，请重试！\"}");
        PersonalInfoModel.DataBean.InfoBean known = new PersonalInfoModel.DataBean.InfoBean();
        PersonalInfoModel.DataBean.InfoBean.EduExperienceBean north = new PersonalInfoModel.DataBean.InfoBean.EduExperienceBean();
        north.setSchool("North School");
        // The list is wrapped in an ArrayList because Collections.singletonList cannot be added
        // to.
        known.setEduExperience(new ArrayList<>(Collections.singletonList(north)));
        Intent form = new Intent(RuntimeEnvironment.getApplication(), EditEducationInfoAty.class).putExtra("info", known);
        EditEducationInfoAty edit = Robolectric.buildActivity(EditEducationInfoAty.class, form).setup().get();
        saveSouthCollege(edit);
        BackendRule.awaitTicking(() -> ShadowToast.showedToast("保存失败，请重试！"), 5000);
        assertFalse(edit.isFinishing());

        // The reply is replaced before the second tap, so the retried save succeeds.
        backend.reply("updatePersonalInfo", "{\"success\":true}");
        // The form still holds the filled fields, so save is tapped again without refilling.
        edit.findViewById(R.id.tv_save).performClick();
        BackendRule.awaitTicking(edit::isFinishing, 5000);

        JSONArray sent = JSON.parseObject(backend.request("/updatePersonalInfo").field("json")).getJSONArray("eduExperience");
        // Still two entries after two saves: the South College entry from the failed attempt is
        // not appended a second time.
        assertEquals(2, sent.size());
        assertEquals("South College", sent.getJSONObject(1).getString("school"));
    }

    /** Fills the form with a master's in physics at South College, 2014-2017, and taps save. */
    private static void saveSouthCollege(EditEducationInfoAty edit) {
        ((TextView) edit.findViewById(R.id.tv_xuexiao)).setText("South College");
        ((TextView) edit.findViewById(R.id.tv_zhuanye)).setText("Physics");
        ((TextView) edit.findViewById(R.id.tv_xueli)).setText("硕士");
        ((TextView) edit.findViewById(R.id.tv_starttime)).setText("2014.09.01");
        ((TextView) edit.findViewById(R.id.tv_endtime)).setText("2017.06.30");
        // Save reads the five text views set above, so they must be filled before this tap.
        edit.findViewById(R.id.tv_save).performClick();
    }
}
