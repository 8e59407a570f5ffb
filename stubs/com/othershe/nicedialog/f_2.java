// Stand-in for NiceDialog's ViewHolder (com.othershe.nicedialog.ViewHolder), under its shortened name: finds the
// dialog's views and sets their text, visibility and click listeners.
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class f_2 {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public f_2(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /** setText */
    public void a(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
    }

    /** Shows or hides a view. */
    public void a(int id, Boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** setOnClickListener */
    public void a(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
