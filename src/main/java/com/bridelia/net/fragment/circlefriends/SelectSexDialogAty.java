/*
 * A dialog-style screen offering all, male or female. A choice returns RESULT_OK with the "sex"
 * extra. The close icon or the top area finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.bridelia.net.fragment.circlefriends;

import android.app.Activity;;
import android.content.Intent;;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * Picks whose posts to show by sex.
 */
public class SelectSexDialogAty extends BaseActivity {

    @BindView(R.id.view_top_touch)
    View viewTopTouch;
    @BindView(R.id.lay_sex_all)
    LinearLayout laySexAll;
    @BindView(R.id.lay_sex_male)
    LinearLayout laySexMale;
    @BindView(R.id.lay_sex_female)
    LinearLayout laySexFemale;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex);
        ButterKnife.bind(this);
    }

    /**
     * Answers with the extra "sex": 0 all, 1 male, 2 female; close answers nothing.
     */
    @OnClick({R.id.lay_sex_all, R.id.lay_sex_male, R.id.lay_sex_female, R.id.iv_close, R.id.view_top_touch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_sex_all || id == R.id.lay_sex_male || id == R.id.lay_sex_female) {
            Intent data = new Intent();
            // Example: a tap on lay_sex_male puts 1; only lay_sex_female reaches the final 2.
            data.putExtra("sex", id == R.id.lay_sex_all ? 0 : id == R.id.lay_sex_male ? 1 : 2);
            setResult(Activity.RESULT_OK, data);
        }
        // Every bound click closes the screen, whether or not a result was set.
        finish();
    }
}

