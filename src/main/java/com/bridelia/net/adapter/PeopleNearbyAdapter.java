/*
 * Binds nearby-people rows. convert formats the distance as a metre or kilometre label and loads
 * the avatar with Glide into a circular view. It looks up the wealth-level icon and name in two
 * maps that the constructor fills once. It also picks the gender icon and age text, falls back to
 * a default signature, and builds a line joining distance and formatted modify time. The video and
 * chat buttons are registered as child clicks for the list owner to handle.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PeopleNearbyModel;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PeopleNearbyAdapter extends BaseQuickAdapter<PeopleNearbyModel.DataBean.ListBean, BaseViewHolder> {


    //富豪等级图标
    private Map<String, Integer> richLevelIcons = new HashMap<>();
    //富豪等级名称
    private Map<String, String> richLevelNames = new HashMap<>();

    /**
     * Both maps use the level codes "0" to "7" as keys; codes "0" and "1" share the same shape and
     * name, so they look identical.
     */
    public PeopleNearbyAdapter(int layoutResId, @Nullable List<PeopleNearbyModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        //富豪等级图标
        richLevelIcons.put("0", R.drawable.shape_pinmin);
        richLevelIcons.put("1", R.drawable.shape_pinmin);
        richLevelIcons.put("2", R.drawable.shape_lanling);
        richLevelIcons.put("3", R.drawable.shape_bailing);
        richLevelIcons.put("4", R.drawable.shape_jinling);
        richLevelIcons.put("5", R.drawable.shape_laoban);
        richLevelIcons.put("6", R.drawable.shape_tuhao);
        richLevelIcons.put("7", R.drawable.shape_datuhao);

        //富豪等级名称
        richLevelNames.put("0", "贫民");
        richLevelNames.put("1", "贫民");
        richLevelNames.put("2", "蓝领");
        richLevelNames.put("3", "白领");
        richLevelNames.put("4", "金领");
        richLevelNames.put("5", "老板");
        richLevelNames.put("6", "土豪");
        richLevelNames.put("7", "大土豪");
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleNearbyModel.DataBean.ListBean item) {
        String gender = item.getGender();                //性别
        String age = item.getAge();                      //年龄
        String videoStatus = item.getVideoStatus();
        String richLevel = item.getRichLevel();            //富豪评级
        String signature = item.getSignature();           //个性签名
        String distance = item.getDistance();
        long modifyTime = item.getModifyTime();

        // Two-step rounding: df rounds to four decimals with US symbols so the string parses back,
        // and df2 gives two decimals for display.
        DecimalFormat df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df2 = new DecimalFormat("0.00");

        String distances;
        if (!TextUtils.isEmpty(distance)) {

            // The distance is read as kilometres. "0.25" gives 0.25, which is under 1, so 250.00
            // goes to formatDecimal and gets "m". "12.3" is 1 or more and gets "km". A null or
            // empty distance shows "0m".
            double result = Double.parseDouble(df.format(Double.parseDouble(distance)));
            if (result < 1) {
                distances = CommonUtils.formatDecimal(df2.format(result * 1000)) + "m";
            } else {
                distances = CommonUtils.formatDecimal(df2.format(result)) + "km";
            }

        } else {

            distances = "0m";
        }

        Glide
                .with(mContext)
                .load(item.getImgUrl())
                .error(R.mipmap.ic_preloading)
                .centerCrop()
                .placeholder(R.mipmap.ic_preloading)
                .dontAnimate()
                .into((CircleImageView) helper.getView(R.id.ivUser));
        helper.setText(R.id.tvNick, item.getNickName());

        // An empty level falls back to the lowest level's shape and name; a non-empty level is
        // looked up in both maps by its exact string.
        if (!TextUtils.isEmpty(richLevel)) {
            helper.setImageResource(R.id.tvRichLevel, richLevelIcons.get(richLevel));
            helper.setText(R.id.tvRichLevel, richLevelNames.get(richLevel));
        } else {
            helper.setImageResource(R.id.tvRichLevel, R.drawable.shape_pinmin);
            helper.setText(R.id.tvRichLevel, "贫民");
        }
        if (!TextUtils.isEmpty(signature)) {
            helper.setText(R.id.tvSignature, signature);
        } else {
            helper.setText(R.id.tvSignature, "暂无个性签名");
        }
        // The sex view is hidden when either gender or age is missing. Gender "1" or "2" puts its
        // icon to the left of the age text; any other value removes the icon and shows a fixed
        // unknown label in place of the age.
        if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(age)) {
            helper.setVisible(R.id.tvSex, false);
        } else {
            helper.setVisible(R.id.tvSex, true);
            if ("1".equals(gender)) {
                ((TextView) helper.getView(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_nearby_people_man), null, null, null);
                helper.setText(R.id.tvSex, age);
            } else if ("2".equals(gender)) {
                ((TextView) helper.getView(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_nearby_people_women), null, null, null);
                helper.setText(R.id.tvSex, age);
            } else {
                ((TextView) helper.getView(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                helper.setText(R.id.tvSex, "未知");
            }

        }
        // Joins the distance label and TimeUtils.formatTime of the modify time with a middle dot.
        helper.setText(R.id.tvTimeDistance, distances + "·" + TimeUtils.formatTime(modifyTime));
        helper.addOnClickListener(R.id.ivVideo);
        helper.addOnClickListener(R.id.ivChat);
    }
}
