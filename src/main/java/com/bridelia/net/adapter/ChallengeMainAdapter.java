/*
 * Shows a list of challenges from a SearchChallengeModel in a RecyclerView, one
 * item_challenge_main row for each entry of model.data. onCreateViewHolder inflates a row, and its
 * holder looks up the child views once. onBindViewHolder then fills those views from the entry at
 * that position and wires a tap on the outer layout to the listener given to
 * setOnItemClickListener. The adapter reads the list it was built with on every count and bind, so
 * after that list changes refreshList has to be called for the rows to redraw.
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

public class ChallengeMainAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Both the row count and each row's entry come from model.data, read fresh on every call.
     */
    private SearchChallengeModel model;
    /**
     * Called from each row's click handler with the bound entry and its position.
     */
    private ChallengeMainAdapter.ChallengeMainItemListener itemClickListener;

    public ChallengeMainAdapter(Context context, SearchChallengeModel model){
        this.context = context;
        this.model = model;
    }

    @Override
    public ChallengeMainAdapter.ChallengeMainHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself, while
        // the parent still resolves the root's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_main, parent, false);
        ChallengeMainAdapter.ChallengeMainHolder holder = new ChallengeMainAdapter.ChallengeMainHolder(itemView);

        return holder;
    }

    /**
     * Holds a row's child views so that rebinding a recycled row does not search the view tree
     * again.
     */
    public class ChallengeMainHolder extends RecyclerView.ViewHolder{

        RelativeLayout itemLayout; //外布局
        SimpleDraweeView challengeIcon; //挑战icon
        TextView titleText; //标题
        TextView describeText; //参与人数
        TextView createNameText; //创建人名字
        TextView bonusText;//奖励
        TextView labelText;//标签

        public ChallengeMainHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_view);
            // The icon is looked up inside the outer layout rather than the whole row.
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

        final ChallengeMainAdapter.ChallengeMainHolder challengeMainHolder = (ChallengeMainAdapter.ChallengeMainHolder) holder;
        // The position indexes straight into model.data, the same list that getItemCount counts.
        SearchChallengeModel.SearchBlurChallResultList item = model.data.get(position);

        // A null entry returns early and leaves the row showing whatever it was last bound with,
        // including its old click handler.
        if (item == null){
            return;
        }

        // Copied into a final local so the anonymous click handler can capture it; position is
        // declared final for the same reason.
        final SearchChallengeModel.SearchBlurChallResultList finalItem = item;
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        challengeMainHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(finalItem, position);
            }
        });


        // Rows whose initiator id equals the member id held by UserModel get challenge_item_bg,
        // and all others get base_111823. Both branches set a colour, so a reused row never keeps
        // the other one.
        if (UserModel.getUserModel().getMemberId().equals(item.initiatorMemberId)) {
            challengeMainHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.challenge_item_bg));
        } else {
            challengeMainHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.base_111823));
        }

        challengeMainHolder.titleText.setText(item.challengeTitle);
        challengeMainHolder.challengeIcon.setImageURI(item.challengeCover);
        challengeMainHolder.createNameText.setText(item.nickNameOld);
        // Only the first classify object's label is shown. With none, the label text is cleared
        // so a recycled row does not keep an old label.
        if (item.classifyObjects != null && item.classifyObjects.size()>0) {
            challengeMainHolder.labelText.setText(item.classifyObjects.get(0).lable);
        } else {
            challengeMainHolder.labelText.setText("");
        }

        // The reward line shows only when the challenge will award, for example a total of 50
        // reads "50 元". GONE hides it without leaving an empty gap.
        if (item.isWillAwardChallenge) {
            challengeMainHolder.bonusText.setText(item.challengRewardTotal+" 元");
            challengeMainHolder.bonusText.setVisibility(View.VISIBLE);
        } else {
            challengeMainHolder.bonusText.setVisibility(View.GONE);
        }
        // For example, a count of 12 shows as "12 人参与".
        challengeMainHolder.describeText.setText(item.participateInPersonCount+" 人参与");
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the model or its list is null, so the adapter can be attached before any
        // data arrives.
        if (model != null && model.data != null && model.data != null){
            return model.data.size();
        }
        return 0;
    }

    public void setOnItemClickListener(ChallengeMainItemListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Gives the caller the bound entry and the position captured when the row was bound.
     */
    public interface ChallengeMainItemListener{
        void onItemClick(SearchChallengeModel.SearchBlurChallResultList item, int position);
    }

    /** Redraws every row from the list it holds. */
    public void refreshList() {
        notifyDataSetChanged();
    }
}
