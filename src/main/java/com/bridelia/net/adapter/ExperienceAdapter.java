/*
 * Renders rows of education or work history. The constructor's type code chooses both the bean
 * class expected and whether a row can be edited. Types 2 and 3 show the current user's own
 * entries from PersonalInfoModel and report taps on tv_edit. Types 4 and 5 show another member's
 * entries from HisHomeModel and hide tv_edit. Any other type binds nothing.
 */
package com.bridelia.net.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.model.PersonalInfoModel;
import com.bridelia.net.utils.DateUtils2;

import java.util.List;

public class ExperienceAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Fixed for each adapter, so every row takes the same branch. The list must hold that branch's
     * bean, or the unchecked cast throws ClassCastException.
     */
    private final int type;

    public ExperienceAdapter(int type, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(final BaseViewHolder helper, T item) {

        if (type == 2) {  //学校经历
            PersonalInfoModel.DataBean.InfoBean.EduExperienceBean eduExperienceBean = (PersonalInfoModel.DataBean.InfoBean.EduExperienceBean) item;
            // The detail line reads start-end,degree,major with dates as yyyy.MM.dd, for example
            // 2010.09.01-2014.06.30,degree,major.
            helper.setImageResource(R.id.civ_icon, R.mipmap.xuexiao2x)
                    .setText(R.id.tv_name, eduExperienceBean.getSchool())
                    .setText(R.id.tv_detail, DateUtils2.formatTime(eduExperienceBean.getStartTime(), "yyyy.MM.dd")+
                            "-"+DateUtils2.formatTime(eduExperienceBean.getEndTime(), "yyyy.MM.dd")+
                            ","+eduExperienceBean.getEduBackGround()+","+eduExperienceBean.getProfession())
                    .addOnClickListener(R.id.tv_edit);
        } else if (type == 3) {
            PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean workExperienceBean = (PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean) item;
            // Work rows leave out the degree part and read start-end,occupation.
            helper.setImageResource(R.id.civ_icon, R.mipmap.danwei2x)
                    .setText(R.id.tv_name, workExperienceBean.getCompany())
                    .setText(R.id.tv_detail, DateUtils2.formatTime(workExperienceBean.getStartTime(), "yyyy.MM.dd")+
                            "-"+DateUtils2.formatTime(workExperienceBean.getEndTime(), "yyyy.MM.dd")+
                            ","+workExperienceBean.getOccupation())
                    .addOnClickListener(R.id.tv_edit);
        }
        else if (type == 4) {
            // Rows for other members hide tv_edit explicitly, while the own-entry branches leave
            // its visibility to the layout.
            HisHomeModel.DataBean.HisMemberInfoBean.EduExperienceBean eduExperienceBean = (HisHomeModel.DataBean.HisMemberInfoBean.EduExperienceBean) item;
            helper.setImageResource(R.id.civ_icon, R.mipmap.xuexiao2x)
                    .setText(R.id.tv_name, eduExperienceBean.getSchool())
                    .setText(R.id.tv_detail, DateUtils2.formatTime(eduExperienceBean.getStartTime(), "yyyy.MM.dd")+
                            "-"+DateUtils2.formatTime(eduExperienceBean.getEndTime(), "yyyy.MM.dd")+
                            ","+eduExperienceBean.getEduBackGround()+","+eduExperienceBean.getProfession())
                    .setGone(R.id.tv_edit,false);
        } else if (type == 5) {
            HisHomeModel.DataBean.HisMemberInfoBean.WorkExperienceBean workExperienceBean = (HisHomeModel.DataBean.HisMemberInfoBean.WorkExperienceBean) item;
            helper.setImageResource(R.id.civ_icon, R.mipmap.danwei2x)
                    .setText(R.id.tv_name, workExperienceBean.getCompany())
                    .setText(R.id.tv_detail, DateUtils2.formatTime(workExperienceBean.getStartTime(), "yyyy.MM.dd")+
                            "-"+DateUtils2.formatTime(workExperienceBean.getEndTime(), "yyyy.MM.dd")+
                            ","+workExperienceBean.getOccupation())
                    .setGone(R.id.tv_edit,false);
        }

    }
}
