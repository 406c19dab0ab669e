/*
 * Adapts songs into rows with a title, an artist and a tick that shows only for selected songs.
 * Tapping the row area flips the song through setSelected, which keeps three things in step: the
 * song's flag, Luko_LoadAllGetData.list_path, and the main screen's count label.
 * Luko_SongAllAdapter reuses setSelected for bulk selection.
 */
package com.norranex.sharedata.share.all.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.music.classes.Luko_Song;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.util.List;

/**
 * Songs with a tick on the selected ones. A tap selects or deselects a song: its path joins or
 * leaves Luko_LoadAllGetData.list_path, and the count label follows.
 */
public class Luko_SongAdapter extends BaseAdapter {
    Context context;
    /**
     * The wildcard lets the subclass pass an ArrayList<Luko_SongAll>.
     */
    List<? extends Luko_Song> songs;

    public Luko_SongAdapter(Context context, List<? extends Luko_Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.luko_adapter_song_item, parent, false);
        }
        // Each binding sets a new click listener that captures this song and this row's tick. A
        // recycled row therefore acts on the song it now shows.
        final Luko_Song song = songs.get(position);
        final Button btnSelected = (Button) convertView.findViewById(R.id.btn_selectedsong);
        ((ImageView) convertView.findViewById(R.id.song_icon)).setImageResource(R.drawable.audio);
        ((TextView) convertView.findViewById(R.id.song_name)).setText(song.getTitle());
        ((TextView) convertView.findViewById(R.id.song_artist)).setText(song.getArtist());
        // The tick is set from the model on every binding, because a recycled row still shows the
        // previous song's state.
        btnSelected.setVisibility(song.isMusicSel() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.rel_songs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(song, !song.isMusicSel());
                btnSelected.setVisibility(song.isMusicSel() ? View.VISIBLE : View.GONE);
            }
        });
        return convertView;
    }

    void setSelected(Luko_Song song, boolean selected) {
        // Returning early when nothing changes stops duplicate paths. Without it, calling
        // selectAll twice would add each path twice, and a single remove would leave one copy
        // behind.
        if (song.isMusicSel() == selected) {
            return;
        }
        song.setIsMusicSel(selected);
        if (selected) {
            Luko_LoadAllGetData.list_path.add(song.getSong_path());
        } else {
            Luko_LoadAllGetData.list_path.remove(song.getSong_path());
        }
        // This writes to the activity's static button, so the main screen's onCreate must have run
        // before any selection change.
        Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
    }
}
