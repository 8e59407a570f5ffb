/*
 * Binds one CustomCutMusicItemView to each entry of flags. Each view is sized from the screen
 * width and from the strip's yushu and height, and a flag of 1 marks it as cut away. The strip and
 * the flags list come from the caller; after changing flags, the caller uses notifyItemsChanged to
 * rebind every segment, and getFirstItemView hands out the view bound at position 0.
 */
package com.bridelia.net.activity.video.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Segments of the music cut strip, each one screen wide (the last one only as wide as the music
 * that is left). A flag of 1 marks a segment that lies before the cut start.
 */
public class CutMusicAdapter extends RecyclerView.Adapter<CutMusicAdapter.Holder> {
    private final Context context;
    private final List<Integer> flags;
    private final CutMusicRecycleView recycleView;
    private CustomCutMusicItemView firstItemView;

    public CutMusicAdapter(Context context, List<Integer> flags, CutMusicRecycleView recycleView) {
        this.context = context;
        this.flags = flags;
        this.recycleView = recycleView;
    }

    public CustomCutMusicItemView getFirstItemView() {
        return firstItemView;
    }

    public void notifyItemsChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomCutMusicItemView view = new CustomCutMusicItemView(context);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CustomCutMusicItemView view = (CustomCutMusicItemView) holder.itemView;
        int width = ScreenUtils.getScreenWidth(context);
        // With a 1080 px screen, a yushu of 400 and three flags, the widths are 1080, 1080 and
        // 400. A yushu of 0 keeps the last segment at full width.
        if (position == getItemCount() - 1 && recycleView.getYushu() > 0) {
            width = recycleView.getYushu();
        }
        // Before the strip is laid out its height is 0, so the segment asks for MATCH_PARENT
        // instead.
        int height = recycleView.getHeight() > 0 ? recycleView.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        view.setCutAway(flags.get(position) == 1);
        if (position == 0) {
            // This is set on each bind of position 0, so it holds the view bound there last.
            firstItemView = view;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip, and onBindViewHolder is then never called.
        return flags == null ? 0 : flags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(CustomCutMusicItemView itemView) {
            super(itemView);
        }
    }
}
