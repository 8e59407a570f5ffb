/*
 * Shows challenge entries in a two-column staggered grid with pull-to-refresh and load-more, in
 * one of two modes fixed by the arguments. Mode 0 loads a challenge list for ownerId and
 * orderType; mode 1 loads one member's works with a sort and scope chosen by whether that member
 * is the logged-in user. createContentView reads the arguments, sets up the grid and requests page
 * 1, after which onLoadMore and onRefresh route to the same loader by mode and share one page
 * counter. Each loader builds its adapter over the first successful reply, appends later pages to
 * that model, and switches to EmptyAdapter while the list is empty. Item taps open a detail screen
 * with extras taken from the item and from this fragment's fields.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.adapter.BeautyLogAdapter;
import com.bridelia.net.adapter.ChallengeListFallsAdapter;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.model.ChallengePageBeautyLogListModel;
import com.bridelia.net.model.QueryPersonBeautyLogModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.MyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * 挑战赛，真人妆后 --- 瀑布流列表
 */
@SuppressLint("ValidFragment")
public class ChallengeListFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {


    Unbinder unbinder;

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * fallsAdapter and beautyLogModel serve mode 0 only; beautyLogAdapter and personBeautyLogModel
     * serve mode 1 only.
     */
    private ChallengeListFallsAdapter fallsAdapter;
    private BeautyLogAdapter beautyLogAdapter;
    private ChallengePageBeautyLogListModel beautyLogModel;
    private QueryPersonBeautyLogModel personBeautyLogModel;

    private EmptyAdapter emptyAdapter;

    private int orderType;
    private int activityId;

    private int page = 1;
    private String ownerId;
    /**
     * Kept so the grid can be restored after the empty view replaced it with a linear manager.
     */
    private MyStaggeredGridLayoutManager layoutManager;
    /**
     * "1" when targetMemberId is the current member, else "0"; set in createContentView and read
     * again by the movie click listener.
     */
    private String isSelf = "";
    private int queryMode = 0;// 0默认，获取挑战赛列表；1获取个人美妆挑战作品列表
    private String targetMemberId = "";//目标人的memId
    /**
     * Chosen once from isSelf in mode 1 and reused for every later page in that mode.
     */
    private int sortType;
    private int scope;

    /**
     * Without arguments, createContentView keeps the field defaults: mode 0, orderType 0,
     * activityId 0 and a null ownerId.
     */
    public ChallengeListFragment() {
    }

    /**
     * queryMode stays 0 here, so this instance always loads the challenge list. The values travel
     * in the arguments, so a fragment the system rebuilds reads them back.
     */
    public ChallengeListFragment(int orderType, String ownerId, int activityId) {
        this(orderType, ownerId, 0, "", activityId);
    }

