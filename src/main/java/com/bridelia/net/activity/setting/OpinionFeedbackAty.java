/*
 * Collects free-text feedback of up to MAX_LENGTH characters and sends it with the member's id and
 * mobile. A counter under the field shows the used length against the limit. Tapping tv_right
 * trims the text, refuses an empty one, and posts it. Only a successful reply thanks the member
 * and closes the screen.
 */
package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 意见反馈: the member writes feedback and sends it.
 */
public class OpinionFeedbackAty extends BaseActivity {

    /**
     * The cap enforced by the input filter and shown in the counter.
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.editText_feedback)
    EditText editTextFeedback;
    @BindView(R.id.textView_number)
    TextView textViewNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        ButterKnife.bind(this);
        initView();
    }

    /** The counter under the text shows how many of the allowed characters are used. */
    private void initView() {
        tvTitleText.setText("意见反馈");
        tvRight.setText("提交");
        // setFilters replaces any filters the layout gave the field, leaving this length cap as
        // the only one.
        editTextFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        textViewNumber.setText("0/" + MAX_LENGTH);
        editTextFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Typing twelve characters shows "12/200"; pasted text beyond the cap is cut by
                // the filter before this runs.
                textViewNumber.setText(text.length() + "/" + MAX_LENGTH);
            }
        });
    }

    /** tv_right sends the member's feedback; the screen closes once the server has it. */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.editText_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Trimmed text is what gets sent, so leading and trailing spaces are dropped and
                // input made only of spaces counts as empty.
                String content = editTextFeedback.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showText("请输入您的意见");
                    return;
                }
                // The screen stays open with the text intact unless the helper reports success.
                SettingRequests.post(this, ApiUrls.FEEDBACK, new SettingRequests.OnReply() {
                    @Override
                    public void onReply(JSONObject data) {
                        ToastUtils.showText("感谢您的反馈");
                        finish();
                    }
                }, "memberId", UserModel.getUserModel().getMemberId(), "mobile", UserModel.getUserModel().getMobile(),
                        "content", content);
                break;
            // editText_feedback is bound here but lands in default, so tapping the field only
            // focuses it.
            default:
                break;
        }
    }

}
