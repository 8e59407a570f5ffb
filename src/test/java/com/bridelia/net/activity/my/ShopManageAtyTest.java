/*
 * Exercises the shop management screen in three flows. In the first, the linked-groups row opens
 * the group picker for a result and reads 已关联 once it gets a picked group back. In the second, a
 * shop opened from a ShopInfoBean extra is saved, and its link, map type and tag must reach
 * updateShop unchanged. In the third, the shop type row opens the category picker with the shop's
 * existing type already selected, and confirming hands that type back to the row. Before each
 * test, a sleep keeps its single tap from being dropped.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shop's 关联群组 row: the group picker's answer marks the shop's groups as linked. Saving an
 * opened shop sends what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopManageAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Each test taps once; the app drops a tap within its double-tap window of the last one. */
    @Before
    public void pastTheDoubleTapWindow() throws InterruptedException {
        // Sleeps a full ClickUtils.MIN_CLICK_DELAY_TIME, so any earlier tap, possibly from a
        // previous test, lies outside the window.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
    }

    @Test
    public void pickedGroupsShowAsLinked() {
        // Only a member id is given, and no backend reply is registered, since this flow stays on
        // the device.
        BackendRule.signIn("m1");
        ShopManageAty shop = Robolectric.buildActivity(ShopManageAty.class).setup().get();
        shop.findViewById(R.id.rl_about_group).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        // Comparing the class name of the intent's component checks which screen the row opened,
        // without running that screen.
        assertEquals(ChooseAboutGroupAty.class.getName(), pick.intent.getComponent().getClassName());

        // A single group with only its community id set is enough for the row to count as linked.
        GroupListModel.DataBean.ListBean group = new GroupListModel.DataBean.ListBean();
        group.setCommunityId("c9");
        ArrayList<GroupListModel.DataBean.ListBean> picked = new ArrayList<>();
        picked.add(group);
        // The picked list goes back as a serializable ArrayList under the picker's own result key,
        // together with RESULT_OK.
        shadowOf(shop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(ChooseAboutGroupAty.RESULT_INTENT_KEY, picked));
        assertEquals("已关联", ((TextView) shop.findViewById(R.id.tv_about_group)).getText().toString());
    }

    @Test
    public void savingAnOpenedShopKeepsItsLinkAndMapTag() throws Exception {
        BackendRule.signIn("m1");
        // The test sets the shop's link, map type and tag here, and expects the save to send all
        // three back untouched.
        ShopInfoBean info = new ShopInfoBean();
        info.setShopId("s1");
        info.setShopName("小店");
        info.setShopAddress("中山路1号");
        info.setShopIntroduce("鲜花");
        info.setShopUrl("http://shop.example/s1");
        info.setBaiduType("购物");
        info.setBaiduTag("花店");
        // Passing the bean under SHOP_DETAIL_INFO_KEY opens the screen on this existing shop, with
        // id s1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopManageAty.class)
                .putExtra(ShopManageAty.SHOP_DETAIL_INFO_KEY, info);
        ShopManageAty shop = Robolectric.buildActivity(ShopManageAty.class, intent).setup().get();

        shop.findViewById(R.id.tv_to_commit).performClick();

        // No reply is registered for updateShop. The test only waits up to 5000 ms for the request
        // to be recorded, since it may be sent after the tap returns.
        BackendRule.await(() -> backend.request("/updateShop") != null, 5000);
        assertEquals("http://shop.example/s1", backend.request("/updateShop").field("shopUrl"));
        assertEquals("购物", backend.request("/updateShop").field("baiduType"));
        assertEquals("花店", backend.request("/updateShop").field("baiduTag"));
    }

    @Test
    public void keptShopTypeShowsPickedAndComesBackOnSave() throws Exception {
        BackendRule.signIn("m1");
        ShopInfoBean info = new ShopInfoBean();
        info.setShopId("s1");
        // industryType holds a JSON array string of categories, and its one entry, 花店, is the
        // shop's kept type.
        info.setIndustryType("[{\"industryName\":\"花店\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopManageAty.class)
                .putExtra(ShopManageAty.SHOP_DETAIL_INFO_KEY, info);
        ShopManageAty shop = Robolectric.buildActivity(ShopManageAty.class, intent).setup().get();
        shop.findViewById(R.id.rl_shop_type).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(ShopClassificationAty.class.getName(), pick.intent.getComponent().getClassName());

        // The category list does not load (no reply), so the shop's own type is what the picker shows.
        ShopClassificationAty picker = Robolectric.buildActivity(ShopClassificationAty.class, pick.intent).setup().get();
        // Waits until the list holds a level-one button reading 花店, and returns that button.
        View row = BackendRule.awaitText(picker.findViewById(R.id.rv_receclerView), R.id.bt_level_1, "花店");
        // The selection mark sits on the button's parent row, not on the button itself.
        assertTrue(((View) row.getParent()).isSelected());

        // Confirming without touching the list must hand back the kept type unchanged.
        picker.findViewById(R.id.bt_right).performClick();
        List<ShopClassificationModel.DataBean.ChildInfoBean> kept = (List<ShopClassificationModel.DataBean.ChildInfoBean>)
                shadowOf(picker).getResultIntent().getSerializableExtra(ShopClassificationAty.EXTRA_DATA_KEY);
        // Exactly one category comes back: the shop's own.
        assertEquals(1, kept.size());
        // The picker's own result intent is delivered to the shop screen as the answer to its pick
        // request.
        shadowOf(shop).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("花店", ((TextView) shop.findViewById(R.id.tv_shop_type)).getText().toString());
    }
}
