/*
 * Shows online music entries in the rows of VideoMusicAdapter's holder, inflated from
 * item_video_music. It keeps two pieces of state: which row is playing, and how many rows to show.
 * The adapter never changes the playing row itself: after a row tap, the caller must call
 * setPlayingPosition and a notify method before bindPlaying marks the new row. The use button
 * checks the network, starts the download dialog with a model copied from the entry, and then
 * tells the action listener. The music-home view opens that music's page.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridelia.net.R;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.NewMusicModel;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.ToastUtils;

import java.util.List;

/**
 * The online music pages (type 1 hot, 2 new, 3 collected): cover, name, singer, length and the
 * collected mark per row. A tap on a row asks to play it (its URL and position); the row that
 * plays shows its player checked and, when picking is allowed, the use button, which opens the
 * download of that music and tells the action listener.
 */
public class VideoMoreMusicAdapter extends RecyclerView.Adapter<VideoMusicAdapter.MusicHolder> {

    /** The hot and new pages take onItemPlay, the collected page onPlayClick. */
    public interface OnItemPlayListener {
        default void onItemPlay(String url, int position) {
        }

        default void onPlayClick(String url, int position) {
        }
    }

    /** The hot and new pages take onMusicPicked, the collected page onMusicChosen. */
    public interface OnItemActionListener {
        default void onMusicPicked(String musicName, String musicPath) {
        }

        default void onMusicChosen(String musicName, String musicPath) {
        }
    }

    private final Context context;
    private final List<NewMusicModel.DataBean.MusicInfoMapListBean> musics;
    private final boolean selectable;
    /**
     * On type 3, the collected page, every row shows the collect mark checked, whatever the
     * entry's collectionStatus is.
     */
    private final int type;
    /**
     * Starts at the full list size; a caller can lower it to show only the first rows, for example
     * 10 of 30.
     */
    private int itemCount;
    private int playingPosition = -1;
    private OnItemPlayListener playListener;
    private OnItemActionListener actionListener;

    public VideoMoreMusicAdapter(Context context, List<NewMusicModel.DataBean.MusicInfoMapListBean> musics, boolean selectable, int type) {
        this.context = context;
        this.musics = musics;
        this.selectable = selectable;
        this.type = type;
        this.itemCount = musics.size();
    }

    public void setOnItemPlayListener(OnItemPlayListener listener) {
        this.playListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    /** The row that plays; -1 for none. */
    public void setPlayingPosition(int playingPosition) {
        // Only stores the index; rows redraw after a notify call.
        this.playingPosition = playingPosition;
    }

    /** The number of rows to show (never more than the list holds). */
    public void setItemCount(int itemCount) {
        // getItemCount still caps this at the list size, so asking for 50 rows with 30 entries
        // shows 30.
        this.itemCount = itemCount;
    }

    @Override
    public VideoMusicAdapter.MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoMusicAdapter.MusicHolder(LayoutInflater.from(context).inflate(R.layout.item_video_music, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoMusicAdapter.MusicHolder holder, int position) {
        final NewMusicModel.DataBean.MusicInfoMapListBean music = musics.get(position);
        holder.cover.setImageURI(music.cover);
        holder.name.setText(music.musicName);
        holder.author.setText(music.singerName);
        holder.time.setText(music.musicTime);
        // original and progress are hidden on every bind, so these rows never show them, even when
        // recycled.
        holder.original.setVisibility(View.GONE);
        holder.progress.setVisibility(View.GONE);
        // Visibility and check state follow the same rule: the collected page, or collectionStatus
        // 1. On the hot page an entry with status 0 hides the mark. Both are set on every bind
        // because rows are recycled.
        holder.collect.setVisibility(type == 3 || music.collectionStatus == 1 ? View.VISIBLE : View.GONE);
        holder.collect.setChecked(type == 3 || music.collectionStatus == 1);
        holder.bindPlaying(position == playingPosition);
        // When picking is not allowed the use button is hidden; otherwise its visibility is left
        // as the holder has it.
        if (!selectable) {
            holder.employ.setVisibility(View.GONE);
        }
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    // Both play callbacks fire one after the other; because of the interface
                    // defaults, the one a page does not override does nothing.
                    playListener.onItemPlay(music.musicUrl, holder.getAdapterPosition());
                    playListener.onPlayClick(music.musicUrl, holder.getAdapterPosition());
                }
            }
        });
        holder.musicHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicHomeActivity.class);
                // The music id is sent as a string extra under "musicId".
                intent.putExtra("musicId", String.valueOf(music.id));
                context.startActivity(intent);
            }
        });
        holder.employ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, the toast is shown and nothing is downloaded or reported to
                // the listener.
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    ToastUtils.showToast("请检查网络连接");
                    return;
                }
                DownLoadMusicModel download = new DownLoadMusicModel();
                // id and musicId both receive the music id as a string.
                download.id = String.valueOf(music.id);
                download.musicId = String.valueOf(music.id);
                download.musicName = music.musicName;
                download.musicAuthor = music.singerName;
                download.musicUrl = music.musicUrl;
                download.musicTime = music.musicTime;
                download.musicSize = music.musicSize;
                download.musicCover = music.cover;
                // musicSource is set to a fixed label for music from the network.
                download.musicSource = "网络音乐";
                download.musicSourceType = music.musicSourceType;
                Intent intent = new Intent(context, MusicDownLoadDialog.class);
                // The model travels as an Intent extra, so DownLoadMusicModel must be Serializable
                // or Parcelable.
                intent.putExtra("song", download);
                context.startActivity(intent);
                // The listener hears of the pick right after the dialog is started, not after the
                // download ends.
                if (actionListener != null) {
                    actionListener.onMusicPicked(music.musicName, music.musicUrl);
                    actionListener.onMusicChosen(music.musicName, music.musicUrl);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Math.min keeps the count within the list, so the get call in onBindViewHolder never goes
        // past the end.
        return Math.min(itemCount, musics.size());
    }
}
