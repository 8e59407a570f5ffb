/*
 * Lists the logged-in member's records from queryBeautyPersonMining, twenty per page, with
 * pull-to-refresh and load-more. The reply handler builds the adapter on the first successful
 * model and appends later pages into that model's record list. recordList keeps its own copy of
 * every loaded row, used only to decide whether the empty label shows. page advances after each
 * page with rows, and an empty page marks the end so load-more stops. Tapping another member's
 * record opens that member's page in HisYingJiAty.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.AboutDiamondDetailAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.QueryBeautyPersonMiningModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class DiamondsDetailsLogFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private AboutDiamondDetailAdapter adapter;
    /**
     * Model of the first successful reply; the adapter is built on it and later pages are appended
     * into its charmCountsPersonRecordList.
     */
    private QueryBeautyPersonMiningModel model;

    /**
     * Running list of the records loaded since the last refresh; only its size is read, to show or
     * hide tvEmpty.
     */
    List<QueryBeautyPersonMiningModel.CharmCountsPersonRecordListBean> recordList = new ArrayList<>();

    /**
     * Next page to request, from 1.
     */
    private int page = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        rlRecyclerview.setLayoutManager(layout);
        // A rebuilt view reattaches the adapter kept in the field.
        if (adapter != null) {
            rlRecyclerview.setAdapter(adapter);
        }
        // Requests the page held in page, so a rebuilt view continues after the last loaded page.
        loadPage(page);
        swipeRefreshLayout.setEnableOverScrollBounce(false);
        //设置上下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        return rootView;
    }

    private void loadPage(int page) {
        ApiClient.getInstance().create(BrideLiaApi.class).queryBeautyPersonMining(UserModel.getUserModel().getMemberId(), 20, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((QueryBeautyPersonMiningModel) o);
                    }

                    public void handleResult(QueryBeautyPersonMiningModel model) {
                        // The request is not tied to the view's lifecycle, so the reply may arrive
                        // after unbind has nulled the views.
                        if (swipeRefreshLayout != null) {
                            // In the Refreshing state the reply starts a new list, so recordList
                            // is emptied here. The pull-down handler also clears it.
                            if (swipeRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                                recordList.clear();
                                swipeRefreshLayout.finishRefresh();
                            } else {
                                // Any other state, idle included, is treated as the end of a
                                // load-more.
                                swipeRefreshLayout.finishLoadMore();
                            }
                        }
                        // On success false only the server's message is shown; the indicators were
                        // already closed above.
                        if (model.success) {
                            //一进来数据为空，设置adapter和数据
                            if (adapter == null) {
                                DiamondsDetailsLogFragment.this.model = model;
                                adapter = new AboutDiamondDetailAdapter(DiamondsDetailsLogFragment.this.model);
                                if (rlRecyclerview != null) {
                                    rlRecyclerview.setAdapter(adapter);
                                }
                                adapter.setOnItemClickListener(new AboutDiamondDetailAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(QueryBeautyPersonMiningModel.CharmCountsPersonRecordListBean item) {
                                        // Null rows and the member's own records open nothing.
                                        if (item == null) {
                                            return;
                                        }
                                        String operationMemberId = item.operationMemberId;
                                        if (operationMemberId.equals(UserModel.getUserModel().getMemberId())) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString(HisYingJiAty.SHOW_TYPE_KEY, HisYingJiAty.TYPE_PERSONAL);
                                        // The id string is parsed as a long, so a non-numeric
                                        // operationMemberId makes Long.valueOf throw
                                        // NumberFormatException.
                                        bundle.putLong(HisYingJiAty.HIS_MEMBER_ID_KEY, Long.valueOf(operationMemberId));
                                        ActivityUtils.startActivity(getContext(), HisYingJiAty.class, bundle);
                                    }
                                });
                            } else {//向model中追加数据
                                // Appended into the model the adapter was built on, so the new
                                // rows show up in the list.
                                DiamondsDetailsLogFragment.this.model.data.charmCountsPersonRecordList.addAll(model.data.charmCountsPersonRecordList);
                            }
                            // recordList gets the same rows on every successful reply, the first
                            // one included.
                            recordList.addAll(model.data.charmCountsPersonRecordList);
                            // Example: a page of 20 records moves page from 1 to 2; an empty page
                            // leaves page as it is and calls finishLoadMoreWithNoMoreData, which
                            // stops further load-more.
                            if (model.data.charmCountsPersonRecordList.size() > 0) {
                                DiamondsDetailsLogFragment.this.page += 1;
                            } else if (swipeRefreshLayout != null) {
                                //数据已经加载完
                                swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (tvEmpty != null) {
                                // The label follows recordList, so it shows when the first load or
                                // a refresh returns no rows.
                                if (recordList.size() > 0) {
                                    tvEmpty.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(page);
        // The indicator closes as soon as the request is sent.
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // recordList is cleared here, and handleResult also clears it if the layout is still
        // Refreshing when the reply arrives.
        page = 1;
        recordList.clear();
        // Both lists are emptied so the first page's rows replace the old ones; model is still
        // null before the first successful reply, hence the checks.
        if (model != null && model.data != null && model.data.charmCountsPersonRecordList != null) {
            model.data.charmCountsPersonRecordList.clear();
            adapter.notifyDataSetChanged();
        }
        loadPage(page);
        // loadPage only starts the request, so the refresh indicator closes before the reply
        // arrives.
        swipeRefreshLayout.finishRefresh();
    }
}
