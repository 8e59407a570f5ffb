/*
 * Offers six fixed member counts. The tapped row's count is set as the result under "number", and
 * the screen closes.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;

/**
 * 选择交易人数: one of six counts of members a group trades for; the one tapped goes back as
 * "number".
 */
public class ChooseNumberTradesActivity extends VideoActionBarActivity {

    @BindView(R.id.tv_five_hundred)
    TextView tvFiveHundred;
    @BindView(R.id.ll_five_hundred)
    LinearLayout llFiveHundred;
    @BindView(R.id.tv_one_thousand)
    TextView tvOneThousand;
    @BindView(R.id.ll_one_thousand)
    LinearLayout llOneThousand;
    @BindView(R.id.tv_two_thousand)
    TextView tvTwoThousand;
    @BindView(R.id.ll_two_thousand)
    LinearLayout llTwoThousand;
    @BindView(R.id.tv_five_thousand)
    TextView tvFiveThousand;
    @BindView(R.id.ll_five_thousand)
    LinearLayout llFiveThousand;
    @BindView(R.id.tv_ten_thousand)
    TextView tvTenThousand;
    @BindView(R.id.ll_ten_thousand)
    LinearLayout llTenThousand;
    @BindView(R.id.tv_twenty_thousand)
    TextView tvTwentyThousand;
    @BindView(R.id.ll_twenty_thousand)
    LinearLayout llTwentyThousand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_number_trades);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("交易人数");
    }

    @OnClick({R.id.ll_five_hundred, R.id.ll_one_thousand, R.id.ll_two_thousand, R.id.ll_five_thousand, R.id.ll_ten_thousand, R.id.ll_twenty_thousand})
    public void onViewClicked(View view) {
        // ids and numbers are parallel arrays: index i of one matches index i of the other, e.g.
        // ll_two_thousand is index 2 and gives 2000, so a new row must be added at the same
        // position in both.
        int[] ids = {R.id.ll_five_hundred, R.id.ll_one_thousand, R.id.ll_two_thousand, R.id.ll_five_thousand, R.id.ll_ten_thousand, R.id.ll_twenty_thousand};
        int[] numbers = {500, 1000, 2000, 5000, 10000, 20000};
        for (int i = 0; i < ids.length; i++) {
            if (view.getId() == ids[i]) {
                // The count goes back as an int extra.
                setResult(RESULT_OK, new Intent().putExtra("number", numbers[i]));
                finish();
            }
        }
    }
}
