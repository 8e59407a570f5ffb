/*
 * Copies views from the music upload form's layout into MusicAddActivity's fields and sends clicks
 * on the back icon and on ten other views to the activity's single onViewClick method. The
 * two-argument constructor looks every view up by id under source and casts it; the one-argument
 * form uses the window's decor view as source, so the activity's layout must already be set. Each
 * view given a listener is also kept in a private field so unbind() can detach it. unbind() clears
 * the target first, then nulls the activity's fields and removes the listeners, so it works once
 * per binding.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MusicAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set once by the constructor and set to null by unbind(), whose null
   * check uses it to refuse a second call.
   */
  private MusicAddActivity target;

  /**
   * The view fields below hold every view that received a click listener, one per listener, so
   * unbind() can remove each listener without looking the view up again.
   */
  private View viewIvBack;

  private View viewRelMusicName;

  private View viewRelMusicStyle;

  private View viewRelMusicFile;

  private View viewRelMusicLyricFile;

  private View viewRelMusicAuthor;

  private View viewRelMusicCover;

  private View viewRelMusicLyricAuthor;

  private View viewRelMusicSongAuthor;

  private View viewRelComplete;

  /**
   * Holds the price row, which the activity has no field for; this is the only reference the
   * binding keeps to it.
   */
  private View viewRelMusicPrice;

  /**
   * Searches the whole window hierarchy through the decor view, so it must be called after the
   * activity's content view is set, or the required lookups throw.
   */
  @UiThread
  public MusicAddActivity_ViewBinding(MusicAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicAddActivity_ViewBinding(final MusicAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // description string names the field and method in that message; the cast that follows throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: after a click it
    // ignores further clicks on any bound view until the main thread's next posted message
    // re-enables it, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same onViewClick, so the passed view v is the only
        // thing that tells the rows apart.
        target.onViewClick(v);
      }
    });
    // Text views have no click handler; they are only found and cast, and a missing id fails
    // construction the same way.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_name, "field 'relMusicName' and method 'onViewClick'");
    target.relMusicName = Utils.castView(view, R.id.rel_music_name, "field 'relMusicName'", RelativeLayout.class);
    viewRelMusicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicStyle = Utils.findRequiredViewAsType(source, R.id.tv_music_style, "field 'tvMusicStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_style, "field 'relMusicStyle' and method 'onViewClick'");
    target.relMusicStyle = Utils.castView(view, R.id.rel_music_style, "field 'relMusicStyle'", RelativeLayout.class);
    viewRelMusicStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicFile = Utils.findRequiredViewAsType(source, R.id.tv_music_file, "field 'tvMusicFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_file, "field 'relMusicFile' and method 'onViewClick'");
    target.relMusicFile = Utils.castView(view, R.id.rel_music_file, "field 'relMusicFile'", RelativeLayout.class);
    viewRelMusicFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLyricFile = Utils.findRequiredViewAsType(source, R.id.tv_lyric_file, "field 'tvLyricFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_lyric_file, "field 'relMusicLyricFile' and method 'onViewClick'");
    target.relMusicLyricFile = Utils.castView(view, R.id.rel_music_lyric_file, "field 'relMusicLyricFile'", RelativeLayout.class);
    viewRelMusicLyricFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'tvMusicAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_author, "field 'relMusicAuthor' and method 'onViewClick'");
    target.relMusicAuthor = Utils.castView(view, R.id.rel_music_author, "field 'relMusicAuthor'", RelativeLayout.class);
    viewRelMusicAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicCover = Utils.findRequiredViewAsType(source, R.id.tv_music_cover, "field 'tvMusicCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_cover, "field 'relMusicCover' and method 'onViewClick'");
    target.relMusicCover = Utils.castView(view, R.id.rel_music_cover, "field 'relMusicCover'", RelativeLayout.class);
    viewRelMusicCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicLyricAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_lyric_author, "field 'tvMusicLyricAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_lyric_author, "field 'relMusicLyricAuthor' and method 'onViewClick'");
    target.relMusicLyricAuthor = Utils.castView(view, R.id.rel_music_lyric_author, "field 'relMusicLyricAuthor'", RelativeLayout.class);
    viewRelMusicLyricAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMusicSongAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_song_author, "field 'tvMusicSongAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_music_song_author, "field 'relMusicSongAuthor' and method 'onViewClick'");
    target.relMusicSongAuthor = Utils.castView(view, R.id.rel_music_song_author, "field 'relMusicSongAuthor'", RelativeLayout.class);
    viewRelMusicSongAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_complete, "field 'relComplete' and method 'onViewClick'");
    target.relComplete = Utils.castView(view, R.id.rel_complete, "field 'relComplete'", RelativeLayout.class);
    viewRelComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // tvRight and the checkbox are bound as fields only; clicks on them are not routed to
    // onViewClick by this binding.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.checkCoprPerson = Utils.findRequiredViewAsType(source, R.id.check_coprPerson, "field 'checkCoprPerson'", CheckBox.class);
    // The description names only the method, since no activity field receives this view; it is
    // still required, so a layout without rel_music_price fails here.
    view = Utils.findRequiredView(source, R.id.rel_music_price, "method 'onViewClick'");
    viewRelMusicPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second call throw IllegalStateException instead of
    // dereferencing the already nulled view fields below.
    MusicAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so nothing in the activity
    // should read them after unbind.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvMusicName = null;
    target.relMusicName = null;
    target.tvMusicStyle = null;
    target.relMusicStyle = null;
    target.tvMusicFile = null;
    target.relMusicFile = null;
    target.tvLyricFile = null;
    target.relMusicLyricFile = null;
    target.tvMusicAuthor = null;
    target.relMusicAuthor = null;
    target.tvMusicCover = null;
    target.relMusicCover = null;
    target.tvMusicLyricAuthor = null;
    target.relMusicLyricAuthor = null;
    target.tvMusicSongAuthor = null;
    target.relMusicSongAuthor = null;
    target.relComplete = null;
    target.tvRight = null;
    target.checkCoprPerson = null;

    // Each listener is an anonymous class that captures target; removing it drops that link from
    // the views back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRelMusicName.setOnClickListener(null);
    viewRelMusicName = null;
    viewRelMusicStyle.setOnClickListener(null);
    viewRelMusicStyle = null;
    viewRelMusicFile.setOnClickListener(null);
    viewRelMusicFile = null;
    viewRelMusicLyricFile.setOnClickListener(null);
    viewRelMusicLyricFile = null;
    viewRelMusicAuthor.setOnClickListener(null);
    viewRelMusicAuthor = null;
    viewRelMusicCover.setOnClickListener(null);
    viewRelMusicCover = null;
    viewRelMusicLyricAuthor.setOnClickListener(null);
    viewRelMusicLyricAuthor = null;
    viewRelMusicSongAuthor.setOnClickListener(null);
    viewRelMusicSongAuthor = null;
    viewRelComplete.setOnClickListener(null);
    viewRelComplete = null;
    viewRelMusicPrice.setOnClickListener(null);
    viewRelMusicPrice = null;
  }
}
