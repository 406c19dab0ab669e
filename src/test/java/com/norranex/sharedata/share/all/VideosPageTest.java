/*
 * Checks the videos page. Videos are grouped into folders by bucket, and opening a folder lists
 * its videos. Tapping a video toggles its selection in four places: the shared path list, the
 * counter, the running total size on Luko_MediaItem and the file list that
 * Luko_VideoItemsadapter.SendData returns. A back press then returns from the file list to the
 * folders without finishing the screen.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.adapter.Luko_VideoItemsadapter;
import com.norranex.sharedata.share.all.model.Luko_MediaItem;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideosPageTest {

    @Test
    public void foldersOpenToTheirVideosWhichTapsSelectAndDeselect() {
        TestDevice.reset();
        // Movies gets a.mp4 and b.mp4 and Camera gets clip.mp4, so the row at position 0 reads "2
        // File(s)" and Camera at position 1 reads "1 File(s)".
        TestDevice.file("video", "Movies", "a.mp4", 2_000_000);
        String clip = TestDevice.file("video", "Camera", "clip.mp4", 5_000_000);
        TestDevice.file("video", "Movies", "b.mp4", 3_000_000);
        Luko_LoadingActivity main = TestDevice.start();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);

        ListView folders = (ListView) main.findViewById(R.id.lv_videofolders);
        assertEquals(2, folders.getAdapter().getCount());
        View camera = folders.getAdapter().getView(1, null, folders);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.audio_name)).getText().toString());
        assertEquals("1 File(s)", ((TextView) camera.findViewById(R.id.audio_size)).getText().toString());
        assertEquals("2 File(s)", ((TextView) folders.getAdapter().getView(0, null, folders).findViewById(R.id.audio_size)).getText().toString());

        folders.performItemClick(camera, 1, 1);
        ListView videos = (ListView) main.findViewById(R.id.lv_videofiles);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(1, videos.getAdapter().getCount());
        View row = videos.getAdapter().getView(0, null, videos);
        // 5,000,000 bytes divided by 1,048,576 is about 4.77, which shows to one decimal as "4.8
        // MiB".
        assertEquals("4.8 MiB", ((TextView) row.findViewById(R.id.audio_size)).getText().toString());

        // The total is static and may hold sizes from earlier selections, so the check is relative
        // to the value read before the tap.
        long total = Luko_MediaItem.getTotal_files_size();
        row.findViewById(R.id.rel_videos).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_selectedvideo).getVisibility());
        assertEquals(Arrays.asList(clip), Luko_LoadAllGetData.list_path);
        assertEquals("1", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertEquals(total + 5_000_000, Luko_MediaItem.getTotal_files_size());
        // SendData is expected to hold the selected video as a File built from the same path.
        assertEquals(Arrays.asList(new File(clip)), Luko_VideoItemsadapter.SendData());

        row.findViewById(R.id.rel_videos).performClick();
        assertTrue(Luko_LoadAllGetData.list_path.isEmpty());
        assertEquals(total, Luko_MediaItem.getTotal_files_size());
        assertTrue(Luko_VideoItemsadapter.SendData().isEmpty());

        // A back press from an open folder is expected to return to the folder list rather than
        // close the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, folders.getVisibility());
        assertEquals(View.GONE, videos.getVisibility());
        assertTrue(!main.isFinishing());
    }
}
