/*
 * Lets the user pick which genders the nearby list shows and returns that choice as a single
 * gender extra. initView reads the incoming gender and checks both boxes of that gender. Tapping a
 * row toggles its box, and the right button folds the four boxes into one value and finishes with
 * RESULT_OK. The back arrow finishes without setting a result.
 */
package com.bridelia.net.activity.meiyu;

import android.content.Intent;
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
import com.bridelia.net.view.MyCheckBox;

/**
 * 筛选: whom the nearby people list shows. Girls and goddesses are women, boys and male gods men;
 * the right button hands back "gender" ("2" women only, "1" men only, "" everyone).
 */
public class FilterNearActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.ll_girls)
    LinearLayout llGirls;
    @BindView(R.id.mb_girls)
    MyCheckBox mbGirls;
    @BindView(R.id.ll_boys)
    LinearLayout llBoys;
    @BindView(R.id.mb_boys)
    MyCheckBox mbBoys;
    @BindView(R.id.ll_nan_shen)
    LinearLayout llNanShen;
    @BindView(R.id.mb_nan_shen)
    MyCheckBox mbNanShen;
    @BindView(R.id.ll_nv_shen)
    LinearLayout llNvShen;
    @BindView(R.id.mb_nv_shen)
    MyCheckBox mbNvShen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_near);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleText.setText("筛选");
        // Null or "" leaves all four boxes unchecked, so the screen opens with no choice made.
        String gender = getIntent().getStringExtra("gender");
        mbGirls.setChecked("2".equals(gender));
        mbNvShen.setChecked("2".equals(gender));
        mbBoys.setChecked("1".equals(gender));
        mbNanShen.setChecked("1".equals(gender));
    }

    /**
     * The rows, not the boxes, are bound, so a tap anywhere on a row toggles its box.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.ll_girls, R.id.ll_boys, R.id.ll_nan_shen, R.id.ll_nv_shen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_girls:
                mbGirls.toggle();
                break;
            case R.id.ll_boys:
                mbBoys.toggle();
                break;
            case R.id.ll_nan_shen:
                mbNanShen.toggle();
                break;
            case R.id.ll_nv_shen:
                mbNvShen.toggle();
                break;
            case R.id.tv_right_img:
                // Either box of a gender counts for that gender.
                boolean women = mbGirls.isChecked() || mbNvShen.isChecked();
                boolean men = mbBoys.isChecked() || mbNanShen.isChecked();
                // Both genders or neither give "", which is no filter; e.g. girls alone gives "2",
                // boys with goddesses gives "", and male gods alone gives "1".
                setResult(RESULT_OK, new Intent().putExtra("gender", women == men ? "" : women ? "2" : "1"));
                finish();
                break;
            default:
                break;
        }
    }

}
