// Stand-in for Android-AlertView's OnItemClickListener (com.bigkoo.alertview.OnItemClickListener), under its
// shortened name.
package com.c.a;

public interface f_2 {
    /** onItemClick: position -1 is the cancel button, then the destructive and the other buttons in order */
    void a(Object alertView, int position);
}
