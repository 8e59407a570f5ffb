/*
 * Lists the audio files found on the device, lets the user preview one at a time with a single
 * MediaPlayer, and hands the chosen song back to the caller as an activity result.
 * LocalMusicScanner supplies the list and ChooseMusicAdapter reports taps through two callbacks:
 * onSongSelected starts or toggles a preview, and onEmployClick picks the song. The player,
 * currentUrl and the adapter's selected position are shared state, and each path that stops
 * playback also clears the highlight. Pull-to-refresh rescans the list, a RefreshEvent posted on
 * EventBus can pause playback from elsewhere, and onPause releases the player.
 */
package com.bridelia.net.activity.video.music;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.ChooseMusicAdapter;
import com.bridelia.net.app.RefreshEvent;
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

/**
 * 描述：上传音乐
 */

public class ChooseMusicActivity extends BaseActivity implements ChooseMusicAdapter.OnEmployClickListener, ChooseMusicAdapter.OnSongSelectListener, OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Holds the same list instance that initList hands to the adapter, so adapter positions passed
     * to onEmployClick index into it directly.
     */
    public List<Song> songs = new ArrayList<>();
    private MediaPlayer player = new MediaPlayer();
    /**
     * Empty means no track is loaded; playMusic compares a tapped URL against this to choose
     * between toggling the current track and loading a new one.
     */
    private String currentUrl = "";

    private ChooseMusicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_music);
        ButterKnife.bind(this);
        songs = LocalMusicScanner.queryLocalSongs();
        // The scanner's result may be null or empty, and either case shows the empty-state view
        // instead of the list.
        if (songs == null || songs.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        initTitle();
        initList();

        // Any exception thrown by registration is swallowed, so the screen still opens but would
        // then not receive RefreshEvent pauses.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    private void initTitle() {
        tvTitleText.setText("上传音乐");
        tvRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList() {
        // Rescans on every call, so a refresh picks up new files; a fresh adapter and its
        // listeners replace the old ones each time.
        songs = LocalMusicScanner.queryLocalSongs();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseMusicActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewMusic.setLayoutManager(layoutManager);
        adapter = new ChooseMusicAdapter(ChooseMusicActivity.this, songs);
        recyclerViewMusic.setAdapter(adapter);
        adapter.setEmployListener(this);
        adapter.setSongSelectListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onEmployClick(int position) {
        // Pauses any preview and clears the highlight before returning, so the sound does not
        // carry on while the caller's screen is shown.
        if ((player != null && player.isPlaying())) {
            player.pause();
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }

        Intent intent = new Intent();
        intent.putExtra("FileUrl", songs.get(position).getFileUrl());
        intent.putExtra("FileName", songs.get(position).getFileName());
        // Duration and size are formatted through TimeUtils here, so the caller receives display
        // strings under musicTime and musicSize, while FileUrl, FileName and musicSinger are
        // passed as stored.
        intent.putExtra("musicTime", TimeUtils.formatDuration(songs.get(position).getDuration()));
        intent.putExtra("musicSize", TimeUtils.formatSize(songs.get(position).getSize()));
        intent.putExtra("musicSinger", songs.get(position).getSinger());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSongSelected(String url, int position) {
        playMusic(url, position);
    }

    private void playMusic(String url, int position) {
        // Example: tapping row 3 with URL A while currentUrl is empty loads and starts A and
        // highlights row 3; tapping it again while it plays pauses it and clears the highlight; a
        // third tap resumes it and highlights row 3 again.
        if (url.equals(currentUrl)) {//点击的是同一个条目进行暂停播放
            if (player.isPlaying()) {
                player.pause();
                adapter.setSelectedPosition(-1);
            } else {
                player.start();
                adapter.setSelectedPosition(position);
            }

        } else {//点击的是不同的条目进行播放
            // currentUrl is updated before the new source is loaded, and the previous player is
            // released rather than reused.
            currentUrl = url;
            if (player != null) {
                player.release();
            }
            try {
                player = new MediaPlayer();//重新设置要播放的音频
                player.setDataSource(url);
                // prepare() is the synchronous MediaPlayer call, so it blocks until the file is
                // ready; only then can start() be called.
                player.prepare();
                player.setLooping(false);
                player.start();//开始播放
                adapter.setSelectedPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener goes onto whichever player is current after the branch above. Clearing
        // currentUrl on completion makes the next tap on the finished row reload it from the start
        // instead of taking the toggle branch.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.e("---->>>", "视屏播放完毕");
                try {
                    currentUrl = "";
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // A single refresh at the end redraws rows with the selected position set in either
        // branch.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Pausing here keeps currentUrl, so the next tap on the same row resumes from where it
        // stopped.
        if (event.pauseMusic) {
            if (player != null && player.isPlaying()) {
                player.pause();
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        try {
            if (player != null && player.isPlaying()) {
                // Stopping and clearing currentUrl means the next tap on any row goes through the
                // load branch with a new player.
                player.stop();
                currentUrl = "";
            }
        } catch (Exception e) {
        }
        initList();
        // Ends the pull-to-refresh animation once the list has been rebuilt.
        refreshlayout.finishRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            // a released player must not be queried again
            player = null;
            // With currentUrl and the highlight cleared as well, a tap after returning to the
            // screen loads the track again.
            currentUrl = "";
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }
}
