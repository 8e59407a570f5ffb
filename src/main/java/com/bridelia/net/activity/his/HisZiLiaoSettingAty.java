/*
 * Settings page for another member, driven by the home-page data passed in the intent. On creation
 * it shows the note and delete rows only for a friend, sets the blacklist switch from the IM SDK's
 * current blacklist, and turns later switch flips into blacklist calls. Taps on the detail, note
 * and report rows pass the same data on to their screens, and the report row also adds the
 * member's id and nickname. The delete row calls deleteFriend, which is public and static and
 * takes the activity it should close.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.model.MyGoodFriendEnity;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 他的资料设置: for the member of the home page (extra "hisHomeModelData"): his details, the note
 * for him, reporting him, the blacklist (the IM contacts') and deleting him as a friend.
 */
public class HisZiLiaoSettingAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.tv_nosee_mine)
    TextView tvNoseeMine;
    @BindView(R.id.tv_nosee_his)
    TextView tvNoseeHis;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.sb_nosee_mine)
    SwitchButton sbNoseeMine;
    @BindView(R.id.sb_nosee_his)
    SwitchButton sbNoseeHis;
    @BindView(R.id.sb_black_name)
    SwitchButton sbBlackName;
    @BindView(R.id.ll_his_note)
    LinearLayout llHisNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_zi_liao_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * This may be null when the intent carried no data; it is still put into every outgoing bundle
     * as it is.
     */
    private HisHomeModel.DataBean hisHomeData;
    /**
     * This is never null after initView: an empty member bean is used when the data or its member
     * info is missing, so the getters below can always be called on it.
     */
    private HisHomeModel.DataBean.HisMemberInfoBean hisInfo;

    private void initView() {
        tvTitleText.setText("资料设置");
        hisHomeData = (HisHomeModel.DataBean) getIntent().getSerializableExtra("hisHomeModelData");
        hisInfo = hisHomeData == null || hisHomeData.getHisMemberInfo() == null
                ? new HisHomeModel.DataBean.HisMemberInfoBean() : hisHomeData.getHisMemberInfo();
        // Only a friend (isFriend "2", as the home page reads it) has a note and can be deleted.
        boolean friend = hisHomeData != null && "2".equals(hisHomeData.getIsFriend());
        llHisNote.setVisibility(friend ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(friend ? View.VISIBLE : View.GONE);
        final String imName = hisInfo.getEasemobUserName();
        // The switch is set without firing its listener, so showing the current state makes no SDK
        // call; a null IM name starts the switch off.
        sbBlackName.setCheckedImmediatelyNoEvent(imName != null
                && EMClient.getInstance().contactManager().getBlackListUsernames().contains(imName));
        sbBlackName.setOnCheckedChangeListener((button, checked) -> {
            // On HyphenateException the switch goes back to its previous state, again without an
            // event, so the revert does not start another SDK call.
            try {
                if (checked) {
                    EMClient.getInstance().contactManager().addUserToBlackList(imName, false);
                } else {
                    EMClient.getInstance().contactManager().removeUserFromBlackList(imName);
                }
            } catch (HyphenateException e) {
                sbBlackName.setCheckedImmediatelyNoEvent(!checked);
                ToastUtils.showToast("设置失败，请重试！");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_jubao, R.id.tv_delete, R.id.tv_his_note, R.id.tv_his_detail})
    public void onViewClicked(View view) {
        // One bundle carries the home data to every target screen; the report case adds the
        // member's id and nickname under the keys ComplaintOthersAty reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("hisHomeModelData", hisHomeData);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_his_detail:
                ActivityUtils.startActivity(this, HisXiangXiInfoAty.class, bundle);
                break;
            case R.id.tv_his_note:
                ActivityUtils.startActivity(this, UpdateFriendsNotesAty.class, bundle);
                break;
            case R.id.tv_jubao:
                bundle.putString("reportedMemberId", hisInfo.getMemberId());
                bundle.putString("objectName", hisInfo.getNickName());
                ActivityUtils.startActivity(this, ComplaintOthersAty.class, bundle);
                break;
            case R.id.tv_delete:
                deleteFriend(this, hisInfo);
                break;
            default:
                break;
        }
    }


    /** Deletes the member from the IM contacts and the local friend list, then closes the screen. */
    public static void deleteFriend(android.app.Activity screen, HisHomeModel.DataBean.HisMemberInfoBean his) {
        try {
            // The IM contact is deleted first. If that throws, the local row is kept and the
            // screen stays open.
            EMClient.getInstance().contactManager().deleteContact(his.getEasemobUserName());
            // The friend's row in the local friend list goes too, where there is one.
            if (MyGoodFriendEnity.getModelFromDB(his.getMemberId()) != null) {
                MyGoodFriendEnity.deleteFriendByHisId(his.getMemberId());
            }
            ToastUtils.showToast("已删除好友");
            screen.finish();
        } catch (HyphenateException e) {
            ToastUtils.showToast("删除失败，请重试！");
        }
    }
}
