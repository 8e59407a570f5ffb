/*
 * Lists the posts of followed members in a two-column staggered grid, fetched ten per page with
 * pull to refresh and load more. Login is checked when the view is created: logged out, the login
 * button and hint show and no request is sent. pageNum is shared between refresh, load more and
 * the response callbacks. Each request captures its page number, so a page-1 answer replaces the
 * list, later pages append, and a failed later page rolls pageNum back. setPageInactive starts a
 * first load when the tab becomes visible while nothing is loaded.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.adapter.AttentionAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.AttentionModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.IdCounter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home page's "follow" tab: the posts of the members one follows. Logged out, it shows the
 * login button instead.
 */
public class GoodFriendsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /** Sent as "activityId" to the share screen, which answers to this page by it. */
    public static final int activityId = IdCounter.nextRequestCode();

    /**
     * Told each time the list scrolls downward, so the host can react to it.
     */
    public interface Callback {
        void onScroll();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.btn_login_friend)
    Button btnLogin;
    @BindView(R.id.lin_toast)
    LinearLayout linToast;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.lin_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;

    /**
     * Set in createContentView and used in onDestroyView, which clears the bound views that the
     * response callbacks check for null.
     */
    private Unbinder unbinder;
    private Callback callback;
    private AttentionAdapter adapter;
    /**
     * The adapter gets this same list, so changes here show once notifyDataSetChanged is called.
     */
    private final List<AttentionModel.DataBean.ListBean> items = new ArrayList<>();
    /**
     * The page the next request asks for; starts at 1 and is reset to 1 on refresh.
     */
    private int pageNum = 1;
    private boolean pageInactive = true;
    /**
     * While true, setPageInactive(false) does not start a load.
     */
    private boolean parentHidden;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Set while another tab of the home page is shown. */
    public void setPageInactive(boolean inactive) {
        pageInactive = inactive;
        // Loads only when the tab turns active, its parent is shown, nothing is listed yet, and
        // the views are bound (refreshLayout is null before createContentView).
        if (!inactive && !parentHidden && items.isEmpty() && refreshLayout != null) {
            requestList();
        }
    }

    public void onParentHiddenChanged(boolean hidden) {
        parentHidden = hidden;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new AttentionAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only downward scrolls (dy > 0) reach the callback; upward scrolls and dy of 0 do
                // not.
                if (dy > 0 && callback != null) {
                    callback.onScroll();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Login is read once per view creation, and the button and hint visibility follow it.
        boolean loggedIn = UserModel.getUserModel().getIsLogin();
        btnLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        linToast.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            pageNum = 1;
            requestList();
        } else {
            // No request is sent while logged out, so nothing else would hide the loading layout;
            // it is hidden here.
            layLoading.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_login_friend)
    public void onViewClick(View view) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        pageNum = 1;
        requestList();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // pageNum moves forward before the request; onError moves it back if this page fails.
        pageNum++;
        requestList();
    }

    private void requestList() {
        // pageNum can change before the answer arrives, through another refresh or load more. The
        // callbacks therefore decide between clearing and appending, and whether to roll back,
        // from this captured value.
        final int page = pageNum;
        // Tagged with this fragment so OkGo can cancel its requests by tag.
        OkGo.<String>post(ApiUrls.ATTENTION_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageNum", page)
                .params("pageSize", 10)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may have been destroyed while the request ran; its bound views
                        // are then null and nothing is updated.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both spinners are stopped, because the same callback serves both refresh
                        // and load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        layLoading.setVisibility(View.GONE);
                        try {
                            // A missing "data" or "list" leaves pageItems null; on page 1 the list
                            // is then cleared and the empty view shows. An unparseable body lands
                            // in the catch and leaves the list as it was.
                            JSONObject data = new JSONObject(response.body()).optJSONObject("data");
                            JSONArray list = data == null ? null : data.optJSONArray("list");
                            List<AttentionModel.DataBean.ListBean> pageItems = null;
                            if (list != null) {
                                pageItems = new Gson().fromJson(list.toString(),
                                        new TypeToken<List<AttentionModel.DataBean.ListBean>>() {
                                        }.getType());
                            }
                            // Example: a refresh returning 3 items replaces everything with those
                            // 3; page 2 then appends 10 more for 13.
                            if (page == 1) {
                                items.clear();
                            }
                            if (pageItems != null) {
                                items.addAll(pageItems);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout shows only while no items are listed after this update.
                        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The rollback applies only if no newer request has moved pageNum.
                        // Example: load more sets pageNum to 3 and fails, so pageNum returns to 2
                        // and the next load more asks for 3 again. If a refresh reset pageNum to 1
                        // in between, it is left alone. A failed page 1 changes nothing.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        // The view may already be destroyed, so the views are touched only while
                        // still bound.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            layLoading.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
