/*
 * Turns a tap on the top bar into a popup of media folders and passes the pick to the importer.
 * Each tap calls getDirs again and builds a new menu. Item id 0 carries ALL, and folder i gets id
 * i + 1. The click handler maps the id back against that same list, so id 0 sets a null current
 * folder and any other id sets that folder's full path.
 */
package com.bridelia.net.video.importor.media;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.io.File;
import java.util.List;

/**
 * The folder chooser on the picker's top bar: a tap lists the folders that hold media ("all"
 * first) and the grid then shows the one chosen.
 */
public class MediaPanelController {
    private static final String ALL = "全部";
    private final Context context;
    private final ViewGroup bar;
    private final ThumbnailProvider thumbnails;
    private final MediaImporter importer;

    public MediaPanelController(Context context, ViewGroup bar, ThumbnailProvider thumbnails, MediaImporter importer) {
        this.context = context;
        this.bar = bar;
        this.thumbnails = thumbnails;
        this.importer = importer;
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDirs();
            }
        });
    }

    private void showDirs() {
        final List<String> dirs = importer.getDirs();
        PopupMenu menu = new PopupMenu(context, bar);
        menu.getMenu().add(0, 0, 0, ALL);
        for (int i = 0; i < dirs.size(); i++) {
            // Ids and order both start at 1 so ALL stays on top; the title is only the last path
            // segment, so two folders with the same name show the same title but keep distinct
            // ids.
            menu.getMenu().add(0, i + 1, i + 1, new File(dirs.get(i)).getName());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                importer.setCurrentDir(item.getItemId() == 0 ? null : dirs.get(item.getItemId() - 1));
                return true;
            }
        });
        menu.show();
    }
}
