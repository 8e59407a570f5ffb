/*
 * Loads one education entry from a copy of the member's list into the form, or starts a blank one,
 * and on save or delete rebuilds the whole list and posts it to the server. School and major come
 * from text fields and the level from a dialog. Start and end dates are picked in a year-month-day
 * picker, shown as yyyy.MM.dd and turned back into millisecond strings by millis before sending.
 * entries is changed only while the request is built and is then set back to its copy, so a
 * rejected save leaves the list as it was. millis, pickDate and updatePersonalInfo are static and
 * are also used by the work-entry form.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.PersonalInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教育经历: the form for one education entry of the personal info. Extras: "info" (the member's
 * PersonalInfoModel InfoBean) and "position" (the entry edited, -1 for a new one). Saving or
 * deleting sends the whole list as updatePersonalInfo's json and returns RESULT_OK.
 */
public class EditEducationInfoAty extends BaseActivity {
    /**
     * Pattern for every date shown in the form. millis parses with it and pickDate formats with
     * it, so both sides rely on this one pattern.
     */
    static final String DATE_PATTERN = "yyyy.MM.dd";
    /**
     * Choices offered by the level dialog; the tapped index picks the text written into tvXueli.
     */
    private static final String[] EDU_LEVELS = {"高中", "中专", "大专", "本科", "硕士", "博士"};

    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    EditText tvXuexiao;
    ImageView perfectionSex;
    RelativeLayout rlXuexiao;
    EditText tvZhuanye;
    RelativeLayout rlZhuanye;
    TextView tvXueli;
    RelativeLayout rlXueli;
    TextView tvStarttime;
    RelativeLayout rlStarttime;
    TextView tvEndtime;
    RelativeLayout rlEndtime;
    TextView tvSave;
    TextView tvDelete;

    private PersonalInfoModel.DataBean.InfoBean info;
    /**
     * A copy of the passed list, not the model's own list, so editing it leaves info unchanged.
     */
    private List<PersonalInfoModel.DataBean.InfoBean.EduExperienceBean> entries;
    /**
     * Index of the entry edited. -1, or any value outside entries, means a new entry.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_education_info);
        ButterKnife.bind(this);
        tvTitleText.setText("教育经历");
        init();
    }

    private void init() {
        info = (PersonalInfoModel.DataBean.InfoBean) getIntent().getSerializableExtra("info");
        if (info == null) {
            // An absent extra gives an empty model, which yields an empty list and a new entry.
            info = new PersonalInfoModel.DataBean.InfoBean();
        }
        entries = info.getEduExperience() == null ? new ArrayList<>() : new ArrayList<>(info.getEduExperience());
        position = getIntent().getIntExtra("position", -1);
        tvRight.setText("保存");
        // The delete button's visibility doubles as the "editing an existing entry" flag that
        // save() checks. With three entries, position 1 shows it and fills the form from entry 1;
        // position -1 or 3 hides it, and save() then appends.
        tvDelete.setVisibility(position >= 0 && position < entries.size() ? View.VISIBLE : View.GONE);
        if (tvDelete.getVisibility() == View.VISIBLE) {
            PersonalInfoModel.DataBean.InfoBean.EduExperienceBean entry = entries.get(position);
            tvXuexiao.setText(entry.getSchool());
            tvZhuanye.setText(entry.getProfession());
            tvXueli.setText(entry.getEduBackGround());
            // Stored times are millisecond strings. They are shown in DATE_PATTERN so millis can
            // read them back on save.
            tvStarttime.setText(DateUtils2.formatTime(entry.getStartTime(), DATE_PATTERN));
            tvEndtime.setText(DateUtils2.formatTime(entry.getEndTime(), DATE_PATTERN));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xuexiao:
                tvXuexiao.requestFocus();
                break;
            case R.id.rl_zhuanye:
                tvZhuanye.requestFocus();
                break;
            case R.id.rl_xueli:
                new AlertDialog.Builder(this).setItems(EDU_LEVELS, (dialog, which) -> tvXueli.setText(EDU_LEVELS[which])).show();
                break;
            case R.id.rl_starttime:
                pickDate(this, tvStarttime);
                break;
            case R.id.rl_endtime:
                pickDate(this, tvEndtime);
                break;
            case R.id.tv_right:
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                // Only reachable when the button is visible, so position is a valid index here.
                // The list is sent without the entry and then restored, so a failed request can be
                // retried from the same state.
                List<PersonalInfoModel.DataBean.InfoBean.EduExperienceBean> kept = new ArrayList<>(entries);
                entries.remove(position);
                send();
                entries = kept;
                break;
        }
    }

    private void save() {
        String school = tvXuexiao.getText().toString().trim();
        String profession = tvZhuanye.getText().toString().trim();
        String level = tvXueli.getText().toString().trim();
        String start = millis(tvStarttime);
        String end = millis(tvEndtime);
        // A date is null when its text is empty or not in DATE_PATTERN, and that blocks saving
        // just as an empty text field does.
        if (TextUtils.isEmpty(school) || TextUtils.isEmpty(profession) || TextUtils.isEmpty(level) || start == null || end == null) {
            ToastUtils.showToast("请填写完整的教育经历");
            return;
        }
        PersonalInfoModel.DataBean.InfoBean.EduExperienceBean entry = new PersonalInfoModel.DataBean.InfoBean.EduExperienceBean();
        entry.setSchool(school);
        entry.setProfession(profession);
        entry.setEduBackGround(level);
        entry.setStartTime(start);
        entry.setEndTime(end);
        // Copy of the list before the change. send() builds the JSON at once, so restoring entries
        // afterwards does not alter what is posted.
        List<PersonalInfoModel.DataBean.InfoBean.EduExperienceBean> kept = new ArrayList<>(entries);
        if (tvDelete.getVisibility() == View.VISIBLE) {
            entries.set(position, entry);
        } else {
            entries.add(entry);
        }
        send();
        entries = kept;
    }

    private void send() {
        PersonalInfoModel.DataBean.InfoBean changed = new PersonalInfoModel.DataBean.InfoBean();
        // A fresh model with only the education list set, so the request carries the whole list
        // and no other field from this form.
        changed.setEduExperience(entries);
        // RESULT_OK makes the personal info load the lists again.
        updatePersonalInfo(this, JSON.toJSONString(changed), () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /** The date a TextView shows (yyyy.MM.dd) in milliseconds, as the entries keep it; null if none. */
    static String millis(TextView view) {
        try {
            // For example "2015.09.01" parses to midnight of that day in the device's time zone
            // and comes back as its epoch milliseconds in decimal. Text that does not parse
            // returns null.
            Date date = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(view.getText().toString().trim());
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    static void pickDate(Activity activity, final TextView target) {
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                target.setText(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /** Sends the member's changed info (updatePersonalInfo); onSaved runs when the server took it. */
    static void updatePersonalInfo(final Activity activity, String json, final Runnable onSaved) {
        // The request sends the signed-in member's id with the JSON built by the caller.
        PostRequest request = OkGo.post(ApiUrls.UPDATE_PERSONAL_INFO).tag(activity)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("json", json);
        request.execute(new ResponseCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.body());
                    // A reply whose success flag is false or missing shows the server's message,
                    // or the default text when the reply has none.
                    if (result.optBoolean("success")) {
                        onSaved.run();
                    } else {
                        ToastUtils.showToast(result.optString("message", "保存失败，请重试！"));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is treated as a failed connection.
                    ToastUtils.showToast(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }
}
