/*
 * Shows group members as a list of avatar images in a RecyclerView. The create and bind callbacks
 * forward to inflateHolder and bindItem. Each row's image is loaded from the member's head image
 * URL. Nothing else is displayed and no taps are handled.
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

public class GroupHeaderAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and read on every bind and count, so the caller's list is the data source.
     */
    private List<GroupMembersModel> members;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public GroupHeaderAdapter(Context context, List<GroupMembersModel> members) {
        this.context = context;
        this.members = members;
    }


    public ViewHolder inflateHolder(ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_header, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // SimpleDraweeView takes the URL string and loads the image itself. Rows share no state,
        // so binding depends only on the position.
        holder.simpleImage.setImageURI(members.get(position).getHeadImgUrl());
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.simple_header)
        SimpleDraweeView simpleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
