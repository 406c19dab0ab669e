package com.norranex.sharedata.share.all.music.classes;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One album: its id, name and how many songs it holds, read from a MediaStore.Audio.Albums row.
 */
public class Luko_Album {
    long mAlbumId;
    String mAlbumName;
    int mNumOfSongs;

    public Luko_Album(Cursor cursor) {
        mAlbumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
        mAlbumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
        mNumOfSongs = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
    }

    public long getmAlbumId() {
        return mAlbumId;
    }

    public String getmAlbumName() {
        return mAlbumName;
    }

    public int getmNumOfSongs() {
        return mNumOfSongs;
    }
}
