package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 我的工分: the user's work points and 美币.
 */
public class MyWorkPointsAty extends BaseActivity {
    TextView tvWorkPoints;
    TextView tvMeiBi;
    TextView tvGetPaid;
    TextView tvZanNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_points);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
