/*
 * Shows the community list held in one GetFansCommunityListModel as RecyclerView rows.
 * RecyclerView's create and bind callbacks forward to inflateHolder and bindItem. bindItem reads
 * the item at the row position and fills the name, a full marker, and an icon with labels chosen
 * by codeType. It also routes taps on the row container to the listener set through
 * setOnGroupClickListener. Binding a row whose codeType is 3 also stores that item in the public
 * officialItem field.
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
import com.bridelia.net.model.GetFansCommunityListModel;

public class FansGroupAdapter extends RecyclerView.Adapter {

    private GetFansCommunityListModel communityListModel;
    private Context context;
    /**
     * Holds the last codeType 3 item that was bound. It stays null until such a row is bound, and
     * with several such items it holds whichever was bound most recently.
     */
    public GetFansCommunityListModel.ListBean officialItem;
    private OnGroupClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public FansGroupAdapter(Context context, GetFansCommunityListModel communityListModel) {
        this.context = context;
        this.communityListModel = communityListModel;
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fans_group, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Rows are filled only when the model exists and its list is non-empty; otherwise the
        // holder keeps whatever it showed before.
        if (communityListModel != null && communityListModel.data.list.size() > 0) {
            final GetFansCommunityListModel.ListBean item = communityListModel.data.list.get(position);

            // The listener captures this row's item, so a recycled holder gets a fresh listener on
            // every bind.
            holder.title_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onGroupClick(item);
                }
            });

            // isFull == 1 hides the marker but keeps its layout space, since it uses INVISIBLE
            // rather than GONE; any other value shows it.
            if (item.isFull == 1) {
                holder.is_full.setVisibility(View.INVISIBLE);
            } else {
                holder.is_full.setVisibility(View.VISIBLE);
            }

            holder.group_name.setText(item.communityName);

            // Each branch gives its drawable explicit bounds from its minimum size, because
            // setCompoundDrawables does not size drawables itself, and then places it above the
            // text. A codeType other than 1, 2 or 3 leaves the icon and both labels as the
            // holder's previous bind set them.
            if (item.codeType == 1) {
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.wx_icon);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, nav_up, null, null);
                holder.tv_icon.setText("微信群");
                holder.is_full.setText("加群领钻");

            } else if (item.codeType == 2) {
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.qq_icon);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, nav_up, null, null);
                holder.tv_icon.setText("QQ群");
                holder.is_full.setText("加群领钻");

            } else if (item.codeType == 3) {
                officialItem = item;
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.wx_icon);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_icon.setCompoundDrawables(null, nav_up, null, null);
                holder.tv_icon.setText("公众号");
                holder.is_full.setText("关注领钻");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that bindItem reads, so every position passed to
        // bindItem is in range.
        if (communityListModel != null) {
            return communityListModel.data.list.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_item)
        RelativeLayout title_item;

        @BindView(R.id.group_name)
        TextView group_name;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.is_full)
        TextView is_full;

        @BindView(R.id.tv_icon)
        TextView tv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnGroupClickListener {
        void onGroupClick(GetFansCommunityListModel.ListBean item);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }


}
