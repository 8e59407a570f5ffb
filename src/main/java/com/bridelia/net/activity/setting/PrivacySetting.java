/*
 * Shows three privacy switches whose states come from preferences kept per member, and sends each
 * change to the server before keeping it. onCreate binds the views and then runs initView, which
 * wires every switch through bindSwitch with its profile field name. The request goes through
 * SettingRequests.post, and only its success reply writes the preference and moves the switch to
 * the new state.
 */
package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私设置: who may see the member.
 */
public class PrivacySetting extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sb_see_mosheng)
    SwitchButton sbSeeMosheng;
    @BindView(R.id.sb_see_haoyou)
    SwitchButton sbSeeHaoyou;
    @BindView(R.id.sb_see_meiyu)
    SwitchButton sbSeeMeiyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each switch says who may see the member (strangers, friends, people met through 莓遇). It
     * shows the member's last choice; a change goes to the profile on the server and is kept
     * once the server takes it, or is turned back.
     */
    private void initView() {
        tvTitleText.setText("隐私设置");
        bindSwitch(sbSeeMosheng, "strangerSee");
        bindSwitch(sbSeeHaoyou, "friendSee");
        bindSwitch(sbSeeMeiyu, "meetSee");
    }

    /**
     * The member id is read once, when the switch is bound, and scopes the preference key, so each
     * member keeps their own choices under the same field name.
     */
    private void bindSwitch(final SwitchButton button, final String field) {
        final String memberId = UserModel.getUserModel().getMemberId();
        button.setChecked(AppPreferences.getScopedBoolean(this, field, memberId));
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, final boolean checked) {
                // Calls to setChecked below fire this listener again, and this check stops them.
                // For example, with the stored value false, a tap to true flips the switch back to
                // false, which equals the stored value, so that call returns here. After success,
                // the stored value is true before setChecked(true) runs, so that call returns here
                // as well.
                if (checked == AppPreferences.getScopedBoolean(PrivacySetting.this, field, memberId)) {
                    return;
                }
                // The switch shows the old state until the server accepts the change, so a failed
                // or refused request leaves it matching the stored preference.
                button.setChecked(!checked);
                JSONObject info = new JSONObject();
                try {
                    // The server takes the choice as the text "1" or "0", not as a JSON boolean.
                    info.put(field, checked ? "1" : "0");
                } catch (JSONException e) {
                    return;
                }
                // Only memberId and the one-field JSON are posted. A reply without "success" shows
                // its message, and a failed request shows the connection toast; neither one calls
                // onReply.
                SettingRequests.post(PrivacySetting.this, ApiUrls.UPDATE_PERSONAL_INFO, new SettingRequests.OnReply() {
                    @Override
                    public void onReply(JSONObject data) {
                        // The preference is written before setChecked so that the listener, firing
                        // again, finds the stored value equal to the switch and returns.
                        AppPreferences.setScopedBoolean(PrivacySetting.this, field, memberId, checked);
                        button.setChecked(checked);
                    }
                }, "memberId", memberId, "json", info.toString());
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
