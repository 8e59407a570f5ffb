// Stand-in for NiceDialog's NiceDialog (com.othershe.nicedialog.NiceDialog), under its shortened name: the dialog
// whose content is filled by a ViewConvertListener.
package com.othershe.nicedialog;

public class c_2 extends a_2 {
    private ViewConvertListener listener;

    /** init */
    public static c_2 b() {
        return new NiceDialog();
    }

    @Override
    public c_2 e(int layoutId) {
        super.e(layoutId);
        return this;
    }

    /** setConvertListener */
    public c_2 a(ViewConvertListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void convert(ViewHolder holder, a_2 dialog) {
        if (listener != null) {
            listener.dispatch(holder, dialog);
        }
    }
}
