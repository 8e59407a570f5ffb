package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.ClearEditText;

/**
 * ModifyGroupNameActivity, bound by ModifyGroupNameActivity_ViewBinding.
 */
public class ModifyGroupNameActivity extends BaseActivity {

    @BindView(R.id.et_group_name)
    ClearEditText etGroupName;
    @BindView(R.id.tv_add_picture)
    TextView tvAddPicture;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_name);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_add_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
