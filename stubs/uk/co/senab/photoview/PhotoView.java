// Stand-in for PhotoView by senab (uk.co.senab.photoview.PhotoView).
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain ImageView: no zoom, unlike the library's PhotoView.
 */
public class PhotoView extends android.widget.ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
