/*
 * Fetches the user's collected music a page at a time into musicList, which the adapter shows, and
 * plays a tapped track on a looping MediaPlayer. The first load runs when the page becomes visible
 * with an empty list; pull-to-refresh and load-more set loadType and currentPage and call
 * loadMusicList, whose callback reads loadType to clear or append and to pick the refresh layout's
 * finish call. Taps run playAudio on a new thread, sharing mediaPlayer, playingUrl and
 * playingPosition with UI-thread callbacks, then post to handler to redraw. The player is paused
 * when hidden or paused and released on destroy or a cancelling RefreshEvent.
 */
package com.bridelia.net.activity.video.music;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.adapter.VideoMoreMusicAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.NewMusicModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Lists the user's collected music in pages and plays a track on tap. It also serves as the
 * adapter's play and action listener and as the refresh layout's OnLoadMoreListener and OnRefreshListener listener.
 */
public class MusicCollectFragment extends BaseFragment implements VideoMoreMusicAdapter.OnItemPlayListener, VideoMoreMusicAdapter.OnItemActionListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    private View rootView;
    private Unbinder rootUnbinder;
    Unbinder unbinder;

    private VideoMoreMusicAdapter musicAdapter;
    private List<NewMusicModel.DataBean.MusicInfoMapListBean> musicList;
    /**
     * currentPage is 1-based: onRefresh resets it to 1 and onLoadMore adds one before each
     * request, with pageSize items asked for per page.
     */
    private int pageSize = 20;
    private int currentPage = 1;
    private String keyword = "";
    /**
     * 1 means a reload (clear the list, then finishRefresh) and 0 means a page load (append, then
     * finishLoadMore); starting at 1 makes the first load from setUserVisibleHint a reload.
     */
    private int loadType = 1;


    private com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog;

    //正在播放的音乐位置
    private int playingPosition = -1;
    //执行播放的对象
    private MediaPlayer mediaPlayer = new MediaPlayer();
    //正在播放的音乐链接
    private String playingUrl = "";
    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * fragment; playAudio sends it the message code checked below from its worker thread so the
     * adapter is notified on that thread.
     */
    @SuppressLint("HandlerLeak")

    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                //在主线程刷新列表
                musicAdapter.notifyDataSetChanged();
            }
        }
    };

    private OnMusicChosenListener listener;
    private boolean isSelectable = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music, container, false);
        rootUnbinder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {

        // The same list object is handed to the adapter; later loads mutate it in place rather
        // than replacing it.
        musicList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewMusic.setLayoutManager(layoutManager);
        musicAdapter = new VideoMoreMusicAdapter(getActivity(), musicList, isSelectable,3);
        recyclerViewMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemPlayListener((VideoMoreMusicAdapter.OnItemPlayListener) this);
        musicAdapter.setOnItemActionListener((VideoMoreMusicAdapter.OnItemActionListener) this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // EventBus.register throws if this object is already registered, as when setupViews runs
        // again for a recreated view; the exception is ignored so setup continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds a second time on the view the base class returns; this unbinder, not rootUnbinder,
        // is the one released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only when the list is empty, so returning to a filled page does not refetch;
            // the player is recreated first if a cancel event or onDestroy set it to null.
            if (musicList == null || musicList.size() == 0) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                loadMusicList();
            }
        } else {
            // Hiding the page pauses playback and clears the highlighted row; the adapter check
            // covers calls made before the view exists.
            if (mediaPlayer != null && musicAdapter != null) {
                mediaPlayer.pause();
                musicAdapter.setPlayingPosition(-1);
                musicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载音乐列表
     */
    private void loadMusicList() {
        // Posts the member id with a fixed sort mode and the current page and size; currentPage
        // and loadType must be set before calling, since the callback reads loadType only when the
        // response arrives.
        OkGo.<String>post(ApiUrls.COLLECTED_MUSIC_LIST).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("sortMode", 5)
                .params("pageSize", pageSize)
                .params("currentPage", currentPage)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (null != response) {
                            // The refresh layout is told which kind of load ended before the body
                            // is parsed: finishRefresh() for a reload, finishLoadMore() for a page load. This happens even
                            // if success is false or parsing throws.
                            if (loadType == 1) {
                                // The old rows stay on screen until the response arrives, then are
                                // cleared here before the new page is added.
                                musicList.clear();
                                musicAdapter.notifyDataSetChanged();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                // When success is false nothing else changes, so a reload leaves
                                // the list cleared without updating the empty text.
                                if (success) {
                                    NewMusicModel mNewMusicModel = JSON.parseObject(response.body(), NewMusicModel.class);
                                    if (mNewMusicModel.data.musicInfoMapList != null) {
                                        musicList.addAll( mNewMusicModel.data.musicInfoMapList);
                                    }
                                    // A missing or empty page calls refreshLayout.finishLoadMoreWithNoMoreData(). On a reload
                                    // it also leaves the list empty, which shows the empty text
                                    // below.
                                    if (mNewMusicModel.data.musicInfoMapList == null || mNewMusicModel.data.musicInfoMapList.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    // Example: a reload returning 0 items leaves musicList empty
                                    // and shows the empty text; a load-more returning 0 items
                                    // keeps earlier rows, hides the text and redraws.
                                    if (musicList == null || musicList.size() == 0) {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.VISIBLE);
                                            tvEmpty.setText("暂无数据哦～");
                                        }
                                    } else {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.GONE);
                                        }
                                        musicAdapter.setItemCount(musicList.size());
                                        musicAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch ( JSONException e  ) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // On failure the empty text is shown even if earlier pages are listed.
                    // A failed load-more undoes its page increment so the same page is requested again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        // Example: load-more moved currentPage from 2 to 3 and failed, so it goes
                        // back to 2 and the next pull asks for page 3 again.
                        if (loadType == 0 && currentPage > 1) {
                            currentPage--;
                        }
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("网络请求失败，请重试～");
                        }
                        if (refreshLayout != null) {
                            // The layout is released with the same finish call as on success, so
                            // its loading indicator stops on failure too.
                            if (loadType == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onMusicChosen(String musicName, String musicPath) {
        if (listener != null) {
            listener.onMusicChosen(musicName, musicPath);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the fields are null afterwards, which is why
        // the network callback checks refreshLayout and tvEmpty for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here and setting the field to null frees the player; a later
        // setUserVisibleHint or tap creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Leaving the screen pauses playback and clears the highlighted row; playAudio also
            // checks isResumed so a tap still waiting does not restart it.
            mediaPlayer.pause();
            musicAdapter.setPlayingPosition(-1);
            musicAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnMusicChosenListener listener) {
        this.listener = listener;
    }

    public interface OnMusicChosenListener {
        void onMusicChosen(String musicName, String musicPath);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // Playback is stopped and playingUrl cleared because a stopped player cannot simply be
            // started again; with the URL cleared, the next tap on a row builds a new player.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playingUrl = "";
            }
            // Example: page 1 is shown, so this requests page 2 and appends it; onError steps back
            // to 1 if it fails.
            loadType = 0;
            currentPage++;
            loadMusicList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Same stop as in onLoadMore; here a failure while stopping is ignored so the reload
            // below still runs.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playingUrl = "";
            }
        } catch (Exception e) {

        }
        loadType = 1;
        currentPage = 1;
        loadMusicList();
    }

    @Override
    public void onPlayClick(final String url, final int position) {
        recyclerViewMusic.smoothScrollToPosition(position);
        // playAudio runs off the UI thread because prepare() in it blocks until the source is
        // ready. Taps are played one after another, each on the player the one before left.
        new Thread() {
            @Override
            public void run() {
                playAudio(url, position);
            }
        }.start();
    }

    /**
     * The parameter playingUrl shadows the field; this.playingUrl is the URL last played.
     */
    private synchronized void playAudio(String playingUrl, int position) {
        // A tap that waited here while the screen paused or closed plays nothing.
        if (!isResumed()) {
            return;
        }
        /**
         * 两次点击的地址和位置相同，说明是同一首
         */
        if (playingUrl.equals(this.playingUrl) && this.playingPosition == position) {
            // Same row and URL toggles pause and play on the current player. If that throws, for
            // example because a cancel event set mediaPlayer to null or an earlier prepare failed,
            // the catch rebuilds the player from the URL and starts it from the beginning.
            try {
                /**
                 * 判断歌曲是否正在播放，根据结果来做不同状态的更新
                 */
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                musicAdapter.setPlayingPosition(position);
            } catch (Exception e) {
                try {
                    /**
                     * 判断mediaPlayer
                     */
                    if (mediaPlayer == null) {
                        /**
                         * 初始化mediaPlayer
                         */
                        mediaPlayer = new MediaPlayer();
                    } else {
                        /**
                         * 如果mediaPlayer不为null，就直接重置一下
                         */
                        mediaPlayer.reset();
                    }
                    /**
                     * 链接网络路径
                     */
                    mediaPlayer.setDataSource(playingUrl);
                    /**
                     * 缓冲
                     */
                    mediaPlayer.prepare();

                    /**
                     * 设置循环播放
                     */
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    musicAdapter.setPlayingPosition(position);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            /**
             * 两次音乐地址或位置不同，为全局变量重新赋值
             */
            this.playingUrl = playingUrl;
            // The new URL and row are recorded before preparing, so if preparing fails the next
            // tap on this row takes the toggle branch, whose failed start is caught and rebuilds
            // the player.
            this.playingPosition = position;
            try {
                /**
                 * 判断mediaPlayer
                 */
                if (mediaPlayer == null) {
                    /**
                     * 初始化mediaPlayer
                     */
                    mediaPlayer = new MediaPlayer();
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    /**
                     * 如果mediaPlayer不为null，就直接重置一下
                     */
                    mediaPlayer.reset();
                    // The old player is released here and a fresh one is made below in every case.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(playingUrl);
                // prepare blocks this worker thread until the source can play; an error here is
                // caught below and the row highlight is not moved.
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                musicAdapter.setPlayingPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // 通知主线程刷新列表
        handler.sendEmptyMessage(0x123);

    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.cancelMusic) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                musicAdapter.setPlayingPosition(-1);
                musicAdapter.notifyDataSetChanged();
            }
        }
    }
}
