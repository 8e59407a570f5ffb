package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * AboutHomeSetting
 */
public class AboutHomeSetting extends BaseActivity {

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_home_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

}
