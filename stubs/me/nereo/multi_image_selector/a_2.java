// Stand-in for Multi-Image-Selector's MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelector), under
// its shortened name: starts MultiImageSelectorActivity, which answers "select_result" (a list of file paths).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class a_2 {
    private boolean showCamera = true;
    private int maxCount = 9;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;
    private ArrayList<String> origin;

    protected a_2() {
    }

    /** create */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** showCamera */
    public a_2 a(boolean show) {
        showCamera = show;
        return this;
    }

    /** count */
    public a_2 a(int count) {
        maxCount = count;
        return this;
    }

    /** single */
    public a_2 b() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    /** multi */
    public a_2 c() {
        mode = MultiImageSelectorActivity.MODE_MULTI;
        return this;
    }

    /** origin: the paths already chosen */
    public a_2 a(ArrayList<String> images) {
        origin = images;
        return this;
    }

    private Intent intent(Context context) {
        return new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
    }

    /** start */
    public void a(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /** start, passing the caller's activity id along */
    public void a(Activity activity, int requestCode, int appActivityId) {
        activity.startActivityForResult(intent(activity).putExtra("appActivityId", appActivityId), requestCode);
    }

    /** start */
    public void a(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }
}
