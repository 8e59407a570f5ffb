package com.bridelia.net.adapter;

import com.bridelia.net.model.AllCommentModel;

import java.util.List;

/**
 * The challenge comments' name for the reply list that their replies show: hands on to
 * ChallengeDiscussAdapter, which holds it.
 */
public final class AllCommentsAdapter {

    private AllCommentsAdapter() {
    }

    public static void setReplyList(List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> list) {
        ChallengeDiscussAdapter.setReplyComments(list);
    }
}