    /**
     * Puts every value into the arguments bundle instead of into fields; createContentView reads
     * them back before anything is loaded.
     */
    public ChallengeListFragment(int orderType, String ownerId, int queryMode, String targetMemberId, int activityId) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putString("ownerId", ownerId);
        args.putInt("queryMode", queryMode);
        args.putString("targetMemberId", targetMemberId);
        args.putInt("activityId", activityId);
        setArguments(args);
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
            ownerId = getArguments().getString("ownerId");
            queryMode = getArguments().getInt("queryMode");
            targetMemberId = getArguments().getString("targetMemberId");
            activityId = getArguments().getInt("activityId");
        }

        // RecyclerView
        layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlRecyclerview.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        emptyAdapter = new EmptyAdapter();

        // TextUtils.isEmpty also treats a null targetMemberId as empty, so a missing id counts as
        // not self.
        if (!TextUtils.isEmpty(targetMemberId) && targetMemberId.equals(UserModel.getUserModel().getMemberId())) {
            isSelf = "1";
        } else {
            isSelf = "0";
        }

        // A member's own works load with sortType 4 and scope 1, and anyone else's load with
        // sortType 1 and scope 2.
        if (queryMode == 1) {
            //是否属于自己
            if (isSelf.equals("1")) {
                sortType = 4;
                scope = 1;
            } else {
                sortType = 1;
                scope = 2;
            }

            loadPersonBeautyLog(targetMemberId, 1, sortType, scope);
        } else {
            loadChallengeList(orderType, 1);
        }

        return view;
    }


    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Uses the shared page counter, which the last non-empty reply already moved past the last
        // page loaded.
        if (queryMode == 1) {
            loadPersonBeautyLog(targetMemberId, page, sortType, scope);
            swipeRefreshLayout.finishLoadMore();
        } else {
            loadChallengeList(orderType, page);
            swipeRefreshLayout.finishLoadMore();
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both branches reset page to 1 and clear the existing list first, because the adapter
        // already exists and the reply is appended to the cleared list rather than replacing the
        // model.
        if (queryMode == 1) {
            page = 1;
            if (personBeautyLogModel != null && personBeautyLogModel.data != null) {
                personBeautyLogModel.data.movieList.clear();
                beautyLogAdapter.notifyDataSetChanged();
            }
            loadPersonBeautyLog(targetMemberId, page, sortType, scope);
            swipeRefreshLayout.finishRefresh();
        } else {
            page = 1;
            if (beautyLogModel != null && beautyLogModel.data != null) {
                beautyLogModel.data.data.clear();
                // clearHeights is called together with clearing the data, so the adapter keeps
                // nothing tied to the removed items.
                fallsAdapter.clearHeights();
                fallsAdapter.notifyDataSetChanged();
            }
            loadChallengeList(orderType, page);
            swipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * 挑战赛美妆列表
     *
     * @param orderType
     * @param pageNum
     */
    public void loadChallengeList(int orderType, int pageNum) {
        // Requests 20 items per page; bindUntilEvent ends the subscription when the fragment's
        // view is destroyed, so a late reply does not reach views that are no longer bound.
        ApiClient.getInstance().create(BrideLiaApi.class)
                .queryChallengeBeautyLogList(ownerId, orderType, pageNum, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        ChallengePageBeautyLogListModel model = (ChallengePageBeautyLogListModel) o;
                        if (model.success) {
                            // The first successful reply becomes the model the adapter shows, and
                            // later replies copy their items into that same list.
                            if (fallsAdapter == null) {
                                beautyLogModel = model;
                                fallsAdapter = new ChallengeListFallsAdapter(getContext(), beautyLogModel);
                                rlRecyclerview.setAdapter(fallsAdapter);

                                fallsAdapter.setListener(itemClickListener);

                            } else {
                                beautyLogModel.data.data.addAll(model.data.data);
                            }

                            //只有数据不为 数据之后 才在页面++
                            if (model.data.data.size() > 0) {
                                page++;
                            }

                            if (beautyLogModel != null && beautyLogModel.data.data.size() > 0) {
                                // A page with no items swaps in the empty view; items arriving later
                                // put the grid and this adapter back.
                                if (rlRecyclerview.getAdapter() != fallsAdapter) {
                                    rlRecyclerview.setLayoutManager(layoutManager);
                                    rlRecyclerview.setAdapter(fallsAdapter);
                                }
                                fallsAdapter.notifyDataSetChanged();
                            } else {
                                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                                rlRecyclerview.setLayoutManager(layoutManager1);
                                rlRecyclerview.setAdapter(emptyAdapter);
                                emptyAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A failed reply shows the server message and changes neither page nor
                            // list.
                            Toast.makeText(getActivity(), model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(getActivity(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });

    }


    /**
     * Mode 1 loader, with the current member as viewer and targetMemberId as the member whose
     * works are listed; it follows the same first-reply, append and empty-view steps as
     * loadChallengeList, over movieList.
     */
    private void loadPersonBeautyLog(String targetMemberId, int pageIndex, int sortType, int scope) {
        ApiClient.createService(BrideLiaApi.class)
                .queryPersonBeautyLog(UserModel.getUserModel().getMemberId(), targetMemberId, "2", "20", pageIndex, sortType, scope)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        QueryPersonBeautyLogModel model = (QueryPersonBeautyLogModel) o;
                        if (model.success) {
                            if (beautyLogAdapter == null) {
                                personBeautyLogModel = model;
                                beautyLogAdapter = new BeautyLogAdapter(getContext(), personBeautyLogModel, 1);
                                rlRecyclerview.setAdapter(beautyLogAdapter);

                                beautyLogAdapter.setOnMovieClickListener(movieClickListener);

                            } else {
                                personBeautyLogModel.data.movieList.addAll(model.data.movieList);
                            }

                            //只有数据不为 数据之后 才在页面++
                            if (model.data.movieList.size() > 0) {
                                page++;
                            }

                            if (personBeautyLogModel != null && personBeautyLogModel.data.movieList.size() > 0) {
                                // Restoring the kept staggered manager brings back the two columns
                                // after the empty view used a linear one.
                                if (rlRecyclerview.getAdapter() != beautyLogAdapter) {
                                    rlRecyclerview.setLayoutManager(layoutManager);
                                    rlRecyclerview.setAdapter(beautyLogAdapter);
                                }
                                beautyLogAdapter.notifyDataSetChanged();
                            } else {
                                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                                rlRecyclerview.setLayoutManager(layoutManager1);
                                rlRecyclerview.setAdapter(emptyAdapter);
                                emptyAdapter.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(getActivity(), model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Unlike the mode 0 loader, errors here show a short generic toast.
                        Toast.makeText(context, "请求异常", Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * 实现ChallengeListFalls的item点击回调
     */

    private BeautyLogAdapter.RvItemClickListener itemClickListener = new BeautyLogAdapter.RvItemClickListener() {
        // flag 1 opens TuWenAlbumAty and flag 2 opens CircleVideoActivity; any other flag does
        // nothing.
        @Override
        public void rvItemClick(ChallengePageBeautyLogListModel.Data data,int position) {
            //跳转到详情
            if(data.flag ==1){
                Intent intent = new Intent(getActivity(), TuWenAlbumAty.class);
                // The ids are turned into strings here by concatenating them with an empty string.
                intent.putExtra("toMemberId", "" + data.participateInMemberId);
                intent.putExtra("contentId", "" + data.participateInBeautyLogId);
                intent.putExtra("tab_item", 2);
                getActivity().startActivity(intent);
            }else if(data.flag ==2){

                Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
                intent.putExtra("contentId", data.participateInBeautyLogId + "");
                intent.putExtra("toMemberId", data.participateInMemberId);
                intent.putExtra("tab_item", 2);
                intent.putExtra("flag", data.flag);

                intent.putExtra("activityId", activityId);
                intent.putExtra("orderType", orderType);
                // orderNumber is the 1-based place, so an item tapped at position 0 is sent as 1.
                intent.putExtra("orderNumber", position + 1);

                // orderType 2 sends videoFlag 91, orderType 4 sends 9, and other order types send
                // no videoFlag at all.
                if (orderType == 2) {
                    intent.putExtra("videoFlag", 91);
                } else if (orderType == 4) {
                    intent.putExtra("videoFlag", 9);
                }
                intent.putExtra("challengeId", data.challengeId + "");

                startActivity(intent);
            }

        }
    };

    /**
     * Mode 1 tap handler: it packs ids as strings together with fixed ints into a Bundle and
     * passes it, with CircleVideoActivity, to ActivityUtils.startActivity.
     */
    private BeautyLogAdapter.OnMovieClickListener movieClickListener = new BeautyLogAdapter.OnMovieClickListener() {
        @Override
        public void onMovieClick(QueryPersonBeautyLogModel.MovieListBean movieListBean, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("toMemberId", "" + movieListBean.memberId);
            bundle.putString("contentId", "" + movieListBean.id);

            bundle.putInt("activityId", activityId);
            bundle.putInt("tab_item", 5);
            bundle.putInt("type", 3);
            bundle.putInt("isCommodity", 2);
            bundle.putInt("orderNumber", position + 1);

            // videoFlag is 4 for one's own works and 6 for another member's, following the isSelf
            // value fixed in createContentView.
            if (isSelf.equals("1")) {
                bundle.putInt("videoFlag", 4);
            } else {
                bundle.putInt("videoFlag", 6);
            }

            ActivityUtils.startActivity(getContext(), CircleVideoActivity.class, bundle);
        }
    };

}
