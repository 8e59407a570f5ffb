/*
 * Inflates the layout_empty view for use beside a RecyclerView, made visible and sized to match
 * its parent, but does not attach it anywhere.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridelia.net.R;

public class EmptyViewHelper {
    public static View createEmptyView(Activity act, RecyclerView listView) {
        // The list's parent is passed with attachToRoot false: it supplies layout-params context
        // for inflation, and the caller still has to add the view.
        View emptyView = act.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) listView.getParent(),false);
        emptyView.setVisibility(View.VISIBLE);
        // Replaces the inflated params with plain MATCH_PARENT params for both dimensions.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }
}
