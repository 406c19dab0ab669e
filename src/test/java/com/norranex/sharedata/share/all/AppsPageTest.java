/*
 * Robolectric tests of the apps page. They check that a tap and select-all keep the tick,
 * list_path, the count label, SendData and the total size in step. They also check that system
 * apps and Play services are left out, and where size units change. Each test starts from
 * TestDevice.reset with one registered app, Notes, and the US locale.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.adapter.Luko_apkzAdapter;
import com.norranex.sharedata.share.all.classes.Luko_InstallApkz;
import com.norranex.sharedata.share.all.classes.Luko_ItemsVolumeGet;
import com.norranex.sharedata.share.all.model.Luko_AppList;
import com.norranex.sharedata.share.all.model.Luko_MediaItem;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppsPageTest {
    /**
     * The expected path is the registered app directory plus "/base.apk".
     */
    static final String NOTES = "/data/app/com.example.notes-1/base.apk";

    @Before
    public void setUp() {
        TestDevice.reset();
        // The US locale fixes the decimal point, so "1.5 KiB" matches exactly.
        Locale.setDefault(Locale.US);
        TestDevice.app("Notes", "com.example.notes", "/data/app/com.example.notes-1");
    }

    @Test
    public void tapSelectsAndDeselectsAnApp() {
        Luko_LoadingActivity main = TestDevice.start();
        ListView apps = (ListView) main.findViewById(R.id.lv_apps);
        // A null convertView forces a fresh row, and this test keeps its reference.
        View row = apps.getAdapter().getView(0, null, apps);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.list_app_name)).getText().toString());

        row.findViewById(R.id.rel_items).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_selectedapp).getVisibility());
        // One tap adds exactly the Notes archive path, and the label reads "1".
        assertEquals(Arrays.asList(NOTES), Luko_LoadAllGetData.list_path);
        assertEquals("1", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertEquals(Arrays.asList(new File(NOTES)), Luko_apkzAdapter.SendData());

        row.findViewById(R.id.rel_items).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.btn_selectedapp).getVisibility());
        assertTrue(Luko_LoadAllGetData.list_path.isEmpty());
        assertTrue(Luko_apkzAdapter.SendData().isEmpty());

        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Once the pager moves to page 1 (videos), SendData is expected to return null.
        assertNull(Luko_apkzAdapter.SendData());
    }

    @Test
    public void selectAllSelectsEveryAppAndAgainUnselectsThem() {
        TestDevice.app("Maps", "com.example.maps", "/data/app/com.example.maps-1");
        Luko_LoadingActivity main = TestDevice.start();
        View selectAll = main.findViewById(R.id.check_boxSelectAllApp);
        for (Luko_AppList app : Luko_apkzAdapter.listStorage) {
            // Fixed sizes make the totals checkable against the baseline captured next.
            app.setApp_size(1_000); // as if each archive could be read
        }
        long total = Luko_MediaItem.getTotal_files_size();

        // Two apps, Notes and Maps, give two paths and 2,000 added to the total.
        selectAll.performClick();
        assertEquals(2, Luko_LoadAllGetData.list_path.size());
        assertEquals(total + 2_000, Luko_MediaItem.getTotal_files_size());
        assertEquals("UnSelect All", ((TextView) main.findViewById(R.id.text_SelectAllApp)).getText().toString());
        ListView apps = (ListView) main.findViewById(R.id.lv_apps);
        // Tapping one selected row deselects it, taking 1,000 back off.
        apps.getAdapter().getView(0, null, apps).findViewById(R.id.rel_items).performClick();
        assertEquals(total + 1_000, Luko_MediaItem.getTotal_files_size());
        // The second tap unselects everything. The total returns exactly to the baseline, so the
        // app already deselected is not subtracted twice.
        selectAll.performClick();
        assertTrue(Luko_LoadAllGetData.list_path.isEmpty());
        assertEquals(total, Luko_MediaItem.getTotal_files_size());
        assertEquals("0", Luko_LoadingActivity.btnSelectedCount.getText().toString());
    }

    @Test
    public void onlyUserAppsOtherThanPlayServicesAreListed() {
        // A /system/app install and Play services are both left out, leaving only Notes.
        TestDevice.app("Settings", "com.android.settings", "/system/app/Settings");
        TestDevice.app("Play services", "com.google.android.gms", "/data/app/com.google.android.gms-1");
        ArrayList<Luko_AppList> apps = Luko_InstallApkz.GetInstalledAppList(RuntimeEnvironment.getApplication());
        assertEquals(1, apps.size());
        assertEquals("com.example.notes", apps.get(0).getApp_pkg());
    }

    @Test
    public void sizesChangeUnitAtEachPowerOf1024() {
        // Each value is printed in the largest unit it has reached. For example, 1024*1024-1 =
        // 1048575 B is still below 1 MiB, and 1048575/1024 is about 1023.999, which prints as
        // "1024.0 KiB". 1536*1024 prints as "1.5 MiB".
        String[] expected = {"1023 B", "1.0 KiB", "1.5 KiB", "1024.0 KiB", "1.0 MiB", "1.5 MiB", "1.0 GiB"};
        long[] sizes = {1023, 1024, 1536, 1024 * 1024 - 1, 1024 * 1024, 1536 * 1024, 1024L * 1024 * 1024};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(expected[i], Luko_ItemsVolumeGet.getHumanReadableSize(sizes[i], RuntimeEnvironment.getApplication()));
        }
    }
}
