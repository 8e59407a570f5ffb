package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.BrideLiaPoiInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new challenge's place can be picked from the nearby places and from the full location picker. */
@RunWith(RobolectricTestRunner.class)
public class AddAwardChallengeAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPlacePickedThroughSeeMoreBecomesTheChallengesPlace() throws Exception {
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(AddAwardChallengeAty.class).setup().get();
        BackendRule.tick();
        // the nearby list as the reverse geocode leaves it when no place nearby qualifies
        RecyclerView locations = activity.findViewById(R.id.rvLocations);
        BrideLiaPoiInfo more = new BrideLiaPoiInfo();
        more.setName("查看更多");
        ((com.chad.library.adapter.base.BaseQuickAdapter<BrideLiaPoiInfo, ?>) locations.getAdapter()).getData().add(more);
        locations.getAdapter().notifyDataSetChanged();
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
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("poiInfo", place));

        assertEquals("1 Lake Road", ((TextView) activity.findViewById(R.id.challenge_position)).getText().toString());
        assertEquals("30.25", MerriApp.latitude);
        assertEquals("120.15", MerriApp.longitude);
    }
}
