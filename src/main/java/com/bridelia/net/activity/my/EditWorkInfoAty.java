/*
 * Edits one work entry the same way the education form does. A copy of the member's work list is
 * loaded; the entry at position fills the form, or a blank form adds a new one; save or delete
 * posts the whole changed list. Dates, parsing and the request reuse EditEducationInfoAty's
 * DATE_PATTERN, pickDate, millis and updatePersonalInfo, so a change to those applies here too.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.PersonalInfoModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历: the form for one work entry of the personal info, as EditEducationInfoAty is for
 * education (same extras; saving or deleting sends the whole work list).
 */
public class EditWorkInfoAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    RelativeLayout rlTitle;
    /**
     * Holds the company name: rl_gongsi focuses it, init() fills it from getCompany and save()
     * reads it as the company.
     */
    EditText tvXuexiao;
    RelativeLayout rlGongsi;
    EditText tvZhuanwei;
    RelativeLayout rlZhuanwei;
    TextView tvStarttime;
    RelativeLayout rlStarttime;
    TextView tvEndtime;
    RelativeLayout rlEndtime;
    TextView tvDelete;
    TextView tvSave;

    /**
     * Copy of the passed work list. It is changed only while a request is built.
     */
    private List<PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean> entries;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work_info);
        ButterKnife.bind(this);
        tvTitleText.setText("工作经历");
        init();
    }

    private void init() {
        PersonalInfoModel.DataBean.InfoBean info = (PersonalInfoModel.DataBean.InfoBean) getIntent().getSerializableExtra("info");
        // A missing extra or list gives an empty list, so every position is out of range and the
        // form adds a new entry.
        entries = info == null || info.getWorkExperience() == null ? new ArrayList<>() : new ArrayList<>(info.getWorkExperience());
        position = getIntent().getIntExtra("position", -1);
        tvRight.setText("保存");
        // As in the education form, a visible delete button means an existing entry is being
        // edited, and save() relies on that.
        tvDelete.setVisibility(position >= 0 && position < entries.size() ? View.VISIBLE : View.GONE);
        if (tvDelete.getVisibility() == View.VISIBLE) {
            PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean entry = entries.get(position);
            tvXuexiao.setText(entry.getCompany());
            tvZhuanwei.setText(entry.getOccupation());
            tvStarttime.setText(DateUtils2.formatTime(entry.getStartTime(), EditEducationInfoAty.DATE_PATTERN));
            tvEndtime.setText(DateUtils2.formatTime(entry.getEndTime(), EditEducationInfoAty.DATE_PATTERN));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_gongsi:
                tvXuexiao.requestFocus();
                break;
            case R.id.rl_zhuanwei:
                tvZhuanwei.requestFocus();
                break;
            case R.id.rl_starttime:
                EditEducationInfoAty.pickDate(this, tvStarttime);
                break;
            case R.id.rl_endtime:
                EditEducationInfoAty.pickDate(this, tvEndtime);
                break;
            case R.id.tv_right:
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                List<PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean> kept = new ArrayList<>(entries);
                // position is valid because the button only shows for a valid index. The list is
                // restored after send(), so a failed delete can be repeated.
                entries.remove(position);
                send();
                entries = kept;
                break;
        }
    }

    private void save() {
        String company = tvXuexiao.getText().toString().trim();
        String occupation = tvZhuanwei.getText().toString().trim();
        String start = EditEducationInfoAty.millis(tvStarttime);
        String end = EditEducationInfoAty.millis(tvEndtime);
        // Unlike the education form there is no level field. Both dates must parse in
        // DATE_PATTERN.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(occupation) || start == null || end == null) {
            ToastUtils.showToast("请填写完整的工作经历");
            return;
        }
        PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean entry = new PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean();
        entry.setCompany(company);
        entry.setOccupation(occupation);
        entry.setStartTime(start);
        entry.setEndTime(end);
        // send() serialises entries straight away, so setting it back to this copy afterwards
        // leaves the posted JSON unchanged. It also undoes the change locally if the server
        // rejects it.
        List<PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean> kept = new ArrayList<>(entries);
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
        // Only the work list is set on the fresh model that is posted.
        changed.setWorkExperience(entries);
        EditEducationInfoAty.updatePersonalInfo(this, JSON.toJSONString(changed), () -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
