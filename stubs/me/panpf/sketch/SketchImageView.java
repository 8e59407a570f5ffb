// Stand-in for Sketch's SketchImageView (me.panpf.sketch.SketchImageView): an ImageView whose image loading is handed to
// Glide 3 (on the class path), showing the options' loading image first and fading in when the displayer asks.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import me.panpf.sketch.i.i_2;

public class SketchImageView extends ImageView {

    private i_2 options = new i_2();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public i_2 getOptions() {
        return options;
    }

    public void setOptions(i_2 options) {
        this.options = options == null ? new i_2() : options;
    }

    /** displayImage: a URL, file path or content URI. */
    public void a(String uri) {
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(uri);
        if (options.getLoadingImage() != 0) {
            request = request.placeholder(options.getLoadingImage());
        }
        if (options.getErrorImage() != 0) {
            request = request.error(options.getErrorImage());
        }
        if (options.getResizeWidth() > 0 && options.getResizeHeight() > 0) {
            request = request.override(options.getResizeWidth(), options.getResizeHeight());
        }
        request.into(this);
    }

    /** displayResourceImage */
    public void a(int drawableRes) {
        setImageResource(drawableRes);
    }
}
