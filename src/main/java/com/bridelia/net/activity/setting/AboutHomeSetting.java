package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 主页设置: what the member's home page shows to others, the personal page or the shop (the
 * "showType" that MineFragment sends too: 0 personal, 1 shop). A choice goes to the server and is
 * checked once the server takes it.
 */
public class AboutHomeSetting extends BaseActivity {

    private static final String[] SHOW_TYPES = {"个人主页", "店铺主页"};

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    private ChoiceAdapter showTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_home_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rvRececlerView.setLayoutManager(new LinearLayoutManager(this));
        showTypes = new ChoiceAdapter(SHOW_TYPES, -1, new ChoiceAdapter.OnChoice() {
            @Override
            public void onChoice(final int position) {
                SettingRequests.post(AboutHomeSetting.this, ApiUrls.UPDATE_SHOW_TYPE, new SettingRequests.OnReply() {
                    @Override
                    public void onReply(JSONObject data) {
                        showTypes.check(position);
                        ToastUtils.showText("设置成功");
                    }
                }, "memberId", UserModel.getUserModel().getMemberId(), "showType", String.valueOf(position));
            }
        });
        rvRececlerView.setAdapter(showTypes);
    }

}
