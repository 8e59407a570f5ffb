/*
 * Drives the hobby row from end to end. The profile loads the hobby from a canned myHome reply,
 * and a tap opens the shared text editor for a result. The test builds that editor, types in it
 * and hands its result back by hand. The profile must then both show the new text and send it
 * inside the json field of updatePersonalInfo.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The hobby row edits its text in the text editor, sends it as hobby and shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void hobbyIsEditedSentAndShown() throws Exception {
        BackendRule.signIn("7");
        backend.reply("oneInfo/myHome", "{\"success\":true,\"data\":{\"info\":{\"nickName\":\"Bo\",\"hobby\":\"chess\"}}}");
        backend.reply("updatePersonalInfo", "{\"success\":true}");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView hobby = info.findViewById(R.id.tv_aihao);
        // The first wait makes sure the loaded hobby is on screen before the row is tapped, so the
        // later check sees a real change from chess.
        BackendRule.await(() -> "chess".contentEquals(hobby.getText()), 5000);

        info.findViewById(R.id.rl_aihao).performClick();
        // The editor is started for a result, and its intent carries the title the editor shows,
        // here 爱好.
        ShadowActivity.IntentForResult editor = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("爱好", editor.intent.getStringExtra("title"));
        // Robolectric only records started activities, so the editor is built here from the
        // captured intent.
        ChangeNickNameActivity edit = Robolectric.buildActivity(ChangeNickNameActivity.class, editor.intent).setup().get();
        ((EditText) edit.findViewById(R.id.editText_nickname_common)).setText("hiking");
        edit.findViewById(R.id.tv_right).performClick();
        // Passes the editor's result code and result intent back to the profile, keyed by the
        // intent that started the editor.
        shadowOf(info).receiveResult(editor.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        BackendRule.awaitTicking(() -> "hiking".contentEquals(hobby.getText()), 5000);

        assertEquals("hiking", hobby.getText().toString());
        // The changed fields travel as one JSON string in the json form field, so it is parsed
        // before hobby is read.
        assertEquals("hiking", JSON.parseObject(backend.request("/updatePersonalInfo").field("json")).getString("hobby"));
    }
}
