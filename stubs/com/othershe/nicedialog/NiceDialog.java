// Stand-in for NiceDialog's NiceDialog (com.othershe.nicedialog.NiceDialog) under its full name; the logic is in c_2.
package com.othershe.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    public static NiceDialog b() {
        return new NiceDialog();
    }

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public NiceDialog e(int layoutId) {
        super.e(layoutId);
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        a(listener);
        return this;
    }
}
