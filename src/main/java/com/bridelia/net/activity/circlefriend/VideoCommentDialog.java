/*
 * Shows page 1 of one post's comments in a dialog fragment. newInstance returns the fragment
 * already held under the class name, or a new one without a title. onCreateView reads the
 * contentId argument, builds the list, requests the comments and writes their count into the
 * title. showDialog adds the dialog only if it is not already added; the close tap dismisses it
 * and the input line starts a new comment.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.adapter.ChallengeDiscussAdapter;
import com.bridelia.net.fragment.circlefriends.AllCommentActivity;
import com.bridelia.net.model.AllCommentModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one post (argument "contentId") as a bottom sheet; the input line sends a new
 * comment.
 */
public class VideoCommentDialog extends DialogFragment {

    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.editText_comment)
    TextView editTextComment;

    private final List<AllCommentModel.DataBean.ShowBarCommentBean> comments = new ArrayList<>();
    private ChallengeDiscussAdapter adapter;
    private String contentId;

    /**
     * Looks up a fragment under the class name; if one is there it is returned as it is, otherwise
     * a new one without a title is made.
     */
    public static VideoCommentDialog newInstance(Context context, FragmentManager fm) {
        String tag = VideoCommentDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment instanceof VideoCommentDialog) {
            return (VideoCommentDialog) fragment;
        }
        VideoCommentDialog dialog = new VideoCommentDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_comment, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments leave contentId null.
        contentId = getArguments() != null ? getArguments().getString("contentId") : null;
        adapter = new ChallengeDiscussAdapter(getActivity(), comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        AllCommentActivity.loadComments(this, contentId, 1, new AllCommentActivity.CommentsLoaded() {
            @Override
            public void onLoaded(AllCommentModel model) {
                comments.clear();
                comments.addAll(model.getData().getShowBarComment());
                adapter.notifyDataSetChanged();
                // The title counts only the comments loaded from page 1; for example, 10 loaded
                // comments give 10条评论.
                tvCommentTitle.setText(comments.size() + "条评论");
            }
        });
        return view;
    }

    /**
     * Returns at once if the dialog is already added, so a second call cannot add it twice. With
     * allowStateLoss it is added in a transaction committed even after state was saved; otherwise
     * it is added through show.
     */
    public void showDialog(FragmentManager fm, String tag, boolean allowStateLoss) {
        if (isAdded()) {
            return;
        }
        if (allowStateLoss) {
            fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fm, tag);
        }
    }

    @OnClick({R.id.iv_close_comment, R.id.editText_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_comment:
                // Dismissing with state loss allowed lets the close work even after the activity
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.editText_comment:
                AllCommentActivity.askComment(getActivity(), contentId, null, null);
                break;
        }
    }
}
