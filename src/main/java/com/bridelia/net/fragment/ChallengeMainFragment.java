/*
 * Shows a paged list of challenges from the searchChallenge endpoint, twenty rows per request, and
 * opens a challenge's home screen when a row is tapped. loadPage sends the current type, keyword,
 * memberId and page. Its reply handler builds the adapter on the first successful reply, appends
 * later replies into the same searchModel, and advances page after each reply that has rows.
 * Pull-to-refresh, any activity result and some EventBus RefreshEvents set page back to 1 and
 * empty the list before loading again. While no rows are loaded the RecyclerView shows
 * emptyAdapter instead, and it switches back once rows arrive.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.his.HisPersonalHomeFragment;
import com.bridelia.net.adapter.ChallengeMainAdapter;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lint's ValidFragment check is silenced because of the two-argument constructor; type and keyword
 * set through it live only in fields, so a fragment the system recreates through the empty
 * constructor has type 0 and an empty keyword.
 */
@SuppressLint("ValidFragment")
public class ChallengeMainFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;
    private View rootView;
    private int type;
    /**
     * Sent as the search keyword; empty unless the two-argument constructor sets it.
     */
    private String keyword = "";
    /**
     * Next page to request, counting from 1; only the reply handler advances it, after a reply
     * with rows, and every reload path sets it back to 1.
     */
    private int page = 1;
    /**
     * Model of the first successful reply; the adapter is built on it and later pages are appended
     * into its data list, so it holds every row loaded since the last reset.
     */
    private SearchChallengeModel searchModel;

    /**
     * Null until the first successful reply; createContentView reattaches it when the view is
     * rebuilt.
     */
    public ChallengeMainAdapter adapter;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;


    public ChallengeMainFragment() {
    }

    /**
     * When this equals MineFragment.fragmentId or HisPersonalHomeFragment.statusBarHeight, the
     * list loads as soon as the view is made, its own pull gestures are switched off and onEvent
     * drives further loads; it must be set before the view is created for that to apply.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private int sourceType;


    /**
     * Shown in place of adapter while no rows are loaded; made anew with each view.
     */
    private EmptyAdapter emptyAdapter;

    public ChallengeMainFragment(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in createContentView, so RefreshEvents reach onEvent only
        // while a view exists.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_challenge_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Must run before any loadPage here, because loadPage sends memberId.
        readMemberId();
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlRecyclerview.setLayoutManager(layout);
        // The adapter and its rows survive in fields when only the view is destroyed, so they are
        // reattached to the new RecyclerView.
        if (adapter != null) {
            rlRecyclerview.setAdapter(adapter);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        emptyAdapter = new EmptyAdapter();
        // In the two embedded modes the host screen handles the gestures, so this list loads at
        // once and leaves paging to RefreshEvents.
        if (sourceType == MineFragment.fragmentId || sourceType == HisPersonalHomeFragment.statusBarHeight) {
            loadPage(type, page);
            swipeRefreshLayout.setEnableLoadMore(false);
            swipeRefreshLayout.setEnableRefresh(false);
        }
        return rootView;
    }

    private String memberId;
    private boolean hidden;

    /**
     * An id passed as his_member_id in the arguments wins; with no arguments, or an empty value,
     * the logged-in user's id is used.
     */
    private void readMemberId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberId = arguments.getString("his_member_id", "");
        }
        if (StringUtils.isEmpty(memberId)) {
            memberId = UserModel.getUserModel().getMemberId();
        }
    }
    /**
     * True until setUserVisibleHint has made its one first load.
     */
    private boolean loadedOnce = true;

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // In this mode memberId is reset to the logged-in user's id on every event, replacing any
        // his_member_id taken from the arguments.
        if (sourceType == MineFragment.fragmentId) {
            memberId = UserModel.getUserModel().getMemberId();
            // Any of these four flags restarts from page 1 with an emptied list, while
            // mineLoadMore only asks for the next page; both are skipped while the fragment is
            // hidden.
            if (refreshEvent.refreshMineList || refreshEvent.refreshMine || refreshEvent.refreshChallengeList
                    || refreshEvent.refreshMineWorks) {
                if (!hidden) {
                    page = 1;
                    if (searchModel != null && searchModel.data != null) {
                        searchModel.data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    loadPage(type, page);
                }
            } else if (refreshEvent.mineLoadMore) {
                if (!hidden) {
                    loadPage(type, page);
                }
            }
        } else if (sourceType == HisPersonalHomeFragment.statusBarHeight) {
            // The other embedded mode reacts only to loadMore and never resets the list.
            if (refreshEvent.loadMore) {
                if (!hidden) {
                    loadPage(type, page);
                }
            }
        }
    }

    /**
     * Returns as soon as the request is started; the reply is handled on the main thread. The page
     * argument is what gets sent, and the page field is advanced separately inside the reply
     * handler.
     */
    public void loadPage(int type, int page) {
        String latitude = MerriApp.latitude;
        String longitude = MerriApp.longitude;
        // Only latitude is checked; when it is null a fixed pair of fallback strings is sent for
        // both coordinates.
        if (latitude == null) {
            latitude = "180" + "d";
            longitude = "40" + "d";
        }
        ApiClient.getInstance().create(BrideLiaApi.class)
                .searchChallenge(memberId, page, 20, type, latitude, longitude, 9, keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((SearchChallengeModel) o);
                    }

                    public void handleResult(SearchChallengeModel model) {
                        if (model.success) {
                            //一进来数据为空，设置adapter和数据
                            if (adapter == null) {
                                // The first successful reply becomes searchModel itself, so its
                                // rows are not appended a second time.
                                searchModel = model;
                                adapter = new ChallengeMainAdapter(getActivity(), searchModel);
                                adapter.setOnItemClickListener(itemClickListener);
                                // The reply may arrive after the view is destroyed and ButterKnife
                                // has nulled the view fields, so each use of the list view is
                                // guarded.
                                if (rlRecyclerview != null) {
                                    rlRecyclerview.setAdapter(adapter);
                                }
                            } else if (model.data != null) {//向searchModel中追加数据
                                // If the first reply had a null list, the first later page with
                                // rows becomes the list instead of being added to it.
                                if (searchModel.data == null) {
                                    searchModel.data = model.data;
                                } else {
                                    searchModel.data.addAll(model.data);
                                }
                            }
                            // Example: page 1 returns 20 rows, so page becomes 2 and the next load
                            // asks for page 2; an empty or null list leaves page as it is, so the
                            // same page is requested again.
                            if (model.data != null && model.data.size() > 0) {
                                ChallengeMainFragment.this.page += 1;
                            }

                            // An empty result puts emptyAdapter in with a fresh vertical layout
                            // manager; once rows exist, a later successful reply puts adapter
                            // back.
                            if (rlRecyclerview != null && (searchModel.data == null || searchModel.data.size() <= 0)) {
                                LinearLayoutManager layout = new LinearLayoutManager(getActivity());
                                rlRecyclerview.setLayoutManager(layout);
                                rlRecyclerview.setAdapter(emptyAdapter);
                                emptyAdapter.notifyDataSetChanged();
                            } else if (rlRecyclerview != null && rlRecyclerview.getAdapter() != adapter) {
                                rlRecyclerview.setAdapter(adapter);
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // On success false the server's message is shown and the list and page
                            // stay as they were.
                            Toast.makeText(getActivity(), model.message, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator is closed as soon as the request is sent, not when the reply
        // arrives.
        loadPage(type, page);
        swipeRefreshLayout.finishLoadMore();
    }

    /**
     * Passes the tapped row's id, cover, title, introduction and initiator id to the challenge
     * home screen; request code 100 is never checked, because onActivityResult reloads on any
     * result.
     */
    ChallengeMainAdapter.ChallengeMainItemListener itemClickListener = new ChallengeMainAdapter.ChallengeMainItemListener() {
        @Override
        public void onItemClick(SearchChallengeModel.SearchBlurChallResultList item, int position) {
            Intent intent = new Intent(getContext(), ChallengeHomeActivity.class);
            intent.putExtra("challengeId", item.challengeId);
            intent.putExtra("challengeCover", item.challengeCover);
            intent.putExtra("challengeTitle", item.challengeTitle);
            intent.putExtra("challengeIntroduce", item.challengeIntroduce);
            intent.putExtra("issuePersonId", item.initiatorMemberId);
            startActivityForResult(intent, 100);
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator closes at once; the list is emptied and page reset before page 1 is
        // requested, so the reply replaces the old rows instead of following them.
        swipeRefreshLayout.finishRefresh();
        page = 1;
        if (searchModel != null && searchModel.data != null) {
            searchModel.data.clear();
            adapter.notifyDataSetChanged();
        }
        loadPage(type, page);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reloads from page 1, whatever the request or result code.
        reload();
    }

    public void reload() {
        page = 1;
        if (searchModel != null && searchModel.data != null) {
            searchModel.data.clear();
            adapter.notifyDataSetChanged();
        }
        loadPage(type, page);
        // emptyAdapter is created only in createContentView, so reload needs the view to have been
        // made first.
        emptyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//是显示状态
            // Only the first time the fragment becomes visible triggers a load; later visibility
            // changes do not reload.
            if (loadedOnce) {
                // A pager shows the first page before its view (and memberId) is made.
                readMemberId();
                loadPage(type, page);
                loadedOnce = false;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Kept for onEvent, which ignores RefreshEvents while this is true.
        this.hidden = hidden;
    }
}
