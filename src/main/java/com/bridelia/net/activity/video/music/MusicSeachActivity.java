/*
 * Loads the songs once in onCreate, then keeps shownSongs and the adapter's name list in step
 * through filter. filter runs on the empty keyword at start and again after every edit of the
 * search box. A tap maps its list position back to shownSongs, builds the local music piece and
 * finishes with it as the result, and cancel finishes with no result.
 */
package com.bridelia.net.activity.video.music;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.ListSongModel;
import com.bridelia.net.model.Song;
import com.bridelia.net.utils.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the songs handed over as "listSong" (JSON of ListSongModel) by name. A tapped song is
 * answered as "musicModel" (a local piece) and as "VideoMusic" (its file), "fileName",
 * "musicTime" and "musicSize".
 */
public class MusicSeachActivity extends BaseActivity {
    /**
     * allSongs is fixed after onCreate. shownSongs holds the matches in the same order as the
     * adapter's rows, so a row's position indexes it.
     */
    private final List<Song> allSongs = new ArrayList<>();
    private final List<Song> shownSongs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_seach);
        // Gson returns null when the extra is missing, and the check below then leaves allSongs
        // empty.
        ListSongModel listSong = new Gson().fromJson(getIntent().getStringExtra("listSong"), ListSongModel.class);
        if (listSong != null && listSong.songs != null) {
            allSongs.addAll(listSong.songs);
        }
        EditText etSearch = findViewById(R.id.et_search);
        ListView lvSongs = findViewById(R.id.lv_songs);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvSongs.setAdapter(adapter);
        // The empty keyword matches every name, since contains("") is true, so the list starts
        // with every song whose name is not null.
        filter("");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so "  rain " searches for "rain".
                filter(s.toString().trim());
            }
        });
        lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The rows and shownSongs are rebuilt together in filter, so position names the
                // same song in both.
                Song song = shownSongs.get(position);
                // The same local piece as the music list's own local tab gives.
                DownLoadMusicModel musicModel = new DownLoadMusicModel();
                musicModel.songPath = song.getFileUrl();
                musicModel.fileName = song.getFileName();
                musicModel.musicTime = TimeUtils.formatDuration(song.getDuration());
                musicModel.musicSize = TimeUtils.formatSize(song.getSize());
                musicModel.musicSource = "本地音乐";
                // replace removes every ".mp3" in the name, so "rain.mp3" gives "rain" and other
                // names stay as they are. The name is not null here, because filter leaves out
                // songs without one.
                musicModel.musicName = song.getFileName().replace(".mp3", "");
                Intent intent = new Intent();
                intent.putExtra("VideoMusic", musicModel.songPath);
                intent.putExtra("fileName", musicModel.fileName);
                intent.putExtra("musicTime", musicModel.musicTime);
                intent.putExtra("musicSize", musicModel.musicSize);
                intent.putExtra("musicModel", musicModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void filter(String keyword) {
        shownSongs.clear();
        List<String> names = new ArrayList<>();
        for (Song song : allSongs) {
            // Both sides are lower-cased, so "Rain.mp3" matches the keyword "rain".
            if (song.getFileName() != null && song.getFileName().toLowerCase().contains(keyword.toLowerCase())) {
                shownSongs.add(song);
                names.add(song.getFileName());
            }
        }
        // The adapter's rows are replaced as a whole, so they stay index for index with
        // shownSongs.
        adapter.clear();
        adapter.addAll(names);
    }
}
