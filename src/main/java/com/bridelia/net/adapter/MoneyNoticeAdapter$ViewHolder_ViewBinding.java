/*
 * Binds the six view fields of a MoneyNoticeAdapter.ViewHolder to children of a row view, found by
 * id, and clears them again. The constructor does every lookup at once and fails if a required
 * view is missing or has the wrong type. unbind releases the holder reference and nulls every
 * field, so it can succeed only once for each binding.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bridelia.net.R;

public class MoneyNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; null after unbind marks the bindings as cleared.
     */
    private MoneyNoticeAdapter.ViewHolder holder;

    @UiThread
    public MoneyNoticeAdapter$ViewHolder_ViewBinding(MoneyNoticeAdapter.ViewHolder target, View source) {
        this.holder = target;
        target.layDetial = Utils.findRequiredViewAsType(source, R.id.lay_detial, "field 'layDetial'", LinearLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", EaseImageView.class);
        target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
        target.tv_bottom_flag = Utils.findRequiredViewAsType(source, R.id.tv_bottom_flag, "field 'tv_bottom_flag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyNoticeAdapter.ViewHolder target = this.holder;
        if (target == null) {
            // A second unbind lands here, because the first one set holder to null before it
            // cleared the fields.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.layDetial = null;
            target.ivCover = null;
            target.tvNoticeContent = null;
            target.tvNoticeTime = null;
            target.lay_bottom = null;
            target.tv_bottom_flag = null;
        }
    }
}
