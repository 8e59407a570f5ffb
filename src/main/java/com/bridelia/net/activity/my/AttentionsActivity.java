/*
 * Shows the first 20 follow records of the signed-in user and lets each row follow, unfollow or
 * open the other member's home. fromType and title are overridable hooks. fromType feeds the list
 * request's status, the adapter and otherMemberId, which picks which side of a record is the other
 * member. requestList fills dataList once in onCreate, and requestAttention changes one row's
 * attention flag after the server confirms.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.FansAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyFansModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注: the members the signed-in user follows (FANS_ATTENTION_LIST, status 0). FansActivity
 * shows the user's fans (status 1) through the same screen. A row opens the member's home; its
 * buttons follow or unfollow the member (UPDATE_ATTENTION), as HisFunsAndAttentionsAty does.
 */
public class AttentionsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Assigned once from IdCounter when the class loads, then handed to every adapter this class
     * creates.
     */
    public static final int sessionId = IdCounter.nextRequestCode();

    private final List<MyFansModel.DataBean> dataList = new ArrayList<>();
    private FansAdapter adapter;
    private View tvEmpty;

    /** 0 关注, 1 粉丝: the status sent to the list and handed to the adapter. */
    protected int fromType() {
        return 0;
    }

    protected String title() {
        return "我的关注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_attention);
        ((TextView) findViewById(R.id.tv_title_text)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.fans_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(R.layout.item_fans_attention, dataList, sessionId);
        adapter.setFromType(fromType());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        requestList();
    }

    private void requestList() {
        String memberId = UserModel.getUserModel().getMemberId();
        // memberId and otherMemberId are both the signed-in user, so the list is the user's own.
        // Only page 1, with a page size of 20, is fetched.
        PostRequest request = OkGo.post(ApiUrls.FANS_ATTENTION_LIST)
                .params("memberId", memberId)
                .params("otherMemberId", memberId)
                .params("status", fromType())
                .params("currentPage", 1)
                .params("pageSize", 20);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyFansModel model = new Gson().fromJson(response.body(), MyFansModel.class);
                // The list is cleared before rows are added. A missing data array leaves it empty,
                // which shows the empty label.
                dataList.clear();
                if (model != null && model.getData() != null) {
                    dataList.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows the empty label along with a connection toast.
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /** The other member of a row: the followed one in the attention list, the fan in the fan list. */
    private long otherMemberId(MyFansModel.DataBean row) {
        return fromType() == 0 ? row.getToMemberId() : row.getFromMemberId();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) return;
        // The follow button sends atteStatus 0 and the cancel button sends 1. Taps on any other
        // child view are ignored.
        if (view.getId() == R.id.tv_add_attention) {
            requestAttention(position, 0);
        } else if (view.getId() == R.id.tv_cancle_attention) {
            requestAttention(position, 1);
        }
    }

    /** atteStatus 0 follows, 1 unfollows; on success the row's flag changes. */
    private void requestAttention(final int position, final int atteStatus) {
        MyFansModel.DataBean row = dataList.get(position);
        PostRequest request = OkGo.post(ApiUrls.UPDATE_ATTENTION)
                .params("id", row.getId())
                .params("fromMemberId", UserModel.getUserModel().getMemberId())
                .params("toMemberId", otherMemberId(row))
                .params("toMemberName", row.getToMemberName())
                .params("atteStatus", atteStatus);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    JSONObject data = json.optJSONObject("data");
                    // There are three outcomes. An outer success of false shows a failure toast.
                    // An inner data.success of true updates the row. Any other inner answer shows
                    // the server's info text, and with no data object nothing is shown.
                    if (!json.optBoolean("success")) {
                        ToastUtils.showToast(atteStatus == 0 ? "添加关注失败！" : "取消关注失败！");
                    } else if (data != null && data.optBoolean("success")) {
                        ToastUtils.showToast(atteStatus == 0 ? "已添加关注！" : "已取消关注！");
                        // Following sets attention to 1 and unfollowing sets it to 0. The position
                        // was captured when the request was sent, and only that row is redrawn.
                        dataList.get(position).setAttention(atteStatus == 0 ? 1 : 0);
                        adapter.notifyItemChanged(position);
                    } else if (data != null) {
                        ToastUtils.showToast(data.optString("info"));
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyFansModel.DataBean row = dataList.get(position);
        Bundle bundle = new Bundle();
        // The id follows fromType through otherMemberId, while hisNickName comes from
        // getToMemberName for both list types.
        bundle.putLong("hisMemberId", otherMemberId(row));
        bundle.putString("hisImgUrl", row.getHeadUrl());
        bundle.putString("hisNickName", row.getToMemberName());
        ActivityUtils.startActivity(this, HisYingJiAty.class, bundle);
    }
}
