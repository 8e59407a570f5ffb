/*
 * Lists the account's settings rows, sends each tap to its screen, and signs the member out.
 * onCreate binds the views and runs initView, which fills the rows from UserModel, MerriApp and
 * AppPreferences and asks the server for the verification state through SettingRequests.post. Taps
 * arrive in onViewClicked, which opens a screen or calls signOut.
 */
package com.bridelia.net.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.huanxin.HuanxinManager;
import com.bridelia.net.activity.my.MyCertificationAty;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.hyphenate.chat.EMClient;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONObject;

/**
 * 设置: the settings list and signing out.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_new_tongzhi)
    RelativeLayout rlNewTongzhi;
    @BindView(R.id.rl_home_setting)
    RelativeLayout rlHomeSetting;
    @BindView(R.id.rl_yinsi)
    RelativeLayout rlYinsi;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_functions)
    RelativeLayout rlFunctions;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_register_num)
    TextView tvRegisterNum;
    @BindView(R.id.tv_renzheng_status)
    TextView tvRenZhengStatus;
    @BindView(R.id.sb_checked_shipin)
    SwitchButton sbCheckedShipin;
    @BindView(R.id.tv_new_version_text)
    TextView tvNewVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fills the rows: the registered number, the verification state (from the server), the
     * version, and the switch that lets videos play away from wifi.
     */
    private void initView() {
        tvTitleText.setText("设置");
        // The registered number is shown as UserModel holds it, without masking.
        tvRegisterNum.setText(UserModel.getUserModel().getMobile());
        tvNewVersionText.setText("V" + MerriApp.version);
        // The preference is an int, where 1 means videos may play away from wifi and any other
        // value means they may not.
        sbCheckedShipin.setChecked(AppPreferences.getNonWifiPlay(this) == 1);
        sbCheckedShipin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Each toggle is stored at once and sent to no server. It is read again the next
                // time this screen opens.
                AppPreferences.setNonWifiPlay(SettingActivity.this, checked ? 1 : 0);
            }
        });
        // The reply arrives after initView returns, so the status row keeps its layout text until
        // then. A refused or failed request never calls onReply, so the row is left unchanged.
        SettingRequests.post(this, ApiUrls.VERIFICATION_STATUS, new SettingRequests.OnReply() {
            @Override
            public void onReply(JSONObject data) {
                // A success reply with no data object, or with a flag other than 1, shows 未认证. For
                // example, {"flag":1} gives 已认证 and {"flag":0} gives 未认证.
                tvRenZhengStatus.setText(data != null && data.optInt("flag") == 1 ? "已认证" : "未认证");
            }
        }, "memberId", UserModel.getUserModel().getMemberId());
    }

    /**
     * Signs out: ends the IM session, closes the main screen, drops the login state and opens the
     * login screen on a new task.
     */
    private void signOut() {
        // The IM logout runs only when HuanxinManager reports a session, so signing out without
        // one skips it.
        if (HuanxinManager.getInstance().isLoggedIn()) {
            EMClient.getInstance().logout(true);
        }
        // MainActivity is closed through the shared ActivityStack, because finishing this screen
        // alone would leave it open. The login state is cleared after that, and the login screen
        // opens last.
        ActivityStack.getInstance().finishActivity(MainActivity.class);
        AccountUtils.clearLoginState(this);
        AccountUtils.goToLogin(this, true, true, null);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_new_tongzhi, R.id.rl_home_setting, R.id.rl_yinsi, R.id.rl_change_password, R.id.rl_functions, R.id.tv_exit, R.id.rl_wode_renzheng, R.id.rl_extension_agreement})
    public void onViewClicked(View view) {
        // Taps that ClickUtils counts as too quick are dropped, so a double tap opens one screen,
        // not two.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // tv_right is bound to this handler but has no case, so a tap on it falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_new_tongzhi:
                ActivityUtils.startActivity(this, NewMessageNotifyAty.class);
                break;
            case R.id.rl_home_setting:
                ActivityUtils.startActivity(this, AboutHomeSetting.class);
                break;
            case R.id.rl_yinsi:
                ActivityUtils.startActivity(this, PrivacySetting.class);
                break;
            case R.id.rl_change_password:
                ActivityUtils.startActivity(this, ChangePwdActivity.class);
                break;
            case R.id.rl_functions:
                ActivityUtils.startActivity(this, FunctionsActivity.class);
                break;
            case R.id.rl_wode_renzheng:
                ActivityUtils.startActivity(this, MyCertificationAty.class);
                break;
            case R.id.rl_extension_agreement:
                // The agreement web screen learns what to show only from these two extras: the
                // title and FROM_TYPE_FIRST as fromId.
                startActivity(new Intent(this, AgreementCommomWebViewAty.class).putExtra("title", "推广协议")
                        .putExtra("fromId", AgreementCommomWebViewAty.FROM_TYPE_FIRST));
                break;
            case R.id.tv_exit:
                signOut();
                break;
            default:
                break;
        }
    }

}
