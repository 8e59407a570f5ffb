/*
 * Binds and releases the twelve view fields of a ChooseMusicAdapter.ViewHolder. The constructor
 * looks up each view by resource id under the given root view and stores it on the holder, and
 * unbind sets them all back to null. The holder is kept in a field between the two calls, so
 * unbind works once; a second call finds the field null and throws.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.view.CircularProgressView;

public class ChooseMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeat unbind is detected.
   */
  private ChooseMusicAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public ChooseMusicAdapter$ViewHolder_ViewBinding(ChooseMusicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field in its message, when the id
    // is not under source or the view has another class. So the row layout must contain all twelve
    // ids with these types.
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.checkboxMusicPlayer = Utils.findRequiredViewAsType(source, R.id.checkbox_music_player, "field 'checkboxMusicPlayer'", CheckBox.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'tvMusicAuthor'", TextView.class);
    target.tvMusicTime = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tvMusicTime'", TextView.class);
    target.btnEmploy = Utils.findRequiredViewAsType(source, R.id.btn_employ, "field 'btnEmploy'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.ivYuanChuang = Utils.findRequiredViewAsType(source, R.id.iv_yuan_chuang, "field 'ivYuanChuang'", ImageView.class);
    target.ivMusicHome = Utils.findRequiredViewAsType(source, R.id.iv_music_home, "field 'ivMusicHome'", ImageView.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvKaiPai = Utils.findRequiredViewAsType(source, R.id.tv_kaipai, "field 'tvKaiPai'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    // The holder is read and the field cleared before any view is nulled. A second unbind
    // therefore stops at the null check and throws instead of repeating the work.
    ChooseMusicAdapter.ViewHolder target = this.target;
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
    target.ivYuanChuang = null;
    target.ivMusicHome = null;
    target.checkCollect = null;
    target.tvKaiPai = null;
  }
}
