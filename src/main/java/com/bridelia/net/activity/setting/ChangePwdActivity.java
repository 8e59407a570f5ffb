/*
 * Reuses a sign-up style form to change the member's password. Startup relabels the fields and
 * hides the nickname and agreement rows. The confirm button stays disabled until the new password
 * is typed twice, non-empty and identical. A tap checks the old password, the 6–16 length and the
 * match again, then posts them with the member's id and mobile. Only a server success closes the
 * screen.
 */
package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;

import org.json.JSONObject;

/**
 * 修改密码: the member's old password and the new one, typed twice.
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.editText_old_pwd)
    ClearEditText editText_old_pwd;
    @BindView(R.id.editText_new_pwd)
    ClearEditText editText_new_pwd;
    /**
     * Holds the repeated new password, despite the getter-like name.
     */
    @BindView(R.id.editText_new_pwd_again)
    ClearEditText getEditText_new_pwd_again;
    @BindView(R.id.editText_nickname)
    ClearEditText editTextNickname;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.layout_agreement)
    LinearLayout layoutAgreement;
    @BindView(R.id.button_change_pwd)
    Button button_change_pwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initView();
    }

    /** Changing the password needs no nickname and no agreement: those rows belong to a sign-up. */
    private void initView() {
        tvTitleText.setText("修改密码");
        editText_old_pwd.setHint("请输入原密码");
        editText_new_pwd.setHint("请输入新密码（6-16位）");
        getEditText_new_pwd_again.setHint("请再次输入新密码");
        button_change_pwd.setText("确认修改");
        editTextNickname.setVisibility(View.GONE);
        layoutNickname.setVisibility(View.GONE);
        layoutAgreement.setVisibility(View.GONE);
        // Starts disabled, since both new-password fields are empty at startup.
        button_change_pwd.setEnabled(false);
    }

    /** The button is on once the new password is typed twice alike. */
    @OnTextChanged(value = {R.id.editText_new_pwd, R.id.editText_new_pwd_again}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged() {
        String again = getEditText_new_pwd_again.getText().toString();
        // An empty repeat keeps the button off even when both fields are empty. Typing "abc123" in
        // both enables it, and "abc12" in the repeat disables it again.
        button_change_pwd.setEnabled(!again.isEmpty() && again.equals(editText_new_pwd.getText().toString()));
    }

    /**
     * tv_right is bound but has no case, so a tap on it falls through to default and does nothing.
     */
    @OnClick({R.id.button_change_pwd, R.id.iv_back, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_change_pwd:
                changePassword();
                break;
            default:
                break;
        }
    }

    /** Sends the old and the new password; the screen closes once the server takes the new one. */
    private void changePassword() {
        String oldPassword = editText_old_pwd.getText().toString();
        String newPassword = editText_new_pwd.getText().toString();
        if (oldPassword.isEmpty()) {
            ToastUtils.showText("请输入原密码");
            return;
        }
        // Counts characters, so "12345" (5) and a 17-character password are both refused, while 6
        // and 16 pass.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showText("新密码为6-16位");
            return;
        }
        // Compares again at send time, because the button state only reflects the fields as of the
        // last text change.
        if (!newPassword.equals(getEditText_new_pwd_again.getText().toString())) {
            ToastUtils.showText("两次输入的新密码不一致");
            return;
        }
        // The OnReply runs only on a reply the helper treats as success; otherwise the screen
        // stays open with the fields as typed.
        SettingRequests.post(this, ApiUrls.CHANGE_PASSWORD, new SettingRequests.OnReply() {
            @Override
            public void onReply(JSONObject data) {
                ToastUtils.showText("密码修改成功");
                finish();
            }
        }, "memberId", UserModel.getUserModel().getMemberId(), "mobile", UserModel.getUserModel().getMobile(),
                "oldPassword", oldPassword, "newPassword", newPassword);
    }

}
