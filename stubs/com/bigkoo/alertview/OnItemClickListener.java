// Stand-in for Android-AlertView's OnItemClickListener (com.bigkoo.alertview.OnItemClickListener).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** Position -1 is the cancel button, then the destructive and the other buttons in order */
    void onItemClick(Object alertView, int position);
}
