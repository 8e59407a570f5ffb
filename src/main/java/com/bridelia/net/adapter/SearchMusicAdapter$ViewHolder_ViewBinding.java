/*
 * Connects the twelve view fields of SearchMusicAdapter.ViewHolder to the views of one inflated
 * row, and later releases them. The constructor fills every field by id from the row's root view.
 * unbind sets them all back to null. Each binding instance can be unbound once; a second call
 * throws.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled; it becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    private SearchMusicAdapter.ViewHolder target;

    @UiThread
    public SearchMusicAdapter$ViewHolder_ViewBinding(SearchMusicAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. Butter
        // Knife throws if the view is missing or has another type, naming the field from the
        // quoted text. So a layout that lacks one of these ids fails when the holder is created
        // rather than when the field is first used.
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
    }

    /**
     * Marked CallSuper so that an overriding subclass still has to reach this code, which is what
     * clears the fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        SearchMusicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the guard above turns
        // any second unbind into an IllegalStateException.
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views reachable after
        // unbinding.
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
    }
}
