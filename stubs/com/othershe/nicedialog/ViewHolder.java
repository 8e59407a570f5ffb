// Stand-in for NiceDialog's ViewHolder (com.othershe.nicedialog.ViewHolder) under its full name; the logic is in f_2.
package com.othershe.nicedialog;

import android.view.View;

public class ViewHolder extends f_2 {

    public ViewHolder(View convertView) {
        super(convertView);
    }

    public void setText(int id, String text) {
        a(id, text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        a(id, listener);
    }
}
