/*
 * Shows a dialog at 80% of screen width with a paged list of records for one logId and counts
 * value, fetched from the diamonds-record endpoint, with pull-to-refresh and load-more.
 * onCreateView finds the views, runs setupViews to build the list and adapter and register the
 * listeners, then sends the first request. onRefresh and onLoadMore set the shared refreshType and
 * pageNum before calling loadRecords again. The response callback reads refreshType to decide
 * whether to clear the list and which refresh-layout animation to finish, and it steps pageNum
 * back when a load-more does not succeed.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.adapter.DiamondsRecordAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.MerriDiamondsModel;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiamondsDialog extends BaseDialog<DiamondsDialog> implements OnLoadMoreListener, OnRefreshListener {

    private Context context;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private TextView countText;
    private TextView emptyText;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows asked for per request, sent as the pageSize parameter: 20.
     */
    private int pageSize = 10 * 2;
    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore raises it before the request.
     * A failed or unsuccessful load-more lowers it again, so a failed move from page 2 to 3 leaves
     * it at 2 and the next load-more asks for page 3 again.
     */
    private int pageNum = 1;
    private DiamondsRecordAdapter recordAdapter;
    /**
     * Created once in setupViews and afterwards only changed in place with clear and addAll, each
     * change followed by notifyDataSetChanged on recordAdapter.
     */
    private List<MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean> recordList;
    private String logId;
    private String counts;

    // 1 = refresh, 0 = load more
    private int refreshType = 1;

    /**
     * Only stores the arguments; the views and the first request come later in onCreateView.
     */
    public DiamondsDialog(Context context, String logId, String counts) {
        super(context);
        this.context = context;
        this.logId = logId;
        this.counts = counts;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);

        View mView = View.inflate(context, R.layout.activity_diamonds_dialog, null);
        closeButton = mView.findViewById(R.id.iv_dialog_close);
        recyclerView = mView.findViewById(R.id.recycler_view);
        countText = mView.findViewById(R.id.tv_count);
        emptyText = mView.findViewById(R.id.tv_none);
        refreshLayout = mView.findViewById(R.id.refresh_layout);

        // Must run before loadRecords, because the response callback uses recordList,
        // recordAdapter and refreshLayout, and recordList only exists once setupViews has created
        // it.
        setupViews();
        // The first load runs with the initial refreshType 1 and pageNum 1, so the callback treats
        // it as a refresh.
        loadRecords(logId, counts);

        return mView;
    }

    @Override
    public void setUiBeforShow() {

    }

    private void setupViews() {
        refreshLayout.setOnRefreshListener(this);//刷新加载更多
        refreshLayout.setOnLoadMoreListener(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recordList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recordAdapter = new DiamondsRecordAdapter(R.layout.item_diamonds_dialog, recordList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recordAdapter);
    }

    /**
     * Posts logId, counts, pageSize and pageNum, tagged with this dialog. The callback reads
     * refreshType when the response arrives, not when the request was sent, so a newer refresh or
     * load-more started in between decides how this response is handled.
     */
    private void loadRecords(String logId, String counts) {
        OkGo.post(ApiUrls.DIAMONDS_RECORD)
                .tag(this)
                .params("logId", logId)
                .params("counts", counts)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                // On the refresh path the old rows are cleared and the refresh
                                // animation finished before the body is parsed, whatever the
                                // success flag turns out to be.
                                if (refreshType == 1) {
                                    recordList.clear();
                                    recordAdapter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                // optBoolean treats a missing or non-boolean success key as false.
                                if (jsonObject.optBoolean("success")) {
                                    MerriDiamondsModel model = JSON.parseObject(response.body(), MerriDiamondsModel.class);

                                    recordList.addAll(model.data.charmCountsPersonRecordList);
                                    recordAdapter.notifyDataSetChanged();

                                    // Shows a fixed label joined with the counts value from the
                                    // response.
                                    countText.setText("产出美钻" + model.data.counts);

                                    // An empty list after any load shows the empty text and calls
                                    // finishLoadMoreWithNoMoreData() on the refresh layout.
                                    if (recordList == null || recordList.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        emptyText.setVisibility(View.GONE);
                                    }

                                } else if (refreshType == 0) {
                                    // A load-more the server rejects gives back its page number,
                                    // so the next load-more asks for the same page. A rejected
                                    // refresh leaves pageNum at 1.
                                    pageNum--;
                                }
                            } catch (JSONException e) {
                                // A body that cannot be parsed is only logged. The refresh-layout
                                // animation has already been finished above.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(R.string.connect_to_server_fail);
                        if (refreshType == 0) {
                            // Same rollback as the unsuccessful case: only load-more moved pageNum
                            // forward, so only load-more steps it back.
                            pageNum--;
                        }
                        if (refreshLayout != null) {
                            if (refreshType == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Marks the response as an append. For example pageNum 1 becomes 2, and page 2 is added
        // below the rows already shown.
        refreshType = 0;
        pageNum++;
        loadRecords(logId, counts);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Marks the response as a replacement and starts again from page 1.
        refreshType = 1;
        pageNum = 1;
        loadRecords(logId, counts);
    }
}
