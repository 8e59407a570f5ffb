/*
 * Connects SignChatSettingActivity's two switches and its clear-history row, and sends debounced
 * taps on that row to onViewClicked. The one-argument constructor searches the activity window's
 * decor view. unbind nulls the three fields and removes the click listener, and it throws if it
 * has already run once.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class SignChatSettingActivity_ViewBinding implements Unbinder {
  private SignChatSettingActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's own field has been cleared.
   */
  private View rlClearChatHistoryView;

  @UiThread
  public SignChatSettingActivity_ViewBinding(SignChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignChatSettingActivity_ViewBinding(final SignChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id, or a view of a different type, fails here when the
    // activity binds rather than later in use.
    target.sbStick = Utils.findRequiredViewAsType(source, R.id.sb_stick, "field 'sbStick'", SwitchButton.class);
    target.sbNotDisturb = Utils.findRequiredViewAsType(source, R.id.sb_not_disturb, "field 'sbNotDisturb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_chat_history, "field 'rlClearChatHistory' and method 'onViewClicked'");
    target.rlClearChatHistory = Utils.castView(view, R.id.rl_clear_chat_history, "field 'rlClearChatHistory'", RelativeLayout.class);
    rlClearChatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbStick = null;
    target.sbNotDisturb = null;
    target.rlClearChatHistory = null;

    rlClearChatHistoryView.setOnClickListener(null);
    rlClearChatHistoryView = null;
  }
}
