/*
 * Shows a paged list of music tracks fetched from the server and plays the track the user taps.
 * loadMusicList posts the page request and fills dataList, which the adapter reads; page changes
 * arrive as RefreshEvent posts on EventBus. A tap reaches onPlay, which runs startPlayback on a
 * new thread under the fragment's monitor; releasePlayer and the prepared listener take the same
 * monitor, so the listener does not start a player that was released or replaced in the meantime.
 * Hiding, pausing, becoming invisible or a stop event releases the player and, when one existed,
 * clears the adapter's playing row.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.music.MusicNewFragment;
import com.bridelia.net.adapter.MusicOfHomeAdapter;
import com.bridelia.net.adapter.QuickAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MusicOfHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.weidget.ScrollableFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

@SuppressLint("ValidFragment")
public class MusicOfHomeFragment extends ScrollableFragment implements MusicOfHomeAdapter.OnPlayListener {
    private int mode = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;
    /**
     * Backing list shared with the adapter: the same instance is passed to it in initRecyclerView,
     * and loadMusicList clears and appends to it in place before asking the adapter to refresh.
     */
    private List<MusicOfHomeModel.DataBean> dataList = new ArrayList<>();
    private MusicOfHomeAdapter adapter;
    private int pageSize = 20;
    /**
     * 1-based page number sent with each request; a load-more event advances it, a refresh event
     * or a new view resets it to 1, and a failed load of a later page steps it back.
     */
    private int currentPage = 1;
    /**
     * The adapter receives whatever this holds when initRecyclerView runs, so setViewPager has to
     * be called before the content view is created for the adapter to get it.
     */
    private AutoHeightViewpager viewPager;
    private QuickAdapter pagerAdapter;
    private View contentView;
    private View emptyView;
    private MusicNewFragment.OnMusicChangeListener selectListener;
    private Unbinder unbinder;
    private String defaultTitle = "";

    public void setMode(int mode) {
        this.mode = mode;
    }

    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    private LoadingDialog loadingView;
    /**
     * Together with playingPath, identifies the track last handed to startPlayback; a second tap
     * on the same path and row toggles pause and resume instead of reloading.
     */
    private int playingPosition = -1;
    /**
     * Current player, or null once releasePlayer has run; it is read and replaced under the
     * fragment's monitor in startPlayback, releasePlayer and startWhenPrepared.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String playingPath = "";
    /**
     * Last value from onHiddenChanged; while true, onEvent ignores load-more and refresh events.
     */
    private boolean hidden;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                adapter.refreshList();
            }
        }
    };
    /**
     * Starts a player once it is prepared, unless it has been replaced or released meanwhile.
     */
    private final MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            synchronized (MusicOfHomeFragment.this) {
                // The monitor is the one startPlayback and releasePlayer hold, so the field cannot
                // change between this check and start().
                if (player == mediaPlayer) {
                    player.start();
                }
            }
        }
    };
    private boolean autoPlay = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        // Binding fills mRefreshLayout, recyclerViewMusic and tvEmpty, which initRecyclerView uses
        // right after; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMusic.setLayoutManager(linearLayoutManager);
        adapter = new MusicOfHomeAdapter(getActivity(), dataList, autoPlay, viewPager);
        recyclerViewMusic.setAdapter(adapter);
        adapter.setPlayListener(this);
        // Pull-to-refresh and load-more are switched off on this layout; paging is driven only by
        // RefreshEvent posts handled in onEvent.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Registration is attempted on every view creation; the catch absorbs the exception
        // EventBus throws when this subscriber is already registered from an earlier view.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception E) {

        }
        currentPage = 1;
        loadMusicList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible with an empty list, a released player is replaced and page 1 is
        // fetched; a list that already has rows is kept as it is.
        if (isVisibleToUser) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
            }
            if (dataList == null || dataList.size() == 0) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                currentPage = 1;
                loadMusicList();
            }
        } else {
            // releasePlayer returns false when there is no player, so the adapter is redrawn only
            // when playback was torn down; the null check covers calls that arrive before the view
            // exists.
            if (adapter != null && releasePlayer()) {
                adapter.setPlayingPosition(-1);
                adapter.refreshList();

            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
            }
            if (dataList == null || dataList.size() == 0) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                currentPage = 1;
                loadMusicList();
            }
        } else {
            if (adapter != null && releasePlayer()) {
                adapter.setPlayingPosition(-1);
                adapter.refreshList();

            }
        }

    }

    //获取音乐列表
    private void loadMusicList() {

        // Sends the member id, pageSize (20) and currentPage as form parameters; the result
        // arrives in the callback below.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.MUSIC_LIST).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageSize", pageSize)
                .params("currentPage", currentPage);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    // For page 1 the old rows are dropped and redrawn before parsing, so a page-1
                    // response whose success flag is false leaves an empty list rather than stale
                    // rows.
                    if (currentPage == 1) {
                        dataList.clear();
                        adapter.refreshList();
                    }
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        // Only a body whose success flag is true is mapped into MusicOfHomeModel;
                        // otherwise the list and the empty text are left untouched.
                        boolean isSuccess = jsonObject.optBoolean("success");
                        if (isSuccess) {
                            MusicOfHomeModel musicOfHomeModel = JSON.parseObject(response.body(), MusicOfHomeModel.class);
                            List<MusicOfHomeModel.DataBean> list = musicOfHomeModel.getData();
                            if (currentPage == 1) {
                                dataList.clear();
                            }
                            if (list != null && list.size() > 0) {
                                dataList.addAll(list);
                            }
                            // The empty text depends on the whole list, not this page: a later
                            // page with no rows keeps the earlier rows on screen.
                            if (dataList == null || dataList.size() == 0) {
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                }
                            } else {
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                                adapter.clearCheckedBefore(dataList.size());
                                adapter.refreshList();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made by a load-more event, e.g. a failed request for page 3
                // leaves currentPage at 2, so the next load-more asks for 3 again; page 1 is never
                // decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.showToast(R.string.connect_to_server_fail);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("网络请求失败，请重试～");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player and drops the EventBus registration made in initRecyclerView.
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (releasePlayer()) {
            adapter.setPlayingPosition(-1);
            adapter.refreshList();


        }
    }


    /**
     * Releases the current player, if any, under the lock that startPlayback holds.
     */
    private synchronized boolean releasePlayer() {
        // Returns whether a player was released, which callers use to decide whether to clear the
        // adapter's playing position; mediaPlayer then stays null until a visibility callback or
        // startPlayback creates a new one.
        if (mediaPlayer == null) {
            return false;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        return true;
    }

    public void setSelectListener(MusicNewFragment.OnMusicChangeListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onPlay(String path, int position) {
        // Runs on a new thread because setting a data source can block. UI updates return through
        // handler.
        new Thread() {
            @Override
            public void run() {
                startPlayback(path, position);
            }
        }.start();

    }

    /**
     * 音频播放
     */
    private synchronized void startPlayback(String path, int position) {
        // Same path and row as last time: toggle. If the player was released meanwhile, isPlaying
        // throws on null and the catch builds a new player for the same path.
        if (path.equals(playingPath) && playingPosition == position) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                adapter.setPlayingPosition(position);
            } catch (Exception e) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setOnPreparedListener(startWhenPrepared);
                    mediaPlayer.prepareAsync();
                    adapter.setPlayingPosition(position);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // A different track: remember it, release the old player and prepare a new one
            // asynchronously; startWhenPrepared starts it once it is ready.
            playingPath = path;
            playingPosition = position;

            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(true);
                // Playback starts once the source is ready to start.
                mediaPlayer.setOnPreparedListener(startWhenPrepared);
                mediaPlayer.prepareAsync();
                adapter.setPlayingPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The completion listener goes on whichever player is current after either branch; it
        // empties playingPath, so the next tap on that row loads the track again instead of
        // toggling.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    playingPath = "";
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    adapter.setPlayingPosition(-1);
                }
            });
        }
        // The playing position set on the adapter above is drawn by the handler on its own thread.
        handler.sendEmptyMessage(291);
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Checked in order: a stop request takes precedence over load-more, which takes precedence
        // over refresh.
        if (refreshEvent.stopMusic) {
            if (releasePlayer()) {
                adapter.setPlayingPosition(-1);
                adapter.refreshList();

            }


        } else if (refreshEvent.loadMoreMusic) {
            if (!hidden) {
                currentPage++;
                loadMusicList();
            }

        } else if (refreshEvent.refreshMusic) {
            if (!hidden) {
                currentPage = 1;
                loadMusicList();
            }

        }

    }

    @Override
    public View getScrollableView() {
        return recyclerViewMusic;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are cleared; the list, adapter and player fields stay on the
        // fragment for the next view.
        unbinder.unbind();
    }

    public interface OnSelectListener {
        void onSelect(String path, String name);
    }

    public void setViewPager(AutoHeightViewpager statusVp) {
        viewPager = statusVp;
    }

}
