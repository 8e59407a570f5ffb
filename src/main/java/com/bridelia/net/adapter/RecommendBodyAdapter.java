/*
 * Shows one row per AddGroupModel entry using the item_recommend_body layout. Binding only wires
 * the follow button to show a toast, so the head image, name and introduction keep what the layout
 * defines. The row count follows the list's current size. The keyword and listener are public
 * fields that can be set through their setters or assigned directly.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.AddGroupModel;
import com.bridelia.net.utils.ToastUtils;

import java.util.List;

public class RecommendBodyAdapter extends RecyclerView.Adapter<RecommendBodyAdapter.ViewHolder> {

    /**
     * The list is held as given, so size changes show up in getItemCount once the adapter is
     * notified.
     */
    private List<AddGroupModel.DataBean.ListBean> dataList;
    private Context context;
    public String keyword;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_body, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every bind replaces the button's previous listener. The toast does not depend on
        // position.
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context passed to the constructor, not the button's own context.
                ToastUtils.showToast(context, "点击关注");
            }
        });

    }

    public RecommendBodyAdapter(Context context, List<AddGroupModel.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null when the list is laid out.
        return dataList.size();
    }


    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_view)
        ImageView mHeadView;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.introduction)
        TextView introduction;

        @BindView(R.id.follow)
        Button follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface RecommendBodyClickListener {
        void onItemClick(int position);
    }

    /**
     * Public, so it can also be assigned without setListener.
     */
    public RecommendBodyClickListener listener;

    public void setListener(RecommendBodyClickListener listener) {
        this.listener = listener;
    }


}
