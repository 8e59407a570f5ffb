/*
 * Shows a list of music rows (cover, name, singer, duration) and lets the user select one row to
 * play, use or remove. A tap on a row updates the static checkedStates map so that at most that
 * row is selected, redraws every row and passes the track URL to playListener. bindItem then reads
 * the map to show the selected row's checkbox and use button. The use button opens a download
 * dialog for the track, and the swipe menu's button posts a delete or un-collect request. When
 * that request succeeds, the row is found again by music id, removed from the held list and the
 * view pager is moved. setPlayListener must be called before any row is tapped, because the tap
 * handler calls playListener without a check.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.MusicOfHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.CircularProgressView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:音乐
 */

public class MusicOfHomeAdapter extends RecyclerView.Adapter {
    /**
     * Used to start activities, check network and login state, and record playback in preferences.
     */
    private Context context;
    /**
     * Replaced in the constructor by the caller's list, which the adapter then shares and shrinks
     * when a delete or un-collect request succeeds.
     */
    private List<MusicOfHomeModel.DataBean> musicList = new ArrayList<>();

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public OnPlayListener playListener;



    /**
     * Receives the music URL and the tapped row's layout position each time a row is tapped,
     * whether the tap selects the row or deselects it.
     */
    public interface OnPlayListener {
        void onPlay(String url, int position);
    }

    // 当前播放的位置
    private int playingPosition = -1;
    private String pendingMusicId;

    public interface OnMusicChangeListener {
        void onMusicChanged(String musicId, String musicSource);
    }

    private OnMusicChangeListener musicCallback;

    public void setMusicCallback(OnMusicChangeListener callback) {
        this.musicCallback = callback;
    }

    // 滑动操作接口
    public interface OnSwipeActionListener {
        void onSwipeAction(SwipeMenuLayout swipeLayout, String musicId, int position, int actionType);
    }

    private OnSwipeActionListener swipeListener;

    public void setSwipeListener(OnSwipeActionListener listener) {
        this.swipeListener = listener;
    }

    // 播放器相关
    private MediaPlayer mediaPlayer;


    // 收藏模式相关
    private boolean collectMode;
    /**
     * Maps row index to "selected". Because the field is static, every adapter instance reads and
     * writes the same map. After a row tap, at most one index is true, and it holds one key for
     * each index below the largest list size seen.
     */
    private static Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * After a successful delete or un-collect, this pager is set to page 2.
     */
    private final AutoHeightViewpager viewPager;

    /**
     * Seeds a false entry for each index of the initial list, so the size check in bindItem holds
     * for it. A list of 5 gives keys 0 to 4.
     */
    public MusicOfHomeAdapter(Context context, List<MusicOfHomeModel.DataBean> list, boolean collectMode, AutoHeightViewpager viewPager) {
        this.context = context;
        this.musicList = list;
        this.collectMode = collectMode;
        this.viewPager=viewPager;
        // 初始化所有按钮状态为false
        for (int i = 0; i < list.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /**
     * Clears the selection for indices 0 to index-1 and leaves index and higher unchanged. An
     * index of 0 or below clears nothing.
     */
    public void clearCheckedBefore(int index) {
        for (int i = 0; i < index; i++) {
            checkedStates.put(i, false);
        }
    }

    // 设置播放状态
    public void setPlayingPosition(int playingPosition) {
        // Only -1 resets the selection, and it does so for every index of the current list. Any
        // other value is just stored, and bindItem uses it to hide that row's progress spinner.
        this.playingPosition = playingPosition;
        if (playingPosition == -1) {
            for (int i = 0; i < musicList.size(); i++) {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public ViewHolder inflateViewHolder (ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_music, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    /**
     * Binds one row from musicList at position. An empty or null list returns before any view is
     * touched. Listeners are attached on every bind and capture this position and item.
     */
    public void bindItem(ViewHolder holder, int position) {
        if (musicList == null || musicList.size() <= 0) {
            return;
        }

        MusicOfHomeModel.DataBean music = musicList.get(position);
        int musicType = music.getMyMusicType(); // 1-收藏音乐, 3-原创音乐

        // 设置原创标识
        if (musicType == 3) {
            holder.ivYuanChuang.setVisibility(View.VISIBLE);
            holder.btnDelete.setText("删除");
        } else {
            holder.ivYuanChuang.setVisibility(View.GONE);
            holder.btnDelete.setText("取消收藏");
        }

        // 处理收藏模式
        if (collectMode) {
            holder.checkCollect.setVisibility(View.VISIBLE);
            if (musicType == 1) {
                holder.checkCollect.setChecked(true);
                holder.checkCollect.setVisibility(View.VISIBLE);
            } else {
                holder.checkCollect.setChecked(false);
                holder.checkCollect.setVisibility(View.GONE);
            }
        } else {
            holder.checkCollect.setVisibility(View.GONE);
        }

        // 加载封面图片
        if (!TextUtils.equals((String) holder.simpleDraweeView.getTag(), music.getCover())) {
            holder.simpleDraweeView.setImageURI(music.getCover());
        }
        holder.simpleDraweeView.setTag(music.getCover());

        // 设置音乐信息
        holder.tvMusicName.setText(music.getMusicName());
        // A null or empty singer or duration falls back to placeholder text instead of a blank
        // field.
        holder.tvMusicAuthor.setText(TextUtils.isEmpty(music.getSingerName()) ? "作者未知" : music.getSingerName());
        holder.tvMusicTime.setText(TextUtils.isEmpty(music.getMusicTime()) ? "时长未知" : music.getMusicTime());
        holder.tvKaiPai.setText("确定并使用");

        // 设置选中状态
        if (checkedStates != null && checkedStates.size() > position && checkedStates.get(position)) {
            holder.checkboxMusicPlayer.setChecked(true);
            holder.btnEmploy.setVisibility(View.VISIBLE);
            AppPreferences.onMusicPlay(context);
        } else {
            holder.checkboxMusicPlayer.setChecked(false);
            holder.progressView.setVisibility(View.GONE);
            holder.btnEmploy.setVisibility(View.GONE);
        }

        // 播放动画进度条隐藏
        if (playingPosition == position) {
            holder.progressView.setVisibility(View.GONE);
        }

        // 点击进入音乐主页
        holder.ivMusicHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicHomeActivity.class);
                // The music id is sent as a string extra for the music home screen.
                intent.putExtra("musicId", String.valueOf(music.getId()));
                context.startActivity(intent);
            }
        });

        // 收藏复选框点击事件
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Un-collecting needs a login. Without one, the box is set back to the row's state,
                // a toast is shown and no request is sent.
                if (!ScreenUtils.isLoggedIn(context)) {
                    holder.checkCollect.setChecked(musicType == 1);
                    ToastUtils.showText("登录之后,可以收藏喜欢的音乐哦");
                    return;
                }
                // Only a type 1 row sends an un-collect request. A logged-in click on any other
                // type does nothing further.
                if (musicType == 1) {
                    cancelCollect(music.getId() + "", position);
                }
            }
        });

