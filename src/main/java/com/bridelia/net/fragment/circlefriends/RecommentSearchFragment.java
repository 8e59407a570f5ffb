/*
 * Shows search results for one tab of a search screen. It reads the query from the host activity's
 * search_content box and posts it, with a page number, to a search endpoint. A load is started by
 * the tab becoming visible, by a search RefreshEvent on the EventBus, by the first view setup
 * while visible, or by pull-to-refresh, load-more and empty-view taps; each trigger resets or
 * advances pageNum and then calls loadData. Replies are appended to entities on tab 0 and to items
 * on the other tabs. On success the query is saved per tab, so a tab shown again with the same
 * query skips reloading.
 */
package com.bridelia.net.fragment.circlefriends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.RecommendSearchAty;
import com.bridelia.net.adapter.RecommendSearchAdapter;
import com.bridelia.net.adapter.RecommendSearchAdapter2;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.RecommentSearchEntity;
import com.bridelia.net.model.RecommentSearchModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search results for one tab. Tab 0 shows mixed groups through mixedAdapter over entities. Tabs
 * 1–3 each show one result type through listAdapter over items. The onLoadMore and onRefresh overrides at
 * the bottom load the next page or page 1.
 */
public class RecommentSearchFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in createContentView and released in onDestroyView.
     */
    Unbinder unbinder;
    private RecommendSearchAdapter mixedAdapter;
    private RecommendSearchAdapter2 listAdapter;
    /**
     * Bundle key for the tab index written by newInstance; it is read back only in
     * setUserVisibleHint.
     */
    private static final String positionKey = "position";//当前位置

    /**
     * Expected range 0–3. It stays 0 until setUserVisibleHint has run once, so setupViews relies
     * on that call coming first to pick the right adapter.
     */
    private int tabPosition;//当前位置
    /**
     * True between createContentView and onDestroyView. While it is false, setUserVisibleHint only
     * records the tab, because the list views and adapters are not bound yet.
     */
    protected boolean viewCreated = false;

    private View emptyView;//暂无数据页面

    /**
     * Starts at 1. Every fresh search resets it to 1 after clearing the list, and onLoadMore
     * increments it for the next page.
     */
    private int pageNum = 1;//页码
    /**
     * Sent with every request and never changed, so each next page asks for 20 more results.
     */
    private int pageSize = 20;//条数

    /**
     * Prefix of the per-tab preference key; tab 2 uses "recommend_search_content_2". Each key
     * holds the query of that tab's last successful load.
     */
    public static String searchContentKey = "recommend_search_content";

    /**
     * Overwritten by loadData from tabPosition (0→4, 1→2, 2→3, 3→1); it stays 4 until the first
     * load. setUserVisibleHint and updateEmptyView choose between entities and items by this
     * value.
     */
    private int searchType = 4;//搜索类型（1:美拍,2:挑战,3:音乐,4:所有）
    private EditText searchInput;//搜索框

    /**
     * Trimmed text of the activity's search box, read again by each search trigger; it is sent as
     * query and saved on success.
     */
    private String searchQuery;//搜索内容

    /**
     * Puts the tab index into the arguments so it survives fragment recreation; setUserVisibleHint
     * reads it back.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new RecommentSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Backing list handed to mixedAdapter, so changes show after notifyDataSetChanged; each
     * successful reply appends up to three groups.
     */
    private ArrayList<RecommentSearchEntity> entities = new ArrayList<>();
    /**
     * Backing list handed to listAdapter for tabs 1–3. Pages are appended, so it has to be cleared
     * before page 1 is requested.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    private RecommendSearchAty searchActivity;
    private boolean visibleToUser = false;

    //可见且搜索内容与上次保存的不同时重新加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Reading the tab here means it is set even when this runs before the view exists.
        tabPosition = getArguments().getInt(positionKey);

        HttpLogger.logWarn("isVisibleToUser===>>>", "" + isVisibleToUser + "_" + tabPosition);
        // Before the view exists there is nothing to fill; the first load for a visible tab is
        // left to setupViews.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            searchInput = getActivity().findViewById(R.id.search_content);
            searchQuery = searchInput.getText().toString().trim();
            String searchSaveContent = PreferenceHelper.getString(getContext(), searchContentKey + "_" + tabPosition);
            // The same query already loaded successfully for this tab keeps the current results.
            // For example, search "cake" on tab 0, switch to tab 1 and back: tab 0's saved value
            // is "cake", so nothing is fetched.
            if (searchQuery.equals(searchSaveContent)){
                return;
            }

            // The list is chosen by searchType from the last loadData, which is 4 until this
            // fragment has loaded once.
            if (searchType == 4) {
                if (entities.size() != 0) {
                    entities.clear();
                }
            } else {
                if (items.size() != 0) {
                    items.clear();
                }
            }
            // Starting again at page 1 with an empty list makes the reply replace the old results
            // instead of extending them.
            pageNum = 1;

            loadData();
        }
    }

    /**
     * Only the tab currently visible reacts to a search event. Unlike setUserVisibleHint, it
     * reloads even when the query equals the saved one, so pressing search again always refetches.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        HttpLogger.logWarn("onEvent(RECOMMEND_SEARCH)===>>>" + "getUserVisibleHint===>>>", "" + getUserVisibleHint() + "/" + tabPosition);
        if (event.isSearch && getUserVisibleHint()) {
            pageNum = 1;
            searchInput = getActivity().findViewById(R.id.search_content);
            searchQuery = searchInput.getText().toString().trim();

            if (tabPosition == 0) {
                entities.clear();
            } else {
                items.clear();
            }
            loadData();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HttpLogger.logWarn("setContentViewResId===>>>" + "null", "setContentViewResId_" + visibleToUser + "_" + tabPosition);
        // Inflated without a parent; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.activity_my_refresh_recyclerview, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered before setupViews, which may already start a load, and unregistered in
        // onDestroyView, so search events are handled only while the view exists.
        EventBus.getDefault().register(this);
        setupViews();
        // From here on setUserVisibleHint may start loads.
        viewCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        viewCreated = false;

        // Resets the saved query of all four tabs, not just this one, to a blank. After the view
        // is rebuilt, any non-empty query no longer matches, so each tab reloads when shown.
        for (int i = 0; i < 4; i++) {
            PreferenceHelper.putString(getContext(), searchContentKey + "_" + i, "");
        }
    }

    //初始化View
    private void setupViews() {
        rvRececlerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        switch (tabPosition) {
            case 0:
                mixedAdapter = new RecommendSearchAdapter<>(entities);
                rvRececlerView.setAdapter(mixedAdapter);
                // A tv_more tap posts a RefreshEvent with showMoreResult set and moreResultType
                // equal to the value from adapter.getItemViewType(position), but only when that value is 1, 2 or
                // 3.
                mixedAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Taps that ClickUtils reports as too close together are dropped.
                        if (ClickUtils.isFastClick()) return;
                        switch (view.getId()) {
                            case R.id.tv_more://更多
                                switch (adapter.getItemViewType(position)) {
                                    case 1://美拍
                                        RefreshEvent event = new RefreshEvent();
                                        event.showMoreResult = true;
                                        event.moreResultType = 1;
                                        EventBus.getDefault().post(event);
                                        break;
                                    case 2://挑战
                                        RefreshEvent event2 = new RefreshEvent();
                                        event2.showMoreResult = true;
                                        event2.moreResultType = 2;
                                        EventBus.getDefault().post(event2);
                                        break;
                                    case 3://音乐
                                        RefreshEvent event3 = new RefreshEvent();
                                        event3.showMoreResult = true;
                                        event3.moreResultType = 3;
                                        EventBus.getDefault().post(event3);
                                        break;
                                }
                                break;
                        }
                    }
                });
                break;
            case 1:
                // Tabs 1–3 share the item layout and the items list, passing 1, 2 or 3 as the
                // adapter's first argument.
                listAdapter = new RecommendSearchAdapter2<>(1, R.layout.item_recommend_search, items);
                rvRececlerView.setAdapter(listAdapter);
                break;
            case 2:
                listAdapter = new RecommendSearchAdapter2<>(2, R.layout.item_recommend_search, items);
                rvRececlerView.setAdapter(listAdapter);
                break;
            case 3:
                listAdapter = new RecommendSearchAdapter2<>(3, R.layout.item_recommend_search, items);
                rvRececlerView.setAdapter(listAdapter);
                break;
        }
        if (tabPosition == 0) {
            // Tab 0 gets all of its groups in one reply, so paging is turned off there;
            // pull-to-refresh stays enabled.
            refreshLayout.setEnableLoadMore(false);
        }

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        //暂无数据   页面
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvRececlerView.getParent(), false);
        emptyView.setVisibility(View.VISIBLE);
        // Full width and a fixed height of 1000 pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries page 1 with the current searchQuery.
                pageNum = 1;
                loadData();
            }
        });

        // Covers a tab that is already visible when its view is built, because setUserVisibleHint
        // returned early while viewCreated was still false.
        if (getUserVisibleHint()){
            searchInput = getActivity().findViewById(R.id.search_content);
            String searchSaveContent = PreferenceHelper.getString(getContext(), searchContentKey + "_" + tabPosition);
            searchQuery = searchInput.getText().toString().trim();
            // An empty box, or a query this tab has already loaded, leaves the list as it is.
            if (StringUtils.isEmpty(searchQuery) || searchQuery.equals(searchSaveContent)) {
                return;
            }
            if (tabPosition == 0) {
                entities.clear();
            } else {
                items.clear();
            }
            pageNum = 1;
            loadData();
        }
    }

    /**
     * Maps the tab to a searchType, then posts query, pageNum, pageSize and searchType. The reply
     * updates the list, ends the refresh or load-more state, and may show the empty view. Callers
     * set pageNum, and clear the list when needed, before calling.
     */
    private void loadData() {
        switch (tabPosition) {
            case 0://推荐搜索
                searchType = 4;
                break;
            case 1:
                searchType = 2;//挑战
                break;
            case 2:
                searchType = 3;//音乐
                break;
            case 3:
                searchType = 1;//美拍
                break;
        }
        String url = ApiUrls.SEARCH_BY_TYPE;
        PostRequest request = OkGo.post(url)
                .tag(this)
                .params("query", searchQuery)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.params("searchType", searchType).execute(new ResponseCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject json = new SafeJsonObject(response.body());
                        // A pull-to-refresh keeps the old results on screen and clears them only
                        // once a reply reports success, just before the new page is added; a reply
                        // with success false leaves them in place.
                        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                            if (json.optBoolean("success")) {
                                if (searchType == 4) {
                                    entities.clear();
                                } else {
                                    items.clear();
                                }
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            // Every load not started by pull-to-refresh ends here, including
                            // searches and first loads.
                            refreshLayout.finishLoadMore();
                        }
                        HttpLogger.logWarn("getAllListByType===>>>", tabPosition + "/" + searchType);
                        boolean success = json.optBoolean("success");
                        if (success) {
                            // Saved before the data is parsed, so the tab counts as loaded for
                            // this query even if the reply holds no list.
                            PreferenceHelper.putString(getContext(), searchContentKey + "_" + tabPosition, searchQuery);
                            switch (searchType) {
                                case 1://美拍
                                    // For a single-type search, the data object is itself the
                                    // group with its list. A missing or empty list adds nothing,
                                    // but the adapter is still given the keyword and refreshed.
                                    JSONObject dataObject1 = json.optJSONObject("data");
                                    if (dataObject1 != null) {
                                        RecommentSearchModel.DataBean.BeautyLogBean beautyLog = JSON.parseObject(dataObject1.toString(), RecommentSearchModel.DataBean.BeautyLogBean.class);
                                        if (beautyLog != null) {
                                            List<RecommentSearchModel.DataBean.BeautyLogBean.ListBeanXX> list = beautyLog.getList();
                                            if (list != null && list.size() > 0) {
                                                items.addAll(list);
                                            }
                                        }
                                    }
                                    listAdapter.setKeyword(searchQuery);
                                    listAdapter.notifyDataSetChanged();
                                    break;
                                case 2://挑战
                                    JSONObject dataObject2 = json.optJSONObject("data");
                                    if (dataObject2 != null) {
                                        RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo = JSON.parseObject(dataObject2.toString(), RecommentSearchModel.DataBean.ChallengeInfoBean.class);
                                        if (challengeInfo != null) {
                                            List<RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean> list = challengeInfo.getList();
                                            if (list != null && list.size() > 0) {
                                                items.addAll(list);
                                            }
                                        }
                                    }
                                    listAdapter.setKeyword(searchQuery);
                                    listAdapter.notifyDataSetChanged();
                                    break;
                                case 3://音乐
                                    JSONObject dataObject3 = json.optJSONObject("data");
                                    if (dataObject3 != null) {
                                        RecommentSearchModel.DataBean.MusicInfoBean musicInfo = JSON.parseObject(dataObject3.toString(), RecommentSearchModel.DataBean.MusicInfoBean.class);
                                        if (musicInfo != null) {
                                            List<RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX> list = musicInfo.getList();
                                            if (list != null && list.size() > 0) {
                                                items.addAll(list);
                                            }
                                        }
                                    }
                                    listAdapter.setKeyword(searchQuery);
                                    listAdapter.notifyDataSetChanged();
                                    break;
                                case 4://所有
                                    // The mixed search parses the whole body into the model and
                                    // reads the three groups under data.
                                    RecommentSearchModel recommentSearchModel = JSON.parseObject(response.body(), RecommentSearchModel.class);
                                    RecommentSearchModel.DataBean data = recommentSearchModel.getData();
                                    if (data != null) {
                                        RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo = data.getChallengeInfo();
                                        RecommentSearchModel.DataBean.MusicInfoBean musicInfo = data.getMusicInfo();
                                        RecommentSearchModel.DataBean.BeautyLogBean beautyLog = data.getBeautyLog();

                                        List<RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean> list1 = challengeInfo != null ? challengeInfo.getList() : null;
                                        List<RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX> list2 = musicInfo != null ? musicInfo.getList() : null;
                                        List<RecommentSearchModel.DataBean.BeautyLogBean.ListBeanXX> list3 = beautyLog != null ? beautyLog.getList() : null;

                                        // Groups are added in a fixed order, challenge as 1, music
                                        // as 2 and beauty log as 3, skipping any absent or empty
                                        // group. For example, a reply with only music results
                                        // yields a single entity of type 2.
                                        if (list1 != null && list1.size() > 0) {
                                            entities.add(new RecommentSearchEntity(1, challengeInfo));
                                        }

                                        if (list2 != null && list2.size() > 0) {
                                            entities.add(new RecommentSearchEntity(2, musicInfo));
                                        }

                                        if (list3 != null && list3.size() > 0) {
                                            entities.add(new RecommentSearchEntity(3, beautyLog));
                                        }

                                    }
                                    mixedAdapter.setKeyword(searchQuery);
                                    mixedAdapter.notifyDataSetChanged();
                                    break;
                            }

                            // Reached only when success is true; a reply with success false stops
                            // the spinner but does not touch the empty view.
                            updateEmptyView();
                        }
                    } catch (JSONException e) {
                        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    // A failed next-page request rolls pageNum back, so the next swipe asks for
                    // the same page again. At page 3 a failure returns it to 2, and the next
                    // load-more requests 3 again. Refresh failures leave it at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    refreshLayout.finishLoadMore();
                }
                updateEmptyView();
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Picks the adapter by searchType and attaches the empty view only when that adapter's list is
     * empty; nothing here detaches it.
     */
    private void updateEmptyView() {
        if (searchType == 4) {
            if (entities.size() == 0) {
                mixedAdapter.setEmptyView(emptyView);
            }
        } else {
            if (items.size() == 0) {
                listAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Asks for the next page. onError undoes the increment if the request fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Restarts at page 1 without clearing; onSuccess clears the list only when the refresh
        // reply reports success.
        pageNum = 1;
        loadData();
    }

}
