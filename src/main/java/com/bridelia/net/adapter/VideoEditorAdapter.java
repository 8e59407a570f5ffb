/*
 * Shows editing segments, each a list of bitmaps laid out as a row of thumbnails, and lets the
 * user reorder segments by dragging. The drag callbacks scale a picked-up row to 1.2, swap list
 * entries as it passes other rows, and reset the scale after each move. insertItem and removeItem
 * change the same list the caller passed in and then refresh the view. Each bind rebuilds the
 * row's thumbnails from scratch.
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
import com.bridelia.net.activity.video.ItemTouchCallback;

import java.util.Collections;
import java.util.List;

public class VideoEditorAdapter extends RecyclerView.Adapter implements ItemTouchCallback.ItemTouchListener {
    /**
     * The outer list order is the segment order; onItemMove swaps entries in place, so the
     * caller's list is reordered too.
     */
    private List<List<Bitmap>> items;
    private Context context;
    private LayoutInflater inflater;
    protected OnItemClickListener listener;
    private int pendingIndex = 0;

    public VideoEditorAdapter(Context context, List<List<Bitmap>> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void insertItem(List<Bitmap> bitmaps, int insertPosition) {
        items.add(insertPosition, bitmaps);
        // The targeted notify is followed by a full refresh, which rebinds every visible row after
        // the change.
        notifyItemInserted(insertPosition);
        notifyDataSetChanged();
    }

    public void removeItem(int removePosition) {
        items.remove(removePosition);
        notifyItemRemoved(removePosition);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class EditorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        View leftView;
        View rightView;
        View topView;
        View bottomView;

        public EditorViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lin_parent);
            leftView = itemView.findViewById(R.id.view_left);
            rightView = itemView.findViewById(R.id.view_right);
            topView = itemView.findViewById(R.id.view_top);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    public EditorViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_editor, parent, false);
        EditorViewHolder viewHolder = new EditorViewHolder(view);
        return viewHolder;
    }

    public void bindItemHolder(EditorViewHolder holder, final int position) {
        List<Bitmap> item = items.get(position);

        // 初始化列表
        holder.container.removeAllViews();
        // The container is cleared just above because a recycled holder still holds the previous
        // segment's thumbnails; without that, children would pile up.
        for (int i = 0; i < item.size(); i++) {
            // Inflating with a null root drops the child layout's own layout_ attributes, so
            // addView gives each thumbnail the container's default layout params.
            View child = LayoutInflater.from(context).inflate(R.layout.item_video_editor_child, null);
            ImageView imageView = child.findViewById(R.id.imageView_child);
            imageView.setImageBitmap(item.get(i));
            holder.container.addView(child);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    /*******************************************拖拽功能**************************************************************/
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();

        // Positions at or past the list size are skipped; for a valid pair, the two entries are
        // swapped and the view animates the move.
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        // Restores normal scale after every move, so a dragged row shrinks back to 1.0 as soon as
        // it crosses another row.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        // Enlarges the picked-up row by 20 percent in both directions.
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((EditorViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