        // 使用按钮点击事件
        holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    holder.getLayoutPosition();
                    // The dialog receives the track as the "song" extra, with id and musicId both
                    // set to the music id and the size converted to text.
                    DownLoadMusicModel downLoadMusicModel = new DownLoadMusicModel();
                    downLoadMusicModel.id = music.getId() + "";
                    downLoadMusicModel.musicId = music.getId() + "";
                    downLoadMusicModel.musicName = music.getMusicName();
                    downLoadMusicModel.musicUrl = music.getMusicUrl();
                    downLoadMusicModel.musicTime = music.getMusicTime();
                    downLoadMusicModel.musicSize = music.getMusicSize() + "";
                    downLoadMusicModel.musicSource = "网络音乐";
                    Intent intent = new Intent(context, MusicDownLoadDialog.class);
                    intent.putExtra("song", downLoadMusicModel);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showText("请检查网络连接");
                }
            }
        });

        // 整个item点击事件
        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as too fast are dropped before any state changes.
                if (ClickUtils.isFastClick()) return;
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    // Uses the holder's current layout position rather than the bind-time
                    // position, so the map entry matches where the row sits now.
                    int pos = holder.getLayoutPosition();
                    holder.progressView.setVisibility(View.VISIBLE);

                    // 更新选中状态
                    if (checkedStates != null && checkedStates.size() > pos && checkedStates.get(pos)) {
                        holder.btnEmploy.setVisibility(View.GONE);
                        holder.checkboxMusicPlayer.setChecked(false);
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == pos) {
                                checkedStates.put(pos, false);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }
                    } else {
                        AppPreferences.onMusicPlay(context);
                        holder.checkboxMusicPlayer.setChecked(true);
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == pos) {
                                checkedStates.put(pos, true);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }
                    }
                    // Redraws every row so that the row that lost its selection drops its checkbox
                    // and use button.
                    notifyDataSetChanged();
                    // Called in both branches, so the listener is also notified when the tap
                    // deselects the row.
                    playListener.onPlay(musicList.get(position).getMusicUrl(), pos);
                } else {
                    ToastUtils.showText("请检查网络连接");
                }
            }
        });

        holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    holder.getLayoutPosition();
                    DownLoadMusicModel downLoadMusicModel = new DownLoadMusicModel();
                    downLoadMusicModel.id = music.getId() + "";
                    downLoadMusicModel.musicId = music.getId() + "";
                    downLoadMusicModel.musicName = music.getMusicName();
                    downLoadMusicModel.musicUrl = music.getMusicUrl();
                    downLoadMusicModel.musicTime = music.getMusicTime();
                    downLoadMusicModel.musicSize = music.getMusicSize() + "";
                    downLoadMusicModel.musicSource = "网络音乐";
                    Intent intent = new Intent(context, MusicDownLoadDialog.class);
                    intent.putExtra("song", downLoadMusicModel);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showText("请检查网络连接");
                }
            }
        });

        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    int pos = holder.getLayoutPosition();
                    holder.progressView.setVisibility(View.VISIBLE);

                    if (checkedStates != null && checkedStates.size() > pos && checkedStates.get(pos)) {
                        holder.btnEmploy.setVisibility(View.GONE);
                        holder.checkboxMusicPlayer.setChecked(false);
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == pos) {
                                checkedStates.put(pos, false);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }
                    } else {
                        AppPreferences.onMusicPlay(context);
                        holder.checkboxMusicPlayer.setChecked(true);
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == pos) {
                                checkedStates.put(pos, true);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                    playListener.onPlay(musicList.get(position).getMusicUrl(), pos);
                } else {
                    ToastUtils.showText("请检查网络连接");
                }
            }
        });

        // 滑动删除事件
        holder.swipeLayout.setSwipeEnable(true);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same split on type as the button label: type 3 posts a delete and any other type
                // posts an un-collect.
                if (musicType == 3) {
                    // 删除操作
                    deleteMusic(music.getId() + "", position);
                } else {
                    // 取消收藏
                    cancelCollect(music.getId() + "", position);
                }
            }
        });
    }

    /**
     * Compares each item's id, converted to text, with musicId and returns the first match, or -1.
     * For example, id 42 matches "42".
     */
    private int indexOfMusic(String musicId) {
        for (int i = 0; i < musicList.size(); i++) {
            if (TextUtils.equals(musicList.get(i).getId() + "", musicId)) {
                return i;
            }
        }
        return -1;
    }

    // 删除音乐方法
    private void deleteMusic(String musicId, int position) {
        // position is the index captured when this row was bound; a removal looks the row up
        // again by its music id when the response arrives.
        PostRequest stringPostRequest = OkGo.post(ApiUrls.DELETE_MUSIC)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("musicId", musicId, new boolean[0]);

        // The request is tagged with this adapter, and the parsed "success" flag picks between
        // removing the row and redrawing it.
        stringPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            ToastUtils.showText("已删除");
                            // The row is found by id because other removals may have shifted
                            // indices since this row was bound. If the id is no longer present,
                            // nothing is removed, but the list is still refreshed.
                            int index = indexOfMusic(musicId);
                            if (index >= 0) {
                                MusicOfHomeAdapter.this.notifyItemRemoved(index);
                                musicList.remove(index);
                            }
                            // After the removal every remaining row is rebound, so each bind-time
                            // position and listener matches the shortened list.
                            MusicOfHomeAdapter.this.notifyItemRangeChanged(0, MusicOfHomeAdapter.this.getItemCount());
                            notifyDataSetChanged();
                            viewPager.setCurrentPage(2);
                        } else {
                            // A response without success rebinds only the row at the bind-time
                            // position, so it shows the list's current state again.
                            MusicOfHomeAdapter.this.notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                        // 响应解析失败时忽略
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or server failure shows a toast and rebinds the row at the bind-time
                // position.
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
                MusicOfHomeAdapter.this.notifyItemChanged(position);
            }
        });
    }

    // 取消收藏方法
    private void cancelCollect(String musicId, int position) {
        // Same response handling as deleteMusic, but posts to the collect endpoint with
        // collectionStatus 2 alongside the member and music ids.
        PostRequest stringPostRequest = OkGo.post(ApiUrls.COLLECT_MUSIC)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("musicId", musicId, new boolean[0])
                .params("collectionStatus", 2, new boolean[0]);

        stringPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            ToastUtils.showText("已取消收藏");
                            int index = indexOfMusic(musicId);
                            if (index >= 0) {
                                MusicOfHomeAdapter.this.notifyItemRemoved(index);
                                musicList.remove(index);
                            }
                            MusicOfHomeAdapter.this.notifyItemRangeChanged(0, MusicOfHomeAdapter.this.getItemCount());
                            notifyDataSetChanged();
                            viewPager.setCurrentPage(2);
                        } else {
                            MusicOfHomeAdapter.this.notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                        // 响应解析失败时忽略
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
                MusicOfHomeAdapter.this.notifyItemChanged(position);
            }
        });
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so every
     * id here must exist in item_video_music.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_item)
        LinearLayout relItem;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.checkbox_music_player)
        CheckBox checkboxMusicPlayer;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_music_author)
        TextView tvMusicAuthor;
        @BindView(R.id.tv_music_time)
        TextView tvMusicTime;
        @BindView(R.id.btn_employ)
        LinearLayout btnEmploy;
        @BindView(R.id.progressView)
        CircularProgressView progressView;
        @BindView(R.id.tv_kaipai)
        TextView tvKaiPai;
        @BindView(R.id.iv_yuan_chuang)
        ImageView ivYuanChuang;
        @BindView(R.id.iv_music_home)
        ImageView ivMusicHome;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        // 滑动菜单相关
        @BindView(R.id.swipeLayout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.btnDelete)
        Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads the held list, so removals made in the request callbacks shrink the count at once.
     */
    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /** Redraws every row from the list it holds. */
    public void refreshList() {
        notifyDataSetChanged();
    }
}
