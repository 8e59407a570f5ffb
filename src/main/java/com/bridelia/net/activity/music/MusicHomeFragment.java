/*
 * Shows one member's paged list of music entries in a three-column grid with pull-to-refresh and
 * load-more, and opens the matching detail screen when an entry is tapped. createContentView binds
 * the views, wires the refresh listeners and requests page 1. loadPage fetches 20 items off the
 * main thread and hands them to showResult on the main thread. The first successful response
 * becomes pageData and backs the adapter, and later responses are appended to that same list. page
 * is the shared counter for the next request, and onRefresh empties the list and resets it to 1
 * before reloading.
 */
package com.bridelia.net.activity.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.adapter.ChallengeAdapter;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.MusicPageBeautyLogListModel;
import com.bridelia.net.observer.ResultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lint's fragment-constructor check is suppressed because the only constructor takes the list
 * type, member id and activity id.
 */
@SuppressLint("ValidFragment")
public class MusicHomeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Sent as the list type in each request, and mapped to a videoFlag extra when a video is
     * opened.
     */
    private int listType;
    private String memberId;
    private int activityId;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public MusicHomeFragment(int listType, String memberId, int activityId) {
        this.listType = listType;
        this.memberId = memberId;
        this.activityId = activityId;
    }


    @BindView(R.id.his_dynamics_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    private ChallengeAdapter musicAdapter;

    private MusicPageBeautyLogListModel pageData;

    private EmptyAdapter emptyAdapter;

    private Unbinder unbinder;
    /**
     * Next page to request, starting at 1. It advances only after a successful response that
     * returned at least one item.
     */
    private int page = 1;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_music_home, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Three columns. The empty-state branch below swaps in a linear manager, and the grid is
        // restored once data appears again.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        myRecyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);

        emptyAdapter = new EmptyAdapter();

        // The first request uses the field's initial value, 1.
        loadPage(page);

        return view;
    }

    private void loadPage(int page) {

        // memberId, listType and page go to the server with a fixed page size of 20. Network work
        // runs on the IO scheduler, and results come back on the main thread, where the views may
        // be touched.
        ApiClient.getInstance().create(BrideLiaApi.class).getMusicPageBeautyLogList(memberId, listType, page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {

            @Override
            public void onNext(Object o) {
                // unbind nulls the views in onDestroyView, so a response that arrives after the
                // view is gone is dropped here.
                if (myRecyclerView == null) {
                    return;
                }
                showResult((MusicPageBeautyLogListModel) o);
            }

            public void showResult(MusicPageBeautyLogListModel result) {

                if (result.success) {


                    // musicAdapter and pageData are set together, so a null adapter marks the
                    // first successful load. After that the adapter keeps pointing at pageData's
                    // list, and new rows are appended into it.
                    if (musicAdapter == null) {

                        pageData = result;
                        musicAdapter = new ChallengeAdapter(context, pageData);

                        musicAdapter.setOnChallengeClickListener(itemClickListener);

                        myRecyclerView.setAdapter(musicAdapter);

                    } else {

                        pageData.data.list.addAll(result.data.list);

                    }

                    // Counts only the new rows. For example, if page 1 returns 20 rows, page
                    // becomes 2; if page 2 then returns 0, page stays 2 and the next load-more
                    // asks for page 2 again.
                    if (result.data.list.size() > 0) {

                        MusicHomeFragment.this.page++;
                    }

                    if (pageData.data.list.size() > 0) {
                        // The adapter differs only when the empty adapter is showing, which also
                        // means the linear empty-state manager must be replaced with the grid.
                        if (myRecyclerView.getAdapter() != musicAdapter) {
                            myRecyclerView.setLayoutManager(new GridLayoutManager(MusicHomeFragment.this.getActivity(), 3));
                            myRecyclerView.setAdapter(musicAdapter);
                        }
                        musicAdapter.notifyDataSetChanged();
                    } else {
                        // 没有数据时显示空布局
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MusicHomeFragment.this.getActivity());
                        myRecyclerView.setLayoutManager(layoutManager);
                        myRecyclerView.setAdapter(emptyAdapter);
                        emptyAdapter.notifyDataSetChanged();
                    }

                } else {

                    // A response with success false leaves the list, page and adapter untouched
                    // and only shows the server's message.
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable t) {

                // Failures are only logged and page is not advanced, so the next load-more
                // requests the same page.
                t.printStackTrace();
            }
        });
    }

    /**
     * This field is initialised at construction, so it exists before the first response hands it
     * to the adapter.
     */
    ChallengeAdapter.OnChallengeClickListener itemClickListener = new ChallengeAdapter.OnChallengeClickListener() {

        @Override
        public void onChallengeClick(MusicPageBeautyLogListModel.ListBean bean, int position) {

            // flag 1 opens the picture-and-text album and flag 2 the video screen; any other flag
            // does nothing.
            if (bean.flag == 1) {
                Intent intent = new Intent(getActivity(), TuWenAlbumAty.class);
                intent.putExtra("toMemberId", bean.memberId);
                intent.putExtra("contentId", bean.id);
                intent.putExtra("tab_item", 2);

                getActivity().startActivity(intent);
            } else if (bean.flag == 2) {
                Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
                intent.putExtra("contentId", bean.id);
                intent.putExtra("toMemberId", bean.memberId);
                intent.putExtra("tab_item", 2);
                intent.putExtra("flag", bean.flag);
                intent.putExtra("activityId", activityId);
                // position is zero-based, so the first grid cell is sent as order 1.
                intent.putExtra("orderNumber", position + 1);


                System.out.println("cccccccccccccccccccccccccccccc222  " + (position + 1));

                // listType 1 maps to videoFlag 81 and listType 2 to 8; any other type sends no
                // videoFlag.
                switch (listType) {
                    case 1:
                        intent.putExtra("videoFlag", 81);
                        break;
                    case 2:
                        intent.putExtra("videoFlag", 8);
                        break;
                    default:

                        break;
                }

                // musicId is passed in its string form.
                intent.putExtra("musicId", String.valueOf(bean.musicId));

                startActivity(intent);
            }
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(page);
        // Called right after the request is started, so the footer closes without waiting for the
        // response.
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefreshLayout.finishRefresh();
        // Reset so the reload starts from page 1. Because musicAdapter stays set, the new rows are
        // appended into the now-empty pageData list rather than replacing it.
        page = 1;
        if (pageData != null && pageData.data.list != null) {
            pageData.data.list.clear();
            // pageData is only ever set together with musicAdapter, so the adapter is non-null
            // here.
            musicAdapter.notifyDataSetChanged();
        }
        loadPage(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null check in onNext relies on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empties the list shared with the adapter once the fragment itself is destroyed.
        if (pageData != null && pageData.data != null && pageData.data.list.size() > 0) {
            pageData.data.list.clear();
        }
    }
}
