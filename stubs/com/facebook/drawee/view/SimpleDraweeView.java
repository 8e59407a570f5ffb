// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view.SimpleDraweeView). Fresco is served only as an AAR whose
// dependencies are native libraries that don't resolve as jars here, and its image pipeline loads native code that
// Robolectric can't run; so this is an ImageView that hands the loading of its URI to Glide 3, which is on the class path.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        this.uri = uri;
        if (uri == null) {
            Glide.clear(this);
            setImageDrawable(null);
            return;
        }
        if ("res".equals(uri.getScheme())) {
            // Fresco's res://package/id: a resource of the app.
            Glide.with(getContext()).load(Integer.valueOf(uri.getLastPathSegment())).into(this);
            return;
        }
        Glide.with(getContext()).load(uri).into(this);
    }

    public void setImageURI(String uriString) {
        setImageURI(TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString));
    }

    /** The URI last given, or null. */
    public Uri getImageUri() {
        return uri;
    }
}
