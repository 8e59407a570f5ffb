/*
 * Looks up the views of a photo film screen by id under a root view, stores them in the activity's
 * fields, and routes clicks on seven of them to the activity's single onViewClicked method. The
 * constructor does all the binding. A later unbind call clears it again. The target field and the
 * seven saved click views are shared by the two steps, so unbind must follow the constructor and
 * may run only once.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class PhotoFilmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private PhotoFilmActivity target;

  /**
   * Despite the names, these fields hold the clicked views themselves, so unbind can detach each
   * click handler later.
   */
  private View tvBackListener;
  private View tvRightListener;
  private View llPhotofilmtabMobanListener;
  private View llPhotofilmtabMusicListener;
  private View llPhotofilmtabLvjingListener;
  private View llPhotofilmtabCutListener;
  private View llPhotofilmtabMoreListener;

  @UiThread
  public PhotoFilmActivity_ViewBinding(PhotoFilmActivity target) {
    // Searches from the window's decor view, so every view in the activity window can be found;
    // the window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFilmActivity_ViewBinding(final PhotoFilmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected type; the quoted description only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    this.tvBackListener = view;
    // The debouncing listener drops a click that comes before its re-enable step, posted after the
    // previous click, has run; that state is shared by all such listeners, so a quick second tap
    // on another tab is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back, right, and all five tab layouts call this same method, so onViewClicked must tell
        // them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept here
    // for unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    this.tvRightListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.iv_pictureShow, "field 'ivPictureShow'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.rlPicsRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_pics_recyclerview, "field 'rlPicsRecyclerview'", RecyclerView.class);
    target.rlEditRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_edit_recyclerview, "field 'rlEditRecyclerview'", RecyclerView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.tvPhotofilmMoban = Utils.findRequiredViewAsType(source, R.id.tv_photofilm_moban, "field 'tvPhotofilmMoban'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_moban, "field 'llPhotofilmtabMoban' and method 'onViewClicked'");
    target.llPhotofilmtabMoban = Utils.castView(view, R.id.ll_photofilmtab_moban, "field 'llPhotofilmtabMoban'", LinearLayout.class);
    this.llPhotofilmtabMobanListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_music, "field 'llPhotofilmtabMusic' and method 'onViewClicked'");
    target.llPhotofilmtabMusic = Utils.castView(view, R.id.ll_photofilmtab_music, "field 'llPhotofilmtabMusic'", LinearLayout.class);
    this.llPhotofilmtabMusicListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_lvjing, "field 'llPhotofilmtabLvjing' and method 'onViewClicked'");
    target.llPhotofilmtabLvjing = Utils.castView(view, R.id.ll_photofilmtab_lvjing, "field 'llPhotofilmtabLvjing'", LinearLayout.class);
    this.llPhotofilmtabLvjingListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_cut, "field 'llPhotofilmtabCut' and method 'onViewClicked'");
    target.llPhotofilmtabCut = Utils.castView(view, R.id.ll_photofilmtab_cut, "field 'llPhotofilmtabCut'", LinearLayout.class);
    this.llPhotofilmtabCutListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_more, "field 'llPhotofilmtabMore' and method 'onViewClicked'");
    target.llPhotofilmtabMore = Utils.castView(view, R.id.ll_photofilmtab_more, "field 'llPhotofilmtabMore'", LinearLayout.class);
    this.llPhotofilmtabMoreListener = view;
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
    PhotoFilmActivity target = this.target;
    // Reading into a local first and then nulling the field makes a second unbind call fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means stale views cannot be reached through them after
    // unbind.
    target.tvBack = null;
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvRightImg = null;
    target.ivPictureShow = null;
    target.mainLayout = null;
    target.rlPicsRecyclerview = null;
    target.rlEditRecyclerview = null;
    target.bottomLinear = null;
    target.tvPhotofilmMoban = null;
    target.llPhotofilmtabMoban = null;
    target.llPhotofilmtabMusic = null;
    target.llPhotofilmtabLvjing = null;
    target.llPhotofilmtabCut = null;
    target.llPhotofilmtabMore = null;

    // Removing each handler breaks the path from the view, through the anonymous listener, back to
    // the captured activity; the field is then dropped as well.
    this.tvBackListener.setOnClickListener(null);
    this.tvBackListener = null;
    this.tvRightListener.setOnClickListener(null);
    this.tvRightListener = null;
    this.llPhotofilmtabMobanListener.setOnClickListener(null);
    this.llPhotofilmtabMobanListener = null;
    this.llPhotofilmtabMusicListener.setOnClickListener(null);
    this.llPhotofilmtabMusicListener = null;
    this.llPhotofilmtabLvjingListener.setOnClickListener(null);
    this.llPhotofilmtabLvjingListener = null;
    this.llPhotofilmtabCutListener.setOnClickListener(null);
    this.llPhotofilmtabCutListener = null;
    this.llPhotofilmtabMoreListener.setOnClickListener(null);
    this.llPhotofilmtabMoreListener = null;
  }
}
