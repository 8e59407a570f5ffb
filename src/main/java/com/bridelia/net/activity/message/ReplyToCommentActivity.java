/*
 * Sends the trimmed text of the box as a reply comment. The post, comment and writer ids are read
 * from the intent only at send time, together with the user's member id and type 2. The send
 * button is disabled while the request is out and enabled again on each outcome. Only a response
 * with success true closes the screen.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * Replies to a comment that a notice told of: the post ("contentId"), the comment ("commentId")
 * and its writer ("replyMemberId"); the typed reply is sent as a reply comment.
 */
public class ReplyToCommentActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_write_review)
    EditText etWriteReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_to_comment);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_finish, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_send:
                // Trimmed, so a reply of only spaces counts as empty and is rejected before any
                // request.
                String reply = etWriteReview.getText().toString().trim();
                if (TextUtils.isEmpty(reply)) {
                    ToastUtils.showToast(mContext, getString(R.string.reply_empty));
                    return;
                }
                sendReply(reply);
                break;
            default:
                break;
        }
    }

    private void sendReply(String reply) {
        // Disabled before posting, so a second tap cannot send the reply again while the first
        // request is in flight.
        tv_send.setEnabled(false);
        OkGo.<String>post(ApiUrls.replyCommentUrl)
                .tag(this)
                .params("contentId", getIntent().getStringExtra("contentId"))
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("replyMemberId", getIntent().getStringExtra("replyMemberId"))
                .params("commentId", getIntent().getStringExtra("commentId"))
                .params("replyContext", reply)
                .params("type", 2)
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Re-enabled first, so the button works again whether the server accepts,
                        // rejects or the body fails to parse.
                        tv_send.setEnabled(true);
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.optBoolean("success")) {
                                ToastUtils.showToast(mContext, getString(R.string.reply_sent));
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, json.optString("message"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error path also re-enables the button, leaving the typed reply in
                        // place.
                        tv_send.setEnabled(true);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }
}
