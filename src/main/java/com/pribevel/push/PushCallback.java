package com.pribevel.push;

import android.content.Context;

/**
 * What the push receivers hand to the app: a registration id or alias as a plain string, a
 * message (arrived, clicked or passed through), or a bare unregistration.
 */
public interface PushCallback {
    void onReceive(Context context, String value);

    void onReceive(Context context);

    void onReceive(Context context, PushMessage message);

    void onClick(Context context, String value);

    void onClick(Context context, PushMessage message);

    void onDismiss(Context context, PushMessage message);
}
