package com.norranex.sharedata.share.all.music.classes;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One song of an album: title, artist, file path, and whether the user has selected it, read from
 * a MediaStore.Audio.Media row.
 */
public class Luko_Song {
    String title;
    String artist;
    String song_path;
    boolean isMusicSel;

    public Luko_Song(Cursor cursor) {
        title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
        artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
        song_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getSong_path() {
        return song_path;
    }

    public boolean isMusicSel() {
        return isMusicSel;
    }

    public void setIsMusicSel(boolean isMusicSel) {
        this.isMusicSel = isMusicSel;
    }
}
