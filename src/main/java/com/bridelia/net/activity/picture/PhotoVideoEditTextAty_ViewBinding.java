/*
 * Binds the views of a PhotoVideoEditTextAty layout, a title bar plus an EditText and a TextView,
 * into the activity's fields. Clicks on the back image and the right-hand title text go to the
 * activity's onViewClicked. The one-argument constructor binds under the window's decor view, and
 * unbind reverses everything once.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class PhotoVideoEditTextAty_ViewBinding implements Unbinder {
  private PhotoVideoEditTextAty target;

  /**
   * Handles to the two clickable views, so unbind can remove their listeners after it has nulled
   * the activity's fields.
   */
  private View viewIvBack;

  private View viewTvRight;

  @UiThread
  public PhotoVideoEditTextAty_ViewBinding(PhotoVideoEditTextAty target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoVideoEditTextAty_ViewBinding(final PhotoVideoEditTextAty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if iv_back is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores a repeat tap until clicks are re-enabled on the main thread.
    // Both clickable views share onViewClicked, which must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text input and the number view are bound without listeners, so any reaction to typing
    // has to be set up by the activity itself.
    target.etEditcontenttext = Utils.findRequiredViewAsType(source, R.id.et_editcontenttext, "field 'etEditcontenttext'", EditText.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoEditTextAty target = this.target;
    // Only the first call succeeds, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.etEditcontenttext = null;
    target.textViewNumber = null;

    // Removing the listeners drops each view's reference back to the activity through the captured
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
