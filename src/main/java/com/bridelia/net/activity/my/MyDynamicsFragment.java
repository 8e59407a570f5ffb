/*
 * Lists the signed-in member's own items from the movie-list endpoint in a three-column grid,
 * pages through them on request and opens a detail screen on tap. createContentView binds the
 * layout, subscribes to EventBus and calls initRecyclerView, which reads status from the
 * arguments, builds the adapter over movieList and loads page 1. loadPage derives customerType
 * from status and posts the page in pageNum. A reply that is still current replaces or extends
 * movieList. RefreshEvents reset or advance pageNum while the fragment is visible, and a failed
 * later page moves pageNum back so it can be asked for again.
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
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.GridDividerDecoration;
import com.bridelia.net.view.ItemDividerDecoration;
import com.bridelia.net.weidget.ScrollableFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

@SuppressLint("ValidFragment")
public class MyDynamicsFragment extends ScrollableFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Static, so it is drawn once from IdCounter.nextTaskCode when the class loads and shared by
     * every instance; it is sent to opened screens under the activityId key.
     */
    public static final int activityId = IdCounter.nextTaskCode();
    Unbinder unbinder;
    @BindView(R.id.his_dynamics_recycler_view)
    RecyclerView myRecyclerView;
    DrawableCenterTextView emptyView;
    private MovieAdapter adapter;
    private GridDividerDecoration loadingDialog;
    private int defaultPageSize = 40;
    private int spanCount = 3;
    /**
     * Items asked for per request.
     */
    private int pageSize = 21;
    private int itemCount;
    private int pageNum;
    /**
     * Overwritten from the arguments when the view is created; it picks customerType in loadPage
     * and the videoFlag sent on tap.
     */
    private int status;
    private int sortType;
    /**
     * Recomputed from status on every load that passes the login check: 2 when status is 4,
     * otherwise 1.
     */
    private int customerType;
    /**
     * Last value given to onHiddenChanged; while true, RefreshEvents start no load.
     */
    private boolean hidden;
    private AutoHeightViewpager viewPager;
    /**
     * The adapter is built over this list, so loads change it in place and then notify the
     * adapter.
     */
    private ArrayList<MyMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();

    private ArrayList<MyMovieModel.DataBean.MovieListBean> extraList = new ArrayList<>();

    /**
     * The page given here is reset to 1 by initRecyclerView before the first load.
     */
    public MyDynamicsFragment(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public MyDynamicsFragment() {
    }


    /**
     * Resets pageNum but sends nothing; the customerType set here is replaced at the next load by
     * the value loadPage derives from status.
     */
    public void setCustomerType(int customerType) {
        this.customerType = customerType;
        this.pageNum = 1;
    }

    /**
     * A value set before the view is created is replaced by the status argument in
     * initRecyclerView.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setViewPager(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Becoming visible with an empty list loads the page held in pageNum without resetting it
        // to 1.
        if (!hidden && movieList.size() == 0) {
            loadPage();
        }

        HttpLogger.logWarn("hidden===>>>", hidden + "/" + status);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Refresh flags take precedence over mineLoadMore when both are set. Both are skipped
        // while hidden.
        if (event.refreshMine || event.refreshDynamics || event.dynamicsChanged || event.dynamicsStatusChanged) {
            // An event skipped while hidden is not replayed later; on becoming visible, only an
            // empty list starts a load.
            if (!hidden) {
                pageNum = 1;
                loadPage();
            }
        } else if (event.mineLoadMore) {
            if (!hidden) {
                // Raised before sending. The failure paths below lower it again.
                pageNum = pageNum + 1;
                loadPage();
            }
        }
    }

    private void initRecyclerView() {
        // The arguments must be present. A missing status key gives 0, which loadPage maps to
        // customerType 1.
        status = getArguments().getInt("status");
        int color = getResources().getColor(R.color.transparent);
        myRecyclerView.addItemDecoration(new ItemDividerDecoration(getContext(), 2, color) {
            @Override
            public boolean[] getEdgeFlags(int parentPosition) {
                // sides of the cell that get a divider, chosen by its column in the 3-column grid
                boolean edgeFlags[] = {false, false, false, false};
                // Same column rule as the collection grid, drawn in a transparent colour. Position
                // 0 is the header added below; for example, position 7 gives 7 % 3 = 1 and flags
                // indices 2 and 3.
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
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        myRecyclerView.setLayoutManager(manager);

        myRecyclerView.setNestedScrollingEnabled(false);
        myRecyclerView.setFocusableInTouchMode(false);
        myRecyclerView.setHasFixedSize(true);
        adapter = new MovieAdapter<MyMovieModel.DataBean.MovieListBean>(R.layout.item_his_yingji, movieList);
        myRecyclerView.setAdapter(adapter);
        // Set to 1 so the first load clears the list; a page passed to the constructor is not used
        // for it.
        pageNum = 1;
        adapter.setOnItemChildClickListener(this);
        // The empty view is a header row whose visibility updateEmptyView toggles.
        adapter.addHeaderView(createEmptyView());

        loadPage();
    }

    /**
     * 创建空视图
     *
     * @return 返回空视图
     */
    private View createEmptyView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) myRecyclerView.getParent(), false);
        emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always restarts at page 1, so its reply replaces the list.
                pageNum = 1;
                loadPage();
            }
        });
        return view;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_his_dynamics, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initRecyclerView();

        return view;
    }

    private void loadPage() {
        HttpLogger.logWarn("customerType===>>>", customerType + "");
        HttpLogger.logWarn("status===>>>", !hidden + "/" + status);
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }
        // customerType follows status here, so a value from setCustomerType lasts only until this
        // point.
        if (status == 4) {
            customerType = 2;
        } else {
            customerType = 1;
        }
        // The sent page is captured so the callbacks can tell whether pageNum has moved since the
        // request went out.
        final int requestPage = pageNum;
        PostRequest postRequest = OkGo.post(ApiUrls.MOVIE_LIST)
                .tag(this)
                .params("visitMemberId", UserModel.getUserModel().getMemberId())
                .params("visitedMemberId", UserModel.getUserModel().getMemberId())
                .params("customerType", customerType)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .params("status", status)
                .params("isCommodity", 1);
        postRequest.execute(new ResponseCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                // Replies for a page above the current pageNum are dropped. Example: load-more
                // raises pageNum to 2 and sends page 2, then a refresh sets it to 1; if the page-2
                // reply arrives afterwards, 2 <= 1 fails and it is ignored instead of being
                // appended to the fresh list.
                if (response != null && requestPage <= pageNum) {
                    try {
                        SafeJsonObject safeJson = new SafeJsonObject(response.body());
                        if (safeJson.optBoolean("success")) {
                            // Only a successful page-1 reply clears the list; later pages append.
                            if (requestPage == 1) {
                                movieList.clear();
                            }
                            MyMovieModel.DataBean data = new Gson().fromJson(response.body(), MyMovieModel.class).getData();
                            List<MyMovieModel.DataBean.MovieListBean> movieListBeanList = data.getMovieList();
                            if (movieListBeanList != null && movieListBeanList.size() > 0) {
                                movieList.addAll(movieListBeanList);
                            }
                            // adapter is created in initRecyclerView, so the rebuild branch runs
                            // only if it is null when the reply arrives.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new MovieAdapter<MyMovieModel.DataBean.MovieListBean>(R.layout.item_his_yingji, movieList);
                                myRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Success false on page 1 empties the list. On a later page, pageNum
                            // is moved back only if no other load has changed it. Example: page 3
                            // fails while pageNum is still 3, so pageNum becomes 2 and the next
                            // load-more asks for 3 again.
                            if (requestPage == 1) {
                                movieList.clear();
                                adapter.notifyDataSetChanged();
                            } else if (pageNum == requestPage) {
                                pageNum = requestPage - 1;
                            }
                            ToastUtils.showText("请求失败，请重试！");
                        }
                        updateEmptyView();
                    } catch (JSONException e) {
                        // A parse failure refreshes the empty view but leaves pageNum where it
                        // was, raised or not.
                        updateEmptyView();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never moved back; a later page is moved back only when pageNum still
                // equals it.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                updateEmptyView();
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Needs emptyView from createEmptyView. It shows the header above an empty grid and hides it
     * otherwise.
     */
    private void updateEmptyView() {
        if (movieList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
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
            bundle.putString("toMemberId", "" + movieList.get(position).getMemberId());
            bundle.putString("contentId", "" + movieList.get(position).getId());
            bundle.putInt("activityId", activityId);
            bundle.putInt("tab_item", 5);
            // Position indexes movieList directly; orderNumber is its 1-based form.
            bundle.putInt("orderNumber", position + 1);
            // customerType holds what the last load left, which is 2 only when status was 4. With
            // customerType 1, status 1 sends videoFlag 3 and any other status sends 31. With
            // customerType 2, status 1, 2 and 4 send 4, 41 and 10, and status 4 also adds type 3
            // and isCommodity 2; any other status sends no videoFlag.
            if (customerType == 1) {
                if (status == 1) {
                    bundle.putInt("videoFlag", 3);
                } else {
                    bundle.putInt("videoFlag", 31);
                }
            } else {
                if (status == 1) {
                    bundle.putInt("videoFlag", 4);
                } else if (status == 2) {
                    bundle.putInt("videoFlag", 41);
                } else if (status == 4) {
                    bundle.putInt("videoFlag", 10);
                    bundle.putInt("type", 3);
                    bundle.putInt("isCommodity", 2);
                }
            }


            // Flag 1 opens TuWenAlbumAty; every other flag value opens CircleVideoActivity with
            // the same extras.
            if (movieList.get(position).getFlag() == 1) {
                ActivityUtils.startWithExtras(getContext(), TuWenAlbumAty.class, bundle);
            } else {
                ActivityUtils.startWithExtras(getContext(), CircleVideoActivity.class, bundle);
            }
        }
    }

}
