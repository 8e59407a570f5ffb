/*
 * Shows a strip of bitmaps in a RecyclerView, one ImageView per list entry, each a tenth of the
 * stored screen width wide. onCreateViewHolder and onBindViewHolder only delegate to
 * createItemHolder and bindItemHolder, which inflate the item layout and fill it. A tap is passed
 * to an optional listener along with the position the row had when it was bound.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridelia.net.R;
import com.bridelia.net.utils.ScreenConfig;

import java.util.List;

public class BitmapStripAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so the caller's later changes show up only after the caller notifies the
     * adapter.
     */
    private List<Bitmap> bitmaps;
    private Context context;
    private LayoutInflater inflater;
    protected OnItemClickListener listener;

    public BitmapStripAdapter(Context context, List<Bitmap> bitmaps) {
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

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
        }
    }

    public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_special_video, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        return holder;
    }

    public void bindItemHolder(ImageViewHolder holder, final int position) {
        // The cast assumes the image sits directly inside a LinearLayout in the item layout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        // A 1080-pixel screen width gives 108 pixels per thumbnail, and integer division drops any
        // remainder.
        layoutParams.width = ScreenConfig.screenWidth / 10;
        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setImageBitmap(bitmaps.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still gets the
                // tap; with none set, the tap is ignored.
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((ImageViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
