/*
 * Collects a promotion bid for one ad entry passed in through the intent and posts it to the
 * extension-submit endpoint. initView reads the signed-in member and the entry's id, cover and
 * coordinates into fields, and two text watchers keep tvTotalBi equal to price times count. The
 * title and product name are edited in ChangeNickNameActivity and come back through
 * onActivityResult under request codes 9 and 5, and the start time comes from a date-time picker.
 * Pressing tv_to_extend copies every shown value into fields and checks that none is empty, then
 * submitExtend posts those fields.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyADModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DecimalInputFilter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

/**
 * 立即推广
 */
public class GotoExtendAty extends VideoActionBarActivity {
    public static final int DEFAULT_TYPE = 1;
    /**
     * Intent extra key under which the caller passes a serialized BeautyLogVOListBean, read once
     * in initView.
     */
    public static final String AD_INFO_KEY = "ad_info";
    @BindView(R.id.tv_AD_title)
    TextView tvADTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_max_price)
    TextView etMaxPrice;
    @BindView(R.id.et_show_counts)
    EditText etShowCounts;
    @BindView(R.id.et_my_price)
    EditText etMyPrice;
    @BindView(R.id.tv_total_bi)
    TextView tvTotalBi;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Taken from UserModel in initView and sent as the extending member's id and phone.
     */
    private String memberId;
    private String mobile;

    /**
     * Filled from the intent's ad entry in initView; they stay null when that extra is missing.
     */
    private String logId;
    private String cover;
    private String longitude;
    private String latitude;

    /**
     * Snapshot of the form taken only after the submit click passes validation; submitExtend posts
     * these fields rather than reading the views.
     */
    private String adTitle;
    private String productName;
    private String maxPrice;
    private String showCounts;
    private String myPrice;
    private String startTime;
    private String totalBi;

    /**
     * A new picker is built on every showTimePicker call.
     */
    private TimePickerView timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_extend);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleBar();
        setTitleText("推广出价");
        UserModel userModel = UserModel.getUserModel();
        memberId = userModel.getMemberId();
        mobile = userModel.getMobile();


        MyADModel.DataBean.BeautyLogVOListBean beautyLogVOList = (MyADModel.DataBean.BeautyLogVOListBean) getIntent().getSerializableExtra(AD_INFO_KEY);
        if (beautyLogVOList != null) {
            // Numeric id and coordinates are turned into strings by appending an empty string.
            logId = beautyLogVOList.getId() + "";
            cover =  beautyLogVOList.getCover();
            longitude =  beautyLogVOList.getLongitude() + "";
            latitude =  beautyLogVOList.getLatitude() + "";

            MyADModel.DataBean.BeautyLogVOListBean.BeautyLogExtensionInfoBean beautyLogExtensionInfo = beautyLogVOList.getBeautyLogExtensionInfo();
            if (beautyLogExtensionInfo != null) {
                beautyLogExtensionInfo.getCommodityId();
            }
        }
        // The filter gets Integer.MAX_VALUE and 4; the total below is also formatted to 4 places.
        InputFilter[] etTextFilter = {new DecimalInputFilter(2147483647, 4)};
        etMyPrice.setFilters(etTextFilter);
        //限制价格只能输入数字和小数点
        etMyPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        //限制推广数量，只能输入数字
        etShowCounts.setKeyListener(DigitsKeyListener.getInstance("0123456789"));


        // Both watchers run the same calculation, so the total follows whichever field was edited
        // last.
        etMyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read from the views rather than from s, so either watcher gives
                // the same total.
                final String trim = etMyPrice.getText().toString().trim();
                final String trim1 = etShowCounts.getText().toString().trim();
                // When either field is empty the total keeps its previous value instead of being
                // cleared.
                if (!StringUtils.isEmpty(trim) && !StringUtils.isEmpty(trim1)) {
                   // Example: price "0.5" and count "200" multiply to 100.0, so "100.0" is passed
                   // to formatDecimal with 4 places.
                   String total =  StringUtils.formatDecimal(Double.valueOf(trim) * Double.valueOf(trim1)+"",4);
                   tvTotalBi.setText(total);
                }
            }
        });

        // Same calculation as the price watcher, triggered by edits to the count.
        etShowCounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String trim = etMyPrice.getText().toString().trim();
                final String trim1 = etShowCounts.getText().toString().trim();
                if (!StringUtils.isEmpty(trim) && !StringUtils.isEmpty(trim1)) {
                    String total =  StringUtils.formatDecimal(Double.valueOf(trim) * Double.valueOf(trim1)+"",4);
                    tvTotalBi.setText(total);
                }
            }
        });

    }

    private void submitExtend() {
        // tag(this) lets OkGo cancel the request by this activity; commodityClassifys and gender
        // go empty and regionId is a fixed list.
        OkGo.<String>post(ApiUrls.EXTENSION_SUBMIT)
                .tag(this)
                .params("logId", logId)
                .params("commodityClassifys", "")
                .params("title",adTitle)
                .params("commodityName", productName)
                .params("startTime", startTime)
                .params("extensionMemberId",memberId)
                .params("extensionMemberPhone",mobile)
                .params("regionId", "1,2,3")
                .params("gender","")
                .params("bidPrice", myPrice)
                .params("totalAmount", totalBi)
                .params("totalExhibitionCounts", showCounts)
                .params("longitude",longitude)
                .params("latitude",latitude)
                .params("cover", cover)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                // A malformed body reads as an empty reply, so it is shown as a
                                // failure.
                                SafeJsonObject result = new SafeJsonObject(response.body());
                                // Only a true success flag closes the screen; otherwise the server
                                // message, or a default text, is shown and the form stays open for
                                // another try.
                                if (result.optBoolean("success")) {
                                    ToastUtils.showText(result.optString("message", "提交成功"));
                                    // The result is set before finish so it reaches the activity
                                    // that started this one.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showText(result.optString("message", "提交失败，请重试！"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a generic connection-failed message is shown; all fields keep their
                        // values.
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    @OnClick({R.id.rl_AD_title, R.id.rl_product_name, R.id.rl_start_time, R.id.tv_to_extend})
    public void onViewClicked(View view) {
        // A click that ClickUtils.isFastClick reports as too soon after the last is dropped for
        // every case.
        if (ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_AD_title:
                // Type and request code 9 send the current title to ChangeNickNameActivity;
                // onActivityResult case 9 writes the edited text back into tvADTitle.
                Bundle bundle = new Bundle();
                //利用此界面修改广告标题
                bundle.putInt("type", 9);
                bundle.putString("contentText", tvADTitle.getText().toString().trim());
                bundle.putString("title", "广告标题");
                bundle.putInt("maxLength", 30);
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, bundle, 9);
                break;
            case R.id.rl_product_name:
                // Type and request code 5 do the same for the product name, handled by
                // onActivityResult case 5.
                Bundle bundle5 = new Bundle();
                // 修改商品名称
                bundle5.putInt("type", 5);
                bundle5.putString("contentText", tvProductName.getText().toString().trim());
                bundle5.putString("title", "商品名称");
                bundle5.putInt("maxLength", 30);
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, bundle5, 5);
                break;
            case R.id.rl_start_time:
                showTimePicker();
                break;
            case R.id.tv_to_extend:
                if (ClickUtils.isFastClick()){
                    return;
                }
                adTitle = tvADTitle.getText().toString().trim();
                productName = tvProductName.getText().toString().trim();
                maxPrice = etMaxPrice.getText().toString().trim();
                showCounts = etShowCounts.getText().toString().trim();
                myPrice = etMyPrice.getText().toString().trim();
                startTime = tvStartTime.getText().toString().trim();
                totalBi = tvTotalBi.getText().toString().trim();

                // Every value must be non-empty, including the max price and the computed total;
                // tvTotalBi only gets text once price and count both have text.
                if (StringUtils.isEmpty(adTitle) || StringUtils.isEmpty(productName) || StringUtils.isEmpty(maxPrice) || StringUtils.isEmpty(showCounts) || StringUtils.isEmpty(myPrice)
                        || StringUtils.isEmpty(startTime) || StringUtils.isEmpty(totalBi)) {
                    ToastUtils.showText("请补全信息后开始推广");
                    return;
                }
                
                submitExtend();
                
                break;
        }
    }

    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 23);
        // Today's timestamp is formatted as yyyy-MM-dd and split on '-'; the month is reduced by
        // one because Calendar months count from 0. If formatting gives null, startDate keeps the
        // current instant.
        String timeStamp2Date = DateUtils2.formatTimestamp(System.currentTimeMillis() + "", "yyyy-MM-dd");
        if (timeStamp2Date != null) {
            String[] split = timeStamp2Date.split("-");
            String year = split[0];
            String month = split[1];
            String day = split[2];
            startDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }

        timePicker = new TimePickerBuilder(GotoExtendAty.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCyclic(false)
                .setDividerColor(0xFF444444).setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();

        timePicker.show();
    }

    private String formatDate(Date date) {
        // Gives the yyyy-MM-dd HH:mm text stored in tvStartTime and later sent as startTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = simpleDateFormat.format(date);
        return format;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 5 and 9 are handled; a missing intent or empty text leaves the shown
        // value as it was, whatever resultCode is.
        switch (requestCode) {
            case 5:
                if (data != null) {
                    String text = data.getStringExtra("text");
                    if (!StringUtils.isEmpty(text)) {
                        tvProductName.setText(text);
                    }
                }
                break;
            case 9:
                if (data != null) {
                    String text2 = data.getStringExtra("text");
                    if (!StringUtils.isEmpty(text2)) {
                        tvADTitle.setText(text2);
                    }
                }
                break;

        }
    }
}
