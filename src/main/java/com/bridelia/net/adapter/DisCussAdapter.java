/*
 * Binds reply rows of one comment from a list owned by the caller, limiting the count to two
 * unless showAll is set. A row tap runs three guards in turn (a fast repeat tap, not logged in,
 * one's own reply) before posting a RefreshEvent on the default EventBus. The adapter itself
 * changes neither the list nor any like state.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The replies under one comment of a challenge: the first two, or all of them while the comment is
 * opened (showAll). Tapping another member's reply asks, through a RefreshEvent (replySubComment),
 * for a reply to it under the same comment.
 */
public class DisCussAdapter extends RecyclerView.Adapter<DisCussAdapter.ReplyHolder> {

    private final Context context;
    private final boolean showAll;
    private final int commentPosition;
    /**
     * Held by reference and passed on in each event, so a subscriber receives this same list
     * object.
     */
    private final List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replies;
    private final String commentPersonId;
    private final String commentId;

    public DisCussAdapter(Context context, boolean showAll, int commentPosition, List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replies, String commentPersonId, String commentId) {
        this.context = context;
        this.showAll = showAll;
        this.commentPosition = commentPosition;
        this.replies = replies;
        this.commentPersonId = commentPersonId;
        this.commentId = commentId;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyHolder(LayoutInflater.from(context).inflate(R.layout.challenge_discuss_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        final AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean reply = replies.get(position);
        holder.photo.setImageURI(reply.getCommentHeadImgUrl());
        holder.name.setText(reply.getNick());
        // A reply addressed to another reply carries that member's nick. Only then are the reply
        // marker and target name shown, and the name is cleared otherwise so a recycled row does
        // not keep it.
        boolean toOther = !TextUtils.isEmpty(reply.getReplyNick());
        holder.huiFu.setVisibility(toOther ? View.VISIBLE : View.GONE);
        holder.huiFuName.setVisibility(toOther ? View.VISIBLE : View.GONE);
        holder.huiFuName.setText(toOther ? reply.getReplyNick() : "");
        holder.content.setText(reply.getContext());
        // An empty create time shows nothing rather than going through TimeUtils.formatTime.
        holder.time.setText(TextUtils.isEmpty(reply.getCreateTime()) ? "" : TimeUtils.formatTime(reply.getCreateTime()));
        holder.like.setChecked(reply.isIsLikeReplyComment());
        // A count of 0 shows no number beside the like box.
        holder.like.setText(reply.getLikeReplyCommentNum() == 0 ? "" : String.valueOf(reply.getLikeReplyCommentNum()));
        // The row layout also holds a nested reply list and a footer, which a reply row keeps
        // hidden.
        holder.nestedReplies.setVisibility(View.GONE);
        holder.footer.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped before any other check.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // When not logged in, a toast asks the user to log in and no event is sent.
                if (!ScreenUtils.isLogin(context)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // The reply's person id is turned into a string with String.valueOf before it is
                // matched against the logged-in member id; a tap on one's own reply does nothing.
                if (String.valueOf(reply.getCommentPersonId()).equals(UserModel.getUserModel().getMemberId())) {
                    return;
                }
                RefreshEvent event = new RefreshEvent();
                event.replySubComment = true;
                event.replyMemberId = String.valueOf(reply.getCommentPersonId());
                event.subCommentId = String.valueOf(reply.getId());
                // The event carries the parent comment's id alongside the tapped reply's id and
                // author.
                event.commentId = commentId;
                event.replyList = replies;
                event.replyNick = reply.getNick();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (replies == null) {
            return 0;
        }
        // With showAll false, a list of 5 replies shows 2 and a list of 1 shows 1.
        return showAll ? replies.size() : Math.min(2, replies.size());
    }

    static class ReplyHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView photo;
        final TextView name;
        final TextView huiFu;
        final TextView huiFuName;
        final TextView content;
        final TextView time;
        final CheckBox like;
        final View nestedReplies;
        final View footer;

        ReplyHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.cv_comment_photo);
            name = view.findViewById(R.id.tv_comment_name);
            huiFu = view.findViewById(R.id.tv_hui_fu);
            huiFuName = view.findViewById(R.id.tv_hui_fu_dian);
            content = view.findViewById(R.id.tv_comment_contant);
            time = view.findViewById(R.id.tv_date_time);
            like = view.findViewById(R.id.show_evaluate_check);
            nestedReplies = view.findViewById(R.id.recycler_view_item);
            footer = view.findViewById(R.id.ll_hui_fu);
        }
    }
}
