/*
 * Shows the device's music in one fragment page, switching a shared screen area between an album
 * list, the songs of a tapped album and a list of all songs by hiding the other lists. onCreate
 * starts LoadAllData, which reads all songs off the main thread and builds the all-songs adapter
 * when it finishes. onActivityCreated finds the views, builds the album list and wires the
 * buttons. Static flags in Luko_LoadAllGetData remember which list was shown so a rebuilt view can
 * restore it, and its list_path holds the paths already chosen, which the two refresh methods turn
 * into selected marks.
 */
package com.norranex.sharedata.share.all.music;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.fragments.Luko_MpFourFragm;
import com.norranex.sharedata.share.all.music.adapter.Luko_AlbumrAdapter;
import com.norranex.sharedata.share.all.music.adapter.Luko_ArtistAdapter;
import com.norranex.sharedata.share.all.music.adapter.Luko_SongAdapter;
import com.norranex.sharedata.share.all.music.adapter.Luko_SongAllAdapter;
import com.norranex.sharedata.share.all.music.classes.Luko_Album;
import com.norranex.sharedata.share.all.music.classes.Luko_Artist;
import com.norranex.sharedata.share.all.music.classes.Luko_MusicLibrary;
import com.norranex.sharedata.share.all.music.classes.Luko_Song;
import com.norranex.sharedata.share.all.music.classes.Luko_SongAll;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.util.ArrayList;

public class Luko_MusicActivity extends Fragment {

    // Store instance variables
    private static final String ARG_POSITION = "position";
    /**
     * Four lists share one screen area, and the switch methods leave only one of them visible.
     */
    public ListView lvAlbum, lvArtist, lvSongs, lvplaylist;
    Luko_MusicLibrary lukoMusicLibrary_obj;
    Luko_ArtistAdapter lukoArtistAdapter_obj;
    public Luko_AlbumrAdapter lukoAlbumrAdapter_ob;
    public Luko_SongAdapter lukoSongAdapter_obj;
    public Luko_SongAllAdapter lukoSongAllAdapter_ob;
    /**
     * Set to the latest instance in onActivityCreated, so other classes can reach this page
     * through getLukoMusicActivity_obj.
     */
    public static Luko_MusicActivity lukoMusicActivity_obj;
    ArrayList<Luko_Album> albums_arraylist;
    ArrayList<Luko_Artist> lukoArtist_arraylist;
    ArrayList<Luko_Song> songs_arraylist;
    ArrayList<Luko_SongAll> songsall_arraylist;
    Button btnAllSongs, btnAlbum;
    Button btnSelectedAll;
    TextView tvSelected;
    /**
     * Select-all state for the all-songs list. It is kept on the instance, so a new view built for
     * the same fragment shows the same state.
     */
    boolean isChecked = false;


    // newInstance constructor for creating fragment with arguments
    public static Luko_MusicActivity newInstance(int position) {
        Luko_MusicActivity f = new Luko_MusicActivity();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        // Loading starts before the view exists, and its result is applied in onPostExecute.
        new LoadAllData().execute();
        Log.i("iamino", " Images Fragment OnCreat");
    }

    // Inflate the fragment layout we defined above for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.luko_activity_music2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lvAlbum = (ListView) getActivity().findViewById(R.id.lv_album);
        lvArtist = (ListView) getActivity().findViewById(R.id.lv_artist);
        lvSongs = (ListView) getActivity().findViewById(R.id.lv_songs);
        lvplaylist = (ListView) getActivity().findViewById(R.id.lv_playlist);
        btnAllSongs = (Button) getActivity().findViewById(R.id.btn_allsong);
        btnAlbum = (Button) getActivity().findViewById(R.id.btn_album);
        tvSelected = (TextView) getActivity().findViewById(R.id.text_SelectAllMus);
        btnSelectedAll = (Button) getActivity().findViewById(R.id.check_boxSelectAllMuc);
        lukoMusicActivity_obj = this;

