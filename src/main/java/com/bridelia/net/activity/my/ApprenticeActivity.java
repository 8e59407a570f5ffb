/*
 * A screen for a member's apprentices. onCreate sets the layout, hides the action bar and puts an
 * InviteReportFragment into fl_fragment, passing this class's activityId in its arguments. The
 * class also holds list logic: initView reads memberId from the intent, sets up a vertical list
 * and an empty view, and calls loadData. loadData fetches APPRENTICE_LIST_URL and appends the
 * results to apprenticeList, which the adapter displays. Tapping an avatar opens HisYingJiAty for
 * that apprentice, and tapping a row opens SecondApprenticeActivity with the apprentice's id.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ItemListAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ShareToMakeMoneyModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 文件描述：我的徒弟
 */
public class ApprenticeActivity extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Taken once from IdCounter when the class loads, so it stays the same for the whole process
     * and every instance.
     */
    public static final int activityId = IdCounter.nextRequestCode();
    RecyclerView recyclerView;

    private String memberId;
    private View emptyView;
    private ItemListAdapter adapter;
    /**
     * Shared with the adapter; loadData appends to it without clearing it first.
     */
    List<ShareToMakeMoneyModel.DataBeanX.DataBean> apprenticeList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds the fl_fragment container that the transaction below fills.
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        hideActionBar();
        //添加页面
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InviteReportFragment fragment = new InviteReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        fragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding the new one.
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();
    }


    private void initView() {
        // The member whose apprentices are listed; compared below with the logged-in member to
        // choose the empty-view text.
        memberId = getIntent().getStringExtra("memberId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new ItemListAdapter<>(R.layout.item_apprentice, apprenticeList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        adapter.setOnItemClickListener(this);
        //创建空布局
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        DrawableCenterTextView tv_empty = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
        emptyView.setVisibility(View.VISIBLE);

        // Shows a prompt to take on apprentices when the list is the user's own, and a neutral
        // message for another member's list.
        if (memberId.equals(UserModel.getUserModel().getMemberId())) {
            tv_empty.setText("您还没有徒弟，赶快收徒赚钱吧~");
        } else {
            tv_empty.setText("他还没有徒弟");
        }

        // Tapping the empty view sends the request again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        loadData();
    }


    private void loadData() {
        OkGo.<String>post(ApiUrls.APPRENTICE_LIST_URL)
                .tag(this)
                .params("memberId", memberId, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            new Gson();
                            try {
                                SafeJsonObject jsons = new SafeJsonObject(response.body());
                                // Two checks: the raw JSON success flag first, then isSuccess on
                                // the model parsed by fastjson; if either fails the empty view is
                                // shown.
                                if (jsons.optBoolean("success")) {
                                    ShareToMakeMoneyModel dataV3 = JSON.parseObject(response.body(), ShareToMakeMoneyModel.class);
                                    if (dataV3.isSuccess()) {
                                        // The apprentice rows sit in a second nested data field
                                        // inside the response's data object.
                                        List<ShareToMakeMoneyModel.DataBeanX.DataBean> list = dataV3.getData().getData();
                                        if (list != null && list.size() > 0) {
                                            apprenticeList.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                        // The empty view is set only when nothing was appended, so
                                        // a filled list shows its rows.
                                        if (apprenticeList.size() == 0) {
                                            adapter.setEmptyView(emptyView);
                                        }
                                    } else {
                                        adapter.setEmptyView(emptyView);
                                    }
                                } else {
                                    adapter.setEmptyView(emptyView);
                                }
                            } catch (JSONException e) {
                                adapter.setEmptyView(emptyView);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the user sees a toast and the empty view, which can
                        // be tapped to retry.
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                        adapter.setEmptyView(emptyView);
                    }

                });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are ignored so one tap opens only one screen.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Only a tap on the avatar opens the member page; other child views are ignored.
        if (view.getId() == R.id.cv_header) {
            Bundle mBundle = new Bundle();
            // The Bundle carries the apprentice's id, image URL and nickname for the member page.
            mBundle.putLong("hisMemberId", apprenticeList.get(position).getToMemberId());
            mBundle.putString("hisImgUrl", apprenticeList.get(position).getImgUrl());
            mBundle.putString("hisNickName", apprenticeList.get(position).getNickName());
            ActivityUtils.startWithBundle(ApprenticeActivity.this, HisYingJiAty.class, mBundle);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        // The long member id is turned into a string by concatenation and passed under "memberId".
        mBundle.putString("memberId", apprenticeList.get(position).getToMemberId() + "");
        ActivityUtils.startWithBundle(ApprenticeActivity.this, SecondApprenticeActivity.class, mBundle);
    }

}
