/*
 * Shows a row of header images, one per GroupMembersModel, by loading each member's head image URL
 * into a SimpleDraweeView. It inflates item_group_header and binds through
 * GroupHeaderAdapter.ViewHolder, the type the adapter is declared with. The nested ViewHolder
 * binds the same simple_header view with Butter Knife.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupMembersModel;

import java.util.List;

public class SelectDesignateHeaderAdapter extends RecyclerView.Adapter<GroupHeaderAdapter.ViewHolder> {
    private List<GroupMembersModel> items;
    private Context context;

    public SelectDesignateHeaderAdapter(Context context, List<GroupMembersModel> items) {
        this.context = context;
        // Keeps the caller's list itself, so getItemCount and binding follow later changes to it;
        // items must not be null.
        this.items = items;
    }

    @Override
    public GroupHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header, parent, false);
        return new GroupHeaderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupHeaderAdapter.ViewHolder holder, int position) {
        // Each bind sets the image from the member at that position, which is all a recycled
        // holder needs to show its new row.
        holder.simpleImage.setImageURI(items.get(position).getHeadImgUrl());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Binds simple_header into simpleImage when constructed, using the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simple_header)
        SimpleDraweeView simpleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
