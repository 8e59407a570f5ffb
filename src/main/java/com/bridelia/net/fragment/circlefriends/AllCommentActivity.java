/*
 * Shows every comment on one post and sends new comments and replies. onCreate reads the post id,
 * builds the list and loads page 1 through loadComments, which parses the reply with fastjson and
 * calls back only when the comment list is present. askComment shows a text dialog and passes
 * non-empty text to sendComment, which posts either a new comment or, given a comment id, a reply,
 * then shows the outcome in a toast. The static current field holds the screen that was last
 * created or resumed, so replyTo, which is called without a screen, can open the dialog there.
 */
package com.bridelia.net.fragment.circlefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.ChallengeDiscussAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * All comments of one post (extra "contentId"), with an input line for a new comment. A tap on
 * another member's comment in the list comes back through {@link #replyTo} and asks for a reply.
 */
public class AllCommentActivity extends BaseActivity {

    /**
     * Called only with a model whose data and comment list are both non-null, so an implementation
     * can read them without checks.
     */
    public interface CommentsLoaded {
        void onLoaded(AllCommentModel model);
    }

    /** The screen on top, the one a reply tap in its list belongs to. */
    private static AllCommentActivity current;

    /**
     * Only page 1 is requested on this screen, and onLoaded replaces the whole content with it
     * instead of appending.
     */
    private final List<AllCommentModel.DataBean.ShowBarCommentBean> comments = new ArrayList<>();
    private ChallengeDiscussAdapter adapter;
    private String contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        // Set here and again in onResume, so the screen that came to the front last is the one
        // replyTo acts on.
        current = this;
        contentId = getIntent().getStringExtra("contentId");
        ((TextView) findViewById(R.id.tv_title_text)).setText("评论");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.editText_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No member id and no comment id, so the text is sent as a new comment on the
                // post, not as a reply.
                askComment(AllCommentActivity.this, contentId, null, null);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new ChallengeDiscussAdapter(this, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadComments(this, contentId, 1, new CommentsLoaded() {
            @Override
            public void onLoaded(AllCommentModel model) {
                comments.clear();
                comments.addAll(model.getData().getShowBarComment());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points at this screen: another screen that has resumed since
        // keeps its place, and a destroyed screen is not left behind for replyTo.
        if (current == this) {
            current = null;
        }
    }

    /**
     * Asks for a reply to the comment commentId of the member commentPersonId on the screen that
     * is open.
     */
    public static void replyTo(String commentPersonId, String commentId, List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replies) {
        // With no screen open the call does nothing.
        if (current != null) {
            askComment(current, current.contentId, commentPersonId, commentId);
        }
    }

    /** One page of the comments of contentId. */
    public static void loadComments(Object tag, String contentId, int page, final CommentsLoaded loaded) {
        // The tag lets the client cancel this request together with the others of the same owner.
        OkGo.<String>post(ApiUrls.commentListUrl)
                .tag(tag)
                .params("contentId", contentId)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("currentPage", page)
                .params("type", 2)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AllCommentModel model = JSON.parseObject(response.body(), AllCommentModel.class);
                        // A reply that fails to parse or lacks data or its comment list is dropped
                        // without a call, so the screen keeps what it already shows.
                        if (model != null && model.getData() != null && model.getData().getShowBarComment() != null) {
                            loaded.onLoaded(model);
                        }
                    }
                });
    }

    /**
     * Asks for a text and sends it as a comment on contentId, or, with a comment id, as a reply to
     * that comment.
     */
    public static void askComment(final Activity activity, final String contentId, final String replyMemberId, final String replyCommentId) {
        // A null activity returns without a dialog.
        if (activity == null) {
            return;
        }
        final EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        // The text is trimmed first, so input made only of spaces sends nothing
                        // and the dialog just closes.
                        if (!TextUtils.isEmpty(text)) {
                            sendComment(activity, contentId, replyMemberId, replyCommentId, text);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void sendComment(Context context, String contentId, String replyMemberId, String replyCommentId, String text) {
        // The choice rests on replyCommentId alone: null posts a new comment with the text under
        // "context"; any other value posts a reply with the member id, the comment id and the text
        // under "replyContext". The input line passes null and sends a comment, while replyTo
        // passes the tapped comment's id and sends a reply.
        PostRequest<String> request = replyCommentId == null
                ? OkGo.<String>post(ApiUrls.addCommentUrl).params("context", text)
                : OkGo.<String>post(ApiUrls.replyCommentUrl).params("replyMemberId", replyMemberId)
                .params("commentId", replyCommentId).params("replyContext", text);
        // The parameters that both kinds share are added after the choice, so they go with either
        // request.
        request.tag(context)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("contentId", contentId)
                .params("type", 2)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A success flag of true shows 评论成功; otherwise the server's message is
                            // shown, which is empty when the body has no message field.
                            ToastUtils.show(jsonObject.optBoolean("success") ? "评论成功" : jsonObject.optString("message"));
                        } catch (Exception e) {
                            // A body that is not JSON lands here and shows the connection-failure
                            // text instead.
                            ToastUtils.show(R.string.connect_to_server_fail);
                        }
                    }
                });
    }
}
