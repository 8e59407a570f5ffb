// Stand-in for LoadingDialog by xiasuhuei321 (com.xiasuhuei321.loadingdialog.view.LoadingDialog) under its full
// name; the logic is in b_2.
package com.xiasuhuei321.loadingdialog.view;

import android.content.Context;

public class LoadingDialog extends b_2 {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public LoadingDialog a(String text) {
        super.a(text);
        return this;
    }

    @Override
    public LoadingDialog a(boolean intercept) {
        super.a(intercept);
        return this;
    }

    @Override
    public LoadingDialog a(a_2 speed) {
        super.a(speed);
        return this;
    }
}
