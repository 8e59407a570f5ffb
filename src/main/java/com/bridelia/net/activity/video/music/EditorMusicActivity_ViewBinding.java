/*
 * Binds EditorMusicActivity's @BindView fields by id and wires the back and save views to its
 * onViiewClick handler. Both click listeners are ButterKnife's DebouncingOnClickListener, which
 * suppresses rapid repeat clicks before forwarding. The two clickable views are also kept in
 * fields here, so unbind can detach their listeners as well as null the activity's fields. The
 * single-argument constructor searches from the window's decor view; a missing or mistyped view
 * fails the lookup with an error naming both the field and the method.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class EditorMusicActivity_ViewBinding implements Unbinder {
  private EditorMusicActivity target;
  
  private View ivBackView;
  
  private View tvRightView;
  
  @UiThread
  public EditorMusicActivity_ViewBinding(EditorMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public EditorMusicActivity_ViewBinding(final EditorMusicActivity target, View source) {
    this.target = target;
    
    View view;
    // Finding the view first and casting it afterwards lets the same View be stored for unbind and
    // given the listener, while the field still receives the typed ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViiewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViiewClick(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViiewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViiewClick(v);
      }
    });
    target.editTextMusic = Utils.findRequiredViewAsType(source, R.id.editText_music, "field 'editTextMusic'", ClearEditText.class);
    target.tvMusicToast = Utils.findRequiredViewAsType(source, R.id.tv_music_toast, "field 'tvMusicToast'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    EditorMusicActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.editTextMusic = null;
    target.tvMusicToast = null;
    
    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // back to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
