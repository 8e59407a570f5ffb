/*
 * Builds a vertical recommendation list in a recycler view and fills it from one asynchronous
 * friend-request query. createContentView finds the search bar, refresh layout and recycler view,
 * attaches an adapter that starts with an empty list, starts the query and then installs the item
 * click listener. The query runs on the RxJava io scheduler and its result comes back on the
 * Android main thread. There a success goes to onFriendRequestSuccess, and a failure closes the
 * refresh indicator and shows a network toast.
 */
package com.bridelia.net.activity.my.frgments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.adapter.RecommendBodyAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryGoodFriendRequestModel;
import com.bridelia.net.observer.ResultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@SuppressLint("ValidFragment")
public class RecommendFocusFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private LinearLayout searchLayout;
    private TextView searchText;

    private RecommendBodyAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @SuppressLint("ValidFragment")
    public RecommendFocusFragment() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_foucs_on, container, false);

        searchLayout = (LinearLayout) view.findViewById(R.id.lay_search);

        searchText = (TextView) view.findViewById(R.id.tv_search);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        // The recycler view is found into a local and then stored in the field, which the
        // following setup lines and the adapter binding use.
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycler_view_add_group);
        this.recyclerView = recycleView;
        // The layout manager takes the host activity as its context, so this setup depends on the
        // fragment being attached while its view is created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(1); // 1: 纵向排列
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts from a new empty list, so nothing is shown until data is delivered to
        // it.
        adapter = new RecommendBodyAdapter(getActivity(), new java.util.ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The result is delivered through the main-thread scheduler, so it cannot arrive before
        // this method returns, and the click listener set on the next line is already in place
        // when it does.
        requestFocusList();
        setAdapterListener();

        return view;
    }

    private void setAdapterListener(){
        adapter.setListener(new RecommendBodyAdapter.RecommendBodyClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void requestFocusList() {
        // Both query arguments are sent as empty strings. subscribeOn moves the network call off
        // the main thread and observeOn brings the callbacks back to it, which lets them touch
        // views.
        ApiClient.getInstance().create(BrideLiaApi.class)
                .queryGoodFriendRequest("","")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleNext((QueryGoodFriendRequestModel) o);
                    }

                    public void handleNext(QueryGoodFriendRequestModel model){
                        onFriendRequestSuccess();
                    }

                    @Override
                    public void a(Throwable e) {
                        refreshLayout.finishRefresh();
                        e.printStackTrace();
                        Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void onFriendRequestSuccess(){

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

}
