/*
 * Binds the views of one ChallengeDiscussAdapter.ViewHolder to their layout ids and later releases
 * them. The constructor looks up each required child of the row view and writes it into the
 * holder's fields. unbind reverses this once, nulling the same thirteen fields.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ChallengeDiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
     */
    private ChallengeDiscussAdapter.ViewHolder target;

    /**
     * Each lookup searches source for the id, and the typed calls also cast to the given class. A
     * missing view makes ButterKnife throw with the quoted field name in its message, so the row
     * layout must contain every one of these ids.
     */
    @UiThread
    public ChallengeDiscussAdapter$ViewHolder_ViewBinding(ChallengeDiscussAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cvCommentPhoto = Utils.findRequiredViewAsType(source, R.id.cv_comment_photo, "field 'cvCommentPhoto'", SimpleDraweeView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.tvCommentContant = Utils.findRequiredViewAsType(source, R.id.tv_comment_contant, "field 'tvCommentContant'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvHuiFu = Utils.findRequiredViewAsType(source, R.id.tv_hui_fu, "field 'tvHuiFu'", TextView.class);
        target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.showEvaluateCheck = Utils.findRequiredViewAsType(source, R.id.show_evaluate_check, "field 'showEvaluateCheck'", CheckBox.class);
        target.linShowEvaluateCheck = Utils.findRequiredViewAsType(source, R.id.lin_show_evaluate_check, "field 'linShowEvaluateCheck'", LinearLayout.class);
        target.tvHuiFuDian = Utils.findRequiredViewAsType(source, R.id.tv_hui_fu_dian, "field 'tvHuiFuDian'", TextView.class);
        // The three separator lines are plain View fields, so they are found without a cast.
        target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
        target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
        target.view_line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeDiscussAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before nulling the fields makes a repeated call fail at the check
        // above instead of running twice. Afterwards the holder keeps no references to the row's
        // child views.
        this.target = null;

        target.cvCommentPhoto = null;
        target.tvCommentName = null;
        target.tvCommentContant = null;
        target.tvDateTime = null;
        target.tvHuiFu = null;
        target.relTop = null;
        target.recyclerViewItem = null;
        target.showEvaluateCheck = null;
        target.linShowEvaluateCheck = null;
        target.tvHuiFuDian = null;
        target.view_line1 = null;
        target.view_line2 = null;
        target.view_line3 = null;
    }
}
