/*
 * Binds the crop screen's views and click handlers onto a VideoCropAty. The constructor looks up
 * each required view under a source view, stores it in the activity's fields, and routes clicks on
 * the next and back views to the activity's onViewClick. unbind reverses this once, nulling the
 * activity's fields and detaching both listeners; a second call throws. Because required-view
 * lookups throw when an id is absent, the binding must be created after the activity's layout is
 * in place.
 */
package com.bridelia.net.video.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.video.aliview.HorizontalListView;
import com.bridelia.net.video.aliview.VideoSliceSeekBar;
import com.bridelia.net.video.aliview.VideoTrimFrameLayout;

public class VideoCropAty_ViewBinding implements Unbinder {
    private VideoCropAty target;

    /**
     * Kept only so unbind can remove the click listener after the activity's own field has been
     * nulled.
     */
    private View btnNextView;
    private View ivBackView;

    @UiThread
    public VideoCropAty_ViewBinding(VideoCropAty target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCropAty_ViewBinding(final VideoCropAty target, View source) {
        this.target = target;

        // The description string is only used in the error raised when the id cannot be found.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The ButterKnife debouncing listener keeps a quick double tap from reaching onViewClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views share onViewClick, which has to tell them apart by the view passed
                // in.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.aliyunVideoTextureview = Utils.findRequiredViewAsType(source, R.id.aliyun_video_textureview, "field 'aliyunVideoTextureview'", TextureView.class);
        target.aliyunVideoSurfaceLayout = Utils.findRequiredViewAsType(source, R.id.aliyun_video_surfaceLayout, "field 'aliyunVideoSurfaceLayout'", VideoTrimFrameLayout.class);
        target.aliyunDurationTxt = Utils.findRequiredViewAsType(source, R.id.aliyun_duration_txt, "field 'aliyunDurationTxt'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.aliyun_video_tailor_image_list, "field 'listView'", HorizontalListView.class);
        target.aliyunSeekBar = Utils.findRequiredViewAsType(source, R.id.aliyun_seek_bar, "field 'aliyunSeekBar'", VideoSliceSeekBar.class);
        target.aliyunListLayout = Utils.findRequiredViewAsType(source, R.id.aliyun_list_layout, "field 'aliyunListLayout'", LinearLayout.class);
        target.trimRoot = Utils.findRequiredViewAsType(source, R.id.trim_root, "field 'trimRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second call then finds null and
        // throws.
        VideoCropAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnNext = null;
        target.ivBack = null;
        target.aliyunVideoTextureview = null;
        target.aliyunVideoSurfaceLayout = null;
        target.aliyunDurationTxt = null;
        target.listView = null;
        target.aliyunSeekBar = null;
        target.aliyunListLayout = null;
        target.trimRoot = null;

        // Each anonymous listener holds the activity, so clearing them drops that reference from
        // the views.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
