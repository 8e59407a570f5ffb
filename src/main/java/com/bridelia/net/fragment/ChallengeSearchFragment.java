/*
 * Shows challenge search results for a fixed type and keyword, and hands the challenge a user
 * picks back to the host activity. loadPage fetches twenty rows per page for the logged-in user,
 * builds the adapter on the first reply with a list, appends later replies into the same
 * searchModel and advances page after each reply with rows. Tapping a row asks the server whether
 * the user may join that challenge; only when it may is the row returned as the activity's result
 * and the activity finished. Requests are tied to the view's lifecycle, so replies that arrive
 * after the view is destroyed are dropped.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.bridelia.net.adapter.ChallengeSearchAdapter3;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.CheckChallengeModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

@SuppressLint("ValidFragment")
public class ChallengeSearchFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener{
    /**
     * Extra name under which the chosen row goes back to the caller in the result intent.
     */
    public static final String RESULT_LIST_KEY = "result_list";
    Unbinder unbinder;
    private int type;
    private String keyword = "";
    /**
     * Next page to request, from 1; advanced only after a reply with rows.
     */
    private int page = 1;
    private SearchChallengeModel searchModel;
    public ChallengeSearchAdapter3 adapter;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * createContentView reads type and keyword from the arguments without a null check, so they
     * must be present whenever this constructor is used.
     */
    public ChallengeSearchFragment() {
    }

    /**
     * type and keyword stay fixed for the fragment's life because there is no setter. They travel
     * in the arguments, so a fragment the system rebuilds reads them back.
     */
    public ChallengeSearchFragment(int type, String keyword){
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_challenge_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        type = getArguments().getInt("type");
        // getString gives null when the key is absent, and that null is then sent as the keyword.
        keyword = getArguments().getString("keyword");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        rlRecyclerview.setLayoutManager(layout);
        // adapter is null on the first view, leaving the list blank until the first reply; on a
        // rebuilt view it reattaches the rows already loaded.
        rlRecyclerview.setAdapter(adapter);
        // Requests the page held in page, so a rebuilt view continues after the last loaded page
        // instead of starting over.
        loadPage(type, page);
        //设置上下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        return rootView;
    }

    public void loadPage(int type, int page){
        String latitude = MerriApp.latitude;
        String longitude = MerriApp.longitude;
        if (latitude == null) {
            latitude = "180" + "d";
            longitude = "40" + "d";
        }
        ApiClient.getInstance().create(BrideLiaApi.class).searchChallenge(UserModel.getUserModel().getMemberId(), page, 20,type, latitude, longitude, 9, keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((SearchChallengeModel) o);
                    }
                    public void handleResult(SearchChallengeModel model) {
                            // A refused reply (success false) carries no list and changes nothing.
                            if (model.data == null) {
                                return;
                            }
                            //一进来数据为空，设置adapter和数据
                            if (adapter == null){
                                // The first reply with a list becomes searchModel and the adapter
                                // is built on it; later replies are appended to that same list.
                                searchModel = model;
                                adapter = new ChallengeSearchAdapter3(getActivity(), searchModel);
                                rlRecyclerview.setAdapter(adapter);
                                adapter.setOnItemClickListener(itemClickListener);
                            } else {//向searchModel中追加数据
                                searchModel.data.addAll(model.data);
                            }
                            // Example: 20 rows on page 1 move page to 2; an empty list keeps page,
                            // so the next load-more repeats the same request.
                            if (model.data != null && model.data.size() > 0){
                                ChallengeSearchFragment.this.page += 1;
                            }

                            adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                });
    }
    private ChallengeSearchAdapter3.ChallengeSearchItemListener itemClickListener = new ChallengeSearchAdapter3.ChallengeSearchItemListener() {
        @Override
        public void onItemClick(SearchChallengeModel.SearchBlurChallResultList item, int position) {
            checkChallenge(item);
        }
    };


    /**
     * Asks the server whether the logged-in user may join the picked challenge. When data is true
     * the row goes back under RESULT_LIST_KEY with RESULT_OK and the host activity finishes; when
     * false a toast explains and the screen stays open, and a failed request shows a different
     * toast.
     */
    private void checkChallenge(SearchChallengeModel.SearchBlurChallResultList result){
        String challengeId = result.challengeId;
        ApiClient.getInstance().create(BrideLiaApi.class).checkCanJoinChallenge(UserModel.getUserModel().getMemberId(), challengeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new ResultObserver(){
                    @Override
                    public void a_(Object o) {
                        handleResult((CheckChallengeModel)o);
                    }
                    public void handleResult(CheckChallengeModel model){
                        if (model.data){
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_LIST_KEY, result);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }else{
                            Toast.makeText(getContext(),"您已参加该人的另一个有奖话题。",Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(),"获取话题信息异常。",Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(type, page);
        // The indicator closes as soon as the request is sent.
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefreshLayout.finishRefresh();
        // Runs the same reset as reload; the indicator closes before the reply arrives.
        reload();
    }

    /**
     * Resets to page 1 and empties the shared list first, so the reply's rows land in an empty
     * list and replace the old results.
     */
    public void reload() {
        page = 1;
        if (searchModel != null && searchModel.data != null){
            searchModel.data.clear();
            adapter.notifyDataSetChanged();
        }
        loadPage(type, page);
    }

}
