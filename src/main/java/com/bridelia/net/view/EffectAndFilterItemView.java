/*
 * Shows an icon with a caption and switches the icon between selected and unselected looks, in one
 * of two styles chosen by the type passed to the constructor. For type 0 the state is shown by
 * swapping the icon's background drawable. For any other type it is shown by a 2dp border in
 * normal_red, which a zero-width transparent border removes again. Only type 1 makes the caption
 * visible when the view is inflated.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.utils.DensityUtils;

/*
 * 美颜、滤镜按钮item样式
 *
 * */
public class EffectAndFilterItemView extends LinearLayout {

    private CircleImageView icon;
    private TextView text;
    private int type;   //0：美颜    1：滤镜

    public EffectAndFilterItemView(Context context, int type) {
        super(context);
        // Assigned before initView runs, because initView reads type to decide whether the caption
        // is shown.
        this.type = type;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.effect_and_filter_item_view, this, true);
        icon = view.findViewById(R.id.item_icon);
        text = view.findViewById(R.id.item_text);
        if (type == 1) {
            text.setVisibility(VISIBLE);
        }
    }

    public void setUnselectedState() {
        if (type == 0) {
            icon.setBackground(getResources().getDrawable(R.drawable.effect_item_circle_unselected));
        } else {
            // Any type other than 0 lands here, not only 1.
            icon.setBorderWidth(0);
            icon.setBorderColor(MerriApp.context.getResources().getColor(R.color.transparent));
        }
    }

    public void setSelectedState() {
        if (type == 0) {
            icon.setBackground(getResources().getDrawable(R.drawable.effect_item_circle_selected));
        } else {
            // dip2px turns 2dp into pixels for the current screen density, so the ring looks the
            // same width on every screen.
            icon.setBorderWidth(DensityUtils.dip2px(MerriApp.context,2));
            icon.setBorderColor(MerriApp.context.getResources().getColor(R.color.normal_red));
        }
    }

    public void setItemIcon(int resId) {
        icon.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setItemText(String itemText) {
        text.setText(itemText);
    }

}
