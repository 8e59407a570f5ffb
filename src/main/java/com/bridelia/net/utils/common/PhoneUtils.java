/*
 * Opens the dialler with the number filled in.
 */
package com.bridelia.net.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the dialler with a number. */
public class PhoneUtils {

    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag lets a non-activity context, such as the application, start the
        // dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
