/*
 * Lists customer-service chat groups in a paged RecyclerView with pull-to-refresh and load-more,
 * and opens a join screen for a chosen group. loadPage fetches one page with the member id, the
 * page number and 20, then either builds the adapter from the first result or appends to the list
 * of the model the adapter was built with. pageIndex tracks the next page to ask for; refresh sets
 * it back to 1 and empties that list before reloading.
 */
package com.bridelia.net.activity.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.CustomerServiceChatAdapter;
import com.bridelia.net.model.CustomerServiceListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.rx.ApiObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CustomerServiceWeChatActivity extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;

    Gson gson = new Gson();


    private CustomerServiceChatAdapter chatAdapter;
    private CustomerServiceListModel serviceList;
    /**
     * Next page to request; starts at 1 and advances only after a non-empty page, so an empty page
     * is asked for again on the next load-more.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_wx);

        ButterKnife.bind(this);
        initTitleBar();

        setCenterHtmlTitle("客服");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlRecyclerview.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        loadPage(pageIndex);
    }

    public void loadPage(int page) {
        ApiClient.getInstance().create(ApiService.class).queryCustomerServiceList(UserModel.getUserModel().getMemberId(), page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((CustomerServiceListModel) o);
                    }

                    public void handleNext(CustomerServiceListModel model) {
                        if (model.success) {
                            // The first successful answer builds the adapter; later ones,
                            // including those after a refresh, append to serviceList's list
                            // instead.
                            if (chatAdapter == null) {
                                serviceList = model;
                                chatAdapter = new CustomerServiceChatAdapter(mContext, model);
                                rlRecyclerview.setAdapter(chatAdapter);
                                chatAdapter.setOnChatItemClickListener(itemClickListener);
                            } else {
                                serviceList.data.list.addAll(model.data.list);
                            }
                            if (model.data.list.size() > 0) {
                                pageIndex++;
                            }
                            chatAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadPage(pageIndex);
        // finishLoadMore runs right after the request is sent, not when it answers, so the footer
        // closes before any new rows arrive.
        swipeRefreshLayout.finishLoadMore();
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        // Clearing the list keeps old rows from staying above page 1 once it is appended; before
        // the first load there is nothing to clear.
        if (serviceList != null && serviceList.data != null) {
            serviceList.data.list.clear();
        }
        loadPage(pageIndex);
        swipeRefreshLayout.finishRefresh();
    }

    private CustomerServiceChatAdapter.OnChatItemClickListener itemClickListener = new CustomerServiceChatAdapter.OnChatItemClickListener() {
        @Override
        public void onItemClick(CustomerServiceListModel.ListBean bean) {
            // isFull equal to 1 blocks joining; any other value passes the group on as JSON under
            // the extra "bean".
            if (bean.isFull == 1) {
                Toast.makeText(mContext, "人员已满", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(mContext, JoinWechatGroupActivity.class);
                intent.putExtra("bean",gson.toJson(bean));
                startActivity(intent);
            }

        }
    };

}
