/*
 * Shows a pageable list of cash awards the member can exchange, under a header with six award
 * amounts, a total and today's exchangeable figure, plus share and rules buttons. initView sets up
 * the list, adds the header (createHeaderView also builds the six-slot award list), then calls
 * loadCashList and loadAwardSummary. Pull-to-refresh and load-more change pageNum and call
 * loadCashList again. cashList is shared by the adapter, the row click handler and
 * updateEmptyView, and each callback that changes it notifies the adapter. A successful exchange
 * sets dataChanged, which onPause turns into one RefreshEvent on EventBus.
 */
package com.bridelia.net.activity.my.frgments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ExchangeCashAdapter;
import com.bridelia.net.adapter.RegisterCashAwardAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.FiveDaysCashAwardRecordModel;
import com.bridelia.net.model.RegisterCashAwardModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.bridelia.net.view.WebViewDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for refresh and load-more gestures, for child-view clicks inside list
 * rows, and for clicks on the rules row in the header.
 */
public class ExChangeCashFragment extends BaseFragment implements View
        .OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A 1-based page index sent with each list request. onRefresh resets it to 1, onLoadMore
     * increments it before requesting, and a failed load-more steps it back so the same page is
     * requested next time.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private RecyclerView headerRecyclerView;
    private String memberId;
    private View emptyView;

    /**
     * This is the adapter's backing list, so every change must be followed by a notify call. Rows
     * are appended per page, dropped on a valid refresh, and removed after a successful exchange.
     */
    private ArrayList<RegisterCashAwardModel.DataBean.ListBean> cashList;
    /**
     * Holds exactly six header slots. initAwardList fills them with "0" and loadAwardSummary
     * overwrites them, so it must exist before the summary response arrives.
     */
    private ArrayList<RegisterCashAwardModel.DataBean.ListBean> awardList;
    private ExchangeCashAdapter adapter;
    private RegisterCashAwardAdapter awardAdapter;
    private TextView tvTotalExchangeNum;
    private TextView tvTodayExchangeNum;
    private ShareHelper shareDialog;
    /**
     * Set after each successful exchange and cleared once onPause has posted the event, so several
     * exchanges between pauses still produce a single RefreshEvent.
     */
    private boolean dataChanged;
    private LinearLayout exchangeRuleLayout;

    /**
     * Kept in a field because the dialog's own overridden callbacks dismiss it through this
     * reference.
     */
    private WebViewDialog ruleDialog;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_refresh_recyclerview, container, false);
        // Binding must happen before initView, which uses the bound list and refresh layout right
        // away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posting on pause, not on each exchange, lets listeners refresh once when the member
        // leaves this screen.
        if (dataChanged) {
            //兑换过现金后发送刷新事件
            RefreshEvent e = new RefreshEvent();
            e.cashExchanged = true;
            EventBus.getDefault().post(e);
            dataChanged = false;
        }
    }


    private void initView() {
        // Read once here and reused by every request below except shareCashAward, which reads the
        // member id again.
        memberId = UserModel.getUserModel().getMemberId();
        cashList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRececlerView.setLayoutManager(linearLayoutManager);

        adapter = new ExchangeCashAdapter<>(R.layout.item_exchange_cash, cashList);
        // With BaseQuickAdapter this limits the item animation to the first time each row appears.
        adapter.isFirstOnly(true);
        rvRececlerView.setAdapter(adapter);
        // Created up front but attached only by updateEmptyView, and only when cashList is empty.
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), rvRececlerView);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableOverScrollBounce(false);
        adapter.setOnItemChildClickListener(this);
        // The header must be added before loadAwardSummary runs, because createHeaderView creates
        // awardList, awardAdapter and the two total text views that its response writes to.
        adapter.addHeaderView(createHeaderView());
        loadCashList();
        loadAwardSummary();
    }

    private void loadCashList() {
        OkGo.<String>post(ApiUrls.CASH_AWARD_LIST)
                .params("memberId", memberId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        // The state is read before parsing. While refreshing, the old rows are
                        // cleared once a valid page arrives so that page 1 replaces them; while
                        // loading more, the new rows are appended. The spinner is stopped even if
                        // the body later fails to parse.
                        final RefreshState state = refreshLayout.getState();
                        // On the first call from initView the layout is neither refreshing nor
                        // loading, so no spinner is finished and page 1 is simply appended to the
                        // empty list.
                        if (state == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (state == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                            // optBoolean yields false when the key is missing or not a boolean, so
                            // such a body counts as a server failure.
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {

                                RegisterCashAwardModel awardModel = JSON.parseObject(stringHttpResponse.body(), RegisterCashAwardModel.class);
                                if (awardModel != null) {
                                    RegisterCashAwardModel.DataBean data = awardModel.getData();
                                    if (data != null) {
                                        if (state == RefreshState.Refreshing) cashList.clear();
                                        List<RegisterCashAwardModel.DataBean.ListBean> list = data.getList();
                                        // An empty page also ends paging. For example, with 35
                                        // rows page 2 returns 15 and paging continues, but page 3
                                        // returns none and switches the footer to its no-more-data
                                        // state.
                                        if (list != null && list.size() > 0) {
                                            cashList.addAll(list);
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showToast(R.string.connect_to_server_fail);
                                }

                            } else if (state == RefreshState.Loading) {
                                // A rejected load-more rolls the page back, for example from 3 to
                                // 2. A rejected refresh leaves the old rows in place.
                                pageNum--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (state == RefreshState.Loading) pageNum--;
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                        // Runs after every outcome, so an empty list shows the empty view even
                        // when the request failed.
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            // The page is rolled back only for load-more, because a refresh always
                            // starts again from page 1.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Fetches the award summary once, when the view is set up, and writes it into the header's two
     * text views and its six award slots.
     */
    private void loadAwardSummary() {
        OkGo.<String>post(ApiUrls.FIVE_DAYS_CASH_AWARD_RECORD)
                .params("memberId", memberId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                FiveDaysCashAwardRecordModel.DataBean fiveDaysCashData = JSON.parseObject(stringHttpResponse.body(), FiveDaysCashAwardRecordModel.class).getData();
                                if (fiveDaysCashData != null) {
                                    // The list is rebuilt in place, never replaced, because
                                    // awardAdapter holds this same list instance.
                                    awardList.clear();
                                    String oneAmount = fiveDaysCashData.getOneAmount();
                                    String twoAmount = fiveDaysCashData.getTwoAmount();
                                    String threeAmount = fiveDaysCashData.getThreeAmount();
                                    String fourAmount = fiveDaysCashData.getFourAmount();
                                    String fiveAmount = fiveDaysCashData.getFiveAmount();
                                    String sixAmount = fiveDaysCashData.getSixAmount();
                                    String totalAmount = fiveDaysCashData.getTotalAmount();
                                    String todayCanAward = fiveDaysCashData.getTodayCanAward();
                                    tvTotalExchangeNum.setText(totalAmount);
                                    tvTodayExchangeNum.setText(todayCanAward);

                                    // Index 0 to 5 maps to the first to sixth amount in order, so
                                    // a successful response always leaves six slots, matching
                                    // initAwardList.
                                    for (int i = 0; i < 6; i++) {
                                        RegisterCashAwardModel.DataBean.ListBean list = new RegisterCashAwardModel.DataBean.ListBean();
                                        switch (i) {
                                            case 0:
                                                list.setCash(oneAmount);
                                                break;
                                            case 1:
                                                list.setCash(twoAmount);
                                                break;
                                            case 2:
                                                list.setCash(threeAmount);
                                                break;
                                            case 3:
                                                list.setCash(fourAmount);
                                                break;
                                            case 4:
                                                list.setCash(fiveAmount);
                                                break;
                                            case 5:
                                                list.setCash(sixAmount);
                                                break;

                                        }
                                        awardList.add(list);
                                    }
                                    awardAdapter.notifyDataSetChanged();
                                }

                            } else {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure here also ends a refresh or load-more that the member may have
                        // started meanwhile.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }


    /**
     * Posts the exchange for one row. The row object is captured at click time, and on success it
     * is removed as that object rather than by index.
     */
    private void exchangeCash(long cashAwardId, String cashAward, final int position) {
        final RegisterCashAwardModel.DataBean.ListBean item = cashList.get(position);
        OkGo.<String>post(ApiUrls.EXCHANGE_CASH_AWARD)
                .params("memberId", memberId)
                .params("cashAwardId", cashAwardId)
                .params("cash", cashAward)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                            boolean success = jsonObject.optBoolean("success");
                            // Success is checked on two levels: the outer flag means the request
                            // was handled, and data.success means the exchange was accepted. The
                            // server's message is shown in both inner cases.
                            if (success) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    boolean success1 = data.optBoolean("success");
                                    if (success1) {
                                        ToastUtils.showMessage(data.optString("message"));
                                        item.setRecordStatus(1);
                                        cashList.remove(item);
                                        adapter.notifyDataSetChanged();
                                        //数据改变
                                        dataChanged = true;
                                    } else {
                                        ToastUtils.showMessage(data.optString("message"));
                                    }
                                }
                            } else {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                        // Removing the last row empties cashList, and this call then shows the
                        // empty view.
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        updateEmptyView();
                    }
                });
    }

    /**
     * 更新空布局
     */
    private void updateEmptyView() {
        // Only attaches the empty view. It is shown whenever cashList has no rows.
        if (cashList.size() == 0) adapter.setEmptyView(emptyView);
    }

    /**
     * 分享现金奖励
     */
    private void shareCashAward() {
        // Requests share content for this screen with source 3 and all other ids blank, then opens
        // a new ShareHelper filled from the response.
        OkGo.<String>post(ApiUrls.SHARE_AWARD)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", 3)
                .params("activityId", "")
                .params("redParcelId", "")
                .params("articleId", "")
                .params("atlMemberId", "")
                .params("orderId", "")
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Read before the success check but used only inside the success
                            // branch.
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                String url = dataObject.optString("url");
                                String backgroundUrl = dataObject.optString("backgroundUrl");
                                String imgUrl = dataObject.optString("imgUrl");
                                String nickName = dataObject.optString("nickName");
                                int backgroundType = dataObject.optInt("backgroundType");
                                String amount = dataObject.optString("amount");
                                String firstAwardType = dataObject.optString("firstAwardType");
                                String exchangeCash = dataObject.optString("exchangeCash");


                                shareDialog = new ShareHelper(getContext(), backgroundType);
                                shareDialog.setImgUrl(imgUrl);
                                shareDialog.setAmount(amount);
                                shareDialog.setBackgroundUrl(backgroundUrl);
                                shareDialog.setUrl(url);
                                shareDialog.setNickName(nickName);
                                shareDialog.setSource(3);
                                shareDialog.setFirstAwardType(firstAwardType);
                                // TextUtils.equals tolerates null, and optString returns an empty
                                // string for a missing key, so the exchange amount is set whenever
                                // firstAwardType is anything other than "1", including absent.
                                if (!TextUtils.equals(firstAwardType, "1")) {
                                    //设置可兑换现金
                                    shareDialog.setExchangeCash(exchangeCash);
                                }
                                shareDialog.show();
                            } else {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }
                });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always requests page 1. loadCashList then clears the old rows once a valid
        // response arrives.
        pageNum = 1;
        loadCashList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. loadCashList undoes this on failure.
        pageNum++;
        loadCashList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops rapid repeated taps so one row does not post several exchange requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_to_exchange:
                // The click position is used directly as an index into cashList.
                RegisterCashAwardModel.DataBean.ListBean listBean = cashList.get(position);
                if (listBean != null) {
                    exchangeCash(listBean.getId(), listBean.getCash(), position);
                }
                break;
        }
    }


    /**
     * Inflates the header using the list's parent for layout params without attaching it, keeps
     * references to its views, and wires the share and rules clicks. initAwardList must come after
     * headerRecyclerView is found.
     */
    public View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_find_exchange_cash, (ViewGroup) rvRececlerView.getParent(), false);
        headerRecyclerView = (RecyclerView) headerView.findViewById(R.id.recycler_view);
        tvTotalExchangeNum = (TextView) headerView.findViewById(R.id.tv_total_exchange_num);
        tvTodayExchangeNum = (TextView) headerView.findViewById(R.id.tv_today_exchange_num);
        exchangeRuleLayout = (LinearLayout) headerView.findViewById(R.id.ll_exchange_rule);
        headerView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1500 ms of the previous one are ignored, so the share request is not
                // sent twice.
                if (ClickUtils.isFastClick(1500)) return;
                shareCashAward();
            }
        });
        exchangeRuleLayout.setOnClickListener(this);

        initAwardList();
        return headerView;
    }

    /**
     * Fills the six slots with "0" so the horizontal strip already shows six entries before the
     * summary arrives.
     */
    private void initAwardList() {
        awardList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            RegisterCashAwardModel.DataBean.ListBean list = new RegisterCashAwardModel.DataBean.ListBean();
            list.setCash("0");
            awardList.add(list);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        headerRecyclerView.setLayoutManager(linearLayoutManager);

        awardAdapter = new RegisterCashAwardAdapter<>(getContext(), R.layout.item_find_jiangjin, awardList);
        headerRecyclerView.setAdapter(awardAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so share flows started from this fragment
        // can complete.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Only the rules row is handled. Row clicks arrive through onItemChildClick instead.
        switch (v.getId()) {
            case R.id.ll_exchange_rule:
                //规则说明
                showRuleDialog(AppConstants.AGREEMENT_POP_G_URL);
                break;
        }
    }

    /**
     * 显示规则说明弹框
     *
     * @param url
     */
    private void showRuleDialog(String url) {

        ruleDialog = new WebViewDialog(getContext(), url) {
            @Override
            public void onClose() {
                ruleDialog.dismiss();
            }

            @Override
            public void onShareContent(String content, String shareType) {
                shareCashAward();
                ruleDialog.dismiss();
            }

            @Override
            public void onShare() {
                shareCashAward();
                ruleDialog.dismiss();
            }

            @Override
            public void onIdCard() {

            }
        };
        ruleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ruleDialog.show();

    }


}
