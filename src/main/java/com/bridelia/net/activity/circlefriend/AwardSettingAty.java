/*
 * Lets the user set up to ten ranked prize amounts plus an award date, time and official link, and
 * returns them to the calling screen as JSON. Earlier settings arrive as JSON in the "award_data"
 * extra and initData loads them into the fields. After that, a single TextWatcher re-reads all ten
 * amount fields into awardAmounts on every edit and refreshes the running total. The date and time
 * are picked from a bottom NumberPicker popup, and the link is taken from another activity and
 * read back in onActivityResult. On commit the amounts are checked, the non-zero ones become
 * RewardDetailModel entries, and the serialized AwardSettingModel is returned with RESULT_OK.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.ChangeNickNameActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.AwardSettingModel;
import com.bridelia.net.model.RewardDetailModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.DateUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AwardSettingAty extends VideoActionBarActivity {

    @BindView(R.id.tv_award_date)
    TextView mTvAwardDate;
    @BindView(R.id.tv_award_time)
    TextView mTvAwardTime;
    @BindView(R.id.award_date)
    RelativeLayout mAwardDate;
    @BindView(R.id.award_time)
    RelativeLayout mAwardTime;
    @BindView(R.id.award_official_link)
    RelativeLayout mAwardOfficialLink;
    @BindView(R.id.award_one)
    EditText mAwardOne;
    @BindView(R.id.award_two)
    EditText mAwardTwo;
    @BindView(R.id.award_three)
    EditText mAwardThree;
    @BindView(R.id.award_four)
    EditText mAwardFour;
    @BindView(R.id.award_five)
    EditText mAwardFive;
    @BindView(R.id.award_six)
    EditText mAwardSix;
    @BindView(R.id.award_seven)
    EditText mAwardSeven;
    @BindView(R.id.award_eight)
    EditText mAwardEight;
    @BindView(R.id.award_nine)
    EditText mAwardNine;
    @BindView(R.id.award_ten)
    EditText mAwardTen;
    @BindView(R.id.official_link)
    TextView mOfficialLink;
    @BindView(R.id.total_award)
    TextView mTotalAward;
    @BindView(R.id.commit)
    Button mCommit;

    private View popupView;
    private PopupWindow popupWindow;
    private NumberPicker numberPicker;

    /**
     * Tags passed to showPickerPopup to choose which label the picked value goes to; any value
     * other than dateType is handled as the time field.
     */
    private final int dateType = 0x00000010;
    private final int timeType = 0x00000020;

    private TextView submitView, cancelView, titleView, titleLabelView;

    /**
     * Scratch buffer reused by every readAwardAmounts call; slot i holds the raw text for rank
     * i+1, with an empty field stored as "0".
     */
    private String[] awardInputs = new String[10];

    /**
     * Latest parsed amounts: ten entries, indexed by rank minus one. Rebuilt by initData and on
     * each text change, and read by the commit checks.
     */
    private int[] awardAmounts;

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused amount field stays above the keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_award_setting);
        showBackButton();
        setCenterHtmlTitle("奖励设置");
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initData must follow binding because it writes into those views.
        ButterKnife.bind(this);
        initData();
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvAwardDate.getText().toString().trim().length() == 0) {
                    Toast.makeText(AwardSettingAty.this, "奖励日期不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mTvAwardTime.getText().toString().trim().length() == 0) {
                    Toast.makeText(AwardSettingAty.this, "奖励时间不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // These three values are copied into the model before the amount checks, but the
                // model only leaves the screen if every check below passes.
                awardModel.officialLinks = mOfficialLink.getText().toString().trim();
                awardModel.awardDate = mTvAwardDate.getText().toString().trim();
                awardModel.awardTime = mTvAwardTime.getText().toString().trim();

                //判断是否符合条件
                for (int i = 0; i < awardAmounts.length; i++) {
                    // Ranks 1 to 3 must be non-zero, and no rank may exceed the one above it, so
                    // prized ranks form a non-increasing run starting at rank 1. For example 500,
                    // 300, 300, 0 passes. 500, 0, ... fails at rank 2 on the first-three rule, and
                    // 500, 300, 200, 0, 150 fails at rank 5 because 0 - 150 < 0.
                    if (i < 3 && awardAmounts[i] == 0) {
                        Toast.makeText(AwardSettingAty.this, "奖励前三名必须设置奖金", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (i != 0 && awardAmounts[i - 1] - awardAmounts[i] < 0) {
                        Toast.makeText(AwardSettingAty.this, "奖励前一名必须大于后一名", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                List<RewardDetailModel> detailModels = new ArrayList<>();
                for (int i = 0; i < awardAmounts.length; i++) {
                    // Only positive amounts are sent, and each must be at least 100. So 500, 300,
                    // 200, 50 is rejected at rank 4, while 500, 300, 200 with the rest 0 gives
                    // three entries ranked 1, 2 and 3.
                    if (awardAmounts[i] > 0) {
                        if (awardAmounts[i] < 100) {
                            Toast.makeText(AwardSettingAty.this, "奖励不能低于100", Toast.LENGTH_LONG).show();
                            return;
                        }
                        RewardDetailModel rewardDetailModel = new RewardDetailModel();
                        rewardDetailModel.rankingNum = (i + 1);
                        rewardDetailModel.rewardAmount = awardAmounts[i];
                        detailModels.add(rewardDetailModel);
                    }
                }
                awardModel.detailModels = detailModels;
                Intent intent = new Intent();
                // The caller reads the settings from the "result_intent" extra as the JSON form of
                // awardModel.
                intent.putExtra("result_intent", new Gson().toJson(awardModel));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAwardDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerPopup(buildDateOptions(System.currentTimeMillis()), dateType);
            }
        });
        mAwardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerPopup(buildTimeOptions(), timeType);
            }
        });
        mAwardOfficialLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4 is the one onActivityResult matches; the chosen link comes back
                // through AppPreferences rather than through the result Intent.
                Intent intent = new Intent(AwardSettingAty.this, ChangeNickNameActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 4);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The sum starts from zero on each change and covers all ten fields, not just the
                // edited one; 500, 300, 200 with the rest empty shows a total of 1000.
                int totalAwardAmount = 0;
                // Refreshing the field here keeps the commit checks in step with what is on
                // screen.
                awardAmounts = readAwardAmounts();
                for (int i = 0; i < awardAmounts.length; i++) {
                    totalAwardAmount += awardAmounts[i];
                }
                mTotalAward.setText("本次奖励共计：" + totalAwardAmount + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher serves all ten fields; it is attached after initData, so the setText
        // calls made there do not trigger it.
        mAwardOne.addTextChangedListener(textWatcher);
        mAwardTwo.addTextChangedListener(textWatcher);
        mAwardThree.addTextChangedListener(textWatcher);
        mAwardFour.addTextChangedListener(textWatcher);
        mAwardFive.addTextChangedListener(textWatcher);
        mAwardSix.addTextChangedListener(textWatcher);
        mAwardSeven.addTextChangedListener(textWatcher);
        mAwardEight.addTextChangedListener(textWatcher);
        mAwardNine.addTextChangedListener(textWatcher);
        mAwardTen.addTextChangedListener(textWatcher);

    }

    /**
     * Model returned on commit; its link, date, time and detail list are overwritten from the
     * screen just before it is serialized.
     */
    AwardSettingModel awardModel = new AwardSettingModel();

    private void initData() {
        String result = getIntent().getStringExtra("award_data");
        // Parsed into a local that is separate from the awardModel field. Gson returns null for a
        // missing extra, in which case the prefill is skipped and every field starts empty.
        AwardSettingModel awardModel = gson.fromJson(result, AwardSettingModel.class);
        if (awardModel != null) {
            int totalAward = 0;
            // Summed before padding; the padded entries are all zero, so the total would be the
            // same afterwards.
            for (int i = 0; i < awardModel.detailModels.size(); i++) {
                totalAward += awardModel.detailModels.get(i).rewardAmount;
            }
            mOfficialLink.setText(awardModel.officialLinks);
            mTvAwardDate.setText(awardModel.awardDate);
            mTvAwardTime.setText(awardModel.awardTime);
            mTotalAward.setText("本次奖励共计：" + totalAward + "元");

            //奖励默认十个
            int size = awardModel.detailModels.size();
            // Pads the list to ten, e.g. 3 stored entries get 7 zero-amount entries ranked 4 to
            // 10. The get(0) to get(9) calls below need at least ten entries, and any beyond ten
            // are not shown.
            if (size < 10) {
                int needSize = 10 - size;
                for (int i = 0; i < needSize; i++) {
                    RewardDetailModel rewardDetailModel = new RewardDetailModel();
                    rewardDetailModel.rankingNum = (size + i + 1);
                    rewardDetailModel.rewardAmount = 0;
                    awardModel.detailModels.add(rewardDetailModel);
                }
            }

            setAwardText(mAwardOne, awardModel.detailModels.get(0).rewardAmount);
            setAwardText(mAwardTwo, awardModel.detailModels.get(1).rewardAmount);
            setAwardText(mAwardThree, awardModel.detailModels.get(2).rewardAmount);
            setAwardText(mAwardFour, awardModel.detailModels.get(3).rewardAmount);
            setAwardText(mAwardFive, awardModel.detailModels.get(4).rewardAmount);
            setAwardText(mAwardSix, awardModel.detailModels.get(5).rewardAmount);
            setAwardText(mAwardSeven, awardModel.detailModels.get(6).rewardAmount);
            setAwardText(mAwardEight, awardModel.detailModels.get(7).rewardAmount);
            setAwardText(mAwardNine, awardModel.detailModels.get(8).rewardAmount);
            setAwardText(mAwardTen, awardModel.detailModels.get(9).rewardAmount);
        }
        // The watchers are not attached yet, so the amounts are read explicitly here; with no
        // prefill this gives ten zeros.
        awardAmounts = readAwardAmounts();
    }

    /**
     * Zero is shown as empty text, and readAwardAmounts maps empty text back to 0.
     */
    private void setAwardText(TextView textView, int rewardAmount) {
        if (rewardAmount == 0) {
            textView.setText("");
        } else {
            textView.setText("" + rewardAmount);
        }
    }

    /**
     * Copies the ten fields in rank order into awardInputs, with empty text as "0", then parses
     * each one. Text that Integer.parseInt rejects, such as a number beyond int range, leaves 0 in
     * that slot. Returns a new array on each call.
     */
    private int[] readAwardAmounts() {
        if (mAwardOne.getText().toString().equals("")) {
            awardInputs[0] = "0";
        } else {
            awardInputs[0] = mAwardOne.getText().toString();
        }
        if (mAwardTwo.getText().toString().equals("")) {
            awardInputs[1] = "0";
        } else {
            awardInputs[1] = mAwardTwo.getText().toString();
        }
        if (mAwardThree.getText().toString().equals("")) {
            awardInputs[2] = "0";
        } else {
            awardInputs[2] = mAwardThree.getText().toString();
        }
        if (mAwardFour.getText().toString().equals("")) {
            awardInputs[3] = "0";
        } else {
            awardInputs[3] = mAwardFour.getText().toString();
        }
        if (mAwardFive.getText().toString().equals("")) {
            awardInputs[4] = "0";
        } else {
            awardInputs[4] = mAwardFive.getText().toString();
        }
        if (mAwardSix.getText().toString().equals("")) {
            awardInputs[5] = "0";
        } else {
            awardInputs[5] = mAwardSix.getText().toString();
        }
        if (mAwardSeven.getText().toString().equals("")) {
            awardInputs[6] = "0";
        } else {
            awardInputs[6] = mAwardSeven.getText().toString();
        }
        if (mAwardEight.getText().toString().equals("")) {
            awardInputs[7] = "0";
        } else {
            awardInputs[7] = mAwardEight.getText().toString();
        }
        if (mAwardNine.getText().toString().equals("")) {
            awardInputs[8] = "0";
        } else {
            awardInputs[8] = mAwardNine.getText().toString();
        }
        if (mAwardTen.getText().toString().equals("")) {
            awardInputs[9] = "0";
        } else {
            awardInputs[9] = mAwardTen.getText().toString();
        }

        int[] awardAmounts = new int[awardInputs.length];
        for (int i = 0; i < awardInputs.length; i++) {
            try {
                awardAmounts[i] = Integer.parseInt(awardInputs[i]);//数字转换
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return awardAmounts;
    }

    /**
     * 创建日期的滚轮
     */
    private String[] buildDateOptions(long timeStamp) {
        // Produces 365 consecutive daily entries starting eight days after timeStamp, each
        // formatted by DateUtils2.formatDate. With the current time as input, the first option is
        // 8 days ahead and the last is 372 days ahead.
        int dayRange = 365;
        String[] dateStr = new String[dayRange];
        // 8 * 24 * 60 * 60 * 1000 = 691,200,000, which fits in an int before being added to the
        // long.
        timeStamp += 8 * 24 * 60 * 60 * 1000;
        for (int i = 0; i < dateStr.length; i++) {
            String date = DateUtils2.formatDate(new Date(timeStamp));
            timeStamp += 24 * 60 * 60 * 1000;
            dateStr[i] = date;
        }

        return dateStr;
    }

    private String[] buildTimeOptions() {
        // Thirteen whole hours from 10:00 to 22:00 (10 + 12), with hours not zero-padded.
        int hourRange = 13;
        String[] dateStr = new String[hourRange];

        for (int i = 0; i < dateStr.length; i++) {
            int hour = 10 + i;
            String time = hour + ":" + "00";
            dateStr[i] = time;
        }

        return dateStr;
    }

    /**
     * Builds a new popup on each call and stores its views in the fields, replacing any earlier
     * ones; type sets the titles and which label the submit button writes to.
     */
    private void showPickerPopup(String[] options, final int type) {
        //设置contentView
        popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        submitView = (TextView) popupView.findViewById(R.id.submit);
        cancelView = (TextView) popupView.findViewById(R.id.cancel);
        titleView = (TextView) popupView.findViewById(R.id.title);
        titleLabelView = (TextView) popupView.findViewById(R.id.title_label);
        numberPicker = (NumberPicker) popupView.findViewById(R.id.numberPicker);
        //设置不可获取焦点
        numberPicker.setFocusable(false);
        numberPicker.setFocusableInTouchMode(false);
        //设置不循环数据
        numberPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner edit field from taking typed input,
        // so a value can only be chosen from the wheel.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //设置分割线的颜色
        setDividerDrawable(numberPicker);
        //设置分割线的高度
        setDividerHeight(numberPicker);
        //设置滚轮的数据
        numberPicker.setMaxValue(options.length - 1);
        // The minimum stays at its default of 0, so the value runs from 0 to length - 1 and
        // indexes options directly, which submit relies on.
        numberPicker.setDisplayedValues(options);
        if (type == dateType) {
            titleView.setText("奖励日期");
            titleLabelView.setText("请选择奖励日期");
        } else {
            titleView.setText("奖励时间");
            titleLabelView.setText("请选择奖励时间");
        }
        // Hides the keyboard first, since an amount field may still have focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));    //要为popWindow设置一个背景才有效
        //设置popupWindow的显示位置
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity. Submit, cancel and an outside tap all dismiss the
        // popup, and the dismiss listener then restores full opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);//是背景变暗
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);//恢复背景亮度
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (type == dateType) {
                    // Writes the displayed string at the wheel's current index.
                    mTvAwardDate.setText(numberPicker.getDisplayedValues()[numberPicker.getValue()]);
                } else {
                    mTvAwardTime.setText(numberPicker.getDisplayedValues()[numberPicker.getValue()]);
                }
                popupWindow.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置分割线的高度
     *
     * @param picker
     */
    private void setDividerHeight(NumberPicker picker) {

        // Finds NumberPicker's declared field by name through reflection and overwrites it. If no
        // field has that name nothing changes, and a failed set is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    //设置分割线的高度为1px
                    pf.set(picker, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * 设置分割线的颜色值
     *
     * @param picker
     */
    private void setDividerDrawable(NumberPicker picker) {
        // Same reflective lookup as setDividerHeight; here the divider drawable is replaced with a
        // solid ColorDrawable.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.gray_777));
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used when opening the link screen.
            case 4:
                String groupName = AppPreferences.getGroupName(this);
                // The stored value is cleared on every return, whatever the result, so a later
                // visit cannot pick it up; it is shown only on RESULT_OK.
                AppPreferences.setGroupName(this, "");
                if (resultCode == RESULT_OK) {
                    mOfficialLink.setText(groupName);
                }
                break;
        }
    }
}
