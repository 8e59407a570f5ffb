/*
 * Shows a challenge's friend ranking as a vertical list with pull-to-refresh and load-more, and
 * for rank type 1 also shows a countdown line. createContentView binds the views, sets up the list
 * and requests page 1; onLoadMore and onRefresh then request pages through loadPage using the
 * shared page counter. The first successful reply becomes the model the adapter shows, and later
 * replies append to that model's list. That first reply also yields the current member's 1-based
 * place, and an empty list swaps in EmptyAdapter. Tapping a friend opens HisYingJiAty with the
 * friend's id, image and nickname, but only when logged in.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.ChallengeFriendsAdapter;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.model.ChallengeFriendListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 挑战赛，榜单好友
 */
@SuppressLint("ValidFragment")
public class ChallengeFriendListFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_my_ranking)
    TextView tv_my_ranking;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    Unbinder unbinder;

    private ChallengeFriendsAdapter adapter;
    private EmptyAdapter emptyAdapter;


    /**
     * Model from the first successful reply; the adapter is built over it and later pages are
     * appended to its data list, so this field and the adapter share one list.
     */
    private ChallengeFriendListModel friendList;

    /**
     * Next page to request. The first load passes 1 directly, and each non-empty reply adds one,
     * so after page 1 returns items a load-more asks for page 2; an empty page leaves it
     * unchanged.
     */
    private int page = 1;
    private String challengeId;
    private ChallengeFriendsAdapter.FriendsItemClickListener itemClickListener = data -> {

        // memberId must parse as a decimal long, or Long.parseLong throws NumberFormatException
        // before the screen opens.
        if (ScreenUtils.isLoggedIn(context)) {
            Intent intent = new Intent(context, HisYingJiAty.class);
            intent.putExtra("hisMemberId", Long.parseLong(data.memberId));
            intent.putExtra("hisImgUrl", data.imgUrl);
            intent.putExtra("hisNickName", data.nickName);
            startActivity(intent);
        } else {
            ToastUtils.showToast("请先登录哦");
        }


    };

    /**
     * Only the value 1 shows the countdown; the constructor always overwrites this default.
     */
    private int rankType = 2;
    private String countDownTime;

    /**
     * countDownTime is parsed as a long only when type is 1, so other types never read it.
     */
    public ChallengeFriendListFragment(String challengeId, int type, String countDownTime) {
        this.challengeId = challengeId;
        this.rankType = type;
        this.countDownTime = countDownTime;
    }



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rlRecyclerview.setLayoutManager(mLinearLayoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);

        emptyAdapter = new EmptyAdapter();


        if (rankType == 1) {
            tv_count_down.setVisibility(View.VISIBLE);
            //挑战赛倒计时
            tv_count_down.setText("话题剩余时间：" + DateUtils2.formatRemainingTime(Long.parseLong(countDownTime)));

        } else {
            tv_count_down.setVisibility(View.GONE);
        }
        // Requests page 1 while page is still 1; a successful non-empty reply moves page to 2.
        loadPage(1);

        return view;
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadPage(page);
        swipeRefreshLayout.finishLoadMore();
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing the shared list empties the screen at once; because the adapter already exists,
        // the page-1 reply is appended to this emptied list instead of replacing the model.
        if (friendList != null && friendList.data != null) {
            friendList.data.clear();
            adapter.notifyDataSetChanged();
        }

        page = 1;
        loadPage(page);
        swipeRefreshLayout.finishRefresh();
    }

    /**
     * 加载页面信息
     */

    public void loadPage(int pageNum) {
        //挑战赛 榜单---好友
        ApiClient.getInstance().create(BrideLiaApi.class)
                .queryChallengeFriendList(UserModel.getUserModel().getMemberId(), challengeId, pageNum, 1000)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    // Runs on the main thread because of observeOn, so it can touch views
                    // directly.
                    @Override
                    public void onNext(Object o) {
                        ChallengeFriendListModel friendListModel = (ChallengeFriendListModel) o;
                        if (friendListModel.success) {
                            if (adapter == null) {
                                friendList = friendListModel;
                                adapter = new ChallengeFriendsAdapter(getContext(), friendList);
                                adapter.setItemClickListener(itemClickListener);
                                rlRecyclerview.setAdapter(adapter);


                                // Searches only this first reply for the current member's id, and
                                // the index plus one becomes the shown rank, e.g. a match at index
                                // 2 shows 3; with no match the text is left as it was.
                                for (int i = 0; i < friendList.data.size(); i++) {
                                    if (UserModel.getUserModel().getMemberId().equals(friendList.data.get(i).memberId)) {
                                        tv_my_ranking.setText("" + (i + 1));
                                        break;
                                    }
                                }
                            } else {
                                friendList.data.addAll(friendListModel.data);
                            }
                            //只有数据不为 数据之后 才在页面++
                            if (friendListModel != null && friendListModel.data.size() > 0) {
                                page++;
                            }

                            // When the combined list is empty, a fresh linear manager and the
                            // empty adapter replace the list; a later non-empty reply puts the
                            // friends adapter back.
                            if (friendList != null && friendList.data.size() > 0) {
                                if (rlRecyclerview.getAdapter() != adapter) {
                                    rlRecyclerview.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                                rlRecyclerview.setLayoutManager(layoutManager1);
                                rlRecyclerview.setAdapter(emptyAdapter);
                                emptyAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A reply with success false shows the server's message and changes
                            // neither page nor list.
                            Toast.makeText(getActivity(), friendListModel.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Every error shows the same no-network toast; page is not advanced, so
                        // the next load-more asks for the same page again.
                        Toast.makeText(getActivity(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });

    }


}
