/*
 * Lists Song items in item_video_music rows and reflects which one is playing, without playing
 * anything itself. Each bind fills name, singer and formatted length, hides the layout's cover,
 * home, original, collect and progress views, and shows the player checked plus the use button
 * only where the row's position equals playingPosition. A row tap only reports the song's file URL
 * and position to OnItemPlayListener. The host then calls setPlayingPosition and refreshes the
 * affected rows.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.Song;
import com.bridelia.net.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The songs on the device: name, singer and length per row. A tap on a row asks to play it (its
 * file and position); the row that plays shows its player checked and the use button, whose tap
 * hands the position to the OnItemClickListener.
 */
public class VideoMusicAdapter extends RecyclerView.Adapter<VideoMusicAdapter.MusicHolder> {

    /**
     * Gets the adapter position of the row whose use button was tapped; only the playing row shows
     * that button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called on a row tap; the adapter leaves playingPosition unchanged, so the checked state
     * follows only the host's setPlayingPosition.
     */
    public interface OnItemPlayListener {
        void onItemPlay(String playUrl, int position);
    }

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * Kept as the caller's list, so the caller's later edits show once a notify call rebinds the
     * rows.
     */
    private final List<Song> songs;
    /**
     * -1 matches no position, so no row starts checked.
     */
    private int playingPosition = -1;
    /**
     * Null until set; taps then do nothing.
     */
    private OnItemClickListener itemClickListener;
    private OnItemPlayListener itemPlayListener;

    public VideoMusicAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemPlayListener(OnItemPlayListener listener) {
        this.itemPlayListener = listener;
    }

    /** The row that plays; -1 for none. */
    public void setPlayingPosition(int playingPosition) {
        // Sends no notify call, so rows keep their old checked state until the caller refreshes
        // the old and the new position.
        this.playingPosition = playingPosition;
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the XML layout params.
        return new MusicHolder(LayoutInflater.from(context).inflate(R.layout.item_video_music, parent, false));
    }

    @Override
    public void onBindViewHolder(final MusicHolder holder, int position) {
        final Song song = songs.get(position);
        // Removes every case-sensitive ".mp3": "a.mp3" shows "a", but "a.MP3" stays as is.
        holder.name.setText(song.getFileName().replace(".mp3", ""));
        holder.author.setText(song.getSinger());
        holder.time.setText(TimeUtils.formatDuration(song.getDuration()));
        // The layout is shared and rows are recycled, so these extras are hidden on every bind.
        holder.cover.setVisibility(View.GONE);
        holder.musicHome.setVisibility(View.GONE);
        holder.original.setVisibility(View.GONE);
        holder.collect.setVisibility(View.GONE);
        holder.progress.setVisibility(View.GONE);
        // Runs on every bind so a recycled row that was playing is reset.
        holder.bindPlaying(position == playingPosition);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPlayListener != null) {
                    // getAdapterPosition follows inserts and removals since binding; it is -1
                    // while the row is being removed.
                    itemPlayListener.onItemPlay(song.getFileUrl(), holder.getAdapterPosition());
                }
            }
        });
        holder.employ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return songs == null ? 0 : songs.size();
    }

    /** A row of item_video_music; shared with VideoMoreMusicAdapter. */
    static class MusicHolder extends RecyclerView.ViewHolder {
        final View row;
        final SimpleDraweeView cover;
        final CheckBox player;
        final TextView name;
        final TextView author;
        final TextView time;
        final View employ;
        final TextView employText;
        final View progress;
        final ImageView original;
        final ImageView musicHome;
        final CheckBox collect;

        /**
         * Each id must exist in item_video_music; otherwise the field is null and binding throws.
         */
        MusicHolder(View view) {
            super(view);
            row = view.findViewById(R.id.rel_item);
            cover = view.findViewById(R.id.simpleDraweeView);
            player = view.findViewById(R.id.checkbox_music_player);
            name = view.findViewById(R.id.tv_music_name);
            author = view.findViewById(R.id.tv_music_author);
            time = view.findViewById(R.id.tv_music_time);
            employ = view.findViewById(R.id.btn_employ);
            employText = view.findViewById(R.id.tv_kaipai);
            progress = view.findViewById(R.id.progressView);
            original = view.findViewById(R.id.iv_yuan_chuang);
            musicHome = view.findViewById(R.id.iv_music_home);
            collect = view.findViewById(R.id.check_collect);
        }

        /** Only the row that plays shows its player checked and the use button. */
        void bindPlaying(boolean playing) {
            player.setChecked(playing);
            employ.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
