/*
 * Shows one account's trade records for a chosen month in a sticky-header list, loaded page by
 * page from the server. createContentView binds the views, initView reads the account id and
 * balance from the arguments and sets up the month and adapter, and the first request is sent once
 * the page is both visible and has a view. Pull-to-refresh and a month picked in the picker
 * restart at page 1 and replace the list, while load-more appends the next page. Every mode shares
 * pageNo, refreshMode, currentMonth and tradeItems, and refreshSerial lets a late load-more reply
 * be dropped.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.adapter.TradeRecordAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.model.TransactionHistoryModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 收益显示页面
 */
public class CashFragment extends BaseFragment implements TradeRecordAdapter2.OnHeaderClickListener, OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;

    @BindView(R.id.no_layout)
    RelativeLayout noLayout;// 无数据的布局

    /**
     * The same list object is handed to the adapter in initView; the code clears or appends to it
     * in place and then calls notifyDataSetChanged.
     */
    private List<TradeItemOfMonthModel> tradeItems;
    private TradeRecordAdapter2 tradeAdapter;
    private TimePickerView datePicker;// 显示年月的dia

    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    private boolean pendingInitialLoad = true;//是否等待初始化加载数据
    private int pageNo = 1;//当前页
    /**
     * Reset to 0 and then increased by the list size on each parsed reply, so after a reply it
     * equals the number of items held.
     */
    private int itemCount = 0;
    /**
     * Sent as the rows parameter, so each page asks for up to 20 records.
     */
    private int pageSize = 20;
    /**
     * Stays 0 within this class; it is sent with every request and passed to the adapter's
     * setMode.
     */
    private int accountType = 0;      // 账户类型
    private String accountId = "";    // 用户id
    private String cashBalance = "";    // 现金余额
    private String tradeKeyword = "";
    private String tradeTypeFilter = "";
    private String currentMonth = "";   // 当前月
    /**
     * 1 means a refresh or month switch that replaces the list, 0 means a load-more that appends
     * to it.
     */
    private int refreshMode = 1;      // 刷新模式
    /**
     * 每次下拉刷新或切换月份时递增
     */
    private int refreshSerial = 0;
    /**
     * Stays null until createContentView has run, which is what setUserVisibleHint checks before
     * sending the first request.
     */
    private View rootView;
    private Unbinder bindUnbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash, container, false);
        bindUnbinder = ButterKnife.bind(this, rootView);
        // Must run before the first request, because it sets accountId and currentMonth, which the
        // request sends.
        initView();
        // The pager may have shown this page before its view existed: the first load waits for
        // initView, which reads the account and the month that the request sends.
        setUserVisibleHint(getUserVisibleHint());
        return rootView;
    }

    private void initView() {
        Bundle bundle = getArguments();

        // The fragment needs its arguments set before its view is created; a missing cashBalance
        // is replaced by "0.00" just below.
        cashBalance = bundle.getString("cashBalance");
        accountId = bundle.getString("accountId");
        if (TextUtils.isEmpty(cashBalance)) {
            cashBalance = "0.00";
        }
        tvBalance.setText("收入余额: ￥" + cashBalance);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Lets the refresh layout call onLoadMore by itself when the list is scrolled near its
        // end.
        refreshLayout.setEnableAutoLoadMore(true);

        currentMonth = initCurrentMonth();
        tvYearMonth.setText("" + currentMonth);
        tradeItems = new ArrayList<TradeItemOfMonthModel>();
        // The adapter receives the same balance string that is shown in the header text.
        tradeAdapter = new TradeRecordAdapter2(getActivity(), tradeItems, cashBalance, tradeKeyword, tradeTypeFilter, 3);
        stickyListHeadersListView.setAdapter(tradeAdapter); // 设置adapter
        tradeAdapter.setOnHeaderClickListener(this); // 设置Header监听器
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before the request, so later visibility changes never trigger
        // another initial load. Before the view exists the load waits for createContentView.
        if (isVisibleToUser && pendingInitialLoad && rootView != null) {
            pendingInitialLoad = false;
            requestTrades(false); // 发送请求
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the network callbacks check
        // refreshLayout and tvEmpty before using them.
        bindUnbinder.unbind();
    }

    /**
     * 点击分组头部，弹出月份选择
     */
    @Override
    public void onHeaderClick(int itemPosition) {
        // A new picker is built on every click, which also makes sure datePicker is not null
        // before show is called.
        showMonthPicker();
        datePicker.show();
    }

    /**
     * 向上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshMode = 0;
        // The page is advanced before the request; if the reply reports failure or cannot be
        // parsed, it is stepped back so the next load-more asks for the same page again.
        pageNo++;
        requestTrades(false); // 发送请求
    }

    /**
     * 向下刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (refreshLayout != null) {
            // Clears an earlier no-more-data state, which an empty month list sets, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
        // A refresh always returns to the current month, even if another month was picked before.
        currentMonth = initCurrentMonth();
        tvYearMonth.setText("" + currentMonth);
        refreshMode = 1;
        pageNo = 1;
        // The list is emptied at once, so old records disappear while the new page is loading.
        tradeItems.clear();
        tradeAdapter.notifyDataSetChanged();
        requestTrades(false); // 发送请求
    }

    /**
     * 向服务器发送请求
     */
    private void requestTrades(boolean showDialog) {
        // Only refreshes and month switches get a new serial; a load-more reuses the current one,
        // which ties it to the refresh it belongs to.
        if (refreshMode == 1) {
            refreshSerial++;
        }
        // Mode and serial are captured when the request is sent, because the fields can change
        // before the reply arrives. For example, a load-more sent with serial 3, followed by a
        // refresh that raises the serial to 4, is ignored when its reply comes back.
        final int requestMode = refreshMode;
        final int requestSerial = refreshSerial;
        // The page and row count are sent as strings, together with the account, the month text
        // and a fixed platform id.
        OkGo.<String>post(ApiUrls.QUERY_TRADE_RECORDS)
                .params("page", "" + pageNo) // 页数
                .params("rows", "" + pageSize) // 每页条数
                .params("accountId", accountId) // 用户id
                .params("month", currentMonth) // 月份
                .params("platformId", "100005") // 平台id
                .params("outerTradeType", "") // 交易种类
                .params("accountType", accountType) // 账户类型
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A load-more response is dropped when a refresh or month switch started
                        // after it.
                        if (requestMode == 0 && requestSerial != refreshSerial) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        try {
                            if (refreshLayout != null) {
                                // In refresh mode the list is cleared here, so the parsed page
                                // replaces it; otherwise the items are appended.
                                if (refreshMode == 1) {
                                    tradeItems.clear();
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            itemCount = 0;
                            // On success, data.monthKey is an array of month keys and
                            // data.itemsKey maps each of those keys to its array of records.
                            if (jsonObject.optBoolean("success")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                JSONArray month_json = data.optJSONArray("monthKey");
                                JSONObject items_json = data.optJSONObject("itemsKey");
                                Gson gson = new Gson();
                                // An empty month array tells the refresh layout that no more pages
                                // exist, which blocks load-more until onRefresh resets that state.
                                if (month_json.length() == 0) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                for (int index = 0; index < month_json.length(); index++) {
                                    TransactionHistoryModel model = new TransactionHistoryModel();
                                    model.setTrademonth(month_json.get(index).toString());
                                    // A month key that is missing from itemsKey or mapped to null
                                    // adds no records.
                                    if (!items_json.isNull(model.getTrademonth())) {
                                        JSONArray items = items_json.optJSONArray(model.getTrademonth());
                                        for (int s = 0; s < items.length(); s++) {
                                            TradeItemOfMonthModel tradeItem = gson.fromJson(items.get(s).toString(), TradeItemOfMonthModel.class);
                                            // The header id is the month key with its hyphens
                                            // removed, followed by the month's index, parsed as an
                                            // int. For example, key "12-34" at index 0 gives
                                            // "12340", which is 12340. Every record of one month
                                            // gets the same id, and the key must leave only digits
                                            // that fit in an int.
                                            tradeItem.setTitleId(Integer.parseInt(model.getTrademonth()
                                                    .replace("-", "") + index));
                                            tradeItem.setMonthTitle(model.getTrademonth());
                                            tradeItems.add(tradeItem);
                                        }
                                    }
                                }
                            } else {
                                // A failed load-more gives its page number back, so that page is
                                // asked for again next time.
                                if (requestMode == 0) {
                                    pageNo--;
                                }
                                String error_msg = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(error_msg)) {
                                    ToastUtils.showToast(context, error_msg);
                                }
                            }
                            itemCount += tradeItems.size();
                            // With no records, the empty-state views are shown; the null check
                            // covers a reply that arrives after the views were unbound.
                            if (tradeItems == null || tradeItems.isEmpty()) {
                                tradeAdapter.notifyDataSetChanged();
                                if (tvEmpty!=null){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    linNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (tvEmpty!=null){
                                    tvEmpty.setVisibility(View.GONE);
                                    linNoData.setVisibility(View.GONE);
                                }
                                tradeAdapter.setMode(accountType);
                                tradeAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed also rolls back a load-more page and
                            // still closes the refresh or load-more indicator.
                            if (requestMode == 0) {
                                pageNo--;
                            }
                            if (refreshLayout != null) {
                                if (refreshMode == 1) {
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 选择年月 弹框
     */
    private void showMonthPicker() {
        // The picker opens on the current date, and its range ends on today as computed below.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 2, 1);
        Calendar endDate = Calendar.getInstance();

        // Today is formatted as yyyy-MM-dd and split to set the end date. Calendar months are
        // zero-based, hence month - 1. If the format returns null, endDate keeps the current time
        // that getInstance already gave it.
        String millis = System.currentTimeMillis() + "";
        String currentDate = DateUtils2.formatMillis(millis, "yyyy-MM-dd");
        if (currentDate != null) {
            String[] day = currentDate.split("-");
            String year = day[0];
            String month = day[1];
            String d = day[2];
            endDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(d));
        }

        //时间选择器
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked month resets to page 1 in refresh mode, like onRefresh, but keeps the
                // chosen month instead of the current one.
                currentMonth = formatMonth(date);
                tvYearMonth.setText("" + currentMonth);
                tradeItems.clear();
                tradeAdapter.notifyDataSetChanged();
                refreshMode = 1;
                pageNo = 1;
                requestTrades(false); // 发送请求
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")// 单位对应（年月日时分秒）
                .isCyclic(false)
                .setDividerColor(R.color.base_E2E5E7)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView((ViewGroup) null)
                .build();
    }

    // 格式化月份
    private String formatMonth(Date date) {
        // Gives a four-digit year and a zero-padded two-digit month in the default locale, so the
        // third month ends in "-03".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String nowTime = formatter.format(date);
        return nowTime;
    }

    /**
     * 初始化当前时间
     *
     * @return 当前时间
     */
    private String initCurrentMonth() {
        // Calendar.MONTH is zero-based, so 1 is added, and the month is not zero-padded: month
        // index 2 gives a text ending in "-3". The method also writes the field, and its callers
        // assign the return value to that field as well.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH);
        currentMonth = year + "-" + (month + 1);
        return currentMonth;
    }

    @OnClick({R.id.iv_tag})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tag:
                // The tag icon opens the same month picker as a tap on a list header.
                showMonthPicker();
                datePicker.show();
                break;
        }
    }
}
