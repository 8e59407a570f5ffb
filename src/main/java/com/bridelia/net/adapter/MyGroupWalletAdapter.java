/*
 * Shows a list of groups, each row with a header image and name, and reports a tapped row's index
 * to an OnGroupClickListener. The list passed to the constructor is held as is and read at every
 * bind and count. setListener must be called before any row is tapped, since the click handler
 * calls the listener directly.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupListModel;

import java.util.List;

public class MyGroupWalletAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupListModel.DataBean.ListBean> groups;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }


    /**
     * Inflates item_group_wallet without attaching it, and the holder binds its views in its
     * constructor.
     */
    public ViewHolder inflateViewHolder (ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_wallet, parent, false);
        return new ViewHolder(view);        }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    /**
     * Sets image and name from the group at position. It attaches a click handler that captures
     * this bind-time position, and a rebind at a new position replaces that handler.
     */
    public void bindItem(ViewHolder holder, int position) {
        holder.simpleHeader.setImageURI(groups.get(position).getCommunityImgUrl());
        holder.tvGroupName.setText(groups.get(position).getCommunityName());

        holder.relGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClick(position);
            }
        });


    }

    /**
     * The list is stored by reference, so changes the caller makes to it appear after a notify
     * call.
     */
    public MyGroupWalletAdapter(Context context, List<GroupListModel.DataBean.ListBean> groups) {
        this.context = context;
        this.groups = groups;

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simple_header)
        SimpleDraweeView simpleHeader;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.rel_group)
        RelativeLayout relGroup;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row index captured at bind time when the row's layout is clicked.
     */
    public OnGroupClickListener listener;

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(int position);
    }

}
