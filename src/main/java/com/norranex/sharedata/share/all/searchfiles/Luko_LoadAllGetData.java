/*
 * An AsyncTask that, in the background, gathers the installed apps, photos from the CameraFolder
 * bucket, all audio files and all videos. It builds the search rows in that order: apps, photos,
 * audio, then videos. Lists are built locally and swapped into the static fields at the end,
 * except apps_list, which is set as soon as it is read. onPostExecute runs on the main thread,
 * starts the main screen (which reads these statics in onCreate) and finishes the activity that
 * launched the task. list_path is the selection state shared across every page.
 */
package com.norranex.sharedata.share.all.searchfiles;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.classes.Luko_InstallApkz;
import com.norranex.sharedata.share.all.model.Luko_AppList;
import com.norranex.sharedata.share.all.model.Luko_VideoItems;

import java.util.ArrayList;

/**
 * Gathers, off the main thread, what the pages show: the installed apps, the videos, and the rows
 * of the search over all files. Then it opens the main screen and closes the splash that started
 * it.
 */
public class Luko_LoadAllGetData extends AsyncTask<Void, Void, Void> {

    /**
     * Paths of everything the user has selected, on every page.
     */
    public static ArrayList<String> list_path = new ArrayList<>();
    /**
     * Name of the DCIM subfolder whose photos are gathered, set by the splash.
     */
    public static String CameraFolder;
    public static boolean music_createview;
    public static boolean music_isAllSong;
    public static boolean music_isMusicAlbumOpen;
    public static boolean music_isMusicFragment;
    public static boolean isImageFragment;

    /**
     * Screens that already hold one of these list objects keep it; a reload replaces the field,
     * not the contents.
     */
    public static ArrayList<Luko_AppList> apps_list = new ArrayList<>();
    public static ArrayList<Luko_VideoItems> videos_list = new ArrayList<>();
    public static ArrayList<Luko_GetSetAllFiles> allfiles_list = new ArrayList<>();

    Activity activity;
    ContentResolver contentResolver;

    public Luko_LoadAllGetData(Activity activity, ContentResolver contentResolver) {
        this.activity = activity;
        this.contentResolver = contentResolver;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ArrayList<Luko_GetSetAllFiles> allfiles = new ArrayList<>();
        // apps_list is replaced at once, unlike the video and search lists, which are replaced
        // only at the end.
        apps_list = Luko_InstallApkz.GetInstalledAppList(activity);
        for (Luko_AppList app : apps_list) {
            allfiles.add(new Luko_GetSetAllFiles(Luko_GetSetAllFiles.t_apps, app.getName(), app.getApp_path(), app.getIcon()));
        }
        addFiles(allfiles, Luko_GetSetAllFiles.t_photo, query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", CameraFolder));
        // With no selection, every audio file becomes a row.
        addFiles(allfiles, Luko_GetSetAllFiles.t_audio, query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null));

        ArrayList<Luko_VideoItems> videos = new ArrayList<>();
        Cursor cursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        // A null cursor gives no videos instead of failing.
        while (cursor != null && cursor.moveToNext()) {
            videos.add(new Luko_VideoItems(string(cursor, MediaStore.Video.Media.DISPLAY_NAME),
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)),
                    string(cursor, MediaStore.Video.Media.DATA), string(cursor, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
        }
        if (cursor != null) {
            cursor.close();
        }
        // Video rows are added after the cursor is read, using the file path as the row's path.
        for (Luko_VideoItems video : videos) {
            allfiles.add(new Luko_GetSetAllFiles(Luko_GetSetAllFiles.t_video, video.getVideo_name(), video.getVideo_icon_path(), null));
        }
        // Both fields are set only after every query finishes, so a reader never sees a half-built
        // list.
        videos_list = videos;
        allfiles_list = allfiles;
        return null;
    }

    private Cursor query(Uri uri, String selection, String... selectionArgs) {
        // Sorting by display name keeps each group in name order; for example, photos b.jpg and
        // a.jpg give rows a.jpg, b.jpg.
        return contentResolver.query(uri, null, selection, selectionArgs, MediaStore.MediaColumns.DISPLAY_NAME);
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /**
     * Adds a row of the given type for each file that the query found.
     */
    private void addFiles(ArrayList<Luko_GetSetAllFiles> allfiles, String type, Cursor cursor) {
        // A null cursor adds nothing, so the other groups still load.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            allfiles.add(new Luko_GetSetAllFiles(type, string(cursor, MediaStore.MediaColumns.DISPLAY_NAME),
                    string(cursor, MediaStore.MediaColumns.DATA), null));
        }
        cursor.close();
    }

    @Override
    protected void onPostExecute(Void result) {
        // Finishing the launching activity keeps back on the main screen from returning to it.
        activity.startActivity(new Intent(activity, Luko_LoadingActivity.class));
        activity.finish();
    }
}
