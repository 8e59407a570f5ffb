/*
 * Exercises the challenge creation screen with a signed-in member. One test makes the nearby
 * places list hold only its see-more entry, taps it, returns a place from the location picker, and
 * checks the shown address and the app-wide coordinates. The other returns two groups from the
 * group picker and a link left in preferences, then publishes and checks that both went into the
 * publish request.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.ChooseAboutGroupAty;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new challenge's place can be picked from the nearby places and from the full location picker; what is picked is published. */
@RunWith(RobolectricTestRunner.class)
public class AddAwardChallengeAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPlacePickedThroughSeeMoreBecomesTheChallengesPlace() throws Exception {
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(AddAwardChallengeAty.class).setup().get();
        // Lets the screen's start-up work run before the places list is touched.
        BackendRule.tick();
        // the nearby list as the reverse geocode leaves it when no place nearby qualifies
        RecyclerView locations = activity.findViewById(R.id.rvLocations);
        BrideLiaPoiInfo more = new BrideLiaPoiInfo();
        // Tapping an entry with this name must open the full location picker, not pick a place.
        more.setName("查看更多");
        ((com.chad.library.adapter.base.BaseQuickAdapter<BrideLiaPoiInfo, ?>) locations.getAdapter()).getData().add(more);
        locations.getAdapter().notifyDataSetChanged();
        // A RecyclerView creates view holders only once it is measured and laid out. 1080 by 200
        // leaves room for the first row, and position 0 is the added entry only because the list
        // was empty before it.
        locations.measure(0, 0);
        locations.layout(0, 0, 1080, 200);
        locations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLocationAty.class.getName(), picker.getComponent().getClassName());

        BrideLiaPoiInfo place = new BrideLiaPoiInfo();
        place.setName("West Lake");
        place.setAddress("1 Lake Road");
        place.setLatitude(30.25);
        place.setLongitude(120.15);
        // The picker hands the chosen place back under poiInfo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("poiInfo", place));

        assertEquals("1 Lake Road", ((TextView) activity.findViewById(R.id.challenge_position)).getText().toString());
        // The coordinates land on MerriApp as strings, 30.25 and 120.15, in plain decimal form.
        assertEquals("30.25", MerriApp.latitude);
        assertEquals("120.15", MerriApp.longitude);
    }

    @Test
    public void theGroupsAndLinkPickedArePublishedWithTheChallenge() throws Exception {
        backend.reply("challenge/publishChallenge", "{\"success\":true,\"data\":{\"challengeId\":\"c9\"}}");
        BackendRule.signIn("42");
        AddAwardChallengeAty activity = Robolectric.buildActivity(AddAwardChallengeAty.class).setup().get();
        // Waits out ClickUtils' double-tap window so that this tap is not dropped as coming too
        // soon after another.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        activity.findViewById(R.id.award_challenge_group).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseAboutGroupAty.class.getName(), picker.getComponent().getClassName());
        // Two groups with community ids 10 and 11 form the picker's result list, under
        // result_intent.
        ArrayList<GroupListModel.DataBean.ListBean> groups = new ArrayList<>();
        for (String id : new String[]{"10", "11"}) {
            GroupListModel.DataBean.ListBean group = new GroupListModel.DataBean.ListBean();
            group.setCommunityId(id);
            groups.add(group);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_intent", groups));
        // Once groups come back, the group row reads 已关联.
        assertEquals("已关联", ((TextView) activity.findViewById(R.id.challenge_group)).getText().toString());
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        activity.findViewById(R.id.rl_link).performClick();
        // The link editor returns no data, and the link reaches the request from preferences, so
        // it is written before the result is delivered.
        AppPreferences.setLink(activity, "http://a.example/x"); // where the link editor leaves it
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);

        activity.publishChallenge(); // what the complete button runs once the cover is uploaded
        // Publishing is asynchronous, so the test waits up to 5000 ms for the request to be
        // recorded.
        BackendRule.await(() -> backend.request("/challenge/publishChallenge") != null, 5000);
        Backend.Request sent = backend.request("/challenge/publishChallenge");
        // Group ids are joined with commas in list order: 10 and 11 give 10,11.
        assertEquals("10,11", sent.field("officialGroups"));
        assertEquals("http://a.example/x", sent.field("officialUrl"));
    }
}
