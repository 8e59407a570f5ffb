/*
 * Holds the picked media in mediaList and shows each one as a row with a thumbnail, its length and
 * a remove button. Every change that can alter the summed length (addMedia, a remove tap,
 * updateDuration) ends in reportDuration. That call gives the listener the new total and whether
 * it lies outside the bounds passed to the constructor. swap only reorders, so it reports nothing.
 * Click handlers read the holder's position at tap time rather than the position passed in at bind
 * time.
 */
package com.bridelia.net.video.importor.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The strip of picked media, in the order they will be joined. It sums their lengths and reports
 * the total against the bounds after every change.
 */
public class SelectedMediaAdapter extends RecyclerView.Adapter<SelectedMediaViewHolder> {

    public interface SelectedMediaListener {
        void onRemove(MediaInfo info);

        void onDurationChange(long duration, boolean tooLong, boolean tooShort);

        void onItemClick(MediaInfo info, int position);
    }

    public final List<MediaInfo> mediaList = new ArrayList<>();
    private final ThumbnailProvider thumbnails;
    private final long maxDuration;
    private final long minDuration;
    private SelectedMediaListener listener;

    public SelectedMediaAdapter(ThumbnailProvider thumbnails, long maxDuration, long minDuration) {
        this.thumbnails = thumbnails;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
    }

    public void setListener(SelectedMediaListener listener) {
        this.listener = listener;
    }

    public void addMedia(MediaInfo info) {
        mediaList.add(info);
        notifyItemInserted(mediaList.size() - 1);
        reportDuration();
    }

    public void swap(SelectedMediaViewHolder from, SelectedMediaViewHolder to) {
        int a = from.getAdapterPosition();
        int b = to.getAdapterPosition();
        // getAdapterPosition is negative while a holder is being removed or is not yet laid out;
        // swapping then would index the list with -1.
        if (a < 0 || b < 0) {
            return;
        }
        Collections.swap(mediaList, a, b);
        notifyItemMoved(a, b);
    }

    public void updateDuration(int position, long duration) {
        // An out-of-range position is ignored silently, with no change and no report.
        if (position >= 0 && position < mediaList.size()) {
            mediaList.get(position).duration = (int) duration;
            notifyItemChanged(position);
            reportDuration();
        }
    }

    public long getTotalDuration() {
        long total = 0;
        for (MediaInfo info : mediaList) {
            total += info.duration;
        }
        return total;
    }

    private void reportDuration() {
        if (listener != null) {
            long total = getTotalDuration();
            // Both bounds are strict: with maxDuration 60000 and minDuration 3000, a total of
            // exactly 60000 gives tooLong false, and exactly 3000 gives tooShort false.
            listener.onDurationChange(total, total > maxDuration, total < minDuration);
        }
    }

    @Override
    public SelectedMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedMediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_selected_media, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedMediaViewHolder holder, int position) {
        MediaInfo info = mediaList.get(position);
        thumbnails.load(info, holder.thumbnail);
        holder.duration.setText(MediaListController.formatDuration(info.duration));
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the one given to onBindViewHolder goes
                // stale after swaps and removals.
                int at = holder.getAdapterPosition();
                if (at < 0) {
                    return;
                }
                // The item is removed before the listener is told, so onRemove and the duration
                // report that follows both see the shortened list.
                MediaInfo removed = mediaList.remove(at);
                notifyItemRemoved(at);
                if (listener != null) {
                    listener.onRemove(removed);
                }
                reportDuration();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (listener != null && at >= 0) {
                    listener.onItemClick(mediaList.get(at), at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }
}
