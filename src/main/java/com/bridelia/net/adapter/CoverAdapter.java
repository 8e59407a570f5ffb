/*
 * Shows a list of bitmaps as cover thumbnails, each in an imageview_special row whose image width
 * is set to the itemWidth passed in. The RecyclerView callbacks delegate to createCoverViewHolder
 * and bindViewHolder. A tap on a row reports its current layout position to the optional
 * OnCoverClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;

import java.util.List;

/**
 * 功能描述:封面列表
 */
public class CoverAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Bitmap> bitmaps;
    /**
     * Width in pixels applied to every image's layout params on each bind.
     */
    private int itemWidth;

    public CoverAdapter(Context context, List<Bitmap> bitmaps, int itemWidth) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.itemWidth = itemWidth;
    }

    public ViewHolder createCoverViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imageview_special, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        holder.imageViewSpecial.setImageBitmap(bitmaps.get(position));
        //设置图片宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageViewSpecial.getLayoutParams();
        params.width = itemWidth;
        // setLayoutParams is called again so the view requests a new layout with the changed
        // width.
        holder.imageViewSpecial.setLayoutParams(params);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps do nothing.
                if (coverClickListener != null) {
                    // Reads the layout position at tap time, so the index is correct even if rows
                    // moved since binding.
                    int position = holder.getLayoutPosition();
                    coverClickListener.onCoverClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The bitmaps list is kept by reference from the constructor and must be non-null.
        return bitmaps.size();
    }

    /**
     * item 点击事件
     */
    private OnCoverClickListener coverClickListener;

    /**
     * 封面点击回调接口
     */
    public interface OnCoverClickListener {
        public void onCoverClick(int position);
    }

    public void setCoverClickListener(OnCoverClickListener coverClickListener) {
        this.coverClickListener = coverClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCoverViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_special)
        ImageView imageViewSpecial;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
