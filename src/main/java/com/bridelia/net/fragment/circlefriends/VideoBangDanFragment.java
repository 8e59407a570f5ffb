/*
 * Fetches a paged ranking of video log rows from the server and shows it in a RecyclerView with
 * pull-to-refresh and load-more, plus per-row taps that open MyHomeAty, HisYingJiAty or
 * CircleVideoActivity, or send an attention request. initView reads the label filter from the
 * arguments. The first page is requested either there, if the fragment is already visible, or in
 * setUserVisibleHint the first time it becomes visible, and firstLoad keeps it to one of the two.
 * Each page request goes through requestList. Its callbacks read the shared pageNum and
 * refreshMode fields to decide whether to replace or append dataList and which spinner to stop.
 * Attention requests go through toggleAttention, which marks the row only after its scale-out
 * animation ends.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.adapter.BangDanAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.BangDanModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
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
 * Shows one ranking list for one label, 10 rows per request. onLoadMore and onRefresh at the bottom implement OnLoadMoreListener
 * and OnRefreshListener: onLoadMore fetches the next page and appends, onRefresh restarts at page 1 and replaces the list.
 */
public class VideoBangDanFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    private View rootView;
    private Unbinder viewUnbinder;

    private BangDanAdapter adapter;
    /**
     * These are the defaults when no arguments bundle is given. initView overwrites both from the
     * "id" and "label" keys.
     */
    private long labelId = 1;
    private int pageSize = 10;
    /**
     * Starts at 1. onRefresh resets it to 1, and onLoadMore raises it by one before each next-page
     * request.
     */
    private int pageNum = 1;
    private String label = "总榜";
    /**
     * Stays true until the first page has been requested for this view, so initView and
     * setUserVisibleHint together start that request only once.
     */
    private boolean firstLoad = true;
    /**
     * Holds the rows behind the adapter. It is mutated in place, followed by adapter notify calls,
     * and the click handlers index it by adapter position.
     */
    private List<BangDanModel.DataBean.LogListBean> dataList = new ArrayList<>();

    /**
     * The row whose follow button was tapped last. The network and animation callbacks keep
     * their own copy of the row that started them.
     */
    private int clickedPosition = 0;

    /**
     * 1 means the pending request replaces the list and ends a refresh, and 0 means it appends and
     * ends a load-more. It is set before each request and read only when the reply arrives.
     */
    private int refreshMode = 1;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_video_bang_dan, container, false);

        // Fills the @BindView fields from the inflated layout, which initView uses immediately, so
        // binding has to come first.
        viewUnbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the bundle exists but lacks a key, these read as 0 and null and replace the
            // defaults.
            labelId = arguments.getLong("id");
            label = arguments.getString("label");
        }
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new BangDanAdapter(R.layout.item_video_bang_dan, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Drops a tap that ClickUtils.isFastClick judges too soon after the previous one,
                // for all three child views.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                switch (view.getId()) {

                    case R.id.sv_header_bang_dan:
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        if (ScreenUtils.isAvailable(getActivity())) {

                            // The row's numeric memberId is compared with the user's id as its
                            // decimal string. A match opens MyHomeAty instead of HisYingJiAty.
                            if (UserModel.getUserModel().getMemberId().equals(String.valueOf(dataList.get(position).memberId))) {
                                ActivityUtils.startActivity(getActivity(), MyHomeAty.class);
                            } else {
                                Bundle bundle = new Bundle();
                                if (dataList.get(position) != null) {

                                    bundle.putLong("hisMemberId", dataList.get(position).memberId);
                                    bundle.putString("hisImgUrl", dataList.get(position).memberImage);
                                    bundle.putString("hisNickName", dataList.get(position).memberName);
                                }
                                ActivityUtils.startActivityWithBundle(getActivity(), HisYingJiAty.class, bundle);
                            }
                        }
                        break;
                    case R.id.tv_log_name_bang_dan:
                        //跳转至视频详情
                        Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
                        // Both ids are passed as strings by appending an empty string to the
                        // numbers.
                        intent.putExtra("toMemberId", dataList.get(position).memberId + "");
                        intent.putExtra("contentId", dataList.get(position).beautyLogId + "");
                        intent.putExtra("videoFlag", 151);
                        intent.putExtra("orderNumber", 1);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.tv_bang_dan_like:

                        if (!ScreenUtils.isAvailable(getActivity())) {
                            return;
                        }

                        // Recorded before toggleAttention runs, because toggleAttention reads the
                        // row through this field.
                        clickedPosition = position;
                        // A row already marked isAttention sends no request, and its button only
                        // scales to nothing around its centre over 500 ms.
                        if (dataList.get(clickedPosition).isAttention) {
                            //如果已关注，只做动画
                            AnimationSet animationSet = new AnimationSet(true);
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(500);
                            animationSet.addAnimation(scaleAnimation);
                            // When no view comes back for the row, nothing is animated.
                            if (adapter.getViewByPosition(recyclerView, clickedPosition, R.id.tv_bang_dan_like) != null) {
                                adapter.getViewByPosition(recyclerView, clickedPosition, R.id.tv_bang_dan_like).startAnimation(animationSet);
                                final View likeView = adapter.getViewByPosition(recyclerView, clickedPosition, R.id.tv_bang_dan_like);
                                // Clears the animation after the same 500 ms that the scale takes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        likeView.clearAnimation();
                                    }
                                }, 500);
                            }
                        } else {
                            // Only rows with isAttention false reach here, so from this path
                            // toggleAttention always sends atteStatus 0.
                            toggleAttention();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //加载数据
        dataList.clear();
        // Every time the view is created, loading starts over at page 1 in replace mode with an
        // empty list.
        pageNum = 1;
        refreshMode = 1;
        firstLoad = true;
        // Covers a fragment that is already visible when its view is built, since a
        // setUserVisibleHint call before this point found recyclerView null and requested nothing.
        if (getUserVisibleHint() && dataList.size() == 0) {
            requestList();
            firstLoad = false;
        }
    }

    /**
     * 关注 or 取消关注
     */

    private void toggleAttention() {

        // Example: if row 4 is tapped, then row 7 before the first reply arrives, the first reply
        // still animates and marks row 4.
        final int targetPosition = clickedPosition;
        // A one-element array, so the anonymous callback can update it. It starts at 1 for a row
        // already marked isAttention and 0 otherwise, and it picks the failure message below.
        final int[] atteStatus = {dataList.get(clickedPosition).isAttention ? 1 : 0};

        PostRequest postRequest = OkGo
                .post(ApiUrls.attentionUrl)
                .tag(this)
                .params("fromMemberId", UserModel.getUserModel().getMemberId())
                .params("toMemberId", dataList.get(clickedPosition).memberId)
                .params("toMemberName", dataList.get(clickedPosition).memberName)
                .params("atteStatus", atteStatus[0]);


        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject safeJsonObject = new SafeJsonObject(response.body());
                        // Success has two levels: the outer flag for the request and the inner
                        // data flag for the attention change. When only the outer one passes, the
                        // inner "info" text is shown.
                        if (safeJsonObject.optBoolean("success")) {
                            JSONObject data = safeJsonObject.optJSONObject("data");
                            if (data.optBoolean("success")) {
                                atteStatus[0] = 1;
                                ToastUtils.showToast("关注成功");


                                AnimationSet animationSet = new AnimationSet(true);
                                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnimation.setDuration(500);
                                animationSet.addAnimation(scaleAnimation);
                                if (adapter.getViewByPosition(recyclerView, targetPosition, R.id.tv_bang_dan_like) != null) {
                                    adapter.getViewByPosition(recyclerView, targetPosition, R.id.tv_bang_dan_like).startAnimation(animationSet);
                                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // The row's flag and its rebind wait until the
                                            // scale-out ends, so the button disappears before the
                                            // adapter redraws the row as followed.
                                            dataList.get(targetPosition).isAttention = true;
                                            adapter.notifyItemChanged(targetPosition);
                                            adapter.getViewByPosition(recyclerView, targetPosition, R.id.tv_bang_dan_like).clearAnimation();
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }

                            } else {
                                ToastUtils.showToast(data.optString("info"));
                            }
                        } else {
                            // atteStatus still holds its request value here, so 0 shows the add
                            // failure message and 1 the cancel failure message.
                            if (atteStatus[0] == 0) {
                                ToastUtils.showToast("添加关注失败");
                            } else if (atteStatus[0] == 1) {
                                ToastUtils.showToast("取消关注失败");
                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, with no toast and no row change.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 懒加载，仅当用户可见切view初始化结束后才会执行
        if (isVisibleToUser && recyclerView != null && firstLoad) {
            requestList();
            firstLoad = false;
        }
    }

    private void requestList() {
        // Posts one page request using the current labelId, label, pageNum and pageSize, plus the
        // static city field of VideoBangDanActivity.
        PostRequest postRequest = OkGo
                .post(ApiUrls.videoBangDanUrl)
                .tag(this)
                .params("lableId", labelId)
                .params("type", "2")
                .params("lable", label)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .params("cityName", VideoBangDanActivity.city);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {

                        // In replace mode the list is emptied before the body is checked. A
                        // refresh whose reply reports failure therefore leaves the list empty and
                        // shows the empty text.
                        if (refreshMode == 1) {
                            dataList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        JSONObject jsonObject = new JSONObject(response.body());
                        // The success flag is checked with org.json first, and only then is the
                        // whole body mapped into BangDanModel by fastjson.
                        if (jsonObject.optBoolean("success")) {
                            BangDanModel bangDanModel = JSON.parseObject(response.body(), BangDanModel.class);

                            if (bangDanModel.data.logList != null) {
                                dataList.addAll(bangDanModel.data.logList);
                            }
                            adapter.notifyDataSetChanged();

                            // A missing or empty page ends paging, so no further load-more fires.
                            // Example: with 10 per page and 23 rows, page 3 returns 3 rows and
                            // paging continues, while page 4 returns none and stops it.
                            if (bangDanModel.data.logList == null || bangDanModel.data.logList.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The empty text depends on the whole list, not just this page, so an
                            // empty later page keeps the earlier rows visible.
                            if (dataList == null || dataList.size() == 0) {
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                }
                            } else {
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A reply without success redraws the rows already held, which replace
                            // mode has already cleared.
                            adapter.notifyDataSetChanged();
                            if (dataList.size() == 0 && tvEmpty != null) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据哦～");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The spinner was already stopped above, so a parse failure only redraws
                        // and shows a connection-failure toast.
                        adapter.notifyDataSetChanged();
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }

                }
            }

            // Chooses g or h by refreshMode, the same as the success path. A failed next-page
            // request steps pageNum back.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                // Example: onLoadMore raised pageNum from 2 to 3. A failure brings it back to 2,
                // so the next load-more asks for page 3 again.
                if (refreshMode == 0) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    if (refreshMode == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });

    }

    /**
     * A second binder, set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again against the view that the base class returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView, refreshLayout and tvEmpty to null, which is why the request callbacks
        // check these fields before most uses. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Mode and page are set before the request because the callbacks read both fields when the
        // reply arrives.
        refreshMode = 0;
        pageNum++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Goes back to page 1 in replace mode. The list itself is cleared only when the reply
        // comes.
        refreshMode = 1;
        pageNum = 1;
        requestList();
    }

}
