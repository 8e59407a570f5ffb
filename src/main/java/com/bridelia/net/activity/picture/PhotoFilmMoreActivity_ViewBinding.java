/*
 * Binds the views of a PhotoFilmMoreActivity layout into the activity's fields and routes clicks
 * on eight of them to the activity's onViewClicked. The two-argument constructor does every lookup
 * under a given root view, and the one-argument form uses the activity window's decor view as that
 * root. Each clickable view is also kept in a private field here, so unbind can detach its
 * listener after it has nulled the activity's fields. Construction must come after the layout is
 * inflated, because a missing id throws, and unbind may run only once.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class PhotoFilmMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private PhotoFilmMoreActivity target;

  /**
   * Private handles to the clickable views, kept apart from the activity's fields so that unbind
   * can still reach them after it has nulled those fields.
   */
  private View viewTvBack;

  private View viewTvRight;

  private View viewLlPhotofilmtabMoban;

  private View viewLlPhotofilmtabMusic;

  private View viewLlPhotofilmtabLvjing;

  private View viewLlPhotofilmtabCut;

  private View viewLlPhotofilmtabMore;

  private View viewRlPhotofilmPic;

  @UiThread
  public PhotoFilmMoreActivity_ViewBinding(PhotoFilmMoreActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // under it. This needs the activity's window, and its content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFilmMoreActivity_ViewBinding(final PhotoFilmMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is not under
    // source, so a layout without tv_back fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap calls onViewClicked once. Every clickable view here
    // shares that one handler, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no click are looked up and cast in one call. They are not kept in this class
    // because unbind has no listener to remove from them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
    target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.iv_pictureShow, "field 'ivPictureShow'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.rlPicsRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_pics_recyclerview, "field 'rlPicsRecyclerview'", RecyclerView.class);
    target.rlEditRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_edit_recyclerview, "field 'rlEditRecyclerview'", RecyclerView.class);
    target.tvPhotofilmMoban = Utils.findRequiredViewAsType(source, R.id.tv_photofilm_moban, "field 'tvPhotofilmMoban'", TextView.class);
    // The five bottom tab layouts follow the same pattern. Each one is stored in the activity,
    // kept here and wired to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_moban, "field 'llPhotofilmtabMoban' and method 'onViewClicked'");
    target.llPhotofilmtabMoban = Utils.castView(view, R.id.ll_photofilmtab_moban, "field 'llPhotofilmtabMoban'", LinearLayout.class);
    viewLlPhotofilmtabMoban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_music, "field 'llPhotofilmtabMusic' and method 'onViewClicked'");
    target.llPhotofilmtabMusic = Utils.castView(view, R.id.ll_photofilmtab_music, "field 'llPhotofilmtabMusic'", LinearLayout.class);
    viewLlPhotofilmtabMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_lvjing, "field 'llPhotofilmtabLvjing' and method 'onViewClicked'");
    target.llPhotofilmtabLvjing = Utils.castView(view, R.id.ll_photofilmtab_lvjing, "field 'llPhotofilmtabLvjing'", LinearLayout.class);
    viewLlPhotofilmtabLvjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_cut, "field 'llPhotofilmtabCut' and method 'onViewClicked'");
    target.llPhotofilmtabCut = Utils.castView(view, R.id.ll_photofilmtab_cut, "field 'llPhotofilmtabCut'", LinearLayout.class);
    viewLlPhotofilmtabCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photofilmtab_more, "field 'llPhotofilmtabMore' and method 'onViewClicked'");
    target.llPhotofilmtabMore = Utils.castView(view, R.id.ll_photofilmtab_more, "field 'llPhotofilmtabMore'", LinearLayout.class);
    viewLlPhotofilmtabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.ivPhotofilmmorePic = Utils.findRequiredViewAsType(source, R.id.iv_photofilmmore_pic, "field 'ivPhotofilmmorePic'", ImageView.class);
    // The picture container is the last clickable view. Its handle is released at the end of
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_photofilm_pic, "field 'rlPhotofilmPic' and method 'onViewClicked'");
    target.rlPhotofilmPic = Utils.castView(view, R.id.rl_photofilm_pic, "field 'rlPhotofilmPic'", RelativeLayout.class);
    viewRlPhotofilmPic = view;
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
    PhotoFilmMoreActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not held
    // through the activity after unbinding.
    target.tvBack = null;
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvRightImg = null;
    target.ivPictureShow = null;
    target.mainLayout = null;
    target.rlPicsRecyclerview = null;
    target.rlEditRecyclerview = null;
    target.tvPhotofilmMoban = null;
    target.llPhotofilmtabMoban = null;
    target.llPhotofilmtabMusic = null;
    target.llPhotofilmtabLvjing = null;
    target.llPhotofilmtabCut = null;
    target.llPhotofilmtabMore = null;
    target.bottomLinear = null;
    target.ivPhotofilmmorePic = null;
    target.rlPhotofilmPic = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the activity through the captured final target.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlPhotofilmtabMoban.setOnClickListener(null);
    viewLlPhotofilmtabMoban = null;
    viewLlPhotofilmtabMusic.setOnClickListener(null);
    viewLlPhotofilmtabMusic = null;
    viewLlPhotofilmtabLvjing.setOnClickListener(null);
    viewLlPhotofilmtabLvjing = null;
    viewLlPhotofilmtabCut.setOnClickListener(null);
    viewLlPhotofilmtabCut = null;
    viewLlPhotofilmtabMore.setOnClickListener(null);
    viewLlPhotofilmtabMore = null;
    viewRlPhotofilmPic.setOnClickListener(null);
    viewRlPhotofilmPic = null;
  }
}
