/*
 * Shows posts in a two-column staggered grid, fetched 20 per page from listUrl through the POST
 * built by listRequest, with pull to refresh and load more. Subclasses swap the layout through
 * layoutId and change the request through listUrl and listRequest. Each request captures its page
 * number: page 1 replaces the items and clears the adapter's heights, later pages append, and a
 * failed later page rolls pageNum back. A tap opens the post screen chosen by the item's flag.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.adapter.RecommendAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.CircleModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.view.DrawableCenterTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's "recommend" tab: recommended posts in two columns, paged, pull to refresh.
 */
public class RecommendFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /** Whether the cards play their gif covers (RecommendAdapter reads it). */
    public static boolean gifEnabled = true;
    /** Whether the follow list plays gif covers (AttentionAdapter reads it). */
    public static boolean autoPlayGif = true;

    /**
     * Told on each pull to refresh, just before page 1 is requested.
     */
    public interface Callback {
        void onRecommendRefresh();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;

    private Unbinder unbinder;
    private Callback callback;
    private RecommendAdapter adapter;
    /**
     * The adapter gets this same list, so changes show once notifyDataSetChanged is called.
     */
    private final List<CircleModel.DataBean.ListBean> items = new ArrayList<>();
    private int pageNum = 1;
    private final int pageSize = 20;
    /**
     * Subclasses replace this in their constructor so that every page, including the first, uses
     * their endpoint.
     */
    protected String listUrl = ApiUrls.RECOMMEND_LIST;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new RecommendAdapter(getActivity(), items);
        adapter.setItemClickListener(new RecommendAdapter.RecommendCardClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes items directly. A flag of 1 opens TuWenAlbumAty and
                // any other flag opens CircleVideoActivity. The ids are sent as strings and the
                // flag as an int.
                CircleModel.DataBean.ListBean bean = items.get(position);
                Intent intent = new Intent(getActivity(), bean.flag == 1 ? TuWenAlbumAty.class : CircleVideoActivity.class);
                intent.putExtra("contentId", "" + bean.id);
                intent.putExtra("toMemberId", "" + bean.memberId);
                intent.putExtra("flag", bean.flag);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each view creation starts again from page 1, since items may already hold earlier pages.
        pageNum = 1;
        requestList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the response callbacks test refreshLayout for null because of
        // this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        pageNum = 1;
        // The host is told before the request goes out.
        if (callback != null) {
            callback.onRecommendRefresh();
        }
        requestList();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // pageNum moves forward first; onError moves it back if this page fails.
        pageNum++;
        requestList();
    }

    /** The page's layout; NearFragment shows its own. */
    protected int layoutId() {
        return R.layout.fragment_recommend;
    }

    /** One page's request to listUrl; NearFragment adds the user's location. */
    protected PostRequest<String> listRequest(int page) {
        // Tagged with this fragment so OkGo can cancel its requests by tag; subclasses chain more
        // params onto this request.
        return OkGo.<String>post(listUrl)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageNum", page)
                .params("pageSize", pageSize);
    }

    private void requestList() {
        // pageNum may change before the answer arrives, so the clear-or-append choice and the
        // rollback use this captured value.
        final int page = pageNum;
        listRequest(page)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may have been destroyed while the request ran, and its bound
                        // views are then null.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        layLoading.setVisibility(View.GONE);
                        // The model, its data or its list may each be null. Nothing is then
                        // appended, and on page 1 the list ends up empty with tvEmpty shown.
                        CircleModel model = new Gson().fromJson(response.body(), CircleModel.class);
                        if (page == 1) {
                            items.clear();
                            // Only a page-1 answer resets the adapter's heights, at the same time
                            // as the items.
                            adapter.clearHeights();
                        }
                        if (model != null && model.data != null && model.data.list != null) {
                            items.addAll(model.data.list);
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only if no newer request has moved pageNum. Example: load
                        // more fails at page 3 and pageNum returns to 2; after a refresh to 1 it
                        // is left alone.
                        if (page > 1 && pageNum == page) {
                            pageNum--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            layLoading.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
