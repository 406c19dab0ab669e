package com.norranex.sharedata.share.all.music.classes;

import android.database.Cursor;

/**
 * One song of the all-songs list.
 */
public class Luko_SongAll extends Luko_Song {

    public Luko_SongAll(Cursor cursor) {
        super(cursor);
    }
}
