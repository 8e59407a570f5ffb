// Stand-in for EaseUI's emoticon helper (com.hyphenate.easeui.utils.EaseSmileUtils): EaseUI's emoticon
// images aren't here, so the text is returned as a Spannable without images.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
