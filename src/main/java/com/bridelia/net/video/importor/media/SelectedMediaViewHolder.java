/*
 * Finds the thumbnail, length text and remove button once, when the row view is created, so
 * SelectedMediaAdapter's bind step only fills them and sets their click listeners; each id must be
 * present in the inflated row layout, or its field is null.
 */
package com.bridelia.net.video.importor.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;

/** One picked item in the strip of picks: thumbnail, length, remove button. */
public class SelectedMediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView duration;
    public final ImageView remove;

    public SelectedMediaViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_selected_thumbnail);
        duration = itemView.findViewById(R.id.tv_selected_duration);
        remove = itemView.findViewById(R.id.iv_selected_remove);
    }
}
