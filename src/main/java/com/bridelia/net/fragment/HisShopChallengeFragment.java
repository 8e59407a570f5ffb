/*
 * Shows a page-by-page list of challenges from the challenge search endpoint, sorted using the
 * location from the arguments, inside a parent HisShopHomeFragment. Loading starts when the view
 * is built. It restarts at page 1 on reopen, on refresh-type RefreshEvents and on reload(), and
 * moves on one page for a load-more event. Each response ends the parent's load-more. The first
 * non-empty page creates the adapter and makes data point at that page's list, and later pages
 * clear or append to that same list. The hidden flag gates event-driven loads, so only the visible
 * tab fetches.
 */
package com.bridelia.net.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.his.HisShopHomeFragment;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.ChallengeMainAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HisShopChallengeFragment extends BaseFragment2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    /**
     * Built in setupViews and handed to the adapter when the adapter is created on the first
     * non-empty page.
     */
    private ChallengeMainAdapter.ChallengeMainItemListener itemListener;

    private ChallengeMainAdapter adapter;//适配器
    private List<SearchChallengeModel.SearchBlurChallResultList> data;//数据源

    /**
     * One-based page number sent with each request; reset to 1 for refreshes and incremented for
     * load-more.
     */
    private int page = 1;

    private int pageSize = 10;//每页加载的数量

    private SearchChallengeModel challengeModel;

    private String longitude, latitude, memberId;
    private Unbinder binding;
    /**
     * Mirrors the last onHiddenChanged value; it starts false, so a fragment that was never hidden
     * handles every event.
     */
    private boolean hidden;

    public HisShopChallengeFragment() {
    }

    public static HisShopChallengeFragment newInstance() {
        return new HisShopChallengeFragment();
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nearby_people, container, false);

        binding = ButterKnife.bind(this, v);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once for
        // RefreshEvent.
        EventBus.getDefault().register(this);
        setupViews();
        return v;
    }

    private void setupViews() {

        // getArguments() must be non-null here, or these reads throw.
        longitude = getArguments().getString("longitude");
        latitude = getArguments().getString("latitude");
        memberId = getArguments().getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        itemListener = new ChallengeMainAdapter.ChallengeMainItemListener() {
            @Override
            public void onItemClick(SearchChallengeModel.SearchBlurChallResultList model, int position) {
                Intent challengeHomeAty = new Intent(getContext(), ChallengeHomeActivity.class);
                challengeHomeAty.putExtra("challengeId", model.challengeId);
                challengeHomeAty.putExtra("challengeCover", model.challengeCover);
                challengeHomeAty.putExtra("challengeTitle", model.challengeTitle);
                challengeHomeAty.putExtra("challengeIntroduce", model.challengeIntroduce);
                challengeHomeAty.putExtra("issuePersonId", model.initiatorMemberId);
                // The result of the challenge screen comes back to onActivityResult under request
                // code 100.
                startActivityForResult(challengeHomeAty, 100);
            }
        };
        requestChallenges();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Reloads only when the fragment becomes visible and both lists are empty. data stays null
        // until the first non-empty page arrives, and until then this branch is taken.
        if ((!hidden) && challenges.size() == 0 && (data == null || data.size() == 0)) {

            page = 1;
            requestChallenges();
        }
    }

    /**
     * refresh, reload and resetList all restart at page 1, and loadMore moves one page on. While
     * hidden, both are ignored and page is unchanged. Example: on page 2, a visible loadMore
     * requests page 3.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.refresh || refreshEvent.reload || refreshEvent.resetList) {
            if (!hidden) {
                page = 1;
                requestChallenges();
            }
        } else if (refreshEvent.loadMore) {
            if (!hidden) {
                page++;
                requestChallenges();
            }
        }
    }

    //获取挑战赛数据
    private void requestChallenges() {
        // A reply whose data list is empty changes nothing: the list, the adapter and the empty
        // view keep their previous state.
        OkGo.<String>post(ApiUrls.SEARCH_CHALLENGE).tag(this)
                .params("memberId", "")
                .params("page", page)
                .params("pageSize", pageSize)
                .params("sortMode", 3)
                .params("longitude", longitude)
                .params("latitude", latitude).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                SearchChallengeModel model = gson.fromJson(response.body(), SearchChallengeModel.class);

                ((HisShopHomeFragment) getParentFragment()).finishLoadMore();
                if (model.success) {
                    if (model.data.size() > 0) {
                        if (adapter == null) {
                            // data now refers to the same list held inside challengeModel, which
                            // the adapter is built from, so the later clear and addAll change the
                            // contents of that model.
                            challengeModel = model;
                            data = challengeModel.data;
                            adapter = new ChallengeMainAdapter(getActivity(), challengeModel);
                            //设置点击事件
                            adapter.setOnItemClickListener(itemListener);
                            recyclerView.setAdapter(adapter);
                            //更新emptyView状态
                            updateEmptyState(data);
                        } else {
                            // The adapter field outlives onDestroyView and the RecyclerView does
                            // not. After the view is rebuilt, the new RecyclerView has no adapter
                            // until it is set here.
                            if (recyclerView.getAdapter() != adapter) {
                                recyclerView.setAdapter(adapter);
                            }
                            // Page 1 replaces the list and later pages append; e.g. 10 items plus
                            // a page 2 of 10 gives 20.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(model.data);
                            //更新emptyView状态
                            updateEmptyState(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // When success is false, the server's message is shown and the list keeps its
                    // current contents.
                    ToastUtils.showMessage(model.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ((HisShopHomeFragment) getParentFragment()).finishLoadMore();
            }
        });
    }


    /**
     * Read only by the reload check in onHiddenChanged.
     */
    private List<SearchChallengeModel.SearchBlurChallResultList> challenges = new ArrayList<>();

    /**
     * Shows the placeholder for an empty list and hides it otherwise. Here it is only called after
     * a non-empty page, so it ends up hidden.
     */
    private void updateEmptyState(List<SearchChallengeModel.SearchBlurChallResultList> data) {
        if (data.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts paging at page 1, as a refresh event does, but without checking hidden.
     */
    @Override
    protected void reload() {
        page = 1;
        requestChallenges();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; adapter, data and page survive for the next view.
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }
}
