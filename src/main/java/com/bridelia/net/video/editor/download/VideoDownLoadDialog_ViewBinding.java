/*
 * Wires the activity's progress view and label to their fields by view ID, and clears both fields
 * again on unbind.
 */
package com.bridelia.net.video.editor.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleProgressView;

public class VideoDownLoadDialog_ViewBinding implements Unbinder {
  private VideoDownLoadDialog target;

  @UiThread
  public VideoDownLoadDialog_ViewBinding(VideoDownLoadDialog target) {
    // Uses the window's decor view as the root in which the IDs are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownLoadDialog_ViewBinding(VideoDownLoadDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given type.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircleProgressView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownLoadDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.tvLoad = null;
  }
}
