/*
 * Shows one group's group-buy orders as a paged list for one status tab, with pull-to-refresh and
 * load-more. The constructor fixes the tab position and the group id. Creating the view binds the
 * list and refresh layout and resets paging, and the first page loads once the activity exists.
 * Each successful response either becomes the backing model for a new adapter or is appended to
 * that model's list. Refresh empties that shared list in place and starts again from page 1.
 * Tapping an item opens the order detail screen.
 */
package com.bridelia.net.activity.message.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.adapter.GroupBuyAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryOrderModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.WaiteGroupBuyModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lint's ValidFragment check is suppressed because the tab position and group id come in through
 * this constructor rather than through fragment arguments.
 */
@SuppressLint("ValidFragment")
public class GroupBuyManagementFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    private GroupBuyAdapter adapter;
    /**
     * Holds the first successful response; its data list is the adapter's backing list, and later
     * pages and refreshes change that same list in place.
     */
    private WaiteGroupBuyModel waiteGroupBuyModel;
    /**
     * Tab index from 0 to 4; it picks the order status to query and also serves as the request
     * code for the detail screen.
     */
    private int position;
    /**
     * One-based page number sent with the next request, kept across load-more calls.
     */
    private int currentPage;
    final Gson gson = new Gson();

    private String groupId;

    public GroupBuyManagementFragment(int position, String groupId) {
        this.groupId = groupId;
        this.position = position;
    }

    private GroupBuyAdapter.OnItemClickListener itemClickListener = new GroupBuyAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(WaiteGroupBuyModel.Data data, int pos) {
            Intent intent = new Intent(getContext(), GroupOrderDetailActivity.class);
            intent.putExtra("current_position", position);
            intent.putExtra("orderId", data.orderId + "");
            // The tab position is the request code; onActivityResult only calls through to super.
            startActivityForResult(intent, position);
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waite_group, container,
                false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // The page is reset whenever the view is created, so the first load asks for page 1.
        currentPage = 1;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOrders(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * orderStatus is the tab index, not the server value; the switch below translates it.
     */
    public void loadOrders(int orderStatus) {
        QueryOrderModel.QueryOrderRequestParams requestParams = new QueryOrderModel.QueryOrderRequestParams();
        requestParams.key = "sale";
        requestParams.memberId = UserModel.getUserModel().getMemberId();
        requestParams.groupId = groupId;
        // Paging values are sent as strings, for example page 3 with 10 rows as "3" and "10".
        requestParams.currentPage = currentPage + "";
        requestParams.pageSize = "10";
        // Tab 0 sends "0", 1 sends "2", 2 sends "3", 3 sends "4" and 4 sends "8"; so tab 2 queries
        // status "3". Any other index leaves orderStatus unset in the request.
        switch (orderStatus) {
            case 0:
                requestParams.orderStatus = "0";
                break;
            case 1:
                requestParams.orderStatus = "2";
                break;
            case 2:
                requestParams.orderStatus = "3";
                break;
            case 3:
                requestParams.orderStatus = "4";
                break;
            case 4:
                requestParams.orderStatus = "8";
                break;
        }

        // Gson serialises the parameters to JSON. The request runs on the io scheduler and
        // delivers on the main thread, and it is bound to DESTROY_VIEW so results stop once the
        // view is gone.
        ApiClient.getInstance().create(ApiService.class)
                .queryOrderList(this.gson.toJson(requestParams))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((WaiteGroupBuyModel) o);
                    }

                    public void handleResult(WaiteGroupBuyModel waiteGroupBuyModel) {


                        // Both indicators are stopped whichever gesture started the request.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        if (waiteGroupBuyModel.success) {

                            // The first success keeps this response as the shared model and hands
                            // it, with the tab index, to a new adapter.
                            if (adapter == null) {
                                GroupBuyManagementFragment.this.waiteGroupBuyModel = waiteGroupBuyModel;
                                adapter = new GroupBuyAdapter(getActivity(), GroupBuyManagementFragment.this.waiteGroupBuyModel, orderStatus);
                                adapter.setOnItemClickListener(itemClickListener);
                                rlRecyclerview.setAdapter(adapter);
                            } else {
                                // Later pages, including page 1 after a refresh, are appended to
                                // the emptied or growing shared list.
                                GroupBuyManagementFragment.this.waiteGroupBuyModel.data.addAll(waiteGroupBuyModel.data);
                            }
                            // advance to the next page only after a page with results
                            if (waiteGroupBuyModel.data.size() > 0) {
                                currentPage++;
                            }

                            // The adapter is told to redraw only when the list has rows; an
                            // emptied list was already redrawn in onRefresh.
                            if(GroupBuyManagementFragment.this.waiteGroupBuyModel != null && GroupBuyManagementFragment.this.waiteGroupBuyModel.data.size() > 0){
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // On a failed result, a toast appears only when the server sent a
                            // non-empty message.
                            if (waiteGroupBuyModel.message != null && waiteGroupBuyModel.message.length() > 0) {
                                Toast.makeText(getContext(), waiteGroupBuyModel.message, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        ToastUtils.showToast(context, "没有网络了，检查一下吧～！");
                    }
                });

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;

        // The guard covers a refresh before any success. The adapter is non-null here because it
        // is created together with the model.
        if (waiteGroupBuyModel != null && waiteGroupBuyModel.data != null) {
            waiteGroupBuyModel.data.clear();
            adapter.notifyDataSetChanged();
        }

        loadOrders(position);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests currentPage, which already points past the last page that returned rows.
        loadOrders(position);
    }
}
