/*
 * Reads albums and songs from MediaStore's external audio tables through the ContentResolver.
 * Albums are sorted by album name and songs by title, and each row becomes a Luko_Album, Luko_Song
 * or Luko_SongAll. Every method reads its cursor to the end and closes it; a null cursor gives an
 * empty list.
 */
package com.norranex.sharedata.share.all.music.classes;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the albums and songs that MediaStore knows of.
 */
public class Luko_MusicLibrary {
    ContentResolver contentResolver;
    Context context;

    public Luko_MusicLibrary(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.context = context;
    }

    /**
     * The albums of the given artist, or every album when artist is null.
     */
    public ArrayList<Luko_Album> getAlbums(String artist) {
        ArrayList<Luko_Album> albums = new ArrayList<>();
        // With an artist, the "?" is bound to it; for example, "Adele" gives ARTIST = 'Adele'.
        // With null, both selection and args are null, so every album is returned.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null,
                artist == null ? null : MediaStore.Audio.Albums.ARTIST + " = ?",
                artist == null ? null : new String[]{artist}, MediaStore.Audio.Albums.ALBUM);
        while (cursor != null && cursor.moveToNext()) {
            albums.add(new Luko_Album(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return albums;
    }

    public ArrayList<Luko_Song> getAlbumSongs(long albumId) {
        ArrayList<Luko_Song> songs = new ArrayList<>();
        // The numeric id is passed as a string argument bound to the "?".
        Cursor cursor = querySongs(MediaStore.Audio.Media.ALBUM_ID + " = ?", String.valueOf(albumId));
        while (cursor != null && cursor.moveToNext()) {
            songs.add(new Luko_Song(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    public ArrayList<Luko_SongAll> getAllSongs() {
        ArrayList<Luko_SongAll> songs = new ArrayList<>();
        // Passing only null leaves the varargs as an empty array, so there is no filter and every
        // song row is read.
        Cursor cursor = querySongs(null);
        while (cursor != null && cursor.moveToNext()) {
            songs.add(new Luko_SongAll(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    /**
     * Every song query sorts by title.
     */
    private Cursor querySongs(String selection, String... selectionArgs) {
        return contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Audio.Media.TITLE);
    }
}
