// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif.GifImageView).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain ImageView: GIF sources set in XML are not animated here, unlike the library.
 */
public class GifImageView extends android.widget.ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
