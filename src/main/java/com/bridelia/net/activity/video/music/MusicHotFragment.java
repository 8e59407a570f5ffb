/*
 * Shows a paged list of music fetched with sortMode 2 and previews one track at a time. Visibility
 * changes, pull-to-refresh and load-more lead into loadMusicList, whose callback reads loadType
 * and pageIndex to decide whether to clear or append rows and whether to step the page back. A tap
 * reaches onItemPlay, which runs playMusic on a new thread; playMusic, onDestroy and onEvent are
 * synchronized on the fragment and replace or release the single mediaPlayer field, and
 * preparedListener starts playback only if the prepared player is still the current one. Picks
 * from the adapter are relayed to the registered OnMusicChangeListener.
 */
package com.bridelia.net.activity.video.music;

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
import com.bridelia.net.adapter.VideoMoreMusicAdapter;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.NewMusicModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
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

import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.app.RefreshEvent;

/**
 * Hot-sorted music page. It shows a paged list, plays one preview at a time through a single
 * MediaPlayer and forwards picks to OnMusicChangeListener. It registers itself on refreshLayout as
 * both OnLoadMoreListener and OnRefreshListener: onLoadMore loads the next page and onRefresh reloads page 1.
 */
public class MusicHotFragment extends BaseFragment implements
            VideoMoreMusicAdapter.OnItemPlayListener,
            VideoMoreMusicAdapter.OnItemActionListener, OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.recycler_view_music)
    RecyclerView recyclerViewMusic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Binding made in onCreateView against the view returned by the base class; onDestroyView
     * releases it.
     */
    Unbinder unbinder;
    /**
     * Binding made in createContentView against the inflated fragment_music layout.
     */
    private Unbinder rootUnbinder;
    private View rootView;

    /**
     * Shares the musicList instance with this fragment; the playing row is pushed in through
     * setPlayingPosition, where -1 means no row is playing.
     */
    private VideoMoreMusicAdapter adapter;

    // 存放音乐集合
    private List<NewMusicModel.DataBean.MusicInfoMapListBean> musicList;

    private com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog;

    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    // 事件回调
    private OnMusicChangeListener listener;

    /**
     * Receives a chosen track's name and path exactly as the adapter reports them to
     * onMusicPicked.
     */
    public interface OnMusicChangeListener{
        void onMusicPicked(String musicName, String musicPath);
    }

    /**
     * Sent as the pageSize parameter; it also explains why a full last page of 20 still allows one
     * more request.
     */
    private int pageSize = 20;// 每页总数量
    /**
     * Sent as currentPage: reset to 1 by onRefresh, raised by onLoadMore and stepped back when a
     * load-more fails.
     */
    private int pageIndex = 1;// 当前页码
    private String keyword = "";
    /**
     * Read by the response callback to choose between clearing the list and appending to it, and
     * which gesture indicator to finish.
     */
    private int loadType = 1;// 1刷新/0加载更多
    /**
     * Together with playingUrl it identifies the loaded track; playMusic only toggles pause and
     * start when both match the tapped row.
     */
    private int playingPosition = -1;// 默认为-1
    /**
     * Replaced by playMusic for each new track and set to null by onDestroy or a cancelMusic
     * event, so every user checks it for null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();// 音乐播放对象
    private String playingUrl = "";// 记录当前播放

    /**
     * Attached to each player that playMusic prepares. prepareAsync returns before the media is
     * ready, so playback starts here, and the identity check drops a late callback from a player
     * that a second tap has already replaced and released.
     */
    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Same lock as the synchronized methods, so mediaPlayer cannot be swapped between the
            // comparison and start.
            synchronized (MusicHotFragment.this) {
                if (mp == mediaPlayer) {
                    mp.start();
                }
            }
        }
    };

    public MusicHotFragment() {
        // Required empty public constructor
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates the fragment, so
     * the adapter refresh runs there and not on playMusic's worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // 291 is 0x123, the value playMusic sends once it has updated the playing row.
            if (msg.what == 291){
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Passed to the adapter's constructor.
     */
    private boolean autoPlay = true;

    /**
     * Inflates fragment_music, binds the annotated views to it and only then runs initViews, which
     * dereferences those views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music, container, false);
        rootUnbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * 界面配置
     */
    private void initViews() {
        // The adapter is given this same list instance, so later clear and addAll calls change
        // what it shows once it is notified.
        musicList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMusic.setLayoutManager(layoutManager);

        // 设置适配器
        adapter = new VideoMoreMusicAdapter(getActivity(), musicList, autoPlay,1);
        recyclerViewMusic.setAdapter(adapter);

        adapter.setOnItemPlayListener(this);
        adapter.setOnItemActionListener(this);

        // The fragment answers both gestures itself; see onLoadMore and onRefresh.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Lets the layout fire onLoadMore by itself when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);

        // EventBus throws if this subscriber is already registered; the exception is swallowed so
        // the rest of setup is unaffected.
        try {
            // 注册事件
            EventBus.getDefault().register(this);
        }catch (Exception e){}
    }

    /**
     * Lets the base class build the view, then binds the annotated fields against it; this binding
     * is the one released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
    
    /**
     * The first time the page becomes visible with an empty list it fetches data; when it is
     * hidden, playback pauses and every row loses its playing state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果显示hot界面,则加载数据
        if (isVisibleToUser){
            // 如果当前列表没有数据,则加载数据
            if (musicList == null || musicList.size() == 0){
                // onDestroy or a cancelMusic event may have released and cleared the player.
                if (mediaPlayer == null){
                    mediaPlayer = new MediaPlayer();
                }
                // Uses the current pageIndex and loadType, which start at 1 and 1, so a first
                // visit requests page 1 as a refresh.
                loadMusicList();
            }
        }else{
            // adapter stays null until initViews has run, so a hint that arrives earlier does
            // nothing here.
            if (mediaPlayer != null && adapter != null){
                // 切换界面停止播放音乐
                mediaPlayer.pause();

                // 刷新列表,让所有音乐状态恢复初始
                adapter.setPlayingPosition(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载音乐列表数据
     */
    private void loadMusicList() {
        // sortMode 2 selects this page's ordering and memberId comes from the current user model;
        // the tag lets OkGo find requests by this fragment.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.MUSIC_LIST_URL)
                .tag(this)// 添加当前的tag
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("sortMode", 2)
                .params("pageSize", pageSize)// 每页总数量
                .params("currentPage", pageIndex);// 当前页码

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // On a refresh the old rows are dropped before the body is parsed, so a refresh
                // whose body reports no success ends with an empty list.
                if (response != null) {
                    // 关闭刷新
                    if (loadType == 1){
                        // 清空列表
                        musicList.clear();
                        // The adapter takes its count through setItemCount, so the count is set to
                        // 0 before it is notified.
                        adapter.setItemCount(musicList.size());
                        adapter.notifyDataSetChanged();
                        // 关闭刷新
                        if (refreshLayout != null){
                            refreshLayout.finishRefresh();
                        }
                    }else{
                        // 关闭加载更多
                        if (refreshLayout != null){
                            refreshLayout.finishLoadMore();
                        }
                    }

                    try {
                        // success is read through SafeJsonObject first; only when it is true is
                        // the whole body mapped to NewMusicModel by fastjson.
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean isSuccess = jsonObject.optBoolean("success");
                        if (isSuccess) {
                            // 解析数据,并赋值
                            NewMusicModel musicModel = JSON.parseObject(response.body(),NewMusicModel.class);
                            if (musicModel.data.musicInfoMapList != null) {
                                musicList.addAll(musicModel.data.musicInfoMapList);
                            }

                            // 如果没有数据了,则关闭加载更多,显示没有更多数据
                            if (musicModel.data.musicInfoMapList == null || musicModel.data.musicInfoMapList.size() == 0){
                                if (refreshLayout != null){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            // Tests the whole accumulated list, not the new page, so an empty
                            // later page keeps earlier rows on screen.
                            if (musicList != null && musicList.size() != 0){
                                // 关闭空视图
                                if (tvEmpty != null){
                                    tvEmpty.setVisibility(View.GONE);
                                }

                                // 刷新列表
                                adapter.setItemCount(musicList.size());
                                adapter.notifyDataSetChanged();
                            }else{
                                // 显示空视图
                                if (tvEmpty != null){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                }
                            }
                        }else if (loadType == 0){
                            // Undoes the increment from onLoadMore so the same page is asked for
                            // again; e.g. a failed request for page 3 sets pageIndex back to 2 and
                            // the next gesture asks for 3.
                            pageIndex = pageIndex - 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached when the request fails; the list is left as it was, while the page index,
            // the empty view and the gesture indicator change.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
                if (loadType == 0){
                    pageIndex = pageIndex - 1;
                }

                // 显示空视图
                if (tvEmpty != null){
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("网络请求失败，请重试～");
                }

                // Ends whichever gesture started this request so its indicator stops.
                if (refreshLayout != null){
                    if (loadType == 1){
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Called by the adapter; the pick is forwarded unchanged, or dropped when no listener is set.
     */
    @Override
    public void onMusicPicked(String musicName, String musicPath) {
        // 传递数据给监听者
        if(listener != null){
            listener.onMusicPicked(musicName,musicPath);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which is why the response callbacks check refreshLayout
        // and tvEmpty before use.
        unbinder.unbind();;
    }

    /**
     * Synchronized so the release cannot overlap playMusic on its worker thread; a null player is
     * recreated by the next page visibility or tap.
     */
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // 取消播放
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses instead of stopping, so tapping the same row later resumes it through playMusic's
     * toggle branch.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 取消播放
        if (mediaPlayer != null) {
            // 暂停播放音乐
            mediaPlayer.pause();

            // 刷新列表,让所有音乐状态恢复初始
            adapter.setPlayingPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置事件回调
     * @param listener
     */
    public void setListener(OnMusicChangeListener listener){
        // A null listener makes onMusicPicked drop picks.
        this.listener = listener;
    }

    /**
     * 加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A stopped player has to be prepared again, so playingUrl is cleared, which sends the
        // next tap down playMusic's reload branch rather than its toggle branch.
        try {
            // 停止音乐播放
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                playingUrl = "";
            }
            // Marks the request as an append so the callback keeps the existing rows.
            loadType = 0;

            //页码自增加1
            pageIndex = pageIndex + 1;
            loadMusicList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same stop-and-clear as in onLoadMore, so the next tap reloads its track.
        try {
            // 停止音乐播放
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                playingUrl = "";
            }
        }catch (Exception e){}

        // Makes the callback clear the list before it adds page 1.
        loadType = 1;

        //页码重置为1
        pageIndex = 1;
        loadMusicList();
    }

    /**
     * The scroll happens at once on the caller's thread; the player work runs on a new thread so
     * the caller is not held while playMusic waits for the fragment lock.
     */
    @Override
    public void onItemPlay(final String url, final int position) {
        // playMusic runs on a new thread and is synchronized with the other users of the player.
        recyclerViewMusic.smoothScrollToPosition(position);
        new Thread(){
            @Override
            public void run() {
                playMusic(url, position);
            }
        }.start();
    }

    /**
     * 音乐播放
     * @param url
     * @param position
     */
    private synchronized void playMusic(String url, int position) {
        // Same url and same row is a toggle: pause a playing track or start the already prepared
        // one.
        if (url.equals(playingUrl) && playingPosition == position){
            try {
                // If mediaPlayer is null or in a state where start is not allowed, this throws and
                // the catch below rebuilds the player for the same url.
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }else{
                    mediaPlayer.start();
                }

                adapter.setPlayingPosition(position);
            }catch (Exception e){
                // 播放失败
                try {
                    if (mediaPlayer == null){
                        mediaPlayer = new MediaPlayer();
                    }else{
                        // reset brings an existing player back to the idle state that
                        // setDataSource requires.
                        mediaPlayer.reset();
                    }
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setOnPreparedListener(preparedListener);
                    // Returns at once; preparedListener starts the track once preparation ends,
                    // and looping keeps the preview repeating.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setLooping(true);

                    adapter.setPlayingPosition(position);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }else{
            // 重新加载播放资源
            playingUrl = url;
            // Recorded before preparing so a second tap on this row takes the toggle branch.
            playingPosition = position;

            try {
                if (mediaPlayer == null){
                    mediaPlayer = new MediaPlayer();
                }else{
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                    }
                    // The old player is released before the field is replaced; a late prepared
                    // callback from it is ignored because it no longer equals mediaPlayer.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();

                mediaPlayer.setDataSource(url);

                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.prepareAsync();
                mediaPlayer.setLooping(true);

                // Marks the row as playing before preparation finishes.
                adapter.setPlayingPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MediaPlayer player = mediaPlayer;
        // 0x123 equals 291, the code handler matches to refresh the rows on its own thread.
        handler.sendEmptyMessage(0x123);
    }

    /**
     * Any RefreshEvent with cancelMusic set releases the player entirely; the next tap or page
     * visibility creates a new one, and the lock keeps this from overlapping playMusic.
     */
    @Subscribe//声明订阅者
    public synchronized void onEvent(RefreshEvent event){
        if (event.cancelMusic){
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;

                // 刷新列表,让所有音乐状态恢复初始
                adapter.setPlayingPosition(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
