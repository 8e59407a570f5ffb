/*
 * Lists local songs in a scrolling list with preview playback through one shared MediaPlayer, and
 * turns a tapped song into a DownLoadMusicModel for the DownloadListener set by the host.
 * onCreateView loads the songs, shows the empty view when there are none, wires the adapter and
 * registers for RefreshEvent. Play taps go through playMusic, which keeps the adapter's playing
 * position in step with the player, where -1 means nothing is playing. Playback pauses when the
 * fragment is hidden or paused, or when a RefreshEvent carries cancelMusic. onDestroyView releases
 * the player and drops the subscription.
 */
package com.bridelia.net.activity.video.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.adapter.VideoMusicAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.Song;
import com.bridelia.net.utils.LocalMusicScanner;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicFragment extends BaseFragment implements VideoMusicAdapter.OnItemClickListener, VideoMusicAdapter.OnItemPlayListener, OnRefreshListener {
    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    private View rootView;
    private VideoMusicAdapter adapter;

    public List<Song> songs = new ArrayList<>();
    private DownloadListener listener;
    Unbinder unbinder;
    /**
     * onDestroyView releases this player and sets the field to null. playMusic creates a new
     * player when it finds null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * URL of the song last loaded into the player. playMusic compares against it to choose between
     * toggling and loading, and onRefresh clears it.
     */
    private String playingUrl = "";

    private Unbinder viewUnbinder;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music, container, false);
        viewUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMusic.setLayoutManager(manager);
        adapter = new VideoMusicAdapter(getActivity(), songs);
        recyclerViewMusic.setAdapter(adapter);
        //监听
        adapter.setOnItemClickListener(this);
        adapter.setOnItemPlayListener(this);
        swipeRefreshLayout.setOnRefreshListener(MusicFragment.this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Replaces the list object, so setupViews, which runs after this, hands this result to the
        // adapter.
        songs = LocalMusicScanner.queryLocalSongs();
        if (songs == null || songs.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        setupViews();
        try {
            // Registration errors are ignored; EventBus throws, for example, when this subscriber
            // is already registered.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在Fragment的可见状态下加载数据
        if (isVisibleToUser) {
            //songs为空时重新加载本地音乐
            if (songs != null && songs.size() == 0 && null != adapter) {
                songs.addAll(LocalMusicScanner.queryLocalSongs());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Fragment隐藏时暂停播放
            if (null != mediaPlayer && null != adapter) {
                mediaPlayer.pause();
                adapter.setPlayingPosition(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        //停止播放音乐
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            adapter.setPlayingPosition(-1);
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            DownLoadMusicModel musicModel = new DownLoadMusicModel();
            // The fields come from the tapped Song. musicName drops ".mp3" from the file name,
            // e.g. "Intro.mp3" becomes "Intro".
            musicModel.songPath = songs.get(position).getFileUrl();
            musicModel.fileName = songs.get(position).getFileName();
            musicModel.musicTime = TimeUtils.formatDuration(songs.get(position).getDuration());
            musicModel.musicSize = TimeUtils.formatSize(songs.get(position).getSize());
            musicModel.musicSource = "本地音乐";
            musicModel.musicName = songs.get(position).getFileName().replace(".mp3", "");

            listener.onDownloadRequest(musicModel);
        }
    }

    @Override
    public void onItemPlay(String playUrl, int position) {
        //点播放进行播放
        recyclerViewMusic.smoothScrollToPosition(position);
        playMusic(playUrl, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mediaPlayer) {
            mediaPlayer.pause();
            adapter.setPlayingPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }


    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }


    /**
     * 点击音乐
     */
    private void playMusic(String playUrl, int position) {
        // Tapping the song that is already loaded toggles between pause and resume.
        if (playUrl.equals(playingUrl)) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    adapter.setPlayingPosition(-1);
                } else {
                    mediaPlayer.start();
                    adapter.setPlayingPosition(position);
                }
            } catch (Exception e) {
                // If toggling throws, the player is rebuilt for the same URL. reset returns it to
                // the idle state so a data source can be set again, and a new player is created if
                // the field was null.
                try {
                    if (mediaPlayer != null) {
                        //当重置后状态为未初始化的了，不能再次播放
                        mediaPlayer.reset();
                    } else {
                        mediaPlayer = new MediaPlayer();
                    }
                    mediaPlayer.setDataSource(playUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    adapter.setPlayingPosition(position);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // For a different song, the URL is remembered and any current player is released, so a
            // new looping player can be prepared.
            playingUrl = playUrl;
            try {
                if (mediaPlayer == null) {
                    //第一次初始化的时候 mediaPlayer未被初始化，需要重新创建
                    mediaPlayer = new MediaPlayer();
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        adapter.setPlayingPosition(-1);
                    }
                    //释放后不能再次使用，下面重新创建
                    mediaPlayer.release();
                }
                // A fresh player replaces the released one. prepare() blocks until the source is
                // ready.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(playUrl);
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                adapter.setPlayingPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        MediaPlayer currentPlayer = mediaPlayer;
        // Redraws the rows so each row's play state follows the playing position.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only a RefreshEvent with cancelMusic pauses playback, and only while something is
        // playing.
        if (event.cancelMusic && null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            adapter.setPlayingPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                // Stopping and clearing playingUrl mean the next tap on any song, even the same
                // one, loads a fresh player through the other branch of playMusic.
                mediaPlayer.stop();
                playingUrl = "";
            }
        } catch (Exception e) {

        }
        // Builds a new adapter over the current songs list without querying storage again.
        setupViews();
        swipeRefreshLayout.finishRefresh();
    }

    /**
     * 音乐下载接口
     */
    public interface DownloadListener {
        /**
         * Called from onItemClick with a model built from the tapped song.
         */
        void onDownloadRequest(DownLoadMusicModel musicModel);
    }


}
