/*
 * Shows each member of a caller-supplied list in one row from item_all_group_member, with the
 * member's name and a Glide-loaded avatar. The list is kept by reference, so after the screen
 * changes it, one of the notify methods must be called before the rows match it.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.ListOfGossipModel;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The muted members of a group: avatar and name per member, from the list the screen fills.
 */
public class ListOfGossipAdapter extends RecyclerView.Adapter<ListOfGossipAdapter.GossipHolder> {

    private final Context context;
    private final List<ListOfGossipModel> members;
    private final String groupId;

    public ListOfGossipAdapter(Context context, List<ListOfGossipModel> members, String groupId) {
        this.context = context;
        this.members = members;
        this.groupId = groupId;
    }

    @Override
    public GossipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GossipHolder(LayoutInflater.from(context).inflate(R.layout.item_all_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(GossipHolder holder, int position) {
        ListOfGossipModel member = members.get(position);
        holder.name.setText(member.getMemberName());
        // The placeholder shows ic_preloading while the avatar loads, so a recycled row does not
        // show the previous member's picture until the new one arrives.
        Glide.with(context).load(member.getHeadImgUrl()).placeholder(R.mipmap.ic_preloading).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return members.size();
    }

    static class GossipHolder extends RecyclerView.ViewHolder {
        final CircleImageView photo;
        final TextView name;

        GossipHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.civ_photo_member);
            name = view.findViewById(R.id.tv_member_name);
        }
    }
}
