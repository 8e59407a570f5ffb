/*
 * Lists filter choices as an icon plus a name and keeps one entry highlighted as selected. A tap
 * stores the tapped row as selected, redraws every row so the old highlight goes away, and then
 * reports the tap to the listener. The icon is loaded from an app resource id through a res URI.
 * Creating and binding rows are split into helper methods that the RecyclerView overrides at the
 * end call.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

public class FilterAdapter2 extends RecyclerView.Adapter {
    private ArrayList<PhotoFilmPicModel> models;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first filter is highlighted before any tap.
     */
    private int selectedPosition = 0;
    protected OnItemClickListener listener;

    public FilterAdapter2(Context context, ArrayList<PhotoFilmPicModel> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout filterLayout;
        SimpleDraweeView filterImage;
        Button filterName;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterLayout = itemView.findViewById(R.id.rel_bg);
            filterImage = itemView.findViewById(R.id.image_filter);
            filterName = itemView.findViewById(R.id.filter_name);
        }
    }

    public FilterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_filter, parent, false);
        FilterViewHolder holder = new FilterViewHolder(itemView);
        return holder;
    }

    public void bindItemHolder(final FilterViewHolder holder, final int position) {
        PhotoFilmPicModel model = models.get(position);
        // Builds a res-scheme URI from the package name and the model's resource id, so the drawee
        // view loads a drawable bundled with the app.
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + model.getCutIconId());
        holder.filterImage.setImageURI(uri);
        holder.filterName.setText(model.getCutName());

        holder.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it gives where the row is now, not
                // where it was when bound.
                selectedPosition = holder.getLayoutPosition();
                // A full refresh is needed because both the newly selected row and the one
                // selected before must rebind to swap styles.
                notifyDataSetChanged();
                // A listener must be set before the first tap, because it is called here without a
                // null check.
                listener.onItemClick(position, holder.filterLayout);
            }
        });

        // Both branches set the background and the text colour because a recycled holder keeps the
        // styling of the row it showed before; "#00000000" is fully transparent.
        if (position == selectedPosition) {
            holder.filterLayout.setBackground(context.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
            holder.filterName.setTextColor(context.getResources().getColor(R.color.normal_red));
        } else {
            holder.filterLayout.setBackgroundColor(Color.parseColor("#00000000"));
            holder.filterName.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((FilterViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
