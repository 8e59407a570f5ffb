/*
 * Hosts a MeiYuFragment in activity mode inside this screen's fragment_container, passing on
 * location extras from the launching intent.
 */
package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.fragment.MeiYuFragment;

/**
 * 功能：同城活动
 */
public class NearActionActicity extends BaseActivity {

    /**
     * The layout must be set before the fragment is added, because the R.id.fragment_container
     * target belongs to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_action);
        ButterKnife.bind(this);

        MeiYuFragment recommendFragment = new MeiYuFragment();

        Bundle bundle = new Bundle();
        // Sets isActivity to true for the fragment. Each location extra is copied as a string, and
        // getStringExtra gives null for any extra the intent lacks.
        bundle.putBoolean("isActivity", true);
        bundle.putString("longitude", getIntent().getStringExtra("longitude"));
        bundle.putString("latitude", getIntent().getStringExtra("latitude"));
        bundle.putString("address", getIntent().getStringExtra("address"));
        bundle.putString("mCityCode", getIntent().getStringExtra("mCityCode"));
        bundle.putString("mAdCode", getIntent().getStringExtra("mAdCode"));

        recommendFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, recommendFragment).commit();
    }
}
