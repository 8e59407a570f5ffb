/*
 * Reads the other member from the intent once and keeps him in a field that the complaint and
 * delete actions read. The two visibility rows act as a pair: choose shows exactly one tick,
 * starting on may-see. The choice changes only the ticks on this screen.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.ComplaintOthersAty;
import com.bridelia.net.activity.his.HisZiLiaoSettingAty;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.utils.ActivityUtils;

/**
 * 资料设置: for the member of extra "hisHomeModelData": whether he may see the user's data (the
 * tick on the chosen row), complaining about him, and deleting him as a friend.
 */
public class MyInfoSettingAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    RelativeLayout rlTitle;
    TextView tvComplaint;
    TextView tvCanseeText;
    ImageView ivCanseeImg;
    RelativeLayout rlCansee;
    TextView tvNoseeText;
    ImageView ivNoseeImg;
    RelativeLayout rlNosee;
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_setting);
        ButterKnife.bind(this);
        tvTitleText.setText("资料设置");
        init();
    }

    private HisHomeModel.DataBean.HisMemberInfoBean his;

    private void init() {
        HisHomeModel.DataBean data = (HisHomeModel.DataBean) getIntent().getSerializableExtra("hisHomeModelData");
        // If the extra or its member info is missing, an empty bean is used instead. The complaint
        // and delete handlers then get a non-null member whose fields may be null.
        his = data == null || data.getHisMemberInfo() == null ? new HisHomeModel.DataBean.HisMemberInfoBean() : data.getHisMemberInfo();
        // Each open starts on may-see; no earlier choice is read back.
        choose(true);
    }

    /** Ticks the row chosen: may see (true) or may not see (false). */
    private void choose(boolean canSee) {
        // INVISIBLE keeps each tick's space, so the rows do not shift when the choice flips.
        ivCanseeImg.setVisibility(canSee ? View.VISIBLE : View.INVISIBLE);
        ivNoseeImg.setVisibility(canSee ? View.INVISIBLE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_cansee:
                choose(true);
                break;
            case R.id.rl_nosee:
                choose(false);
                break;
            case R.id.tv_complaint:
                Bundle bundle = new Bundle();
                // The complaint screen gets the member's id and nickname under these keys.
                bundle.putString("reportedMemberId", his.getMemberId());
                bundle.putString("objectName", his.getNickName());
                ActivityUtils.startActivity(this, ComplaintOthersAty.class, bundle);
                break;
            case R.id.tv_delete:
                // Deletion goes through the shared helper of the other member's settings screen,
                // given this activity and the member.
                HisZiLiaoSettingAty.deleteFriend(this, his);
                break;
        }
    }
}
