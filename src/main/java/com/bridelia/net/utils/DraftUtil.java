package com.bridelia.net.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The video draft on external storage (the BrideLia/ folder with video, video_edit and cover),
 * file tests, and reading a document URI's file path.
 */
public class DraftUtil {

    public static String draftDir() {
        return Environment.getExternalStorageDirectory() + "/BrideLia/";
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) { return exists(path); }
    public static boolean isFileExists(String path) { return exists(path); }

    public static void deleteFile(String path) {
        StoragePaths.deleteFile(path);
    }

    /** Deletes the whole draft: the recorded clips, the edited video and the cover. */
    public static void clearDraft(Context context) {
        String dir = draftDir();
        StoragePaths.deleteFile(dir + "video");
        StoragePaths.deleteFile(dir + "video_edit");
        StoragePaths.deleteFile(dir + "cover");
    }

    /** Deletes the draft's edited video only. */
    public static void clearEditingDraft(Context context) {
        StoragePaths.deleteFile(draftDir() + "video_edit");
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /** The _data column (the file path) of the first row the query gives, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
