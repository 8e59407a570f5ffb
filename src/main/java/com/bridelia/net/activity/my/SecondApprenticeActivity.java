/*
 * Shows a vertical list of a member's second-level apprentices and lets the user open a profile
 * from any row. onCreate binds the views and calls setupRecyclerView, which reads the "memberId"
 * extra, connects ItemListAdapter to the shared apprentices list, prepares the empty view and
 * starts loadApprentices. loadApprentices posts memberId and, on a successful response, appends
 * the parsed entries to apprentices and refreshes the adapter; every failure path shows the empty
 * view instead. Tapping a row's header opens HisYingJiAty with that entry's id, image and
 * nickname.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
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
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.ShareToMakeMoneyModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.view.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 二代徒弟
 */
public class SecondApprenticeActivity extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Assigned by the generated binding during ButterKnife.bind, so it is null until onCreate
     * reaches that call.
     */
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    private ItemListAdapter adapter;
    private View emptyView;
    private String memberId;
    /**
     * Shared by reference with the adapter: loadApprentices adds into it, and onItemChildClick
     * reads it by the adapter position.
     */
    List<ShareToMakeMoneyModel.DataBeanX.DataBean> apprentices = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recyclerview);
        // Must follow setContentView, because the binding looks the RecyclerView up in the
        // inflated layout.
        ButterKnife.bind(this);
        setCenterHtmlTitle("二代徒弟");
        showBackButton();
        setupRecyclerView();
    }


    private void setupRecyclerView() {

        // This id is compared with the logged-in user below and sent as the request parameter in
        // loadApprentices.
        memberId = getIntent().getStringExtra("memberId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRececlerView.setLayoutManager(layoutManager);
        adapter = new ItemListAdapter(R.layout.item_apprentice, apprentices);
        rvRececlerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params while the adapter decides where to show it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvRececlerView.getParent(), false);
        DrawableCenterTextView textView = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
        emptyView.setVisibility(View.VISIBLE);
        // The empty text depends on whose list this is: the logged-in user's own list or another
        // member's.
        if (memberId.equals(UserModel.getUserModel().getMemberId())) {
            textView.setText("您还没有徒弟，赶快收徒赚钱吧~");
        } else {
            textView.setText("他还没有徒弟");
        }
        // Tapping the empty view runs the request again, which gives a retry after an error or an
        // empty result.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApprentices();
            }
        });
        loadApprentices();
    }


    //加载徒弟列表信息
    private void loadApprentices() {

        // The empty boolean array fills the trailing varargs of params with no values.
        OkGo.post(ApiUrls.SECOND_APPRENTICE_LIST).tag(this).params("memberId", memberId, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response != null) {
                    Gson gson = new Gson();
                    try {
                        // The "success" flag is read first with a lightweight parse; a body that
                        // is not valid JSON throws JSONException, which the catch handles by
                        // showing the empty view.
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ShareToMakeMoneyModel model = JSON.parseObject(response.body(), ShareToMakeMoneyModel.class);
                            if (model.isSuccess()) {
                                List<ShareToMakeMoneyModel.DataBeanX.DataBean> data = model.getData().getData();

                                // Only a non-empty list is appended; for example, three returned
                                // entries grow apprentices by three before the refresh.
                                if(data!=null && data.size()>0){

                                    apprentices.addAll(data);

                                }
                                adapter.notifyDataSetChanged();
                                // The empty view is set only when nothing is in the list after the
                                // update.
                                if(apprentices.size() == 0){
                                    adapter.setEmptyView(emptyView);
                                }



                            } else {
                                // 空页面
                                adapter.setEmptyView(emptyView);
                            }

                        } else {
                            // 空页面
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
                // On a network error the toast and the empty view together leave the user a
                // tap-to-retry screen.
                ToastUtils.showToast(R.string.connect_to_server_fail);
                adapter.setEmptyView(emptyView);
            }
        });

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Repeated quick taps are dropped, so one header tap starts at most one profile screen.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.cv_header:
                Bundle bundle = new Bundle();
                // position indexes apprentices, the same list the adapter shows, so the extras
                // describe the tapped row.
                bundle.putLong("hisMemberId", apprentices.get(position).getToMemberId());
                bundle.putString("hisImgUrl", apprentices.get(position).getImgUrl());
                bundle.putString("hisNickName", apprentices.get(position).getNickName());
                ActivityUtils.startActivityWithBundle(this, HisYingJiAty.class, bundle);
                break;


        }


    }
}
