/*
 * RecyclerView adapter listing related group chats from one GroupListInfoModelElse snapshot. Each
 * row shows an avatar, name, a type badge, the join state on a clickable label, and the group
 * notice. The item count is computed once in the constructor, so later changes to
 * groupInfo.data.list do not change getItemCount. Taps on the join label pass that row's bean to
 * the FlockClickListener. That listener must be set before any tap, because it is called without a
 * null check.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupListInfoModelElse;

public class RelevanceFlockAdapter extends RecyclerView.Adapter {

    private Context context;
    private GroupListInfoModelElse groupInfo; //群聊信息
    /**
     * The count is 0 when groupInfo, its data or its list is empty, and otherwise the list size.
     * The constructor requires data.list to be non-null whenever data is.
     */
    private int itemCount;

    public RelevanceFlockAdapter(Context context, GroupListInfoModelElse groupInfo){
        this.context = context;
        this.groupInfo = groupInfo;
        if(groupInfo != null && groupInfo.data != null && groupInfo.data.list.size() > 0){
            itemCount = groupInfo.data.list.size();
        } else {
            itemCount = 0;
        }
    }

    @NonNull
    @Override
    public FlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.relevance_flock_item,parent,false);
        return new FlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates FlockViewHolder.
        onBindFlockViewHolder((FlockViewHolder) holder, i);
    }

    public void onBindFlockViewHolder(@NonNull FlockViewHolder holder, int i){
        // This repeats the constructor's guard. RecyclerView only binds positions below the cached
        // itemCount.
        if(groupInfo != null && groupInfo.data != null && groupInfo.data.list.size() > 0) {
            GroupListInfoModelElse.ListBean bean = groupInfo.data.list.get(i);
            holder.avatarView.setImageURI(bean.communityImgUrl);
            holder.nameView.setText(bean.communityName);
            // Type 0, 1 and 2 map to the exchange, e-commerce and group-buy labels, each with its
            // own background. Any other value leaves the badge as the recycled view last showed
            // it.
            switch (bean.type) {
                case 0:
                    holder.typeView.setText("交流群");
                    holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.flock_type_bg));
                    break;
                case 1:
                    holder.typeView.setText("电商群");
                    holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.flock_type_bg2));
                    break;
                case 2:
                    holder.typeView.setText("团购群");
                    holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.flock_type_bg3));
                    break;
                default:
                    break;
            }
            // isJoin 0 shows "apply to join", 1 shows "joined" and 2 shows "awaiting approval".
            // Other values keep the recycled label.
            switch (bean.isJoin) {
                case 0:
                    holder.joinButton.setText("申请加入");
                    break;
                case 1:
                    holder.joinButton.setText("已加入");
                    break;
                case 2:
                    holder.joinButton.setText("等待同意");
                    break;
                default:
                    break;
            }
            holder.describeView.setText(bean.communityNotice);

            // The label is clickable in every join state. The listener receives the bean and
            // decides what a tap means.
            holder.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFlockClicked(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    public class FlockViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView avatarView;
        private TextView nameView, typeView, describeView, joinButton;

        public FlockViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_flock_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_flock_type);
            describeView = (TextView) itemView.findViewById(R.id.tv_flock_describe);
            joinButton = (TextView) itemView.findViewById(R.id.tv_add_flock);
        }
    }

    /**
     * This is null until setFlockClickListener is called.
     */
    private FlockClickListener listener;
    public void setFlockClickListener(FlockClickListener listener){
        this.listener = listener;
    }
    public interface FlockClickListener{
        public void onFlockClicked(GroupListInfoModelElse.ListBean bean);
    }
}