        // music_createview turns true once a loader has finished, so this branch restores the list
        // last shown: all songs, the opened album's songs, or albums.
        if (Luko_LoadAllGetData.music_createview) {
            if (Luko_LoadAllGetData.music_isAllSong) {
                hide_all();
                lvSongs.setVisibility(View.VISIBLE);
                lvSongs.setAdapter(lukoSongAllAdapter_ob);
            } else if (Luko_LoadAllGetData.music_isMusicAlbumOpen) {
                Luko_LoadAllGetData.music_isMusicFragment = true;
                hide_all();
                lvSongs.setVisibility(View.VISIBLE);
                lvSongs.setAdapter(lukoSongAdapter_obj);
            } else {
                hide_all();
                lvAlbum.setVisibility(View.VISIBLE);
                lvAlbum.setAdapter(lukoAlbumrAdapter_ob);
            }
        }

        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both flags false, a rebuilt view shows the albums.
                Luko_LoadAllGetData.music_isMusicAlbumOpen = false;
                Luko_LoadAllGetData.music_isAllSong = false;
                ALBUM();
            }
        });

        btnAllSongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Luko_LoadAllGetData.music_isMusicAlbumOpen = false;
                // Opening all songs clears the album flag, so a rebuilt view shows all songs.
                Luko_LoadAllGetData.music_isAllSong = true;
                SONGS();
            }
        });

        // Album data is read on the main thread here, whereas all songs are read by the background
        // loader.
        lukoMusicLibrary_obj = new Luko_MusicLibrary(getActivity().getContentResolver(), getActivity());

        albums_arraylist = new ArrayList<Luko_Album>(lukoMusicLibrary_obj.getAlbums(null));
        lukoAlbumrAdapter_ob = new Luko_AlbumrAdapter(getActivity(), albums_arraylist);
        lvAlbum.setAdapter(lukoAlbumrAdapter_ob);
        lvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // These flags let onActivityCreated reopen this album's song list if the view is
                // rebuilt.
                Luko_LoadAllGetData.music_isMusicAlbumOpen = true;
                Luko_LoadAllGetData.music_isAllSong = false;
                Luko_LoadAllGetData.music_isMusicFragment = true;
                // Loads the tapped album's songs by album id into a new adapter, which replaces
                // any album shown before.
                songs_arraylist = new ArrayList<Luko_Song>(lukoMusicLibrary_obj.getAlbumSongs(albums_arraylist.get(position).getmAlbumId()));
                lukoSongAdapter_obj = new Luko_SongAdapter(getActivity(), songs_arraylist);
                lvSongs.setAdapter(lukoSongAdapter_obj);

                hide_all();
                lvSongs.setVisibility(View.VISIBLE);
                album_songs_refresh();
                Log.i("iamink", "albums_arraylist.get(position).getmAlbumId()  = " + albums_arraylist.get(position).getmAlbumId());
            }
        });

        // Brings the select-all button and its label in line with isChecked before any click.
        if (isChecked) {
            btnSelectedAll.setBackgroundResource(R.drawable.cbchk_blue);
            tvSelected.setText("UnSelect All");
        } else {
            btnSelectedAll.setBackgroundResource(R.drawable.cbunchk_blue);
            tvSelected.setText("Select All");
        }


        // Acts only on the all-songs adapter, which exists only after the loader finishes; until
        // then a tap does nothing. Lists of album songs are not touched.
        btnSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("iamin", " Audio clicked");
                if (lukoSongAllAdapter_ob == null) {
                    return;
                }
                if (isChecked) {
                    isChecked = false;
                    btnSelectedAll.setBackgroundResource(R.drawable.cbunchk_blue);
                    lukoSongAllAdapter_ob.unselectAll();
                    lukoSongAllAdapter_ob.notifyDataSetChanged();
                    tvSelected.setText("Select All");
                } else {
                    isChecked = true;
                    btnSelectedAll.setBackgroundResource(R.drawable.cbchk_blue);
                    lukoSongAllAdapter_ob.selectAll();
                    lukoSongAllAdapter_ob.notifyDataSetChanged();
                    tvSelected.setText("UnSelect All");
                }
            }
        });
    }


    public void ALBUM() {
        hide_all();
        lvAlbum.setVisibility(View.VISIBLE);
    }

    public void ARTIST() {
        hide_all();
        lvArtist.setVisibility(View.VISIBLE);
    }

    public void PLAYLIST() {
        hide_all();
        lvSongs.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the all-songs adapter back on the shared songs list before showing it, since an opened
     * album may have replaced it, and then re-marks selections. Before the loader finishes the
     * adapter is null, so the list shows nothing.
     */
    public void SONGS() {

        lvSongs.setAdapter(lukoSongAllAdapter_ob);
        hide_all();
        lvSongs.setVisibility(View.VISIBLE);
        allsongs_refresh();
    }

    /**
     * Hides all four lists; each caller then shows one, so only that list is visible.
     */
    public void hide_all() {
        lvAlbum.setVisibility(View.GONE);
        lvArtist.setVisibility(View.GONE);
        lvSongs.setVisibility(View.GONE);
        lvplaylist.setVisibility(View.GONE);
    }

    /**
     * Marks each song of the opened album whose path equals an entry in list_path, so it needs the
     * songs_arraylist and lukoSongAdapter_obj that the album tap sets. All marks are cleared
     * first, so songs removed from list_path lose theirs, and a duplicate path only sets the same
     * mark again. For example, list_path [/a.mp3] against songs /a.mp3 and /b.mp3 marks only the
     * first. The cost grows with the number of songs times the number of paths.
     */
    public void album_songs_refresh() {
        for (int k = 0; k < songs_arraylist.size(); k++) {
            songs_arraylist.get(k).setIsMusicSel(false);
        }

        for (int i = 0; i < songs_arraylist.size(); i++) {
            Log.i("iamini", " appLists_array_obj path = " + songs_arraylist.get(i).getSong_path());
            for (int j = 0; j < Luko_LoadAllGetData.list_path.size(); j++) {
                Log.i("iamini", " appLists_array_obj path = " + Luko_LoadAllGetData.list_path.get(j));

                if (Luko_LoadAllGetData.list_path.get(j).equals(songs_arraylist.get(i).getSong_path())) {
                    songs_arraylist.get(i).setIsMusicSel(true);
                }
            }
        }
        lukoSongAdapter_obj.notifyDataSetChanged();
    }

    /**
     * Same matching for the all-songs list. Until the loader has made the all-songs adapter there
     * is nothing to mark; the loader refreshes the list when it finishes.
     */
    public void allsongs_refresh() {
        if (lukoSongAllAdapter_ob == null) {
            return;
        }
        for (int k = 0; k < songsall_arraylist.size(); k++) {
            songsall_arraylist.get(k).setIsMusicSel(false);
        }

        for (int i = 0; i < songsall_arraylist.size(); i++) {
            Log.i("iamini", " appLists_array_obj path = " + songsall_arraylist.get(i).getSong_path());
            for (int j = 0; j < Luko_LoadAllGetData.list_path.size(); j++) {
                Log.i("iamini", " appLists_array_obj path = " + Luko_LoadAllGetData.list_path.get(j));

                if (Luko_LoadAllGetData.list_path.get(j).equals(songsall_arraylist.get(i).getSong_path())) {
                    songsall_arraylist.get(i).setIsMusicSel(true);
                }
            }
        }
        lukoSongAllAdapter_ob.notifyDataSetChanged();
    }

    public static Luko_MusicActivity getLukoMusicActivity_obj() {
        return lukoMusicActivity_obj;
    }

    /**
     * Called as the pager shows or leaves this page. When the page is shown, the flags record that
     * music, not video or images, is the current page.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            Luko_MpFourFragm.getVideoFragment_obj().isVideoFragment = false;
            Luko_LoadAllGetData.isImageFragment = false;
            Luko_LoadAllGetData.music_isMusicFragment = true;
        }
    }


    /**
     * Fills songsall_arraylist in the background, then builds the all-songs adapter on the main
     * thread and sets music_createview so that later views restore their lists.
     */
    private class LoadAllData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and replaces the shared lukoMusicLibrary_obj with its own
            // instance.
            lukoMusicLibrary_obj = new Luko_MusicLibrary(getActivity().getContentResolver(), getActivity());
            songsall_arraylist = new ArrayList<Luko_SongAll>(lukoMusicLibrary_obj.getAllSongs());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the adapter and the list can be touched
            // here. Marking selections right after this gives songs chosen before loading finished
            // their marks.
            Luko_LoadAllGetData.music_createview = true;
            lukoSongAllAdapter_ob = new Luko_SongAllAdapter(getActivity(), songsall_arraylist);
            lvSongs.setAdapter(lukoSongAllAdapter_ob);
            allsongs_refresh();
        }
    }

}
