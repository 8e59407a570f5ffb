package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * ReplyToCommentActivity, bound by ReplyToCommentActivity_ViewBinding.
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
            default:
                break;
        }
    }

}
