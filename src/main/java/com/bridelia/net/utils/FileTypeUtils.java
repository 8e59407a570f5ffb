/*
 * Tells whether a path names an audio file by matching its ending against a fixed list of
 * extensions, ignoring case.
 */
package com.bridelia.net.utils;

import java.util.Locale;

/** File kinds told by their name's extension. */
public class FileTypeUtils {

    private static final String[] AUDIO = {".mp3", ".wav", ".aac", ".m4a", ".amr", ".ogg", ".flac", ".wma", ".mid", ".ape"};

    public static boolean isAudioFile(String path) {
        if (path == null) {
            return false;
        }
        // Locale.US lower-casing lets "SONG.MP3" match ".mp3" under any device locale.
        String lower = path.toLowerCase(Locale.US);
        for (String ext : AUDIO) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
