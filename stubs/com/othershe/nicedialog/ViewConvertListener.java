// Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog.ViewConvertListener): the callers override
// one of its forms (shortened or full names) to fill the dialog.
package com.othershe.nicedialog;

import java.io.Serializable;

public abstract class ViewConvertListener implements Serializable {

    public void a(f_2 holder, a_2 dialog) {
    }

    public void a(ViewHolder holder, BaseNiceDialog dialog) {
    }

    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }

    void dispatch(ViewHolder holder, a_2 dialog) {
        a((f_2) holder, dialog);
        if (dialog instanceof BaseNiceDialog) {
            a(holder, (BaseNiceDialog) dialog);
            convertView(holder, (BaseNiceDialog) dialog);
        }
    }
}
