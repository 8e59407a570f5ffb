/*
 * Shows one member's music list in a RecyclerView page inside a parent profile fragment, and plays
 * a tapped track with one shared MediaPlayer. Pages are fetched by POST with the viewer's and the
 * shown member's ids. A reply is appended to musicList, or replaces the list when currentPage is
 * 1, and the parent's load-more indicator is finished after every reply. Paging and refresh come
 * from RefreshEvent posts on EventBus, because this fragment's own refresh layout has both
 * gestures switched off. Row taps arrive in onPlay, which runs playOrPause on a new thread; that
 * method swaps or toggles the player and asks the main-thread handler to redraw the list.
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
import com.bridelia.net.activity.his.HisPersonalHomeFragment;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.music.MusicNewFragment;
import com.bridelia.net.adapter.MusicOfHisHomeAdapter;
import com.bridelia.net.adapter.QuickAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MusicOfHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.SafeJsonObject;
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

/**
 * The class implements the adapter's play listener, and initViews registers it, so row taps land
 * in onPlay.
 */
@SuppressLint({"ValidFragment"})
public class MusicOfHisHomeFragment extends ScrollableFragment implements MusicOfHisHomeAdapter.OnMusicPlayListener {
    private QuickAdapter adapter;
    private View contentView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private MusicNewFragment.OnMusicChangeListener musicPickListener;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    // Read from UserModel in initViews, and sent with every list request as the viewer's id.
    private String myMemberId;

    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;

    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    private View headerView;
    // Page slot used with the ViewPager. It stays 2 unless setTabIndex is called before
    // createContentView.
    private int tabIndex = 2;
    private List<MusicOfHomeModel.DataBean> musicList = new ArrayList<>();
    private MusicOfHisHomeAdapter musicAdapter;
    private int pageSize = 20;
    // currentPage counts from 1, and a value of 1 makes the next successful reply replace the list
    // rather than extend it.
    private int currentPage = 1;
    private String keyword = "";
    // The pair playingUrl and playingPosition marks the last track started. A tap counts as the
    // same track only when both match; -1 and "" match no row.
    private int playingPosition = -1;
    // Created eagerly. It becomes null after onDestroy or a stopMusic event, and
    // setUserVisibleHint creates a new one when it finds null.
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String playingUrl = "";
    private AutoHeightViewpager viewPager;
    // Refreshes the list on the main thread after the playback state changed
    @SuppressLint({"HandlerLeak"})
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 291 triggers a redraw, and playOrPause sends it from its worker thread.
            // The Handler was built without a Looper, so it runs on the thread that constructed
            // the fragment, where adapter notifications belong.
            if (msg.what == 291) {
                MusicOfHisHomeFragment.this.musicAdapter.notifyDataSetChanged();
            }
        }
    };
    private boolean showPlayButton = true;
    // Stays "" when the fragment has no arguments, and is sent as the shown member's id.
    private String hisMemberId = "";

    public interface OnMusicChosenListener {
        void onMusicChosen(String musicPath, String musicName);
    }

    // Must be set before createContentView, or both pager steps (adding the page and selecting it)
    // are skipped.
    public void setViewPager(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vContent = inflater.inflate(R.layout.fragment_music, container, false);
        // Binding has to come before initViews, because initViews uses the bound recycler view and
        // refresh layout.
        this.unbinder = ButterKnife.bind(this, vContent);
        if (this.viewPager != null) {
            // Registers the inflated view with the pager under tabIndex, and initViews then
            // selects that same slot.
            this.viewPager.addPageView(vContent, this.tabIndex);
        }
        initViews();
        return vContent;
    }

    private void initViews() {
        if (this.viewPager != null) {
            this.viewPager.setCurrentPage(this.tabIndex);
        }
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent, this may set hisMemberId to null, replacing the "" default.
            this.hisMemberId = args.getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
        }
        this.myMemberId = UserModel.getUserModel().getMemberId();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(1);
        this.recyclerViewMusic.setLayoutManager(llm);
        // The adapter shares musicList by reference, so later clear and addAll calls on the list
        // are what it displays after each notify.
        this.musicAdapter = new MusicOfHisHomeAdapter(getActivity(), this.musicList, this.showPlayButton);
        this.recyclerViewMusic.setAdapter(this.musicAdapter);
        this.musicAdapter.setPlayListener(this);
        this.mRefreshLayout.setEnableRefresh(false);
        this.mRefreshLayout.setEnableLoadMore(false);
        // The registration is wrapped, so any exception it throws does not stop the first page
        // request below.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        this.currentPage = 1;
        requestMusicList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (this.mediaPlayer != null && this.musicAdapter != null) {
                this.mediaPlayer.release();
                this.musicAdapter.setSelectedPosition(-1);
                this.musicAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (this.musicList == null || this.musicList.size() == 0) {
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
            }
            this.currentPage = 1;
            requestMusicList();
        }
    }

    private void requestMusicList() {
        // Sends both member ids plus the paging pair as form params. tag(this) labels the request
        // with this fragment.
        PostRequest postRequest = OkGo.post(ApiUrls.HIS_MUSIC_LIST).tag(this).params("myMemberId", this.myMemberId, new boolean[0]).params("hisMemberId", this.hisMemberId, new boolean[0]).params("pageSize", this.pageSize, new boolean[0]);
        postRequest.params("currentPage", this.currentPage, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The parent fragment must be a HisPersonalHomeFragment, or this cast throws
                // before the reply is handled.
                HisPersonalHomeFragment parent = (HisPersonalHomeFragment) MusicOfHisHomeFragment.this.getParentFragment();
                parent.finishLoadMore();
                if (response != null) {
                    // The clear happens before the success flag is checked, so a page-1 reply
                    // whose flag is false still leaves the list empty.
                    if (MusicOfHisHomeFragment.this.currentPage == 1) {
                        MusicOfHisHomeFragment.this.musicList.clear();
                        MusicOfHisHomeFragment.this.musicAdapter.notifyDataSetChanged();
                    }
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            // The body is read twice: SafeJsonObject only supplies the success
                            // flag, and fastjson maps the whole body onto MusicOfHomeModel.
                            MusicOfHomeModel mModel = JSON.parseObject(response.body(), MusicOfHomeModel.class);
                            List<MusicOfHomeModel.DataBean> mList = mModel.getData();
                            if (mList != null && mList.size() > 0) {
                                MusicOfHisHomeFragment.this.musicList.addAll(mList);
                            }
                            // This tests the whole list, not the latest page. An empty page after
                            // earlier ones keeps the rows, so the empty label appears only when
                            // nothing at all has loaded.
                            if (MusicOfHisHomeFragment.this.musicList == null || MusicOfHisHomeFragment.this.musicList.size() == 0) {
                                if (MusicOfHisHomeFragment.this.tvEmpty != null) {
                                    MusicOfHisHomeFragment.this.tvEmpty.setVisibility(0);
                                    MusicOfHisHomeFragment.this.tvEmpty.setText("暂无数据哦～");
                                    return;
                                }
                                return;
                            }
                            if (MusicOfHisHomeFragment.this.tvEmpty != null) {
                                MusicOfHisHomeFragment.this.tvEmpty.setVisibility(8);
                            }
                            // resetChecked gets the new total size after every successful
                            // non-empty reply, not just the size of the latest page.
                            MusicOfHisHomeFragment.this.musicAdapter.resetChecked(MusicOfHisHomeFragment.this.musicList.size());
                            MusicOfHisHomeFragment.this.musicAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the page that failed. For example, if page 3 fails, currentPage
                // returns to 2 and the next loadMore asks for 3 again; page 1 never drops to 0.
                if (MusicOfHisHomeFragment.this.currentPage > 1) {
                    MusicOfHisHomeFragment.this.currentPage--;
                }
                ToastUtils.show(R.string.connect_to_server_fail);
                ((HisPersonalHomeFragment) MusicOfHisHomeFragment.this.getParentFragment()).finishLoadMore();
                // tvEmpty is null once onDestroyView has unbound the views, so a late reply skips
                // the label.
                if (MusicOfHisHomeFragment.this.tvEmpty != null) {
                    MusicOfHisHomeFragment.this.tvEmpty.setVisibility(0);
                    MusicOfHisHomeFragment.this.tvEmpty.setText("网络请求失败，请重试～");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is nulled after release, so the event handler and playOrPause see that no
        // player exists.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // Unregisters the EventBus subscription made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops the sound when the host pauses, and the selection reset clears the
        // playing highlight.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.musicAdapter.setSelectedPosition(-1);
            this.musicAdapter.notifyDataSetChanged();
        }
    }

    public void setMusicPickListener(MusicNewFragment.OnMusicChangeListener musicPickListener) {
        this.musicPickListener = musicPickListener;
    }

    @Override
    public void onPlay(final String url, final int position) {
        new Thread() {
            @Override
            public void run() {
                MusicOfHisHomeFragment.this.playOrPause(url, position);
            }
        }.start();
    }

    // Toggles the current track, or switches to a new one
    private synchronized void playOrPause(String url, int position) {
        // Same url at the same row: toggle between pause and start. If the player rejects that,
        // for instance after it was released, the catch builds a new player from the url and
        // starts it.
        if (url.equals(this.playingUrl) && this.playingPosition == position) {
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                } else {
                    this.mediaPlayer.start();
                }
                this.musicAdapter.setSelectedPosition(position);
            } catch (Exception e) {
                try {
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.release();
                        this.mediaPlayer = null;
                    }
                    this.mediaPlayer = new MediaPlayer();
                    this.mediaPlayer.setDataSource(url);
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.setLooping(true);
                    this.mediaPlayer.start();
                    this.musicAdapter.setSelectedPosition(position);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Different track: record it first, then tear down the old player and prepare a fresh
            // one, with looping on.
            this.playingUrl = url;
            this.playingPosition = position;
            try {
                if (this.mediaPlayer != null) {
                    try {
                        // Pause and stop are tried only while the player is playing. An
                        // IllegalStateException from a player in a bad state is ignored so that
                        // release below still runs.
                        if (this.mediaPlayer.isPlaying()) {
                            this.mediaPlayer.pause();
                            this.mediaPlayer.stop();
                        }
                    } catch (IllegalStateException e3) {
                    }
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(url);
                this.mediaPlayer.prepare();
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.start();
                this.musicAdapter.setSelectedPosition(position);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Attached after either branch. It clears playingUrl, so the next tap on any row is
        // treated as a new track.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    MusicOfHisHomeFragment.this.playingUrl = "";
                    MusicOfHisHomeFragment.this.mediaPlayer.stop();
                    MusicOfHisHomeFragment.this.mediaPlayer.release();
                    MusicOfHisHomeFragment.this.musicAdapter.setSelectedPosition(-1);
                }
            });
        }
        // The redraw goes through the handler rather than the adapter directly, because this
        // method runs on a worker thread.
        this.handler.sendEmptyMessage(291);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.stopMusic) {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.musicAdapter.setSelectedPosition(-1);
                this.musicAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (event.loadMore) {
            if (!getUserVisibleHint()) {
                return;
            }
            this.currentPage++;
            requestMusicList();
        } else if (event.refresh && getUserVisibleHint()) {
            this.currentPage = 1;
            requestMusicList();
        }
    }

    @Override
    public View getScrollableView() {
        return this.recyclerViewMusic;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the three bound views. That is why the request callbacks null-check tvEmpty
        // before using it.
        super.onDestroyView();
        this.unbinder.unbind();
    }
}
