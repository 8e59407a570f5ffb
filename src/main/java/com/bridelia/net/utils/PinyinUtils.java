package com.bridelia.net.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/** Latin letters for Chinese text (to sort and index names by their first letter). */
public class PinyinUtils {

    private static Transliterator transliterator;

    /** The pinyin of text, lower case without tone marks; Latin text comes back lower-cased. */
    public static synchronized String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.US);
        } catch (RuntimeException e) {
            return text.toLowerCase(Locale.US);
        }
    }
}
