// Stand-in for Sketch's SketchImageView (me.panpf.sketch.SketchImageView): an ImageView whose image loading is handed to
// Glide 3 (on the class path), showing the options' loading image first and fading in when the displayer asks.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import me.panpf.sketch.request.DisplayOptions;

public class SketchImageView extends ImageView {

    private DisplayOptions options = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public void setOptions(DisplayOptions options) {
        this.options = options == null ? new DisplayOptions() : options;
    }

    /** Shows a URL, file path or content URI. */
    public void displayImage(String uri) {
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

    public void displayResourceImage(int drawableRes) {
        setImageResource(drawableRes);
    }
}
