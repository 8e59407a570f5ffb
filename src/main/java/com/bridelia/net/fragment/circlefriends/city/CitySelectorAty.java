/*
 * Shows the current city and opens the city picker as soon as the screen is created, and again on
 * each tap of the city text. The picked city is returned and the screen closes. Picker errors are
 * shown as a toast, and back closes without a result.
 */
package com.bridelia.net.fragment.circlefriends.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.utils.CityPickerHelper;
import com.bridelia.net.utils.ToastUtils;

/**
 * Picks the city of the ranking: shows the current one (extra "city") and opens the city picker;
 * the chosen city goes back under "city" with RESULT_OK.
 */
public class CitySelectorAty extends BaseActivity implements CityPickerHelper.CityPickListener, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selector);
        ((TextView) findViewById(R.id.tv_title_text)).setText("城市选择");
        TextView tvCity = (TextView) findViewById(R.id.tv_city);
        // A missing extra leaves the city text empty.
        tvCity.setText(getIntent().getStringExtra("city"));
        tvCity.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The picker opens right away on creation, without waiting for a tap.
        CityPickerHelper.init(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                // Tapping the city opens the picker again, for example after it was dismissed.
                CityPickerHelper.init(this, this);
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onCitySelected(String province, String city, String area) {
        Intent intent = new Intent();
        // Only the city is returned; province and area are dropped.
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
