/*
 * Shows a horizontal row of bitmaps. The first item has a spacer view before it and the last has
 * one after it, each half the display width wide, so the first and last images can scroll as far
 * as the middle of the screen. Creating and binding rows are split into createItemHolder and
 * bindItemHolder, which the RecyclerView overrides call.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridelia.net.R;

import java.util.List;

public class SpecialVideoAdapter extends RecyclerView.Adapter {
    private List<Bitmap> bitmaps;
    private Context context;
    private LayoutInflater inflater;
    protected OnItemClickListener listener;

    public SpecialVideoAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View leftView;
        View rightView;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            leftView = itemView.findViewById(R.id.view_left);
            rightView = itemView.findViewById(R.id.view_right);
        }
    }

    public SpecialViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_special_video, parent, false);
        SpecialViewHolder holder = new SpecialViewHolder(itemView);
        return holder;
    }

    public void bindItemHolder(SpecialViewHolder holder, int position) {
        // On a 1080-pixel display each spacer is 540 pixels wide; a list of one bitmap gets both
        // spacers.
        if (position == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // The cast assumes the spacer sits inside a LinearLayout in the item layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.leftView.getLayoutParams();
            layoutParams.width = width / 2;
            holder.leftView.setLayoutParams(layoutParams);
            holder.leftView.setVisibility(View.VISIBLE);
        } else {
            // Set to GONE here because a recycled holder that once showed the first item would
            // otherwise keep its spacer.
            holder.leftView.setVisibility(View.GONE);
        }

        // Compared with the current list size, so after items are added the old last row keeps its
        // right spacer until it is bound again.
        if (position == bitmaps.size() - 1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rightView.getLayoutParams();
            layoutParams.width = width / 2;
            holder.rightView.setLayoutParams(layoutParams);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.rightView.setVisibility(View.GONE);
        }

        holder.imageView.setImageBitmap(bitmaps.get(position));
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((SpecialViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
