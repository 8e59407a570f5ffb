/*
 * Displays challenge search results in a RecyclerView, one row per entry of
 * searchResult.data.list, all using the same item layout. Each bound row shows the title, cover,
 * creator name, first classification label, reward (only for award challenges) and participant
 * count. A tap on a row passes that row's challengeInfo to the listener registered through
 * setListener.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.EsQueryChallengeListModel;

/**
 * 挑战 搜索结果列表
 */
public class ChallengeSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private String keyword;
    /**
     * Supplies every row. A null result or null data yields an empty list instead of an error.
     */
    private EsQueryChallengeListModel searchResult;
    /**
     * Has to be set before any row is tapped, since the click handler calls it directly.
     */
    private OnChallengeClickListener listener;

    public ChallengeSearchAdapter(Context context, String keyword, EsQueryChallengeListModel searchResult) {
        this.context = context;
        this.keyword = keyword;
        this.searchResult = searchResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChallengeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ChallengeSearchViewHolder.
        bindChallengeItem((ChallengeSearchViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (searchResult == null || searchResult.data == null) {
            return 0;
        }
        return searchResult.data.list.size();
    }

    /**
     * viewType is ignored because all rows share one layout. attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public ChallengeSearchViewHolder createChallengeViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_challenge_search, parent, false);
        return new ChallengeSearchAdapter.ChallengeSearchViewHolder(v);
    }

    public void bindChallengeItem(ChallengeSearchViewHolder holder, int position) {
        // 绑定挑战相关内容
        final EsQueryChallengeListModel.ListBean item = searchResult.data.list.get(position);
        // A null entry or one without challengeInfo is skipped, so the recycled row keeps whatever
        // it showed before.
        if(null != item && null != item.challengeInfo){
            holder.challengeTitle.setText(item.challengeInfo.challengeTitle);
            holder.challengeIcon.setImageURI(item.challengeInfo.challengeCover);
            holder.createNameView.setText(item.challengeInfo.nickNameOld);
            // Only the first classification label is shown. An empty list clears the label text.
            if (item.challengeInfo.classifyObjects != null && item.challengeInfo.classifyObjects.size() > 0) {
                holder.labelView.setText(item.challengeInfo.classifyObjects.get(0).lable);
            } else {
                holder.labelView.setText("");
            }
            if (item.challengeInfo.isWillAwardChallenge) {
                // 有奖挑战才显示奖金
                holder.bonusView.setVisibility(View.VISIBLE);
                // The reward total is shown with a 元 unit, e.g. 100 gives "100 元".
                holder.bonusView.setText(item.challengeInfo.challengRewardTotal + " 元");
            } else {
                holder.bonusView.setVisibility(View.GONE);
            }
            // joinCount becomes a participant label, e.g. 12 gives "12 人参与".
            holder.describeView.setText(item.joinCount + " 人参与");
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the challengeInfo part of the entry, not the whole search item.
                    listener.onChallengeClick(item.challengeInfo);
                }
            });
        }
    }

    /**
     * Looks up the row's views once when it is created so that binding does not repeat
     * findViewById.
     */
    public class ChallengeSearchViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        SimpleDraweeView challengeIcon;
        TextView challengeTitle;
        TextView describeView;
        TextView createNameView;
        TextView bonusView;
        TextView labelView;

        public ChallengeSearchViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_view);
            challengeIcon = itemView.findViewById(R.id.challenge_icon);
            challengeTitle = itemView.findViewById(R.id.challenge_title);
            describeView = itemView.findViewById(R.id.challenge_describe);
            createNameView = itemView.findViewById(R.id.challenge_create_name);
            bonusView = itemView.findViewById(R.id.tv_bonus);
            labelView = itemView.findViewById(R.id.tv_label);
        }
    }

    public void setListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback the hosting screen implements to react when a search result row is chosen.
     */
    public interface OnChallengeClickListener {

        void onChallengeClick(EsQueryChallengeListModel.ChallengeInfoBean item);

    }

}
