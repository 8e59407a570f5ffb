/*
 * Lists challenges near the user for the parent MeiYuFragment, whose label id, longitude and
 * latitude go into every request. lazyLoad asks the parent to autoRefresh, and onRefresh and
 * onLoadMore set the page before loadChallenges posts the request and settles the refresh layout
 * they were given. The adapter is created from the first non-empty response and gets that
 * response's model; later pages are appended to the same model's data list. Tapping a row opens
 * ChallengeHomeActivity with that row's details.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.adapter.ChallengeMainAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 功能介绍:同城挑战风
 */
public class NearbyChallengeFragment extends BaseFragment2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ChallengeMainAdapter adapter;
    /**
     * Built in initView but only attached when the adapter is created from the first non-empty
     * response.
     */
    private ChallengeMainAdapter.ChallengeMainItemListener itemClickListener;
    /**
     * 1-based page sent as "page"; onRefresh resets it, onLoadMore advances it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Model handed to the adapter; a refresh empties its data list and each later page is added to
     * it in place.
     */
    private SearchChallengeModel challengeModel;
    private Unbinder unbinder;

    public static NearbyChallengeFragment newInstance() {
        return new NearbyChallengeFragment();
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_nearby_people, container, false);

        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {

        // No adapter is set here; one is attached once a response brings rows.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        itemClickListener = new ChallengeMainAdapter.ChallengeMainItemListener() {
            @Override
            public void onItemClick(SearchChallengeModel.SearchBlurChallResultList item, int position) {
                Intent intent = new Intent(getContext(), ChallengeHomeActivity.class);
                intent.putExtra("challengeId", item.challengeId);
                intent.putExtra("challengeCover", item.challengeCover);
                intent.putExtra("challengeTitle", item.challengeTitle);
                intent.putExtra("challengeIntroduce", item.challengeIntroduce);
                intent.putExtra("issuePersonId", item.initiatorMemberId);
                // The row's id, cover, title, introduction and initiator id travel as extras, with
                // request code 100 for the result.
                startActivityForResult(intent, 100);
            }
        };
    }


    /**
     * getParentFragment must be a MeiYuFragment, or the casts throw ClassCastException; sortMode
     * is always sent as 3.
     */
    private void loadChallenges(final RefreshLayout refreshLayout) {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.CHALLENGE_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("page", page)
                .params("pageSize", pageSize)
                .params("sortMode", 3)
                .params("lableId", ((MeiYuFragment) getParentFragment()).labelId);
        request.params("longitude", ((MeiYuFragment) getParentFragment()).longitude)
                .params("latitude", ((MeiYuFragment) getParentFragment()).latitude).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SearchChallengeModel searchChallengeModel = new Gson().fromJson(response.body(), SearchChallengeModel.class);
                // A refresh ends the spinner, allows load-more again and empties the shown rows
                // before the new page is added below.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    if (challengeModel != null) {
                        if (challengeModel.data != null) {

                            challengeModel.data.clear();
                            if (adapter != null) {
                                adapter.refreshList();
                            }
                        }
                    }
                } else {
                    // On load-more, a successful empty page marks the end of the data and returns
                    // without a toast.
                    if (searchChallengeModel.success && searchChallengeModel.data.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    refreshLayout.finishLoadMore();
                }
                if (searchChallengeModel.success && searchChallengeModel.data.size() > 0) {
                    if (adapter == null) {
                        challengeModel = searchChallengeModel;
                        adapter = new ChallengeMainAdapter(getActivity(), challengeModel);
                        adapter.setOnItemClickListener(itemClickListener);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // After the view is recreated, the new RecyclerView has no adapter, so the
                        // kept adapter is attached again.
                        if (recyclerView.getAdapter() != adapter) {
                            recyclerView.setAdapter(adapter);
                        }
                        challengeModel.data.addAll(searchChallengeModel.data);
                    }
                    adapter.refreshList();
                } else {
                    // Reached for a response whose success flag is false, or for a refresh that
                    // returned no rows.
                    ToastUtils.showToast("暂无数据");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        ((MeiYuFragment) getParentFragment()).autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView; adapter and challengeModel survive for the next view.
        unbinder.unbind();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadChallenges(refreshLayout);
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadChallenges(refreshLayout);
    }
}
