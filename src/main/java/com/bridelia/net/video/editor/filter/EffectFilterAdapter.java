/*
 * Feeds a horizontal list of effect folders into a RecyclerView, showing each one's icon and name
 * and keeping a single highlighted row. setItems must run first: it puts a null entry at index 0
 * for the empty choice, then the given paths. onBindViewHolder builds an EffectFilter from each
 * non-empty path to read its name and load its icon. The adapter itself is the click, long-click
 * and touch listener of every row; each handler recovers the row's holder from the view tag, wraps
 * the row's path and index in an AudioMixParams of type SPECIAL, and hands it to whichever
 * callback was registered. selectedPosition and selectedHolder are shared by binding and the
 * handlers so that one row at a time shows as selected.
 */
package com.bridelia.net.video.editor.filter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bridelia.net.R;
import com.bridelia.net.video.aliview.CircularImageView;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.AudioMixType;
import com.bridelia.net.video.editor.common.FilterClickListener;
import com.bridelia.net.video.editor.common.FilterLongClickListener;
import com.bridelia.net.video.editor.common.FilterTouchListener;

import java.util.ArrayList;
import java.util.List;

public class EffectFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Adapter position of the highlighted row. The value -1 means none, so no row matches in
     * onBindViewHolder until a click, a long click or setSelectedPosition sets it.
     */
    private int selectedPosition = -1;
    private FilterClickListener clickListener;
    private FilterLongClickListener longClickListener;
    private FilterTouchListener touchListener;
    private Context context;
    private List<String> items = new ArrayList<>();

    /**
     * Holder last drawn as selected, kept so a new selection can clear the old highlight directly
     * without rebinding the list. It is refreshed only when that row is bound or picked.
     */
    private FilterViewHolder selectedHolder;

    public EffectFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.video_editor_resources_item_view, parent, false);
        FilterViewHolder holder = new FilterViewHolder(itemView);
        holder.imageContainer = (FrameLayout) itemView.findViewById(R.id.resource_image);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        final FilterViewHolder holder = (FilterViewHolder) hd;
        // Position 0 holds the null entry added by setItems, so it takes the first branch below
        // and shows the fixed none icon with the default label.
        String path = items.get(position);
        String name = "无";
        if (path == null || "".equals(path)) {
            Glide.with(context)
                    .load(R.mipmap.video_editor_none)
                    .into(new ViewTarget<CircularImageView, GlideDrawable>(holder.image) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The loaded drawable is cast to a bitmap drawable, and its bitmap is
                            // set straight on the circular view instead of letting the target set
                            // the drawable.
                            holder.image.setImageBitmap(((GlideBitmapDrawable) resource).getBitmap());
                        }
                    });
        } else {
            // Each non-empty entry is an effect folder path. EffectFilter supplies the display
            // name, and the icon is expected as icon.png inside that folder.
            EffectFilter filter = new EffectFilter(path);
            name = filter.getName();
            if (holder != null) {
                Glide.with(context)
                        .load(filter.getPath() + "/icon.png")
                        .into(new ViewTarget<CircularImageView, GlideDrawable>(holder.image) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                holder.image.setImageBitmap(((GlideBitmapDrawable) resource).getBitmap());
                            }
                        });
            }
        }

        // A stored position beyond the list falls back to the empty entry. With 5 items,
        // selectedPosition 7 becomes 0.
        if (selectedPosition > items.size()) {
            selectedPosition = 0;
        }

        // Binding re-applies the highlight for recycled views and re-points selectedHolder at the
        // holder now showing the selected position.
        if (selectedPosition == position) {
            holder.image.setSelected(true);
            selectedHolder = holder;
        } else {
            holder.image.setSelected(false);
        }
        holder.nameView.setText(name);

        // The holder is stored as the row's tag so the shared handlers below can read its current
        // adapter position. One adapter instance serves as the listener for every row.
        holder.itemView.setTag(hd);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        holder.itemView.setOnTouchListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click selects the row even if it is already selected, then reports it. Without a
        // long-click listener nothing changes, not even the highlight.
        if (longClickListener != null) {
            FilterViewHolder holder = (FilterViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            if (selectedHolder != null) {
                if (selectedHolder.image != null) {
                    selectedHolder.image.setSelected(false);
                }
            }
            holder.image.setSelected(true);
            selectedPosition = position;
            selectedHolder = holder;
            AudioMixParams params = new AudioMixParams();
            params.type = AudioMixType.SPECIAL;
            params.setPath(items.get(position));
            params.index = position;
            longClickListener.onFilterLongClick(params, position);
        }

        // Returning false leaves the long press unconsumed, so a click may still follow on
        // release. By then selectedPosition equals the row's position, so onClick skips its
        // callback.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking keeps only the action code and strips the pointer index bits.
        int act = (event.getAction() & MotionEventCompat.ACTION_MASK);
        switch (act) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    FilterViewHolder holder = (FilterViewHolder) v.getTag();
                    int position = holder.getAdapterPosition();
                    AudioMixParams params = new AudioMixParams();
                    params.type = AudioMixType.SPECIAL;
                    params.setPath(items.get(position));
                    params.index = position;
                    // Fires on finger release or cancel, whether or not a click or long click also
                    // happened. The type argument is always 2 here.
                    touchListener.onFilterTouch(2, position, params);
                }
                break;
        }
        // Returning false lets the framework's normal click and long-click handling run after this
        // listener.
        return false;
    }

    public void setClickListener(FilterClickListener l) {
        clickListener = l;
    }

    public void setLongClickListener(FilterLongClickListener l) {
        this.longClickListener = l;
    }

    public void setTouchListener(FilterTouchListener l) {
        this.touchListener = l;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            FilterViewHolder holder = (FilterViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            // Tapping the row that is already selected does nothing. Only a change of row clears
            // the old highlight, marks the new one and notifies the listener.
            if (selectedPosition != position) {
                if (selectedHolder != null) {
                    if (selectedHolder.image != null) {
                        selectedHolder.image.setSelected(false);
                    }
                }
                holder.image.setSelected(true);
                selectedPosition = position;
                selectedHolder = holder;
                AudioMixParams params = new AudioMixParams();
                params.type = AudioMixType.SPECIAL;
                params.setPath(items.get(position));
                params.index = position;
                clickListener.onFilterSelected(params, position);
            }
        }
    }

    // The first entry is null and stands for "no effect".
    public void setItems(List<String> items) {
        // Clearing first makes repeated calls replace the list instead of appending to it. A
        // source list of 3 paths yields 4 rows, with source item k at position k + 1.
        this.items.clear();
        this.items.add(null);
        this.items.addAll(items);
    }

    /**
     * Only stores the index; the highlight appears the next time that row is bound.
     */
    public void setSelectedPosition(int index) {
        this.selectedPosition = index;
    }

    /**
     * Caches the row's views. image is the circular icon that carries the selected state, and
     * nameView is its label.
     */
    private static class FilterViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageContainer;
        CircularImageView image;
        TextView nameView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            image = (CircularImageView) itemView.findViewById(R.id.resource_image_view);
            nameView = (TextView) itemView.findViewById(R.id.resource_name);
        }
    }
}
