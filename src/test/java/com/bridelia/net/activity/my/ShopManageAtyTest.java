package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupListModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The shop's 关联群组 row: the group picker's answer marks the shop's groups as linked. */
@RunWith(RobolectricTestRunner.class)
public class ShopManageAtyTest {

    @Test
    public void pickedGroupsShowAsLinked() {
        BackendRule.signIn("m1");
        ShopManageAty shop = Robolectric.buildActivity(ShopManageAty.class).setup().get();
        shop.findViewById(R.id.rl_about_group).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(ChooseAboutGroupAty.class.getName(), pick.intent.getComponent().getClassName());

        GroupListModel.DataBean.ListBean group = new GroupListModel.DataBean.ListBean();
        group.setCommunityId("c9");
        ArrayList<GroupListModel.DataBean.ListBean> picked = new ArrayList<>();
        picked.add(group);
        shadowOf(shop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(ChooseAboutGroupAty.RESULT_INTENT_KEY, picked));
        assertEquals("已关联", ((TextView) shop.findViewById(R.id.tv_about_group)).getText().toString());
    }
}
