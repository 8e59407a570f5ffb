/*
 * Loads every picture, then every video, from the media store, newest first within each table, and
 * groups their paths by parent folder in the map `folders`. The biggest folder is shown first, and
 * the bottom bar's dialog picks another. The grid reads `shown`, and taps toggle paths in
 * `selected`. Both `shown` and `selected` are changed only here and redrawn through one adapter.
 * The preview button passes on only the marked paths that are in `pictures`. `send` returns all
 * marked paths.
 */
package com.bridelia.net.activity.message.camera;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.ChatAmplificationActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The phone's pictures and videos, a folder at a time: the folder with the most is shown first,
 * the bottom bar chooses another; tapped items are marked, "预览" shows the marked pictures and
 * "发送" hands the marked paths back under "paths".
 */
public class PhotoListActivity extends BaseActivity {

    @BindView(R.id.id_gridView)
    GridView mGridView;
    @BindView(R.id.id_bottom_ly)
    RelativeLayout mBottomLy;
    @BindView(R.id.id_choose_dir)
    TextView mDirName;
    @BindView(R.id.txt_preview)
    TextView txt_preview;

    /** Each folder's files, newest first, folders in the order first met. */
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    /**
     * Paths of the folder now on screen, refilled by showFolder; the adapter and the click
     * listener index into it by grid position.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Marked paths in tap order, kept when another folder is chosen, so a send can return files
     * from several folders; an ArrayList because putStringArrayListExtra takes one.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /** Paths that came from the pictures table. */
    private final Set<String> pictures = new HashSet<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        ButterKnife.bind(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one, so scrolling does not build a
                // new ImageView per row.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
                // Square-ish cells: each is a third of the screen width tall, e.g. 360 px on a
                // 1080 px wide screen.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = shown.get(position);
                Glide.with(mContext).load(new File(path)).into(image);
                // Half transparency is the only mark of a selected item, so the whole grid is
                // redrawn after each tap.
                image.setAlpha(selected.contains(path) ? 0.5f : 1f);
                return image;
            }
        };
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = shown.get(position);
                // Toggle: remove returns false when the path was not marked, and only then is it
                // added.
                if (!selected.remove(path)) selected.add(path);
                showCount();
                adapter.notifyDataSetChanged();
            }
        });
        mBottomLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFolder();
            }
        });
        txt_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> marked = new ArrayList<>();
                // Videos are dropped here, since only paths from the pictures table go to the
                // preview screen; with no marked picture nothing opens.
                for (String p : selected) if (pictures.contains(p)) marked.add(p);
                if (marked.isEmpty()) return;
                startActivity(new Intent(mContext, ChatAmplificationActivity.class).putStringArrayListExtra("imgUrl", marked));
            }
        });
        // Pictures are read before videos, so within a folder all pictures come before its videos,
        // each group newest first.
        loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        String biggest = null;
        for (Map.Entry<String, List<String>> e : folders.entrySet()) {
            // Strictly greater keeps the earlier folder on a tie, e.g. A with 5, B with 5 and C
            // with 3 gives A; with no media at all biggest stays null.
            if (biggest == null || e.getValue().size() > folders.get(biggest).size()) biggest = e.getKey();
        }
        showFolder(biggest);
    }

    /** Adds the files of a media table to their folders. */
    private void loadMedia(Uri table) {
        // Only the file path column is asked for, sorted by modification time descending; a null
        // cursor means no results and nothing is added.
        Cursor cursor = getContentResolver().query(table, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path or whose file is gone from disk are skipped, so every stored
                // path existed when the screen loaded.
                if (path == null || !new File(path).exists()) continue;
                if (table.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) pictures.add(path);
                String folder = new File(path).getParent();
                List<String> files = folders.get(folder);
                // First file of a new folder creates its list, and the LinkedHashMap records the
                // folder's position at that moment.
                if (files == null) folders.put(folder, files = new ArrayList<>());
                files.add(path);
            }
        } finally {
            cursor.close();
        }
    }

    private void showFolder(String folder) {
        shown.clear();
        if (folder != null) shown.addAll(folders.get(folder));
        // A null folder means nothing was found and shows the empty-state text; otherwise the
        // label is the folder's last name part and its count, e.g. "Camera (12)".
        mDirName.setText(folder == null ? getString(R.string.photo_list_empty) : new File(folder).getName() + " (" + shown.size() + ")");
        adapter.notifyDataSetChanged();
    }

    private void chooseFolder() {
        final String[] names = folders.keySet().toArray(new String[0]);
        // With no folders there is nothing to pick, so no dialog opens.
        if (names.length == 0) return;
        String[] labels = new String[names.length];
        for (int i = 0; i < names.length; i++) labels[i] = new File(names[i]).getName() + " (" + folders.get(names[i]).size() + ")";
        new AlertDialog.Builder(this).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // names and labels share one index, taken from the map's key order, so the tapped
                // row maps straight back to its folder path.
                showFolder(names[which]);
            }
        }).show();
    }

    private void showCount() {
        // The label is the preview text alone when nothing is marked, else that text with the
        // count in brackets, e.g. three marked gives the text followed by "(3)".
        txt_preview.setText(selected.isEmpty() ? getString(R.string.photo_list_preview) : getString(R.string.photo_list_preview) + "(" + selected.size() + ")");
    }

    /** The bottom bar's send: the marked paths go back to the chat. */
    public void send(View view) {
        // With nothing marked the screen stays open and no result is set.
        if (selected.isEmpty()) return;
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", selected));
        finish();
    }
}
