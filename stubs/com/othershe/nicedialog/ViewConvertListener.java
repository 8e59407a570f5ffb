// Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog.ViewConvertListener): the callers override
// convertView to fill the dialog.
package com.othershe.nicedialog;

import java.io.Serializable;

public abstract class ViewConvertListener implements Serializable {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
