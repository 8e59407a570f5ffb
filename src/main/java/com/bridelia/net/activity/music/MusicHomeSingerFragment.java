/*
 * Lists the friends linked to one singer in a vertical list with pull-to-refresh and load-more,
 * and opens a member's profile screen when an entry is tapped. loadPage requests 20 entries for
 * the logged-in member and singerId off the main thread. showResult runs on the main thread; it
 * makes the first successful response the backing list and appends later responses to it. page is
 * the next page to request, and onRefresh resets it to 1 after emptying the list. Tapping an entry
 * requires a logged-in user.
 */
package com.bridelia.net.activity.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.adapter.SongFriendsAdapter;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.SongFriendListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The lint fragment-constructor check is suppressed because the only constructor takes the singer
 * id.
 */
@SuppressLint("ValidFragment")
public class MusicHomeSingerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private String singerId;

    public MusicHomeSingerFragment(String singerId) {
        this.singerId = singerId;
    }

    @BindView(R.id.his_dynamics_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    private SongFriendsAdapter adapter;
    private EmptyAdapter emptyAdapter;
    private SongFriendListModel songListData;

    Unbinder unbinder;

    private int page = 1;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_music_home, container, false);

        unbinder = ButterKnife.bind(this, view);


        emptyAdapter = new EmptyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // Passes 1 directly rather than through the page field, which also starts at 1.
        loadPage(1);

        return view;
    }

    private void loadPage(int page) {

        // The member id is read from the current user model each time a request is built.
        ApiClient.getInstance().create(BrideLiaApi.class).getSongFriendList(UserModel.getUserModel().getMemberId(), singerId, page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {

            @Override
            public void onNext(Object o) {
                showResult((SongFriendListModel) o);
            }

            public void showResult(SongFriendListModel result) {

                if (result.success) {

                    // adapter and songListData are set together, so a null adapter marks the first
                    // success. The adapter then shares songListData.data, and later rows are
                    // appended to it.
                    if (adapter == null) {

                        songListData = result;
                        adapter = new SongFriendsAdapter(getContext(), songListData.data);
                        adapter.setItemClickListener(itemClickListener);
                        myRecyclerView.setAdapter(adapter);

                    } else if (result.data != null) {

                        songListData.data.addAll(result.data);

                    }

                    // Checks the accumulated list, not the new rows. After a first page of 20,
                    // page is 2; an empty page-2 response still moves page to 3 because the list
                    // holds 20 entries.
                    if (songListData.data != null && songListData.data.size() > 0) {

                        MusicHomeSingerFragment.this.page++;
                    }

                    if (songListData.data != null && songListData.data.size() > 0) {
                        // Restores the list adapter after the empty view was shown. Both states
                        // use a linear manager, so only the adapter is swapped.
                        if (myRecyclerView.getAdapter() != adapter) {
                            myRecyclerView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // 没有数据时显示空布局
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MusicHomeSingerFragment.this.getActivity());
                        myRecyclerView.setLayoutManager(layoutManager);
                        myRecyclerView.setAdapter(emptyAdapter);
                        emptyAdapter.notifyDataSetChanged();
                    }
                } else {

                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable t) {

                t.printStackTrace();
                // Failures log the stack trace and show a toast, and page is left unchanged.
                ToastUtils.showToast("加载失败，请稍后重试");
            }
        });
    }


    private SongFriendsAdapter.ItemClickListener itemClickListener = new SongFriendsAdapter.ItemClickListener() {
        @Override
        public void onItemClick(SongFriendListModel.Data data) {
            // A tap without a logged-in user stops here with a prompt and opens nothing.
            if (!ScreenUtils.isLoggedIn(context)) {
                ToastUtils.showToast("请先登录哦");
                return;
            }
            Intent intent = new Intent(context, HisYingJiAty.class);
            // memberId is a string in the model, but the profile screen receives a long; a
            // non-numeric id makes parseLong throw NumberFormatException.
            intent.putExtra("hisMemberId", Long.parseLong(data.memberId));
            intent.putExtra("hisImgUrl", data.imgUrl);
            intent.putExtra("hisNickName", data.nickName);
            startActivity(intent);
            Log.e("---->>>", "chooseOnCheckListener");
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(page);
        // Closes the footer as soon as the request is started, not when it completes.
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefreshLayout.finishRefresh();
        page = 1;
        // Clearing the shared list empties the screen at once. Because adapter stays set, the
        // reload's rows are then appended into this list.
        if (songListData != null && songListData.data != null) {
            songListData.data.clear();
            // Non-null here, because it is created in the same step that sets songListData.
            adapter.notifyDataSetChanged();
        }
        loadPage(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (songListData != null && songListData.data != null && songListData.data.size() > 0) {
            songListData.data.clear();
        }
    }
}
