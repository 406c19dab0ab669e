/*
 * Types into the main screen's search field and checks the all-files result list across apps,
 * images, audio and video. Matching is expected to ignore case: "sUmMeR" finds the app "Summer
 * Notes", summer.jpg and "SUMMER trip.mp4" but not winter.mp3. Clearing the text shows all four
 * items again with the pager visible.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedTextShowsTheMatchingFilesOfEveryKind() {
        TestDevice.reset();
        // DCIM/Camera is created so the photo filed under bucket "Camera" is counted; StartTest
        // shows that a photo in another bucket stays out of the all-files list.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        TestDevice.app("Summer Notes", "com.example.notes", "/data/app/com.example.notes-1");
        TestDevice.file("images", "Camera", "summer.jpg", 2_000);
        TestDevice.file("audio", "Music", "winter.mp3", 3_000);
        String video = TestDevice.file("video", "Movies", "SUMMER trip.mp4", 4_000);
        Luko_LoadingActivity main = TestDevice.start();
        EditText search = (EditText) main.findViewById(R.id.et_search);
        ListView results = (ListView) main.findViewById(R.id.lv_allfiles);

        search.setText("sUmMeR");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(3, results.getAdapter().getCount());
        search.setText("");
        assertEquals(4, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpager).getVisibility());

        search.setText("trip");
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("SUMMER trip.mp4", ((TextView) row.findViewById(R.id.tv_allitems)).getText().toString());
        // Tapping the same row twice toggles it. The first tap adds the video's path to the shared
        // list and sets the counter to "1", and the second tap removes the path.
        row.findViewById(R.id.rel_allitems).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_selecteditem).getVisibility());
        assertEquals(Arrays.asList(video), Luko_LoadAllGetData.list_path);
        assertEquals("1", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        row.findViewById(R.id.rel_allitems).performClick();
        assertEquals(0, Luko_LoadAllGetData.list_path.size());
    }
}
