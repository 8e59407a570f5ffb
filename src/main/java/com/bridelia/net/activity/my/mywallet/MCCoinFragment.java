/*
 * Shows a paged list of transactions grouped by month for account type 1, inside a refreshable
 * list with sticky headers, plus a balance line taken from the fragment arguments.
 * createContentView binds the views and calls initData, which wires the refresh listeners, sets
 * the month to the current one and sends the first request. Pull-to-refresh, load-more and month
 * selection (from a list header or the tag icon) each change page, refreshMode and currentMonth,
 * then call requestTradeList. The callback of requestTradeList fills the shared tradeItems list
 * that the adapter reads. refreshSerial lets a callback tell whether a newer refresh has started
 * since its request was sent.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.adapter.TradeRecordAdapter2;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.model.TransactionHistoryModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.StringUtils;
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

public class MCCoinFragment extends BaseFragment implements TradeRecordAdapter2.OnHeaderClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.no_layout)
    RelativeLayout noLayout;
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

    /**
     * 账单数据
     */
    private List<TradeItemOfMonthModel> tradeItems;
    private TradeRecordAdapter2 adapter;

    /**月份选择器**/
    private TimePickerView monthPicker;

    /**
     * 1-based page index sent as the page parameter. Refresh and month selection reset it to 1,
     * load-more raises it, and a failed load-more lowers it again so the next pull asks for the
     * same page.
     */
    private int page = 1;
    /**
     * Reset to 0 and then set to tradeItems.size() after each handled response.
     */
    private int loadedCount = 0;
    /**
     * Sent as the rows parameter of each request.
     */
    private int pageSize = 20;
    /**
     * Sent as the accountType parameter and also given to the adapter, both at construction and
     * through setMode.
     */
    private int accountType = 1;//1：美钻 2：美票
    private String accountId = "";
    private String tradeType = "";
    private String giftBalance = "";
    private String tradeTag = "";
    /**
     * Month filter sent with each request. currentYearMonth writes it without zero padding, while
     * a month picked through formatMonth is zero-padded: month index 2 gives "-3" from
     * currentYearMonth but "-03" from formatMonth.
     */
    private String currentMonth = "";
    /**
     * 刷新的类型
     */
    private int refreshMode = 1;             //1：下拉刷新  0：上拉加载
    /**
     * 每次下拉刷新或切换月份时递增
     */
    private int refreshSerial = 0;

    //butterKnife注册
    private Unbinder bindUnbinder;

    private View rootView;

    Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_mc_coin, viewGroup, false);
        // initData must run after ButterKnife.bind because it reads tvBalance, refreshLayout and
        // the other bound views.
        bindUnbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so a request callback that completes afterwards
        // sees null refreshLayout and tvEmpty; that is why the callback checks them before use.
        super.onDestroyView();
        if (bindUnbinder != null) {
            bindUnbinder.unbind();
            bindUnbinder = null;
        }
    }

    /**
     * Expects arguments carrying giftBalance and accountId. An empty or null balance is displayed
     * as 0, but the adapter still receives the raw value.
     */
    private void initData() {
        Bundle bundle = getArguments();
        giftBalance = bundle.getString("giftBalance");
        accountId = bundle.getString("accountId");

        tvBalance.setText("美钻余额: " + (StringUtils.isEmpty(giftBalance)?"0":giftBalance));

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Lets the refresh layout trigger onLoadMore by itself when the list is scrolled to its
        // end.
        refreshLayout.setEnableAutoLoadMore(true);

        currentMonth = currentYearMonth();
        tvYearMonth.setText(currentMonth + "");
        tradeItems = new ArrayList<TradeItemOfMonthModel>();
        adapter = new TradeRecordAdapter2(getActivity(), tradeItems, tradeType, giftBalance, tradeTag,1);
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnHeaderClickListener(this);

        // refreshMode starts at 1, so this first request raises refreshSerial and its response
        // replaces the list.
        requestTradeList(false);
    }

    @Override
    public void onHeaderClick(int position) {
        // The picker is rebuilt on each open so that its selectable range ends on the current day.
        showMonthPicker();
        monthPicker.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Leaves refreshSerial untouched, so this request carries the serial of the latest refresh
        // and is dropped if another refresh or month switch begins before it returns.
        refreshMode = 0;
        //上拉加载
        page++;
        requestTradeList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the filter to the current month even when another month was picked. It also
        // clears the list at once, so old rows disappear before the response arrives.
        currentMonth = currentYearMonth();
        tvYearMonth.setText(currentMonth + "");
        //下拉刷新
        refreshMode = 1;
        page = 1;
        tradeItems.clear();
        adapter.notifyDataSetChanged();
        requestTradeList(false);
    }

    /**
     * 获取我的交易账单
     */
    private void requestTradeList(boolean isRefresh) {
        // Each response turns the monthKey array and itemsKey object into flat rows tagged with
        // their month title, which the sticky headers group by.
        PostRequest postRequest = OkGo.<String>post(ApiUrls.TRADE_LIST)
                .params("page", "" + page)
                .params("rows", "" + pageSize)
                .params("accountId", accountId)
                .params("month", currentMonth)
                .params("platformId", "100005")
                .params("outerTradeType", "")
                .params("accountType", accountType);//美钻传1 美票传2

        // Only refreshes advance the serial, and mode and serial are captured in finals so the
        // callback can compare them with fields that may have moved on. Example: a refresh sets
        // the serial to 3 and a load-more captures 3; a month switch then raises it to 4, so the
        // load-more response sees 3 != 4 and is discarded.
        if (refreshMode == 1) {
            refreshSerial++;
        }
        final int requestMode = refreshMode;
        final int requestSerial = refreshSerial;
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A load-more response is dropped when a refresh or month switch started after it.
                if (requestMode == 0 && requestSerial != refreshSerial) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                try {
                    if (refreshLayout != null){
                        // A refresh response replaces the list, so the list is cleared here before
                        // the month loop appends to it; a load-more response appends to what is
                        // already there.
                        if (refreshMode == 1){
                            tradeItems.clear();
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    JSONObject jsonObject = new JSONObject(response.body());
                    loadedCount = 0;
                    if (jsonObject.optBoolean("success")){
                        JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                        JSONArray months = jsonObjectData.optJSONArray("monthKey");
                        JSONObject jsonObjectItems = jsonObjectData.optJSONObject("itemsKey");
                        Gson gson = new Gson();
                        // An empty monthKey array means this page holds nothing, so load-more is
                        // marked as finished with no more data.
                        if (months.length() == 0 && refreshLayout != null){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        for (int i = 0; i < months.length(); i++) {
                            TransactionHistoryModel transactionHistoryModels = new TransactionHistoryModel();
                            transactionHistoryModels.setTrademonth(months.get(i).toString());
                            // Each month key selects its own item array in itemsKey; a month whose
                            // entry is missing or null adds no rows.
                            if (!jsonObjectItems.isNull(transactionHistoryModels.getTrademonth())) {
                                JSONArray model = jsonObjectItems.optJSONArray(transactionHistoryModels.getTrademonth());
                                for (int j = 0; j < model.length(); j++) {
                                    TradeItemOfMonthModel tradeItemOfMonthModel = gson.fromJson(model.get(j).toString(), TradeItemOfMonthModel.class);
                                    // The header id is the month key without hyphens followed by
                                    // the loop index, so every row of one month shares an id. For
                                    // i = 1, a key "YYYY-MM" becomes the integer YYYYMM1.
                                    tradeItemOfMonthModel.setTitleId(Integer.parseInt(transactionHistoryModels.getTrademonth().replace("-", "") + i));
                                    tradeItemOfMonthModel.setMonthTitle(transactionHistoryModels.getTrademonth());
                                    tradeItems.add(tradeItemOfMonthModel);
                                }
                            }
                        }
                    }else {
                        if (requestMode == 0) {
                            // Only a load-more moved page forward, so only a failed load-more is
                            // rolled back. Refresh and month requests are already at page 1.
                            page--;
                        }
                        String errorMsg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(errorMsg)){
                            ToastUtils.showToast(context, errorMsg);
                        }
                    }
                    loadedCount += tradeItems.size();

                    // The empty-state views follow the whole list rather than this page, so a
                    // load-more that adds nothing keeps the earlier rows and hides the empty view.
                    if (tradeItems != null && !tradeItems.isEmpty()) {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.GONE);
                            linNoData.setVisibility(View.GONE);
                        }
                        adapter.setMode(accountType);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON rolls back a load-more page in the same way as a failed
                    // response.
                    if (requestMode == 0) {
                        page--;
                    }
                    if (refreshLayout != null){
                        if (refreshMode == 1){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }

            }
        });
    }

    private void showMonthPicker() {

        // Builds a picker that starts at the current time and is bounded by a fixed start and
        // today. A selection sets currentMonth through formatMonth, clears the list and reloads
        // page 1 as a refresh.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 2, 1);
        Calendar endDate = Calendar.getInstance();
        String dateStr = DateUtils2.formatTime("" + System.currentTimeMillis(), "yyyy-MM-dd");
        if (dateStr != null) {
            String[] dates = dateStr.split("-");
            int year = Integer.parseInt(dates[0]);
            int monthOfYear = Integer.parseInt(dates[1]);
            int dayOfMonth = Integer.parseInt(dates[2]);
            // Calendar months are zero-based, so the 1-based month parsed from the yyyy-MM-dd
            // string is lowered by one. If formatting yields null, the end stays at the current
            // time from getInstance.
            endDate.set(year, monthOfYear - 1, dayOfMonth);
        }
        monthPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentMonth = formatMonth(date);
                tvYearMonth.setText(currentMonth + "");
                tradeItems.clear();
                adapter.notifyDataSetChanged();
                //下拉刷新
                refreshMode = 1;
                page = 1;
                requestTradeList(false);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCyclic(false)
                .setDividerColor(R.color.base_E2E5E7)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private String formatMonth(Date date) {
        // Zero-padded yyyy-MM in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    private String currentYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // Also writes currentMonth as a side effect. Calendar.MONTH is 0-based and only 1 is
        // added, so single-digit months get no leading zero.
        currentMonth = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        return currentMonth;
    }

    @OnClick({R.id.iv_tag})
    public void onViewClick(View view){
        // Drops a click that ClickUtils reports as too soon after the previous one, so a double
        // tap cannot build and show two pickers.
        if (ClickUtils.isFastClick()){
            return;
        }

        if (view.getId() == R.id.iv_tag){
            showMonthPicker();
            monthPicker.show();
        }
    }
}
