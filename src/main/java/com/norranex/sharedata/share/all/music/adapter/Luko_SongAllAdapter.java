/*
 * Extends the song adapter with bulk selection over every song it holds. Each song goes through
 * setSelected, so songs already in the wanted state are skipped and each path enters or leaves
 * list_path only once. The ticks on screen change only when the list redraws.
 */
package com.norranex.sharedata.share.all.music.adapter;

import android.content.Context;

import com.norranex.sharedata.share.all.music.classes.Luko_SongAll;

import java.util.ArrayList;

/**
 * The all-songs list, which can also select or unselect every song at once.
 */
public class Luko_SongAllAdapter extends Luko_SongAdapter {

    public Luko_SongAllAdapter(Context context, ArrayList<Luko_SongAll> songs) {
        super(context, songs);
    }

    public void selectAll() {
        for (int n = 0; n < songs.size(); n++) {
            setSelected(songs.get(n), true);
        }
    }

    public void unselectAll() {
        for (int n = 0; n < songs.size(); n++) {
            setSelected(songs.get(n), false);
        }
    }
}
