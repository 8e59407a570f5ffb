/*
 * Binds challenge search results from a SearchChallengeModel to item_challenge_page_search rows in
 * a RecyclerView. onCreateViewHolder builds each row, onBindViewHolder fills it from model.data at
 * that position, and taps are reported through the listener given to setOnItemClickListener.
 * setModel swaps the model that the count and binds read from, but it does not notify the
 * RecyclerView, so a notify call must follow before the rows change.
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
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;

public class ChallengeSearchAdapter3 extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced by setModel; both getItemCount and onBindViewHolder read whatever model is held at
     * the time of the call.
     */
    private SearchChallengeModel model;
    private ChallengeSearchAdapter3.ChallengeSearchItemListener itemClickListener;

    public ChallengeSearchAdapter3(Context context, SearchChallengeModel model){
        this.context = context;
        this.model = model;
    }

    @Override
    public ChallengeSearchAdapter3.ChallengeSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The same layout is inflated whatever the viewType, so every row has one shape.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_page_search, parent, false);
        ChallengeSearchAdapter3.ChallengeSearchHolder holder = new ChallengeSearchAdapter3.ChallengeSearchHolder(itemView, viewType);

        return holder;
    }

    public SearchChallengeModel getModel() {
        return model;
    }

    /**
     * Only stores the reference; already shown rows keep their old content until the adapter is
     * notified.
     */
    public void setModel(SearchChallengeModel model) {
        this.model = model;
    }

    /**
     * Holds a row's child views so that rebinding a recycled row does not search the view tree
     * again.
     */
    public class ChallengeSearchHolder extends RecyclerView.ViewHolder{

        RelativeLayout itemLayout; //外布局
        SimpleDraweeView challengeIcon; //挑战icon
        TextView titleText; //标题
        TextView describeText; //参与人数
        TextView createNameText; //创建人名字
        TextView bonusText;//奖励
        TextView labelText;//标签

        public ChallengeSearchHolder(View itemView, int viewType) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_view);
            challengeIcon = itemLayout.findViewById(R.id.challenge_icon);
            titleText = itemView.findViewById(R.id.challenge_title);
            describeText = itemView.findViewById(R.id.challenge_describe);
            createNameText = itemView.findViewById(R.id.challenge_create_name);
            bonusText = itemView.findViewById(R.id.tv_bonus);
            labelText =itemView.findViewById(R.id.tv_label);

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ChallengeSearchAdapter3.ChallengeSearchHolder challengeMainHolder = (ChallengeSearchAdapter3.ChallengeSearchHolder) holder;
        // Declared final so the click handler below can capture it together with the final
        // position.
        final SearchChallengeModel.SearchBlurChallResultList item = model.data.get(position);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        challengeMainHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item, position);

            }
        });


        // Rows started by the member whose id UserModel holds get challenge_item_bg, and all
        // others get base_111823. Both branches set a colour, so a reused row never keeps the
        // other one.
        if (UserModel.getUserModel().getMemberId().equals(item.initiatorMemberId)) {
            challengeMainHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.challenge_item_bg));
        } else {
            challengeMainHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.base_111823));
        }

        challengeMainHolder.titleText.setText(item.challengeTitle);
        challengeMainHolder.challengeIcon.setImageURI(item.challengeCover);
        challengeMainHolder.createNameText.setText(item.nickNameOld);
        // Only the first label is shown. With none, the label text is cleared.
        if (item.classifyObjects != null && item.classifyObjects.size() > 0) {
            challengeMainHolder.labelText.setText(item.classifyObjects.get(0).lable);
        } else {
            challengeMainHolder.labelText.setText("");
        }

        // The reward is shown only for challenges that will award, for example 30 reads "30 元".
        // Otherwise GONE hides it and frees its space.
        if (item.isWillAwardChallenge) {
            challengeMainHolder.bonusText.setText(item.challengRewardTotal+" 元");
            challengeMainHolder.bonusText.setVisibility(View.VISIBLE);
        } else {
            challengeMainHolder.bonusText.setVisibility(View.GONE);
        }
        // For example, 5 participants shows as "5 人参与".
        challengeMainHolder.describeText.setText(item.participateInPersonCount+" 人参与");
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no model or list is held, so the list can be shown empty before results
        // arrive.
        if (model != null && model.data != null){
            return model.data.size();
        }
        return 0;
    }

    public void setOnItemClickListener(ChallengeSearchAdapter3.ChallengeSearchItemListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Receives the bound entry and the position captured when the row was bound.
     */
    public interface ChallengeSearchItemListener{
        void onItemClick(SearchChallengeModel.SearchBlurChallResultList item, int position);
    }
}
