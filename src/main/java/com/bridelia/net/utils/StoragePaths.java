package com.bridelia.net.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files on external storage (videos, music, images, magic effects and the
 * temp folders), new file names in them, and deleting and media-scanning files.
 */
public class StoragePaths {

    public static final String ROOT = Environment.getExternalStorageDirectory() + "/BrideLia/";
    public static final String VIDEO_DIR = ROOT + "videos/";

    public static final String SHARE_IMAGE_NAME = "share_image.png";
    public static final String IMAGE_FILE_NAME = "wechat_group_code.png";
    public static final String GROUP_CODE_FILE_NAME = "group_code.png";
    public static final String OFFICIAL_CODE_FILE_NAME = "official_code.png";

    public static String videoDir = VIDEO_DIR;
    public static String musicDir = ROOT + "music/";
    public static String magicDir = ROOT + "magic/";
    public static String imageDir = ROOT + "images/";
    public static String videoTempDir = ROOT + "temp/video/";
    public static String imageTempDir = ROOT + "temp/image/";
    public static String audioTempDir = ROOT + "temp/audio/";

    /** Makes every folder, so that files can be written into them. */
    public static void init(Context context) {
        for (String dir : new String[]{videoDir, musicDir, magicDir, imageDir, videoTempDir, imageTempDir, audioTempDir}) {
            new File(dir).mkdirs();
        }
    }

    /** yyyyMMddHHmmssSSS of now: a tag that keeps new file names apart. */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    public static String getTimeStamp() { return currentTimeString(); }
    public static String getFileTag() { return currentTimeString(); }

    public static String newFilePath(String prefix) {
        new File(audioTempDir).mkdirs();
        return audioTempDir + prefix + "_" + currentTimeString();
    }

    public static String newVideoFilePath() {
        new File(videoTempDir).mkdirs();
        return videoTempDir + "clip_" + currentTimeString() + ".mp4";
    }

    public static String newGifPath() {
        new File(imageTempDir).mkdirs();
        return imageTempDir + "gif_" + currentTimeString() + ".gif";
    }

    public static String createImagePath() {
        new File(imageTempDir).mkdirs();
        return imageTempDir + "img_" + currentTimeString() + ".jpg";
    }

    public static String getVideoOutputPath() {
        new File(videoDir).mkdirs();
        return videoDir + "output_" + currentTimeString() + ".mp4";
    }

    public static String getVideoPath(String fileName) {
        new File(videoDir).mkdirs();
        return videoDir + fileName;
    }

    public static String getMusicPath(String musicName) {
        new File(musicDir).mkdirs();
        return musicDir + musicName + ".mp3";
    }

    /** A second place for a music file, used when the first one is taken. */
    public static String getAltMusicPath(String musicName) {
        new File(musicDir).mkdirs();
        return musicDir + musicName + "_" + currentTimeString() + ".mp3";
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteDirectory(String path) {
        return deleteFile(path);
    }

    /** Tells the media store that file changed, so galleries show or drop it. */
    public static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void refreshFile(Context context, File file) {
        scanFile(context, file);
    }
}
