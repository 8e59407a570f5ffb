// Stand-in for Android-AlertView's OnItemClickListener (com.bigkoo.alertview.OnItemClickListener) under the name
// com.alert.dialog.OnAlertItemClickListener.
package com.alert.dialog;

public interface OnAlertItemClickListener {
    void onItemClick(Object alertView, int position);
}
