/*
 * Holds a view holder for one music row and wires its fields to views in the row. The constructor
 * looks up fourteen views by id in the row and casts each to its field type, and unbind() nulls
 * those same fields. unbind() works once per binding: it drops the holder reference first, so a
 * second call fails.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.view.CircularProgressView;

public class MusicOfHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind(), and null afterwards
   * marks the binding as cleared.
   */
  private MusicOfHomeAdapter.ViewHolder target;

  /**
   * Each lookup is a required one, so the row layout must contain every id below, each with a view
   * of the class named in the call, or construction fails with a message naming the field.
   */
  @UiThread
  public MusicOfHomeAdapter$ViewHolder_ViewBinding(MusicOfHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.checkboxMusicPlayer = Utils.findRequiredViewAsType(source, R.id.checkbox_music_player, "field 'checkboxMusicPlayer'", CheckBox.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'tvMusicAuthor'", TextView.class);
    target.tvMusicTime = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tvMusicTime'", TextView.class);
    // btnEmploy is looked up as a LinearLayout, so the btn_employ view in the layout must be that
    // class even though its name suggests a button.
    target.btnEmploy = Utils.findRequiredViewAsType(source, R.id.btn_employ, "field 'btnEmploy'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.tvKaiPai = Utils.findRequiredViewAsType(source, R.id.tv_kaipai, "field 'tvKaiPai'", TextView.class);
    target.ivYuanChuang = Utils.findRequiredViewAsType(source, R.id.iv_yuan_chuang, "field 'ivYuanChuang'", ImageView.class);
    target.ivMusicHome = Utils.findRequiredViewAsType(source, R.id.iv_music_home, "field 'ivMusicHome'", ImageView.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  /**
   * The holder's fields are nulled so that the row's views are no longer reachable through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MusicOfHomeAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relItem = null;
    target.simpleDraweeView = null;
    target.checkboxMusicPlayer = null;
    target.tvMusicName = null;
    target.tvMusicAuthor = null;
    target.tvMusicTime = null;
    target.btnEmploy = null;
    target.progressView = null;
    target.tvKaiPai = null;
    target.ivYuanChuang = null;
    target.ivMusicHome = null;
    target.checkCollect = null;
    target.swipeLayout = null;
    target.btnDelete = null;
  }
}
