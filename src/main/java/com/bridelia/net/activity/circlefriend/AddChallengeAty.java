/*
 * Lets the user type a challenge title and description, checks the combined text with the server
 * for sensitive words, and on a pass hands both texts back to the calling activity as its result.
 * A title passed in under the "challengeTitle" extra prefills the title field, and closing goes
 * through a finish override that sets the exit animation.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddChallengeAty extends BaseActivity {

    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.btn_add_challenge)
    Button btnAddChallenge;
    @BindView(R.id.editText_title)
    EditText editTextTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_challenge);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initTitle, which writes to editTextTitle.
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        Intent intent = getIntent();
        if (intent != null) {
            String challengeTitle = intent.getStringExtra("challengeTitle");
            // When the extra is absent, getStringExtra gives null, and the field is left empty.
            editTextTitle.setText(challengeTitle == null ? "" : challengeTitle);
        }
    }

    @OnClick({R.id.iv_back_close, R.id.btn_add_challenge})
    public void onViewClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap does not send two
        // check requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_close:
                finish();
                break;
            case R.id.btn_add_challenge:
                // Both fields are checked after trimming, title first, so text made only of spaces
                // counts as empty and only the first empty field is reported.
                if (TextUtils.isEmpty(editTextTitle.getText().toString().trim())) {
                    ToastUtils.showToast("请输入话题标题");
                    return;
                } else if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入话题描述");
                    return;
                } else {
                    // The checked text is the trimmed title and trimmed description joined with no
                    // separator: a title "A " and a description " B" send "AB".
                    submitChallenge(editTextTitle.getText().toString().trim() + editContent.getText().toString().trim());
                }
                break;
        }
    }

    private void submitChallenge(String challengeContent) {
        // The text goes out as "context" with the fixed value 3 as "type"; tag(this) ties the
        // request to this activity.
        PostRequest postRequest = OkGo.post(ApiUrls.CHECK_SENSITIVE_WORDS)
                .tag(this)
                .params("context", challengeContent)//请求参数
                .params("type", 3);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null) {
                        JSONObject jsonObjectCommit = new JSONObject(response.body());
                        // optBoolean gives false for a missing key, so a body without "success"
                        // shows the server error, and one without "data" is treated as containing
                        // sensitive words.
                        if (jsonObjectCommit.optBoolean("success")) {
                            if (jsonObjectCommit.optBoolean("data")) {
                                Intent intent = new Intent();
                                // The result carries the untrimmed field texts, not the trimmed
                                // string that was checked.
                                intent.putExtra("challengeTitle", editTextTitle.getText().toString());
                                intent.putExtra("challengeDes", editContent.getText().toString());
                                AddChallengeAty.this.setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showToast("您发表的内容含有敏感词，请修改后再试");
                            }
                        } else {
                            ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged; no toast appears and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the transition applies to this exit: no enter animation,
        // and activity_anim_out for the leaving screen.
        overridePendingTransition(0, R.anim.activity_anim_out);
    }
}
