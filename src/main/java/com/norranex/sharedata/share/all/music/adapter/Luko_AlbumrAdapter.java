/*
 * Adapts the albums list into rows showing each album's name and "N Song(s)". Rows are reused
 * through convertView and are only filled in here; getItem and getItemId both return the position,
 * so a caller wanting the Luko_Album must index the albums list itself.
 */
package com.norranex.sharedata.share.all.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.music.classes.Luko_Album;

import java.util.ArrayList;

/**
 * Albums with how many songs each holds. A tap is handled by the list.
 */
public class Luko_AlbumrAdapter extends BaseAdapter {
    Context context;
    ArrayList<Luko_Album> albums;

    public Luko_AlbumrAdapter(Context context, ArrayList<Luko_Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position as an Integer, not the album.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view. A recycled row keeps its old
        // texts until they are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.luko_adapter_videofolder_item, parent, false);
        }
        Luko_Album album = albums.get(position);
        ((TextView) convertView.findViewById(R.id.audio_name)).setText(album.getmAlbumName());
        ((TextView) convertView.findViewById(R.id.audio_size)).setText(album.getmNumOfSongs() + " Song(s)");
        return convertView;
    }
}
