/*
 * Acts as the device for the Robolectric tests. reset() opens a fresh in-memory SQLite database
 * and registers this class as the provider for authority "media", so the app's MediaStore queries
 * reach query(), which picks a table from the URI and runs the caller's real selection and sort
 * order. file, song and app add rows or installed packages, and start() grants permissions and
 * walks from the splash to the main screen. reset() must run before the row helpers, since they
 * write to db, which reset() creates.
 */
package com.norranex.sharedata.share.all;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.activities.Luko_Splash;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What a device holds for the tests: installed apps, and a MediaStore ("media") whose tables live
 * in an in-memory database, so that selections and sort orders run for real.
 */
public class TestDevice extends ContentProvider {
    /**
     * Shared by the static helpers and the provider instance Robolectric creates; each reset
     * replaces it, so rows never carry from one test to the next.
     */
    static SQLiteDatabase db;

    /** Starts with no apps and an empty MediaStore, and runs background tasks at once. */
    public static void reset() {
        // A null path makes SQLite open an in-memory database.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "audio", "video"}) {
            // All three media tables share one set of columns, so file() can fill any of them;
            // only song() sets artist and album_id.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _data TEXT,"
                    + " _size INTEGER, bucket_display_name TEXT, artist TEXT, album_id INTEGER)");
        }
        db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, artist TEXT, numsongs INTEGER)");
        Robolectric.setupContentProvider(TestDevice.class, "media");
        // AsyncTask work now runs on the calling thread, so loading completes inside start()
        // unless a test swaps the executor again, as MusicPageTest does.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The selection list is static and would otherwise still hold paths from an earlier test.
        Luko_LoadAllGetData.list_path.clear();
    }

    /** A file of the given MediaStore table ("images", "audio" or "video") in a folder. */
    public static String file(String table, String folder, String name, long size) {
        ContentValues row = new ContentValues();
        row.put("_display_name", name);
        // The title drops everything from the first dot, so "SUMMER trip.mp4" gives "SUMMER trip"
        // and "a.b.mp4" gives "a".
        row.put("title", name.replaceAll("\\..*", ""));
        // The folder name is stored both in the path and as the bucket, so grouping by either
        // gives the same result. The returned path is the value that tests compare with the
        // selection list.
        row.put("_data", "/storage/emulated/0/" + folder + "/" + name);
        row.put("_size", size);
        row.put("bucket_display_name", folder);
        db.insert(table, null, row);
        return row.getAsString("_data");
    }

    /** A song of an album, which is made when it is first named. */
    public static String song(long albumId, String album, String title) {
        // A song uses its album's name as its folder and has a size of 3,000,000 bytes.
        String path = file("audio", album, title + ".mp3", 3_000_000);
        // The row is found again by its path, so two songs with the same album and title would
        // both be updated.
        db.execSQL("UPDATE audio SET album_id = ?, artist = ? WHERE _data = ?", new Object[]{albumId, "Artist", path});
        // INSERT OR IGNORE creates the album only for its first song. numsongs starts at 0 and the
        // next statement adds one per song, so two songs in album 1 leave it at 2.
        db.execSQL("INSERT OR IGNORE INTO albums VALUES (?, ?, ?, 0)", new Object[]{albumId, album, "Artist"});
        db.execSQL("UPDATE albums SET numsongs = numsongs + 1 WHERE _id = ?", new Object[]{albumId});
        return path;
    }

    /** An app with a launcher activity, its archive at dir/base.apk. */
    public static void app(String label, String packageName, String dir) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        // sourceDir and publicSourceDir are both set to dir/base.apk, so either field gives the
        // same archive path.
        app.sourceDir = app.publicSourceDir = dir + "/base.apk";
        app.nonLocalizedLabel = label;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = app;
        // Adding a launcher ResolveInfo makes the app appear in queries for MAIN/LAUNCHER
        // activities, not only in the installed-package list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /** Starts the app at its launcher with every permission granted, and returns its main screen. */
    public static Luko_LoadingActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Luko_Splash splash = Robolectric.buildActivity(Luko_Splash.class).setup().get();
        // Idling runs the work the splash posted before its started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the intent the splash started, so any extras it carries
        // reach the activity.
        return Robolectric.buildActivity(Luko_LoadingActivity.class, next).setup().get();
    }

    /**
     * Matching is by substring of the URI path, and any path without /albums, /images or /video
     * falls back to audio. albums is tested first because audio album URIs also contain "/audio".
     */
    static String table(Uri uri) {
        String path = uri.getPath();
        return path.contains("/albums") ? "albums" : path.contains("/images") ? "images" : path.contains("/video") ? "video" : "audio";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Grouping and having are null, so only the caller's projection, selection, arguments and
        // sort order shape the cursor.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public boolean onCreate() {
        // The database comes from reset(), so there is nothing to set up here.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes through the provider change nothing and return null or 0; the tests add rows
        // straight to db instead.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
