// Stand-in for Multi-Image-Selector's MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelector) under its
// full name; the logic is in a_2.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class MultiImageSelector extends a_2 {

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        a(show);
        return this;
    }

    public MultiImageSelector count(int count) {
        a(count);
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        a(images);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        a(activity, requestCode);
    }
}
