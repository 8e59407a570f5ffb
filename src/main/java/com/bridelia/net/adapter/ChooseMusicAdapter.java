/*
 * Shows a list of Song entries in a RecyclerView, one item_video_music row per song with cover,
 * name, singer and formatted duration. The RecyclerView callbacks delegate to
 * createMusicViewHolder and bindViewHolder. selectedPosition decides which single row shows the
 * employ button and a checked player box. The adapter never changes selectedPosition itself, so
 * callers set it and then have the rows bound again. Row taps and employ-button taps are passed to
 * two listener interfaces, which must be set before any row is tapped.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.Song;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircularProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 选择音乐适配器
 */
public class ChooseMusicAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 歌曲列表
     */
    private List<Song> songs = new ArrayList<>();
    /**
     * 选中的Position
     */
    private int selectedPosition = -1;

    /**
     * The start value -1 matches no position, so no row is marked. A new value only appears on
     * screen once the rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 返回选中的Position
     *
     * @return int
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 使用音乐回调
     */
    private OnEmployClickListener employListener;
    /**
     * Public field that setSongSelectListener also writes; the row click handler reads it at tap
     * time.
     */
    public OnSongSelectListener songSelectListener;

    /**
     *  构造参数
     * @param context 上下文
     * @param songs 歌曲
     */
    public ChooseMusicAdapter(Context context, List<Song> songs) {
        this.context = context;
        // The given list replaces the empty default and is kept by reference, so later changes by
        // the caller show up in getItemCount. It must be non-null because getItemCount calls
        // size() on it.
        this.songs = songs;
    }

    public ViewHolder createMusicViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_music, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped for a null or empty list; otherwise position must be a valid index
        // into songs.
        if (null != songs && songs.size() > 0) {
            final Song song = songs.get(position);
            //封面
            holder.simpleDraweeView.setImageURI(song.getImageUrl());
            //名字
            holder.tvMusicName.setText(song.getFileName());
            holder.tvMusicAuthor.setText(song.getSinger());
            holder.tvMusicTime.setText(TimeUtils.formatDuration(song.getDuration()));
            //是否选中
            if (selectedPosition == position) {
                holder.btnEmploy.setVisibility(View.VISIBLE);
                holder.checkboxMusicPlayer.setChecked(true);
            } else {
                holder.btnEmploy.setVisibility(View.GONE);
                holder.checkboxMusicPlayer.setChecked(false);
                holder.btnEmploy.setVisibility(View.GONE);
            }
            // These views are reset on every bind whatever the song. Progress, original mark and
            // collect box are hidden, the home icon is made invisible so it keeps its space, and
            // the label gets fixed text.
            holder.progressView.setVisibility(View.GONE);
            holder.tvKaiPai.setText("上传本首音乐");
            holder.ivYuanChuang.setVisibility(View.GONE);
            holder.checkCollect.setVisibility(View.GONE);
            holder.ivMusicHome.setVisibility(View.INVISIBLE);
            //使用音乐点击
            holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtils.isFastClick reports true the tap is dropped, so the listener
                    // is not called.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Reads the holder's layout position at tap time rather than the bound
                    // position, so the index matches where the row is shown now.
                    int position = holder.getLayoutPosition();
                    employListener.onEmployClick(position);
                }
            });

            holder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position the row was bound with. The select listener is called only
                    // when the song's file url names an existing regular file; otherwise a toast
                    // asks the user to refresh.
                    File file = new File(songs.get(position).getFileUrl());
                    if (file.isFile()) {
                        songSelectListener.onSongSelected(songs.get(position).getFileUrl(), position);
                    } else {
                        ToastUtils.showToast(context, "文件不存在，刷新下吧～！");
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts songs directly, so the list must be non-null.
        return songs.size();
    }

    /**
     * 使用音乐回调
     */
    public interface OnEmployClickListener {
        // 音乐在item中的position
        public void onEmployClick(int position);
    }

    /**
     * 设置使用音乐监听
     *
     * @param listener 监听
     */
    public void setEmployListener(OnEmployClickListener listener) {
        this.employListener = listener;
    }

    /**
     * 选择音乐回调
     */
    public interface OnSongSelectListener {
        /**
         * songPath is the song's file url, already checked by the caller of this method to be an
         * existing file.
         */
        void onSongSelected(String songPath, int songPosition);
    }

    /**
     * 设置选择监听
     *
     * @param listener 选择音乐监听
     */
    public void setSongSelectListener(OnSongSelectListener listener) {
        songSelectListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMusicViewHolder(parent, viewType);
    }

    /**
     * 音乐条目的ViewHolder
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
        @BindView(R.id.iv_yuan_chuang)
        ImageView ivYuanChuang;
        @BindView(R.id.iv_music_home)
        ImageView ivMusicHome;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.tv_kaipai)
        TextView tvKaiPai;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields by running
            // ChooseMusicAdapter$ViewHolder_ViewBinding on itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
