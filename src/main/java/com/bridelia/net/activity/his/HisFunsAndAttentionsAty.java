/*
 * Shows another member's follow list or fan list as a paged, pull-to-refresh list whose rows carry
 * follow and unfollow buttons. Intent extras choose the member and the mode, and initData wires
 * the adapter and refresh listeners before the first page request. currentPage and loadType are
 * shared between the refresh callbacks and requestFansList, and decide whether a response replaces
 * or extends dataList. A row button sets attentionStatus before calling requestAttention, and that
 * callback reads the field again to pick its toast and the row's new state. Tapping a row opens
 * the tapped member's page, or the user's own home when the row involves the logged-in member.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.FansAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.MyFansModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 他的粉丝和关注列表
 */
public class HisFunsAndAttentionsAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fans_recyclerview)
    RecyclerView fansRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    /**
     * Backing list handed to the adapter by reference, so every change here must be followed by a
     * notify call to reach the screen.
     */
    private ArrayList<MyFansModel.DataBean> dataList = new ArrayList<>();
    private FansAdapter adapter;
    /**
     * Mode sent to the server as "status" and given to the adapter; it also decides which member
     * id of a row means "the other person".
     */
    private int fromType = 1;//fromType 0关注 1粉丝
    /**
     * Assigned once per class load from IdCounter and passed to the adapter.
     */
    public static final int sessionId = IdCounter.nextRequestCode();
    /**
     * 当前的页数
     */
    private int currentPage = 1;
    /**
     * 每页的数据条数
     */
    private int pageSize = 20;
    /**
     * 加载方式 5下拉刷新   6上拉加载
     */
    private int loadType = -1;

    /**
     * 关注操作
     * 0：添加关注
     * 1：取消关注
     */
    private int attentionStatus = -1;

    /**
     * 他人的主页id
     */
    private String otherMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_attention);
        ButterKnife.bind(this);
        showBackButton();
        rlTitle.setVisibility(View.GONE);
        initData();

    }

    private void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fansRecyclerview.setLayoutManager(linearLayoutManager);

        // The adapter reads dataList directly, so clearing or appending to the field changes what
        // it shows.
        adapter = new FansAdapter(R.layout.item_fans_attention, dataList, sessionId);
        fansRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);//刷新
        refreshLayout.setOnLoadMoreListener(this);//加载更多

        // Read as a String extra; if it is missing or empty, no request is made and only a toast
        // is shown.
        otherMemberId = getIntent().getStringExtra("hisMemberId");
        // Defaults to -1 when absent; then neither branch runs, fromType keeps its initial 1 and
        // no centre title is set.
        int fromHis = getIntent().getIntExtra("fromHisFunsOrAttentions", -1);

        if (fromHis == 0) {
            setCenterHtmlTitle("Ta的关注");
            fromType = 0;
        } else if (fromHis == 1) {
            setCenterHtmlTitle("Ta的粉丝");
            fromType = 1;
        }

        // Set before any data arrives so the first rows bind in the right mode.
        adapter.setFromType(fromType);//传一个flag值进adapter

        if (!StringUtils.isEmpty(otherMemberId)) {
            requestFansList();
        } else {
            ToastUtils.showToast("查询失败，请重试！");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_title_text, R.id.tv_empty})
    public void onViewClicked(View view) {
        // Drops a click that comes too soon after the last one, before any action is taken.
        if (ClickUtils.isFastClick()) return;
        // tv_title_text is bound to this handler but has no case, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_empty:
                //空页面
                if (!StringUtils.isEmpty(otherMemberId)) {
                    // Reuses loadType, so the retry repeats the paging of the last request. A failed
                    // load-more rolled its page back, so the page is advanced again here.
                    if (loadType == 6) currentPage++;
                    requestFansList();
                } else {
                    ToastUtils.showToast("查询失败，请重试！");
                }
                break;
        }
    }


    /**
     * Sends the logged-in member, the viewed member, the mode and the paging values; tag(this)
     * groups the request under this activity.
     */
    private void requestFansList() {
        //请求粉丝列表接口
        OkGo.post(ApiUrls.FANS_ATTENTION_LIST).tag(this).params("memberId", UserModel.getUserModel().getMemberId()).params("otherMemberId", otherMemberId).params("status", fromType).params("currentPage", currentPage).params("pageSize", pageSize)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            // Only a pull-to-refresh (5) clears the list first, so its page
                            // replaces the old rows; the first load (-1) and load-more (6) append.
                            if (loadType == 5) {//下拉刷新
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            } else {
                                // Also runs for the first load, when no load-more is in progress.
                                refreshLayout.finishLoadMore();
                            }
                            Gson gson = new Gson();
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                // optBoolean yields false when the key is missing, so a body
                                // without "success" takes the failure branch.
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    MyFansModel bean = gson.fromJson(response.body(), MyFansModel.class);
                                    List<MyFansModel.DataBean> data = bean.getData();
                                    // An empty page adds nothing and does not roll currentPage
                                    // back: if page 3 comes back empty, the next load-more asks
                                    // for page 4.
                                    if (data != null && data.size() > 0) {
                                        dataList.addAll(data);
                                    }
                                    // The empty view depends on the whole list, not on this page,
                                    // so a short last page still shows the earlier rows.
                                    if (dataList.size() > 0) {
                                        tvEmpty.setVisibility(View.GONE);
                                    } else {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    // Undoes the increment from onLoadMore: at page 2, a load-more
                                    // asks for 3, fails, and returns to 2 so the next try asks for
                                    // 3 again.
                                    if (loadType == 6) currentPage--;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tvEmpty.setVisibility(View.VISIBLE);
                                // A body that cannot be parsed is handled like a failed request.
                                if (loadType == 6) currentPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Shown on every network error, even when a failed load-more leaves the
                        // earlier rows in place.
                        tvEmpty.setVisibility(View.VISIBLE);
                        if (loadType == 5) {//下拉刷新
                            // A failed refresh empties the list, so the visible empty view matches
                            // the data.
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // The else branch also covers the first load (-1), where the page
                            // stays at 1.
                            if (loadType == 6) currentPage--;
                        }
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);

                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新
        currentPage = 1;
        // Marks the request as a refresh so onSuccess clears the old rows before adding page 1.
        loadType = 5;
        requestFansList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = 6;
        // Advanced before the request; the callbacks step it back if the load fails.
        currentPage++;
        requestFansList();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row is read before the fast-click check below, so even a dropped click indexes
        // dataList.
        MyFansModel.DataBean attentionBean = dataList.get(position);
        // The row's own id, which requestAttention sends as the "id" parameter.
        long fromMemberId = attentionBean.getId();
        long toMemberId = 0;
        //被关注人的id，根据fromType而定
        if (fromType == 0) {
            toMemberId = attentionBean.getToMemberId();
        } else if (fromType == 1) {
            toMemberId = attentionBean.getFromMemberId();
        }

        // The nickname always comes from toMemberName, in either mode.
        String nickName = attentionBean.getToMemberName();

        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_attention:
                //添加关注
                attentionStatus = 0;
                requestAttention(fromMemberId, toMemberId, nickName, position);
                break;
            case R.id.tv_cancle_attention:
                //取消关注
                attentionStatus = 1;
                requestAttention(fromMemberId, toMemberId, nickName, position);
                break;
        }
    }

    /**
     * 请求关注接口
     */
    private void requestAttention(long fromMemberId, long toMemberId, String nickName, int position) {
        // The "fromMemberId" parameter is the logged-in member's id; the method's fromMemberId
        // argument is sent as "id".
        OkGo.post(ApiUrls.UPDATE_ATTENTION).tag(HisFunsAndAttentionsAty.this).params("id", fromMemberId).params("fromMemberId", UserModel.getUserModel().getMemberId()).params("toMemberId", toMemberId).params("toMemberName", nickName).params("atteStatus", attentionStatus)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean s = jsonObject.optBoolean("success");
                                // Success has two levels: the outer flag for the call and
                                // data.success for the follow change itself.
                                if (s) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    boolean success = data.optBoolean("success");
                                    if (success) {
                                        if (attentionStatus == 0) {
                                            ToastUtils.showToast("已添加关注！");
                                            // The new follow state is stored on the row model, and
                                            // notifyItemChanged below rebinds the row so its
                                            // button can change.
                                            dataList.get(position).setAttention(1);
                                        } else if (attentionStatus == 1) {
                                            ToastUtils.showToast("已取消关注！");
                                            dataList.get(position).setAttention(0);
                                        }
                                    } else {
                                        // When the change is refused, the server's "info" text is
                                        // shown as given.
                                        String info = data.optString("info");
                                        ToastUtils.showToast(info);
                                    }
                                    // Runs after both the accepted and the refused cases.
                                    adapter.notifyItemChanged(position);
                                } else {
                                    if (attentionStatus == 0) {
                                        ToastUtils.showToast("添加关注失败！");
                                    } else if (attentionStatus == 1) {
                                        ToastUtils.showToast("取消关注失败！");
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse error is only logged; the user sees no toast.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String userId = UserModel.getUserModel().getMemberId();

        Bundle bundle = new Bundle();
        // The member id is put as a long, chosen by mode as in onItemChildClick; in any other mode
        // it is not put at all.
        if (fromType == 0) {
            //关注
            bundle.putLong("hisMemberId", dataList.get(position).getToMemberId());
        } else if (fromType == 1) {
            //粉丝
            bundle.putLong("hisMemberId", dataList.get(position).getFromMemberId());
        }
        bundle.putString("hisImgUrl", dataList.get(position).getHeadUrl());
        bundle.putString("hisNickName", dataList.get(position).getToMemberName());
        // Both ids are turned into strings to compare with the String member id: if userId is "42"
        // and toMemberId is 42, then "42".equals("42") and the own home opens.
        if (("" + dataList.get(position).getToMemberId()).equals(userId) || ("" + dataList.get(position).getFromMemberId()).equals(userId)) {
            //点击的是当前用户自己
            ActivityUtils.startActivity(this, MyHomeAty.class);
        } else {
            //跳转到他人主页
            ActivityUtils.startActivity(this, HisYingJiAty.class, bundle);
        }

    }
}
