package com.bridelia.net.activity.message.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A group's buy orders, one tab of them: a pull reloads the first page, the list's end brings the next, and the spinner ends either way. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyManagementFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPullReloadsTheFirstPageAndTheEndBringsTheNextOneAndBothEnd() throws Exception {
        BackendRule.signIn("m1");
        backend.reply("mxOrder/queryOrder", "{\"success\":true,\"data\":[{\"orderId\":\"o1\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupBuyManagementFragment fragment = new GroupBuyManagementFragment(0, "g1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rl_recyclerview);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.swipe_refresh_layout);
        assertTrue(BackendRule.awaitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));

        // A second order has come in since: a pull shows both, asked from page 1, and the spinner ends.
        backend.reply("mxOrder/queryOrder", "{\"success\":true,\"data\":[{\"orderId\":\"o1\"},{\"orderId\":\"o2\"}]}");
        refresh.autoRefresh();
        BackendRule.awaitTicking(() -> refresh.getState() == RefreshState.None, 5000);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(backend.request("/mxOrder/queryOrder").field("jsObject").contains("\"currentPage\":\"1\""));

        // At the end the next page is added below them.
        backend.reply("mxOrder/queryOrder", "{\"success\":true,\"data\":[{\"orderId\":\"o3\"}]}");
        refresh.autoLoadMore();
        BackendRule.awaitTicking(() -> refresh.getState() == RefreshState.None, 5000);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(backend.request("/mxOrder/queryOrder").field("jsObject").contains("\"currentPage\":\"2\""));

        // The server is gone: the pull still ends.
        assertTrue(new File(backend.folder(), "mxOrder/queryOrder.json").delete());
        refresh.autoRefresh();
        BackendRule.awaitTicking(() -> refresh.getState() == RefreshState.None, 5000);
        assertEquals(RefreshState.None, refresh.getState());
    }
}
