/*
 * Feeds a looping comment ticker. The adapter reports Integer.MAX_VALUE rows and maps each row
 * position onto the comments list by remainder, so scrolling repeats the list without end. Each
 * bind fills avatar, nickname and comment text from one ShowBarCommentBean.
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
import com.bridelia.net.model.AllCommentModel;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {

    private Context context;
    private List<AllCommentModel.DataBean.ShowBarCommentBean> comments;

    public AutoPollAdapter(Context context,List<AllCommentModel.DataBean.ShowBarCommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public AutoPollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_poll, parent, false);
        AutoPollAdapter.ViewHolder holder = new AutoPollAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with 3 comments, position 7 uses 7 % 3 = 1, the second comment. With an empty
        // list the remainder divides by zero and throws ArithmeticException.
        holder.simpleCover.setImageURI(comments.get(position % comments.size()).getCommentHeadImgUrl());
        holder.tvName.setText(comments.get(position % comments.size()).getNick());
        holder.tvComment.setText(comments.get(position % comments.size()).getContext());

    }

    /**
     * The count is fixed and does not follow the list's size, so adding comments changes only what
     * the wrapped positions show.
     */
    @Override
    public int getItemCount() {
        // 循环滚动，条目数不设上限
        return Integer.MAX_VALUE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simple_header)
        SimpleDraweeView simpleCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private PollClickListener listener;

    /**
     * Callback that carries the position of a tapped row.
     */
    public interface PollClickListener{
        void onPollClick(int position);
    }

    public void setListener(PollClickListener listener){
        this.listener = listener;
    }
}
