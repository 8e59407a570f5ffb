/*
 * Holds a list of Song entries under the key songs.
 */
package com.bridelia.net.model;

import java.util.List;

public class ListSongModel {


    public List<Song> songs;
}
