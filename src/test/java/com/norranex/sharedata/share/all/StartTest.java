/*
 * Covers the splash screen's two outcomes. With every permission granted, TestDevice.start goes
 * through the splash to the main screen, which is expected to create the app's directory on
 * external storage, record the camera folder name and gather apps, videos and the combined
 * all-files list. With storage refused, or the request cancelled, the splash finishes without
 * starting another screen.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.activities.Luko_Splash;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import common.Moreapp.adapter.config.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each test starts from an empty MediaStore and an empty selection, because the gathered lists
     * and the selection are static and would carry over.
     */
    @Before
    public void setUp() {
        TestDevice.reset();
    }

    @Test
    public void grantedStartGathersDataAndOpensTheMainScreen() {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        TestDevice.app("Notes", "com.example.notes", "/data/app/com.example.notes-1");
        TestDevice.file("images", "Camera", "beach.jpg", 2_000);
        TestDevice.file("images", "Screenshots", "screen.png", 2_000);
        TestDevice.file("audio", "Music", "song.mp3", 3_000);
        TestDevice.file("video", "Movies", "clip.mp4", 4_000);

        Luko_LoadingActivity main = TestDevice.start();

        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.mDirectoryName).isDirectory());
        // "Camera" is found because the DCIM/Camera directory was created above. screen.png sits
        // in the Screenshots bucket, so it is the one file left out of the four all-files entries.
        assertEquals("Camera", Luko_LoadAllGetData.CameraFolder);
        assertEquals(1, Luko_LoadAllGetData.apps_list.size());
        assertEquals(1, Luko_LoadAllGetData.videos_list.size());
        // the app, the camera folder's photo (not the screenshot), the song and the video
        assertEquals(4, Luko_LoadAllGetData.allfiles_list.size());
        assertEquals("0", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void deniedPermissionClosesTheSplash() {
        // with location already granted, storage is still asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Luko_Splash splash = Robolectric.buildActivity(Luko_Splash.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // All four permissions are asked for even though location was already granted.
        assertEquals(4, asked.length);

        // Only the second result, in the order of asked, is a refusal, and that alone is expected
        // to finish the splash.
        splash.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(splash.isFinishing());
        // The first started activity is the permission request's own intent; taking it off leaves
        // the null check below to see only what came after the results.
        shadowOf(splash).getNextStartedActivity(); // the permission request itself
        assertNull(shadowOf(splash).getNextStartedActivity());

        // a cancelled request gives no results
        Luko_Splash cancelled = Robolectric.buildActivity(Luko_Splash.class).setup().get();
        // An empty results array, as a cancelled request delivers, is also expected to finish the
        // splash.
        cancelled.onRequestPermissionsResult(100, asked, new int[0]);
        assertTrue(cancelled.isFinishing());
    }
}
