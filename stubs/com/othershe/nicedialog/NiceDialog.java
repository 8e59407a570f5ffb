// Stand-in for NiceDialog's NiceDialog (com.othershe.nicedialog.NiceDialog): the dialog whose content is
// filled by a ViewConvertListener.
package com.othershe.nicedialog;

public class NiceDialog extends BaseNiceDialog {
    /**
     * This listener is not saved with the fragment's state here, unlike in NiceDialog, which
     * restores it when the fragment is re-created.
     */
    private ViewConvertListener listener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public NiceDialog setLayoutId(int layoutId) {
        super.setLayoutId(layoutId);
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (listener != null) {
            listener.convertView(holder, dialog);
        }
    }
}
