/*
 * Shows the members of a challenge lottery as a list of avatars, with the challenge participant
 * placed first and marked by the flag text. The constructor builds an InviteeMemberListBean from
 * the participant fields of the lottery bean and inserts it at the head of that bean's own invitee
 * list, which changes the caller's bean. The item count is fixed by the caller and can differ from
 * the list size. Avatar taps go to the OnHeadClickListener.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.InviteeMemberListBean;

public class ColonelAdapter extends RecyclerView.Adapter<ColonelAdapter.ViewHolder> {

    private Context context;
    // 挑战活动model
    private ChallengePageInfoModel.ChallengeLotteryBean lotteryBean;
    //数量
    private int itemCount;


    public ColonelAdapter(Context context, ChallengePageInfoModel.ChallengeLotteryBean challengeLotteryBean, int itemCount) {
        this.context = context;
        lotteryBean = challengeLotteryBean;
        this.itemCount = itemCount;

        InviteeMemberListBean bean =  new InviteeMemberListBean();
        bean.imgUrl = lotteryBean.challParInMembImgUrl;
        bean.memberId = lotteryBean.challParInMembId;
        bean.nickName = lotteryBean.challParInMembNickName;

        // Inserting at index 0 shifts the invitees by one. With 3 invitees the list becomes the
        // participant at 0 and the invitees at 1 to 3. Each adapter built on the same bean inserts
        // one more entry.
        lotteryBean.inviteeMemberList.add(0,bean);
    }

    @android.support.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_colonel, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull final ViewHolder holder, int position) {
        // When itemCount is larger than the list, the extra positions get no image, flag change or
        // listener.
        if (position < lotteryBean.inviteeMemberList.size()) {
            final InviteeMemberListBean member = lotteryBean.inviteeMemberList.get(position);
            // Only position 0, the inserted participant, shows the flag.
            if (position == 0) {
                holder.tv_colonel_flag.setVisibility(View.VISIBLE);
            } else {
                holder.tv_colonel_flag.setVisibility(View.GONE);
            }
            // Without a member or image url the avatar keeps whatever it showed before.
            if (member != null && member.imgUrl != null) {
                holder.sdv_head_view.setImageURI(member.imgUrl);
            }
            holder.sdv_head_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // headClickListener is read at tap time, so it must be set before an avatar is
                    // tapped.
                    headClickListener.onHeadClick(member);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position
        // and never across positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_head_view)
        SimpleDraweeView sdv_head_view;

        @BindView(R.id.tv_colonel_flag)
        TextView tv_colonel_flag;

        public ViewHolder(@android.support.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnHeadClickListener headClickListener;

    public interface OnHeadClickListener {
        void onHeadClick(InviteeMemberListBean member);
    }

    public void setHeadClickListener(OnHeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }
}
