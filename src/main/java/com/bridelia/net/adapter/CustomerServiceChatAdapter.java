/*
 * Shows customer-service contacts in a RecyclerView, one row for each entry of the model's
 * data.list. Each row shows a nickname, an add-contact label that is hidden when the entry is
 * full, and an icon and caption chosen by the entry's codeType. A tap on a row passes that row's
 * entry to the listener set through setOnChatItemClickListener.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.CustomerServiceListModel;

public class CustomerServiceChatAdapter extends RecyclerView.Adapter<CustomerServiceChatAdapter.ViewHolder> {
    /**
     * When this is null the list is empty; otherwise data and data.list must not be null, because
     * getItemCount and onBindViewHolder read through both.
     */
    private CustomerServiceListModel listModel;

    /**
     * This stays null until setOnChatItemClickListener is called, so a tap before then throws
     * NullPointerException in the click handler.
     */
    private OnChatItemClickListener listener;
    private Context context;

    public CustomerServiceChatAdapter(Context context, CustomerServiceListModel listModel) {
        this.context = context;
        this.listModel = listModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_group, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (listModel != null && listModel.data.list.size() > 0) {
            final CustomerServiceListModel.ListBean bean = listModel.data.list.get(position);
            // The click listener is set again on every bind, so a recycled row reports the entry
            // it shows now.
            holder.title_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(bean);
                }
            });
            holder.is_full.setText("加客服");
            // An isFull value of 1 hides the label; any other value shows it.
            if (bean.isFull == 1) {
                holder.is_full.setVisibility(View.GONE);
            } else {
                holder.is_full.setVisibility(View.VISIBLE);
            }

            holder.group_name.setText(bean.customerNickName);

            // For codeType 1 the row gets wx_icon and the first caption, for 2 qq_icon, for 3
            // wx_icon with the third caption. Any other value leaves tv_icon untouched, so a
            // recycled row keeps its earlier icon and caption.
            if (bean.codeType == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.wx_icon);
                // setCompoundDrawables needs explicit bounds; here they are the drawable's minimum
                // width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, drawable, null, null);
                holder.tv_icon.setText("微信号");
            } else if (bean.codeType == 2) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.qq_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, drawable, null, null);
                holder.tv_icon.setText("QQ号");
            } else if (bean.codeType == 3) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.wx_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, drawable, null, null);
                holder.tv_icon.setText("公众号");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (listModel != null) {
            return listModel.data.list.size();
        }
        return 0;
    }

    public void setOnChatItemClickListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are package-private so that the binding class can assign and clear them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_item)
        RelativeLayout title_item;

        @BindView(R.id.group_name)
        TextView group_name;
        @BindView(R.id.is_full)
        TextView is_full;

        @BindView(R.id.tv_icon)
        TextView tv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields from itemView through the matching view binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface OnChatItemClickListener {
        void onItemClick(CustomerServiceListModel.ListBean bean);
    }

}
