// Stand-in for FlycoDialog's MaterialDialog (com.flyco.dialog.widget.MaterialDialog); the alert
// logic is in NormalDialog.
package com.flyco.dialog.widget;

import android.content.Context;

public class MaterialDialog extends NormalDialog {

    public MaterialDialog(Context context) {
        super(context);
    }
}
