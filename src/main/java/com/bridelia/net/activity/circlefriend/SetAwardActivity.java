/*
 * Lets the user set up ranking rewards and hand them back to the calling screen as JSON. Earlier
 * settings arrive as JSON in the "award_data" extra and fill the views. A server config request
 * then sizes the per-place amount array and builds the two reward lists, and the date pickers and
 * the confirm check read that config later. Confirm checks the per-place amounts and the ten-place
 * batch amounts and copies them into resultModel. Only the pay dialog's own confirm button returns
 * resultModel and closes the screen.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.activity.my.ChangeNickNameActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.BatchBonusAdapter;
import com.bridelia.net.adapter.BonusRentalAdapter;
import com.bridelia.net.model.AwardSettingModel;
import com.bridelia.net.model.BonusRentalModel;
import com.bridelia.net.model.GetCollocateModel;
import com.bridelia.net.model.RewardDetailModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DateUtils2;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetAwardActivity extends VideoActionBarActivity {
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.et_bonus_batch)
    EditText et_bonus_batch;
    @BindView(R.id.et_bonus_batch2)
    EditText et_bonus_batch2;
    @BindView(R.id.et_bonus_batch3)
    EditText et_bonus_batch3;
    @BindView(R.id.et_praise)
    EditText et_praise;
    @BindView(R.id.rl_add_batch_bonus)
    RelativeLayout rl_add_batch_bonus;
    @BindView(R.id.rl_bonus_time)
    RelativeLayout rl_bonus_time;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.rl_link)
    RelativeLayout rl_link;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.rv_batch_bonus)
    RecyclerView rv_batch_bonus;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_bonus_rental)
    TextView tv_bonus_rental;
    @BindView(R.id.tv_bonus_time_number)
    TextView tv_bonus_time_number;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.tv_range2)
    TextView tv_range2;
    @BindView(R.id.tv_range3)
    TextView tv_range3;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private PopupWindow popupWindow;
    private View popupView;
    private TextView submitView;
    private TextView cancelView;
    private TextView titleView;
    private TextView titleLabelView;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private BonusRentalAdapter rankingAdapter;
    private BatchBonusAdapter batchAdapter;
    private AwardSettingModel awardData;
    private GetCollocateModel collocateData;

    private String serviceChargeText;
    /**
     * One slot per ranking place, sized to maxRankingSize when the config arrives. The same array
     * goes to BonusRentalAdapter and is read back on confirm.
     */
    private int[] rankingAmounts;
    /**
     * Days after now that the first date in the picker falls on; set on each buildDateList call.
     */
    private int dateOffset;
    /**
     * Passed as the type argument by every row that opens the date picker.
     */
    private final int pickerStyle = 0x10;
    private final int pickerMaxStyle = 0x20;
    private int pendingIndex = 0;

    /**
     * Filled on confirm and sent back as the activity result once the pay dialog is confirmed.
     */
    private AwardSettingModel resultModel = new AwardSettingModel();
    private Gson gson = new Gson();

    private int minHour;
    private int maxHour;
    /**
     * Number of batch rows, each covering ten places from place 11 upward. Set in loadAwardData
     * before the adapters are built.
     */
    private int batchCount = 1;
    /**
     * One amount per batch row, kept as long as batchCount by setupAdapters and the add-batch row.
     * A value of 0 means the row is left blank.
     */
    private List<Integer> batchBonusList = new ArrayList<>();
    /**
     * Shared by both adapters, together with tv_bonus_rental.
     */
    BonusRentalModel rentalModel = new BonusRentalModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_award);
        // Must run before loadAwardData, which writes into the bound views.
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("奖励设置");
        loadAwardData();
        bindClickListeners();
    }

    private void loadAwardData() {
        // With no extra, getStringExtra gives null and Gson returns null for a null string, so the
        // views stay blank and batchCount stays 1.
        awardData = gson.fromJson(getIntent().getStringExtra("award_data"), AwardSettingModel.class);
        if (awardData != null) {
            tv_bonus_rental.setText(awardData.bonusRental);
            tv_link.setText(awardData.officialLinks);
            tv_date.setText(awardData.awardDate);
            tv_time.setText(awardData.awardTime);
            et_praise.setText("" + awardData.minZansNum);
            tv_bonus_time_number.setText(awardData.bonusTime);
            // Up to ten saved details gives one batch row; otherwise the rows beyond ten are
            // counted, e.g. 13 details gives 13 - 10 = 3 rows.
            if(awardData.detailModels.size() <= 10){
                batchCount = 1;
            }else {
                batchCount = awardData.detailModels.size()-10;
            }
        }
        // Called after batchCount is set, because setupAdapters uses it once the response arrives.
        fetchCollocate();
    }

    private void bindClickListeners() {
        rl_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that ClickUtils.isFastClick flags, so the link screen is not
                // started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SetAwardActivity.this, ChangeNickNameActivity.class);
                intent.putExtra("type", 3);
                // Request code 4 is the one onActivityResult handles to read back the link.
                startActivityForResult(intent, 4);
            }
        });
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The picker's submit handler always writes to tv_bonus_time_number, whichever row
                // opened it.
                showDatePicker(buildDateList(System.currentTimeMillis()),buildHourList(),buildMinuteList(),pickerStyle);
            }
        });
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showDatePicker(buildDateList(System.currentTimeMillis()),buildHourList(),buildMinuteList(),pickerStyle);
            }
        });

        // 确认按钮
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The only date field checked is the one the picker writes to.
                if (tv_bonus_time_number.getText().toString() == null || tv_bonus_time_number.getText().toString().equals("")) {
                    Toast.makeText(SetAwardActivity.this, "兑奖时间不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (et_praise.getText().toString().trim().length() == 0) {
                    Toast.makeText(SetAwardActivity.this, "最低点赞数不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<RewardDetailModel> allList = new ArrayList<>();
                // 第一组
                boolean flag = false;
                // Each place runs three checks in order: required, not above the previous place,
                // and at least the minimum. The first failure shows a toast and ends the loop.
                // E.g. with topMustSet 3, amounts [50, 30, 0, ...] fail at i = 2 as required.
                for (int i = 0; i < rankingAmounts.length; i++) {
                    if (i < collocateData.data.topMustSet && rankingAmounts[i] <= 0) {
                        Toast.makeText(SetAwardActivity.this, "前" + (collocateData.data.topMustSet) + "名是必填项", Toast.LENGTH_SHORT).show();
                        flag = true;
                        break;
                    }
                    // Neighbours are compared, so a blank place followed by a filled one fails
                    // too: [50, 0, 20] stops at i = 1.
                    if (i + 1 < rankingAmounts.length && rankingAmounts[i] < rankingAmounts[i + 1]) {
                        Toast.makeText(SetAwardActivity.this, "后一名的金额不能大于前一名", Toast.LENGTH_SHORT).show();
                        flag = true;
                        break;
                    }
                    // Blank places are skipped. Since the array length is maxRankingSize, the
                    // index bound holds for every place.
                    if (rankingAmounts[i] > 0 && i < collocateData.data.maxRankingSize) {
                        if (rankingAmounts[i] < collocateData.data.minRewardAmount) {
                            Toast.makeText(SetAwardActivity.this, "必填项奖金不能低于" + collocateData.data.minRewardAmount + "元", Toast.LENGTH_SHORT).show();
                            flag = true;
                            break;
                        } else {
                            RewardDetailModel rewardDetailModel = new RewardDetailModel();
                            // Places are stored counting from 1, so index 0 is place 1, with
                            // collection type 1.
                            rewardDetailModel.rankingNum = (i + 1);
                            rewardDetailModel.rewardAmount = rankingAmounts[i];
                            rewardDetailModel.awardCollectionType = 1;
                            allList.add(rewardDetailModel);
                        }
                    }
                }
                if (flag) {
                    return;
                }
                // 第二组
                for (int i = 0; i < batchBonusList.size(); i++) {
                    if (i + 1 < batchBonusList.size() && batchBonusList.get(i) < batchBonusList.get(i + 1)) {
                        Toast.makeText(SetAwardActivity.this, "后一名的金额不能大于前一名", Toast.LENGTH_SHORT).show();
                        flag = true;
                        break;
                    }
                    // The same maxRankingSize bound also limits batch rows, so rows at that index
                    // or beyond are not added.
                    if (batchBonusList.get(i) > 0 && i < collocateData.data.maxRankingSize) {
                        if (batchBonusList.get(i) < collocateData.data.groupItemMinRewardAmount) {
                            Toast.makeText(SetAwardActivity.this, "选填项奖金不能低于" + collocateData.data.groupItemMinRewardAmount + "元", Toast.LENGTH_SHORT).show();
                            flag = true;
                            break;
                        } else {
                            RewardDetailModel rewardDetailModel = new RewardDetailModel();
                            // Row i covers ten places starting at (i + 1) * 10 + 1: row 0 is 11 to
                            // 20, row 1 is 21 to 30.
                            rewardDetailModel.startRankingNum = (i + 1) * 10 + 1;
                            rewardDetailModel.rankingNum = (i + 1) * 10 + 10;
                            rewardDetailModel.rewardAmount = batchBonusList.get(i);
                            rewardDetailModel.awardCollectionType = 2;
                            allList.add(rewardDetailModel);
                        }
                    }
                }
                if (flag) {
                    return;
                }

                // Reached only when both loops passed. Places come first and batch rows after
                // them, in index order.
                resultModel.detailModels = allList;
                resultModel.officialLinks =  tv_link.getText().toString().trim();
                resultModel.bonusTime = tv_bonus_time_number.getText().toString();
                resultModel.bonusRental = tv_bonus_rental.getText().toString().trim();
                // The trimmed text was checked as non-empty above.
                resultModel.minZansNum = Integer.parseInt(et_praise.getText().toString().trim());
                // Nothing is returned yet; the result is sent only from the pay dialog's confirm.
                showPayDialog();
            }
        });

        // 兑奖时间
        rl_bonus_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showDatePicker(buildDateList(System.currentTimeMillis()),buildHourList(),buildMinuteList(),pickerStyle);
            }
        });

        // 增加批次
        rl_add_batch_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // List, count and adapter count move together. E.g. going from 1 row to 2 inserts
                // at position 1. batchAdapter exists only after the config response.
                batchCount++;
                batchBonusList.add(0);
                batchAdapter.setItemCount(batchCount);
                batchAdapter.notifyItemInserted(batchCount - 1);
            }
        });
    }

    /**
     * Called once from the config response, after rankingAmounts is allocated, so both adapters
     * get the sized array.
     */
    private void setupAdapters(GetCollocateModel collocateData) {
        rankingAdapter = new BonusRentalAdapter(this, rentalModel, tv_bonus_rental, rankingAmounts, awardData);
        rv_list.setAdapter(rankingAdapter);
        // Two columns, with the list's own vertical scrolling turned off.
        rv_list.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Pads the batch amounts with zeros so each row has a slot. Zeros are skipped on confirm.
        for (int i = 0; i < batchCount; i++) {
            batchBonusList.add(0);
        }
        batchAdapter = new BatchBonusAdapter(this, batchBonusList, rentalModel, tv_bonus_rental, awardData);
        batchAdapter.setItemCount(batchCount);
        rv_batch_bonus.setAdapter(batchAdapter);
        rv_batch_bonus.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void fetchCollocate() {
        // Loads the reward config for the current member on the IO scheduler and handles it on the
        // main thread, where views can be touched.
        ApiClient.getInstance().create(BrideLiaApi.class)
                .getCollocate(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleNext((GetCollocateModel) o);
                    }

                    public void handleNext(GetCollocateModel getCollocateModel) {
                        if (getCollocateModel.success) {
                            // A success with no data returns before the lists are built or
                            // rl_layout and bt_confirm are made visible.
                            if(getCollocateModel.data == null){
                                return;
                            }
                            collocateData = getCollocateModel;
                            // Rebuilt on each response with every place set to 0 (blank).
                            rankingAmounts = new int[collocateData.data.maxRankingSize];
                            for (int i = 0; i < collocateData.data.maxRankingSize; i++) {
                                rankingAmounts[i] = 0;
                            }
                            setupAdapters(collocateData);
                            tv_remind.setText("备注：前" + getCollocateModel.data.topMustSet + "名为必填项，后一名美票不能大于前一名");
                            rl_layout.setVisibility(View.VISIBLE);
                            bt_confirm.setVisibility(View.VISIBLE);
                            // The ratio is scaled to a percent string, e.g. 0.5 gives "50.0%". It
                            // is shown later in the pay dialog.
                            serviceChargeText = Double.valueOf(collocateData.data.challengRewardServiceChargeRatio) * 100 + "%";
                        } else {
                            Toast.makeText(mContext, getCollocateModel.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any request error shows the same no-network toast; the lists stay
                        // unbuilt.
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Inflates a new popup on each call, with three wheels showing the given strings by index.
     */
    private void showDatePicker(String[] dates, String[] hours, String[] minutes, int type) {
        WindowManager.LayoutParams lp;
        popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        submitView = popupView.findViewById(R.id.submit);
        cancelView = popupView.findViewById(R.id.cancel);
        titleView = popupView.findViewById(R.id.title);
        titleLabelView = popupView.findViewById(R.id.title_label);

        dayPicker = popupView.findViewById(R.id.numberPicker);
        hourPicker = popupView.findViewById(R.id.numberPicker2);
        minutePicker = popupView.findViewById(R.id.numberPicker3);

        // 日期
        dayPicker.setFocusable(false);
        dayPicker.setFocusableInTouchMode(false);
        // Without wrapping, each wheel stops at its first and last entry.
        dayPicker.setWrapSelectorWheel(false);
        // Stops the picker's inner text field from taking focus, so typing into the wheel is not
        // possible.
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hideDividerColor(dayPicker);
        hideDividerHeight(dayPicker);

        // The max is set to the last index before the labels are assigned. NumberPicker rejects a
        // label array shorter than its value range.
        dayPicker.setMaxValue(dates.length - 1);
        dayPicker.setDisplayedValues(dates);

        // 小时
        hourPicker.setFocusable(false);
        hourPicker.setFocusableInTouchMode(false);
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hideDividerColor(hourPicker);
        hideDividerHeight(hourPicker);

        hourPicker.setMaxValue(hours.length - 1);
        hourPicker.setDisplayedValues(hours);

        // 分钟
        minutePicker.setFocusable(false);
        minutePicker.setFocusableInTouchMode(false);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hideDividerColor(minutePicker);
        hideDividerHeight(minutePicker);

        minutePicker.setMaxValue(minutes.length - 1);
        minutePicker.setDisplayedValues(minutes);

        // 弹窗
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, -2);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Dims the activity to half opacity while the popup is up; the dismiss listener restores
        // full opacity.
        lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wheel's value is an index into its labels. E.g. an hour wheel starting at 9
                // with value 3 gives "12".
                String selectedDay = dayPicker.getDisplayedValues()[dayPicker.getValue()];
                String selectedHour = hourPicker.getDisplayedValues()[hourPicker.getValue()];
                String selectedMinute = minutePicker.getDisplayedValues()[minutePicker.getValue()];
                // The result reads as the date label, a space, then hour and minute joined by a
                // colon.
                String dateTime = "" + selectedDay + " " + selectedHour + ":" + selectedMinute;
                tv_bonus_time_number.setText(dateTime);
                popupWindow.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Uses reflection to replace NumberPicker's private divider drawable with gray_777. If no
     * field has that name, nothing changes; a failed set is only logged.
     */
    private void hideDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(this, R.color.gray_777)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Uses reflection to set the private divider height field to 1, with the same lookup and error
     * handling as hideDividerColor.
     */
    private void hideDividerHeight(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Builds 365 consecutive formatted dates. The first is dateOffset days after baseTimeMs, e.g.
     * seven days after now with the fallback.
     */
    private String[] buildDateList(long baseTimeMs) {
        // Falls back to a seven-day offset when the config has no data.
        if (collocateData.data != null) {
            dateOffset = collocateData.data.rewardDateDays;
        } else {
            dateOffset = 7;
        }

        String[] dateArr = new String[365];
        // A day is 86,400,000 ms; the offset is multiplied as a long, as 25 days would overflow an
        // int.
        long currentMs = baseTimeMs + dateOffset * 24L * 60 * 60 * 1000;
        for (int i = 0; i < dateArr.length; i++) {
            String dateStr = DateUtils2.formatDate(new Date(currentMs));
            // One day's milliseconds fit in an int, so this step needs no long literal.
            currentMs += 24 * 60 * 60 * 1000;
            dateArr[i] = dateStr;
        }
        return dateArr;
    }

    /**
     * Lists the hours from minHour to maxHour inclusive, padded to two digits. E.g. 8 and 22 give
     * 15 entries, "08" to "22". The fallback gives "01" to "24".
     */
    private String[] buildHourList() {
        if (collocateData.data != null) {
            minHour = Integer.parseInt(collocateData.data.rewardDateMustGreaterTime);
            maxHour = Integer.parseInt(collocateData.data.rewardDateMustLessTime);
        } else {
            minHour = 1;
            maxHour = 24;
        }

        String[] hourArr = new String[maxHour - minHour + 1];
        for (int i = 0; i < hourArr.length; i++) {
            if (minHour + i < 10) {
                hourArr[i] = "0" + (minHour + i);
            } else {
                hourArr[i] = "" + (minHour + i);
            }
        }
        return hourArr;
    }

    /**
     * Minutes "00" to "59", padded to two digits.
     */
    private String[] buildMinuteList() {
        String[] minuteArr = new String[60];
        for (int i = 0; i < minuteArr.length; i++) {
            if (i < 10) {
                minuteArr[i] = "0" + i;
            } else {
                minuteArr[i] = "" + i;
            }
        }
        return minuteArr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The link screen leaves the link in AppPreferences. It is read and then cleared to "", so
        // a later return does not pick up an old link.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            String link = AppPreferences.getLink(this);
            AppPreferences.setLink(this, "");
            tv_link.setText(link);
        }
    }

    /**
     * Close and cancel only dismiss the dialog, leaving the screen editable. Confirm sends
     * resultModel back as JSON under "result_intent".
     */
    private void showPayDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_meipiao_pay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.bt_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("result_intent", new Gson().toJson(resultModel));
                                // -1 is the value of RESULT_OK.
                                setResult(-1, intent);
                                finish();
                            }
                        });
                        holder.setText(R.id.bt_confirm, "确定");
                        // serviceChargeText is set when the config response arrives, which must
                        // happen before confirm can pass its checks.
                        holder.setText(R.id.tv_text, "示例平台将收取" + serviceChargeText + "的话题奖金作为服务费，是否继续发起话题？");
                    }
                })
                .show(getSupportFragmentManager());
    }
}
