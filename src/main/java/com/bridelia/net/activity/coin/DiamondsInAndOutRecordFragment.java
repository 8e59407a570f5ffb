/*
 * Shows a paged, month-filtered list of diamond account trade records in a pull-to-refresh list,
 * with a balance label and a year-month picker. initViews reads the account id from the arguments,
 * sets up the list and makes the first request. After that, onRefresh, onLoadMore and a picked
 * month change the shared page, refreshMode, yearMonth and tradeItems before calling requestData.
 * The response callback uses refreshMode to decide whether to clear the list and which indicator
 * to close. It then flattens the month-grouped JSON into tradeItems and shows the empty view when
 * nothing is left.
 */
package com.bridelia.net.activity.coin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.adapter.TradeRecordAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.model.TransactionHistoryModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.view.EmptyViewHelper;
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

/**
 * 美钻收支
 */

public class DiamondsInAndOutRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    private TimePickerView timePicker;
    /**
     * Requests start at page 1. Each onLoadMore call adds one; a pull in onRefresh or a picked month sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Each parsed response sets this to 0, then adds the number of rows held in tradeItems after
     * parsing.
     */
    private int count = 0;
    /**
     * Sent as the rows parameter of every request.
     */
    private int pageSize = 20;
    /**
     * Sent unchanged as accountType in every request; nothing in this class reassigns it.
     */
    private int accountType = 1;
    private String accountId = "";
    private String pendingText = "";
    private String balance = "";
    private String remark = "";
    /**
     * The adapter holds this same list instance, which is changed in place and then followed by
     * notifyDataSetChanged, so it must not be swapped for a new list after initViews.
     */
    private List<TradeItemOfMonthModel> tradeItems;
    private TradeRecordAdapter adapter;
    private String yearMonth = "";
    private View emptyView;
    /**
     * 0 marks a load-more; the callback reads the value when the response arrives, so it reflects
     * the last action started.
     */
    private int refreshMode = 1;//1 为下拉刷新

    public String getBalance() {
        return balance;
    }

    /**
     * Call this only while the view is bound, because it writes to tvBalance; a balance that
     * StringUtils.isEmpty reports as empty is shown as 0.
     */
    public void setBalance(String balance) {
        this.balance = balance;
        tvBalance.setText("美钻余额: " + (StringUtils.isEmpty(balance) ? "0" : balance));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_diamonds_inandout_record, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; initViews must run
        // after binding because it uses them at once.
        unbinder = ButterKnife.bind(this, view);
        //初始化资源
        initViews();
        return view;
    }

    private void initViews() {
        // Requires the fragment to be created with an arguments Bundle; without one getArguments
        // returns null and this line throws.
        accountId = getArguments().getString("accountId");
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        yearMonth = initYearMonth();
        tvYearMonth.setText(yearMonth + "");
        //初始化adapter
        tradeItems = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(manager);
        adapter = new TradeRecordAdapter(R.layout.item_record_list, tradeItems);
        rvRececlerView.setAdapter(adapter);

        //创建空View
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), rvRececlerView);
        // First load: page is 1 and refreshMode is 1, so the response clears the list and closes
        // the refresh indicator.
        requestData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 0 tells the callback to keep the existing rows and close the load-more indicator, and on
        // failure to step page back so the same page is requested again.
        refreshMode = 0;
        page++;
        requestData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull always returns to the current month and drops any month picked earlier.
        yearMonth = initYearMonth();
        tvYearMonth.setText(yearMonth + "");
        refreshMode = 1;
        page = 1;
        // Clearing here empties the screen at once; the success callback clears again in refresh
        // mode before adding the new rows.
        tradeItems.clear();
        adapter.notifyDataSetChanged();
        requestData(false);
    }

    private void requestData(boolean isRegularUpdate) {
        String url = ApiUrls.tradeRecordUrl;
        // Every request reads the current page, month and account from the fields, so callers must
        // update them before calling.
        PostRequest postRequest = OkGo.post(url)
                .params("page", page + "")
                .params("rows", pageSize + "")
                .params("accountId", accountId)
                .params("month", yearMonth)
                .params("platformId", "100005")
                .params("outerTradeType", "")
                .params("accountType", accountType);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // refreshLayout is null once onDestroyView has unbound the view, so a late
                    // response skips the indicator calls.
                    if (refreshLayout != null) {
                        if (refreshMode == 1) {
                            tradeItems.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    JSONObject jsonObj = new JSONObject(response.body());
                    count = 0;
                    if (jsonObj.optBoolean("success")) {
                        JSONObject data = jsonObj.optJSONObject("data");
                        JSONArray monthKey = data.optJSONArray("monthKey");
                        JSONObject itemsKey = data.optJSONObject("itemsKey");
                        Gson gson = new Gson();

                        // An empty month list means this page holds nothing, so further load-more
                        // is turned off.
                        if (monthKey.length() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        for (int i = 0; i < monthKey.length(); i++) {
                            TransactionHistoryModel bean = new TransactionHistoryModel();
                            bean.setTrademonth(monthKey.get(i).toString());
                            // Months whose key is absent or null in itemsKey add no rows.
                            if (!itemsKey.isNull(bean.getTrademonth())) {
                                JSONArray itemArray = itemsKey.optJSONArray(bean.getTrademonth());
                                for (int j = 0; j < itemArray.length(); j++) {
                                    TradeItemOfMonthModel item = gson.fromJson(itemArray.get(j).toString(), TradeItemOfMonthModel.class);
                                    // The title id is the month key with its dash removed, with
                                    // the month's index i appended and parsed as an int; at i = 2
                                    // a trailing 2 follows the key's digits.
                                    item.setTitleId(Integer.parseInt(bean.getTrademonth().replace("-", "") + i));
                                    item.setMonthTitle(bean.getTrademonth());
                                    tradeItems.add(item);
                                }
                            }
                        }
                    } else {
                        // A failed load-more steps page back so the next load-more asks for the
                        // same page; in refresh mode page is already 1.
                        if (refreshMode == 0) {
                            page--;
                        }
                        String msg = jsonObj.optString("message");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(context, msg);
                        }
                    }

                    // In refresh mode the list was cleared above, so a refresh that brings no rows
                    // or a failure flag reaches the else branch and turns off load-more.
                    if (tradeItems.size() > 0) {
                        count += tradeItems.size();
                    } else if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (refreshLayout != null) {
                        if (refreshMode == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                }
                // Runs after both the parsed path and the parse-error path.
                showEmptyView();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as the failure-flag branch, so a network error during load-more
                // does not skip a page.
                if (refreshMode == 0) {
                    page--;
                }
                if (refreshLayout != null) {
                    if (refreshMode == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                showEmptyView();
            }
        });

    }

    /**
     * Sets the empty view only while the list is empty.
     */
    private void showEmptyView() {
        if (tradeItems.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * 创建时间选择器
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 2, 1);//设置起始时间
        Calendar endDate = Calendar.getInstance();
        String currentDate = DateUtils2.formatTime(System.currentTimeMillis() + "", "yyyy-MM-dd");
        if (currentDate != null) {
            String[] split = currentDate.split("-");
            String year = split[0];
            String month = split[1];
            String date = split[2];
            // Calendar months are zero-based, so the one-based month from the string loses 1; a
            // string month of 03 becomes index 2.
            endDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date));
        }
        // Each call builds a new picker. Its selection handler resets paging the same way
        // onRefresh does, but keeps the chosen month instead of the current one.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                yearMonth = formatMonth(date);

                tvYearMonth.setText(yearMonth + "");
                tradeItems.clear();
                adapter.notifyDataSetChanged();
                refreshMode = 1;
                page = 1;
                requestData(false);
            }
        })
                // 年月日时分秒的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCyclic(false)//是否循环滚动
                .setDividerColor(R.color.base_E2E5E7)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private String formatMonth(Date date) {
        // Gives a zero-padded yyyy-MM string, which the label and the month request parameter then
        // use.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String month = format.format(date);
        return month;
    }

    private String initYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added, and the month is joined without padding, so
        // index 2 gives a month part of 3; the field yearMonth is also written here.
        yearMonth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1);
        return yearMonth;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the network callbacks check refreshLayout for
        // null.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_year_month, R.id.iv_tag})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick reports as too quick are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_tag:
                // showDatePicker must run before show, because it is what assigns timePicker.
                showDatePicker();
                timePicker.show();
                break;
        }
    }

}
