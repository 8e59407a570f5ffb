/*
 * Connects the widgets of one inflated music list row to the fields of
 * MusicOfHisHomeAdapter.ViewHolder, and later drops those references. The constructor looks up
 * each view id inside the row's root view and stores the typed view in the holder. unbind nulls
 * the same fields once. ButterKnife.bind in the holder's constructor creates this object, so the
 * binding runs each time a row holder is built.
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

public class MusicOfHisHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MusicOfHisHomeAdapter.ViewHolder target;

  /**
   * Each lookup searches only inside source. If an id is absent, or its view is not of the
   * requested class, ButterKnife's Utils throws IllegalStateException naming the quoted field. A
   * layout missing any of these fourteen ids therefore fails when the holder is built, not when a
   * field is first used.
   */
  @UiThread
  public MusicOfHisHomeAdapter$ViewHolder_ViewBinding(MusicOfHisHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.checkboxMusicPlayer = Utils.findRequiredViewAsType(source, R.id.checkbox_music_player, "field 'checkboxMusicPlayer'", CheckBox.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'tvMusicAuthor'", TextView.class);
    target.tvMusicTime = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tvMusicTime'", TextView.class);
    target.btnEmploy = Utils.findRequiredViewAsType(source, R.id.btn_employ, "field 'btnEmploy'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.tvKaiPai = Utils.findRequiredViewAsType(source, R.id.tv_kaipai, "field 'tvKaiPai'", TextView.class);
    target.ivYuanChuang = Utils.findRequiredViewAsType(source, R.id.iv_yuan_chuang, "field 'ivYuanChuang'", ImageView.class);
    target.ivMusicHome = Utils.findRequiredViewAsType(source, R.id.iv_music_home, "field 'ivMusicHome'", ImageView.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields so the binding is marked spent, and a second unbind
    // throws. Only the holder's references are dropped; the views stay in their layout.
    MusicOfHisHomeAdapter.ViewHolder target = this.target;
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
