/*
 * Wires a four-column grid to the importer. The constructor installs the adapter and registers a
 * data listener, so each change the importer reports, whether a finished load or a folder switch,
 * replaces the adapter's items wholesale. Each cell asks the thumbnail provider to load into its
 * image view and shows the formatted duration only for items whose MIME type says video. A tap
 * passes the item to importer.selectMedia.
 */
package com.bridelia.net.video.importor.media;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of found media (of the folder the panel shows): a thumbnail each, a video's length
 * under it; a tap picks the item.
 */
public class MediaListController {
    private static final int COLUMNS = 4;
    private final RecyclerView recyclerView;
    private final MediaPanelController panel;
    private final MediaImporter importer;
    private final ThumbnailProvider thumbnails;
    private final MediaAdapter adapter = new MediaAdapter();

    public MediaListController(RecyclerView recyclerView, MediaPanelController panel, MediaImporter importer, ThumbnailProvider thumbnails) {
        this.recyclerView = recyclerView;
        this.panel = panel;
        this.importer = importer;
        this.thumbnails = thumbnails;
        // The controller takes over the RecyclerView's layout manager and adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), COLUMNS));
        recyclerView.setAdapter(adapter);
        importer.addDataChangeListener(new MediaImporter.DataChangeListener() {
            @Override
            public void onDataChanged(List<MediaInfo> medias) {
                // Load results reach here through the importer's main-thread post, where adapter
                // updates belong.
                adapter.setItems(medias);
            }
        });
    }

    /** The duration shown under a video in the lists. */
    public static String formatDuration(long durationMs) {
        // Takes milliseconds, the unit of MediaInfo.duration; the text itself comes from
        // TimeUtils.
        return TimeUtils.formatDuration(durationMs);
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {
        private final List<MediaInfo> items = new ArrayList<>();

        /**
         * Copies the items, so later changes to the importer's list reach the grid only with a new
         * notice; the whole grid rebinds.
         */
        void setItems(List<MediaInfo> medias) {
            items.clear();
            items.addAll(medias);
            notifyDataSetChanged();
        }

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_media, parent, false));
        }

        @Override
        public void onBindViewHolder(MediaHolder holder, int position) {
            final MediaInfo info = items.get(position);
            thumbnails.load(info, holder.thumbnail);
            // Visibility is reset on every bind because recycled cells pass between videos and
            // photos.
            holder.duration.setVisibility(info.isVideo() ? View.VISIBLE : View.GONE);
            holder.duration.setText(formatDuration(info.duration));
            // The listener captures this bind's item, so a tap reports what the cell shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    importer.selectMedia(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView duration;

        MediaHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_media_thumbnail);
            duration = itemView.findViewById(R.id.tv_media_duration);
        }
    }
}
