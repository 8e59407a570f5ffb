/*
 * Lists group members in a RecyclerView with a name and round photo per row, where one or two
 * slots show action icons instead of a photo. addPosition marks the slot that shows the add icon,
 * and when showDeleteButton is set the next slot shows the delete icon. Every other slot loads the
 * member's head image with Glide. update swaps all four inputs and redraws, and a tap on any row
 * reports its current position to the MemberActionListener, if one is set.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupMemberModel;
import com.bridelia.net.view.CircleImageView;

import java.util.List;

public class AllGroupMemberAdapter extends RecyclerView.Adapter<AllGroupMemberAdapter.ViewHolder> {

    private Context context;
    private List<GroupMemberModel> members;
    /**
     * Index of the add-icon slot; when showDeleteButton is set, the delete icon sits at
     * addPosition + 1.
     */
    private int addPosition;
    private boolean showDeleteButton;

    public AllGroupMemberAdapter(Context context, List<GroupMemberModel> members, int addPosition, boolean showDeleteButton) {
        this.context = context;
        this.members = members;
        this.addPosition = addPosition;
        this.showDeleteButton = showDeleteButton;

    }

    @Override
    public AllGroupMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_group_member, parent, false);
        AllGroupMemberAdapter.ViewHolder holder = new AllGroupMemberAdapter.ViewHolder(view);

        return holder;
    }

    /**
     * Replaces all inputs at once and calls notifyDataSetChanged, which rebinds every visible row.
     * The context given here is used for later Glide loads.
     */
    public void update(Context context, List<GroupMemberModel> members, int addPosition, boolean showDeleteButton) {
        this.context = context;
        this.members = members;
        this.addPosition = addPosition;
        this.showDeleteButton = showDeleteButton;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AllGroupMemberAdapter.ViewHolder holder, int position) {
        GroupMemberModel model = members.get(position);
        // The name is set for every slot, including the icon slots, so the list must hold an entry
        // at those positions too.
        holder.tvMemberName.setText(model.getMemberName());
        // Example: with six entries and addPosition 4, slot 4 shows the add icon, slot 5 the
        // delete icon, and slots 0 to 3 the photos. Without the delete button, slot 5 would load a
        // photo instead.
        if (showDeleteButton) {
            if (members.size() > 0) {
                if (position == addPosition) {
                    holder.civPhotoMember.setImageResource(R.mipmap.tianjiarenyuan);
                } else if (position == addPosition + 1) {
                    holder.civPhotoMember.setImageResource(R.mipmap.shanchurenyuan);
                } else {
                    // Disk and memory caching are both turned off, so each bind fetches the image
                    // again and shows ic_preloading until it arrives.
                    Glide.with(context)
                            .load(model.getHeadImgUrl())//网址
                            .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.ic_preloading)
                            .into(holder.civPhotoMember);
                }

            }
        } else {
            if (members.size() > 0) {
                if (position == addPosition) {
                    holder.civPhotoMember.setImageResource(R.mipmap.tianjiarenyuan);
                } else {
                    Glide.with(context)
                            .load(model.getHeadImgUrl())//网址
                            .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.ic_preloading)
                            .into(holder.civPhotoMember);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // follows rows that moved after binding.
                    int tag = holder.getLayoutPosition();
                    listener.onMemberClick(tag);


                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_photo_member)
        CircleImageView civPhotoMember;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private MemberActionListener listener;

    public interface MemberActionListener {
        void onMemberClick(int position);
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }
}
