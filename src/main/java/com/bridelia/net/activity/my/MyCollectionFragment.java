/*
 * Shows the signed-in member's collected items in a three-column grid that sits in an
 * AutoHeightViewpager page, and opens an item's detail screen on tap. createContentView inflates
 * and binds the layout, gives it to the pager, subscribes to EventBus and calls initRecyclerView.
 * initRecyclerView builds the grid and adapter and sends the first request. loadPage posts to the
 * collection endpoint and merges the reply into movieList, the list the adapter shows, advancing
 * currentPage when items arrive. A RefreshEvent or a tap on the empty view loads again, and
 * onDestroyView undoes the binding and subscription that createContentView made.
 */
package com.bridelia.net.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.adapter.MovieAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.ItemDividerDecoration;
import com.bridelia.net.view.SpacingItemDecoration;
import com.bridelia.net.weidget.ScrollableFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Lint's ValidFragment check is silenced because every constructor of this class takes arguments.
 */
@SuppressLint("ValidFragment")
public class MyCollectionFragment extends ScrollableFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Drawn per instance from IdCounter and sent to every detail screen opened from this grid
     * under the activityId key.
     */
    public final int activityId = IdCounter.nextRequestCode();
    Unbinder unbinder;
    @BindView(R.id.his_dynamics_recycler_view)
    RecyclerView myRecyclerView;
    DrawableCenterTextView emptyView;
    private MovieAdapter adapter;
    private SpacingItemDecoration loadingDialog;

    private int defaultPageSize = 40;
    private int spanCount = 3;
    /**
     * Items asked for per request; the page number sent with it is currentPage, which starts at 1
     * unless a constructor sets it.
     */
    private int pageSize = 20;
    private int currentPage = 1;
    /**
     * Host pager that createContentView hands the inflated view to; only the two-argument
     * constructor sets it.
     */
    private AutoHeightViewpager viewPager;


    public MyCollectionFragment(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The adapter is built over this list, so loadPage changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private ArrayList<MyMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();


    public MyCollectionFragment(AutoHeightViewpager viewPager, int currentPage) {
        this.currentPage = currentPage;
        this.viewPager = viewPager;
    }

    /**
     * Must run after ButterKnife has bound myRecyclerView. It adds a white divider decoration,
     * puts the adapter in edit mode, installs the empty view as a header and sends the first
     * request.
     */
    private void initRecyclerView() {
        //设置布局管理器
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        int color = getResources().getColor(R.color.white);
        myRecyclerView.addItemDecoration(new ItemDividerDecoration(getContext(), 2, color) {
            @Override
            public boolean[] getEdgeFlags(int parentPosition) {
                // sides of the cell that get a divider, chosen by its column in the 3-column grid
                boolean edgeFlags[] = {false, false, false, false};
                // Position 0 gets no flags, and the adapter's first row is the header added below.
                // For the rest, the remainder by 3 picks the case: position 4 gives 1 and flags
                // indices 2 and 3, position 5 gives 2 and flags 0, 2 and 3, and position 6 gives 0
                // and flags 0 and 3.
                if (parentPosition != 0) {
                    switch (parentPosition % 3) {
                        case 0:
                            edgeFlags[0] = true;
                            edgeFlags[3] = true;
                            break;
                        case 1:
                            edgeFlags[2] = true;
                            edgeFlags[3] = true;
                            break;
                        case 2:
                            edgeFlags[0] = true;
                            edgeFlags[2] = true;
                            edgeFlags[3] = true;
                            break;
                    }
                }
                return edgeFlags;
            }
        });
        //设置适配器
        adapter = new MovieAdapter<MyMovieModel.DataBean.MovieListBean>(R.layout.item_his_yingji, movieList);

        adapter.setEditMode(true);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        myRecyclerView.setLayoutManager(manager);
        myRecyclerView.setNestedScrollingEnabled(false);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The empty view is a header row, so it stays above the grid and loadPage only toggles its
        // visibility.
        adapter.addHeaderView(createEmptyView());

        // The 1 is sent as the status parameter, not as a page; the page sent is whatever
        // currentPage holds.
        loadPage(1);

    }

    /**
     * 创建空视图
     *
     * @return 返回空视图
     */
    private View createEmptyView() {
        // Inflated against the recycler's parent for layout parameters but not attached, since the
        // adapter attaches it as a header; the inner text view is kept in emptyView for later
        // visibility changes.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) myRecyclerView.getParent(), false);
        emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does not reset currentPage, so after a non-empty reply this asks for the next
                // page and appends to the list.
                loadPage(1);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and register in createContentView, which runs again for each new
        // view of this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_his_dynamics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires viewPager from the two-argument constructor; the view is handed to the pager
        // before the list is set up.
        viewPager.addPageView(view, 1);
        EventBus.getDefault().register(this);
        initRecyclerView();
        return view;
    }

    private void loadPage(int status) {
        // Signed-out users get no request and no message; the list keeps what it held.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }
        PostRequest postRequest = OkGo.post(ApiUrls.COLLECT_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("status", status)
                .params("pageSize", pageSize)
                .params("currentPage", currentPage);
        postRequest.execute(new ResponseCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject safeJson = new SafeJsonObject(response.body());
                        if (safeJson.optBoolean("success")) {
                            MyMovieModel.DataBean data = new Gson().fromJson(response.body(), MyMovieModel.class).getData();
                            List<MyMovieModel.DataBean.MovieListBean> movieListBeanList = data.getCollectList();

                            // Whether to clear is decided by currentPage when the reply arrives,
                            // not when it was sent. Example: with currentPage 1 and 20 items
                            // returned, the list is cleared, the 20 are added and currentPage
                            // becomes 2, so the next request asks for page 2 and appends.
                            if (currentPage == 1) {
                                movieList.clear();
                            }

                            // An empty or missing page leaves currentPage unchanged, so the next
                            // request asks for the same page again.
                            if (movieListBeanList != null && movieListBeanList.size() > 0) {
                                currentPage++;
                                movieList.addAll(movieListBeanList);
                            }

                            // Visibility follows the merged list, so an empty reply on top of a
                            // non-empty list keeps the empty view hidden.
                            if (movieList.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A reply without success shows a retry toast and leaves both the list
                            // and currentPage untouched.
                            ToastUtils.showText("请求失败，请重试！");
                        }
                    } catch (JSONException e) {
                        // A JSONException from reading the body is only printed; no toast is shown
                        // and the empty view is not updated.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure leaves the list and currentPage unchanged and only shows the
                // connection-failure message.
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return myRecyclerView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickUtils.isFastClick reports as too quick are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.rl_all) {
            Bundle bundle = new Bundle();
            // The ids are turned into strings by prefixing an empty string; position indexes
            // movieList directly, and orderNumber is its 1-based form.
            bundle.putString("toMemberId", "" + movieList.get(position).getMemberId());
            bundle.putString("contentId", "" + movieList.get(position).getId());
            bundle.putInt("activityId", activityId);
            bundle.putInt("tab_item", 5);
            bundle.putInt("queryFlag", 2);
            bundle.putInt("orderNumber", position + 1);


            // Flag 1 opens TuWenAlbumAty; every other flag value opens CircleVideoActivity with
            // the same extras.
            if (movieList.get(position).getFlag() == 1) {
                ActivityUtils.startWithExtras(getContext(), TuWenAlbumAty.class, bundle);
            } else {
                ActivityUtils.startWithExtras(getContext(), CircleVideoActivity.class, bundle);
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshMine || event.refreshCollection) {
            // Reset before loading so the reply clears the list instead of appending to it.
            currentPage = 1;
            loadPage(1);
        }

    }

}
