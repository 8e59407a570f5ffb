/*
 * Asks the media store for external audio and returns, as Song objects, the entries that are
 * existing regular files with an "mp3" extension and a positive duration. The context comes from
 * ClickUtils.getContext(). A null cursor gives an empty list.
 */
package com.bridelia.net.utils;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bridelia.net.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalMusicScanner {

    public static List<Song> queryLocalSongs() {
        List<Song> musics = new ArrayList<Song>();
        // With no projection or selection, every column of every audio row is read. The last
        // argument is the sort order, so IS_MUSIC only orders the rows and does not filter them.
        Cursor cursor = ClickUtils.getContext().getApplicationContext().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song music = new Song();
                //歌名
                music.fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                //歌手
                music.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                //歌曲url
                music.fileUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                //时长
                music.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                //文件大小
                music.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                File file = new File(music.fileUrl);


                // Skips rows with no display name and rows whose path is not an existing regular
                // file.
                if (TextUtils.isEmpty(music.fileName) || !file.isFile()) {

                    continue;
                }

                String[] nameArray = music.fileName.split("\\.");

                // The extension check is case-sensitive and looks at the text after the last dot:
                // "a.live.mp3" passes, while "a.MP3" and "a" fail.
                if ("mp3".equals(nameArray[nameArray.length - 1]) && music.duration > 0) {
                    musics.add(music);
                }
            }
            cursor.close();
        }
        return musics;
    }
}
