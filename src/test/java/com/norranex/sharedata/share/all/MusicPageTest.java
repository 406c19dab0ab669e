/*
 * Drives the music page of the main screen: it builds two albums on TestDevice, switches the pager
 * to the music page and checks album rows, opening an album, selecting a song, the all-songs list
 * and the select-all box. Selections are read back from the static Luko_LoadAllGetData.list_path
 * and the static counter button on Luko_LoadingActivity, which is why reset() clears the list
 * first. Background tasks are held back in a list so that taps can be made before loading
 * finishes.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPageTest {

    /**
     * Reads the text of the view with the given id inside a row; the cast throws if that id names
     * something other than a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsOpenToTheirSongsAndAllSongsCanBeSelectedAtOnce() {
        TestDevice.reset();
        // Album 1 "Rock" gets two songs and album 2 "Jazz" gets one. Beta is added before Alpha,
        // so Alpha coming first in the opened album shows the songs are sorted, not kept in insert
        // order.
        TestDevice.song(1, "Rock", "Beta");
        String alpha = TestDevice.song(1, "Rock", "Alpha");
        TestDevice.song(2, "Jazz", "Gamma");
        Luko_LoadingActivity main = TestDevice.start();
        List<Runnable> loading = new ArrayList<>();
        // Replaces the run-at-once executor set by reset() and collects AsyncTask work in loading
        // instead, so the three clicks below happen before any song is loaded.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // taps made before the songs have loaded wait for them
        main.findViewById(R.id.check_boxSelectAllMuc).performClick();
        main.findViewById(R.id.btn_allsong).performClick();
        main.findViewById(R.id.btn_album).performClick();
        // Running the queued tasks and then idling the main looper delivers their results on the
        // main thread, which finishes the loads and the taps that waited for them.
        loading.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        ListView albums = (ListView) main.findViewById(R.id.lv_album);
        assertEquals(2, albums.getAdapter().getCount());
        // Position 1 is Rock and position 0 is Jazz, although Rock has the lower id. "2 Song(s)"
        // is the numsongs count that TestDevice.song kept.
        View rock = albums.getAdapter().getView(1, null, albums);
        assertEquals("Rock", text(rock, R.id.audio_name));
        assertEquals("2 Song(s)", text(rock, R.id.audio_size));

        albums.performItemClick(rock, 1, 1);
        ListView songs = (ListView) main.findViewById(R.id.lv_songs);
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals(2, songs.getAdapter().getCount());
        View row = songs.getAdapter().getView(0, null, songs);
        assertEquals("Alpha", text(row, R.id.song_name));
        row.findViewById(R.id.rel_songs).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_selectedsong).getVisibility());
        assertEquals(Arrays.asList(alpha), Luko_LoadAllGetData.list_path);
        assertEquals("1", Luko_LoadingActivity.btnSelectedCount.getText().toString());

        // Switching to all songs keeps the earlier selection, so among the three rows only Alpha
        // shows its selected mark.
        main.findViewById(R.id.btn_allsong).performClick();
        assertEquals(3, songs.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View song = songs.getAdapter().getView(i, null, songs);
            assertEquals(text(song, R.id.song_name).equals("Alpha") ? View.VISIBLE : View.GONE,
                    song.findViewById(R.id.btn_selectedsong).getVisibility());
        }

        // Select-all is a toggle: the first click puts all three paths in the shared list, and the
        // second empties it and sets the counter back to "0".
        main.findViewById(R.id.check_boxSelectAllMuc).performClick();
        assertEquals(3, Luko_LoadAllGetData.list_path.size());
        assertEquals("UnSelect All", text(main.getWindow().getDecorView(), R.id.text_SelectAllMus));
        main.findViewById(R.id.check_boxSelectAllMuc).performClick();
        assertTrue(Luko_LoadAllGetData.list_path.isEmpty());
        assertEquals("0", Luko_LoadingActivity.btnSelectedCount.getText().toString());

        main.findViewById(R.id.btn_album).performClick();
        assertEquals(View.VISIBLE, albums.getVisibility());
    }
}
