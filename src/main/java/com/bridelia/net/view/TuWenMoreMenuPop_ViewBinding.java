/*
 * Binds TuWenMoreMenuPop's ten view fields by id from a source view, and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming
 * the field when an id is missing or has the wrong type, so a bound instance has every field set.
 * unbind may run once: afterwards the target's fields are null, and a second call throws
 * IllegalStateException.
 */
package com.bridelia.net.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class TuWenMoreMenuPop_ViewBinding implements Unbinder {
  private TuWenMoreMenuPop target;

  @UiThread
  public TuWenMoreMenuPop_ViewBinding(TuWenMoreMenuPop target) {
    // Searches the dialog's whole window decor view, so the window must already exist when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuWenMoreMenuPop_ViewBinding(TuWenMoreMenuPop target, View source) {
    this.target = target;

    target.layoutCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
    target.layJubao = Utils.findRequiredViewAsType(source, R.id.lay_jubao, "field 'layJubao'", LinearLayout.class);
    target.layLahei = Utils.findRequiredViewAsType(source, R.id.lay_lahei, "field 'layLahei'", LinearLayout.class);
    target.layHis = Utils.findRequiredViewAsType(source, R.id.lay_his, "field 'layHis'", LinearLayout.class);
    target.layPrivateLock = Utils.findRequiredViewAsType(source, R.id.lay_private_lock, "field 'layPrivateLock'", LinearLayout.class);
    target.layDele = Utils.findRequiredViewAsType(source, R.id.lay_dele, "field 'layDele'", LinearLayout.class);
    target.layMe = Utils.findRequiredViewAsType(source, R.id.lay_me, "field 'layMe'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    TuWenMoreMenuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.layoutCollect = null;
    target.layJubao = null;
    target.layLahei = null;
    target.layHis = null;
    target.layPrivateLock = null;
    target.layDele = null;
    target.layMe = null;
    target.btnCancel = null;
    target.imageCollect = null;
    target.tvCollect = null;
  }
}
