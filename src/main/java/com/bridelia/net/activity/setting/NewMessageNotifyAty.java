/*
 * Shows and saves the notification preferences of the signed-in member. Every value is stored in
 * AppPreferences under a key scoped by the memberId read once at startup, so each member keeps
 * separate settings on the device. Startup loads the five switches and the chosen sound from
 * there. Each switch tap writes its new state immediately, and a sound choice is saved and then
 * checked in the list.
 */
package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 新消息通知: a switch per kind of notice (system, money, private messages, interactions, orders)
 * and how a notice sounds. NotificationHelper reads both, per member, before it shows a push.
 */
public class NewMessageNotifyAty extends BaseActivity {

    /** The sound choices, in the order of AppPreferences' push sound setting (0, 1, 2). */
    private static final String[] SOUNDS = {"响铃", "振动", "响铃和振动"};

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.sb_xi_tong)
    SwitchButton sbXiTong;
    @BindView(R.id.sb_zhuan_qian)
    SwitchButton sbZhuanQian;
    @BindView(R.id.sb_xiao_xi)
    SwitchButton sbXiaoXi;
    @BindView(R.id.sb_hu_dong)
    SwitchButton sbHuDong;
    @BindView(R.id.sb_order)
    SwitchButton sbOrder;

    /**
     * Read once in initView, so every read and write on this screen uses the member who was signed
     * in when it opened.
     */
    private String memberId;
    private ChoiceAdapter sounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_notify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        memberId = UserModel.getUserModel().getMemberId();
        // Each switch starts from its kind's stored value for this member; the default for a key
        // never set lies in AppPreferences.
        sbXiTong.setChecked(AppPreferences.getScopedBoolean(this, AppPreferences.PUSH_SYSTEM_NOTICE_KEY, memberId));
        sbZhuanQian.setChecked(AppPreferences.getScopedBoolean(this, AppPreferences.PUSH_MONEY_NOTICE_KEY, memberId));
        sbXiaoXi.setChecked(AppPreferences.getScopedBoolean(this, AppPreferences.PUSH_MESSAGE_NOTICE_KEY, memberId));
        sbHuDong.setChecked(AppPreferences.getScopedBoolean(this, AppPreferences.PUSH_INTERACTIVE_NOTICE_KEY, memberId));
        sbOrder.setChecked(AppPreferences.getScopedBoolean(this, AppPreferences.PUSH_ORDER_NOTICE_KEY, memberId));

        rvRececlerView.setLayoutManager(new LinearLayoutManager(this));
        // The stored sound index selects the checked row, so 2 checks "响铃和振动".
        sounds = new ChoiceAdapter(SOUNDS, AppPreferences.getPushSoundSetting(this, memberId), new ChoiceAdapter.OnChoice() {
            @Override
            public void onChoice(int position) {
                // Saves before checking, so the list only marks a choice that has been stored;
                // ChoiceAdapter ignores taps on the row already checked.
                AppPreferences.setPushSoundSetting(NewMessageNotifyAty.this, memberId, position);
                sounds.check(position);
            }
        });
        rvRececlerView.setAdapter(sounds);
    }

    /** A tap has already turned the switch: its new state is kept under its kind's key. */
    @OnClick({R.id.sb_xi_tong, R.id.sb_zhuan_qian, R.id.sb_xiao_xi, R.id.sb_hu_dong, R.id.sb_order})
    public void onViewClicked(SwitchButton view) {
        String key;
        switch (view.getId()) {
            case R.id.sb_xi_tong:
                key = AppPreferences.PUSH_SYSTEM_NOTICE_KEY;
                break;
            case R.id.sb_zhuan_qian:
                key = AppPreferences.PUSH_MONEY_NOTICE_KEY;
                break;
            case R.id.sb_xiao_xi:
                key = AppPreferences.PUSH_MESSAGE_NOTICE_KEY;
                break;
            case R.id.sb_hu_dong:
                key = AppPreferences.PUSH_INTERACTIVE_NOTICE_KEY;
                break;
            default:
                // Only the five switches are bound to this method, so the remaining one, sb_order,
                // lands here.
                key = AppPreferences.PUSH_ORDER_NOTICE_KEY;
                break;
        }
        // Reads isChecked after the switch has toggled, so the stored value is the state the
        // member now sees.
        AppPreferences.setScopedBoolean(this, key, memberId, view.isChecked());
    }

}
