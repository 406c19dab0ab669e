/*
 * Builds one media entry from one of four sources: a MediaStore video cursor row, a file on disk,
 * Properties keyed by MediaStore image columns, or Properties keyed by the names in
 * Luko_ReciveMediaItems. Each source fills the id, size, path and title. The cursor and file
 * sources also decode a small thumbnail into img. apk_file reads an APK's label through
 * PackageManager, and getImgbm samples an image down. The static counter and total_files_size are
 * shared by every instance in the process.
 */
package com.norranex.sharedata.share.all.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import com.norranex.sharedata.share.all.classes.Luko_ItemsVolumeGet;

import java.io.File;
import java.util.Properties;

public class Luko_MediaItem {
    public long mId;
    public String mData;
    public String mTitle;
    public long mSize;
    public Bitmap img;
    String dn;
    /**
     * Next id for items made from files: each such item takes the current value and then
     * increments it, so the first gets 0 and the second gets 1.
     */
    static int id = 0;
    /**
     * Process-wide total, unlike total_size below, which belongs to one item and comes from
     * received properties.
     */
    public static long total_files_size;
    public long total_size;
    public int selectCount;

    public static long getTotal_files_size() {
        return total_files_size;
    }

    public static void setTotal_files_size(long total_files_size) {
        Luko_MediaItem.total_files_size = total_files_size;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public Luko_MediaItem() {

    }

    /**
     * Reads the row the cursor is already positioned on. A null, closed or exhausted cursor leaves
     * every field at its default. Making the micro thumbnail here reads the video file itself.
     */
    public Luko_MediaItem(Cursor cursor) {

        if (cursor != null) {
            if (!cursor.isClosed() && !cursor.isAfterLast()) {
                mId = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.Media._ID));

                mSize = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.Media.SIZE));

                mData = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.DATA));

                mTitle = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.TITLE));
                dn = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                img = ThumbnailUtils.createVideoThumbnail(cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.DATA)), MediaStore.Video.Thumbnails.MICRO_KIND);

            }
        }

    }


    public Luko_MediaItem(File file, Context context) {
        mId = id++;
        mSize = file.length();
        mData = file.getAbsolutePath();
        // An installed app's package file is named base.apk, so the title uses the app's label
        // instead; for example, a label of Notes gives Notes.apk.
        if (file.getName().equals("base.apk")) {
            mTitle = apk_file(file, context);
        } else {
            mTitle = file.getName();
        }
        img = getImgbm(file.getAbsolutePath());
        Log.i("iaminszd", " apk name = " + mTitle);
    }

    /**
     * Keys are MediaStore image column names. A missing or non-numeric id or size leaves that
     * field at 0 and continues.
     */
    public Luko_MediaItem(Properties prop) {
        try {
            mId = Integer.parseInt(prop.getProperty(MediaStore.Images.Media._ID));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            mSize = Long.parseLong(prop.getProperty(MediaStore.Images.Media.SIZE));
            Log.i("sizevalue", "" + mSize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mData = prop.getProperty(MediaStore.Images.Media.DATA);
        mTitle = prop.getProperty(MediaStore.Images.Media.TITLE);
    }

    /**
     * Reads the keys of Luko_ReciveMediaItems, such as _id and _msize; String.valueOf on those
     * String fields returns each key unchanged. Id and size failures are caught as in the
     * constructor above. The total size is parsed without a catch, so a missing or non-numeric
     * _mtptalsize value throws NumberFormatException out of the constructor.
     */
    public Luko_MediaItem(Properties prop, Context context) {
        Luko_ReciveMediaItems reciveMediaItems = new Luko_ReciveMediaItems();
        try {
            mId = Integer.parseInt(prop.getProperty(String.valueOf(reciveMediaItems.mId)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            mSize = Long.parseLong(prop.getProperty(String.valueOf(reciveMediaItems.mSize)));
            Log.i("sizevalue", "" + reciveMediaItems.mSize);
            Log.i("iaminrl", " lines  size = " + Luko_ItemsVolumeGet.getHumanReadableSize(mSize, context));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mData = prop.getProperty(reciveMediaItems.mData);
        mTitle = prop.getProperty(reciveMediaItems.mTitle);
        total_size = Long.parseLong(prop.getProperty(reciveMediaItems.mTotalSize));

        Log.i("iaminrl", " lines  Total size = " + total_size);
    }

    public String apk_file(File file, Context context) {
        Log.i("iaminszd", "file.getAbsolutePath() =  " + file.getAbsolutePath());
        String apkFilePath = file.getAbsolutePath();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath, 0);
        // Pointing sourceDir and publicSourceDir at the archive lets loadLabel and loadIcon read
        // resources from the file itself.
        pi.applicationInfo.sourceDir = apkFilePath;
        pi.applicationInfo.publicSourceDir = apkFilePath;
        pi.applicationInfo.loadIcon(pm);
        String appName = (String) pi.applicationInfo.loadLabel(pm);
        Log.i("iaminszd", "file.getName() =  " + appName);
        return appName + ".apk";
    }

    /**
     * Decodes a thumbnail, sampled down so that the shorter side stays near the 96 pixels of a
     * micro video thumbnail. Returns null for files BitmapFactory cannot decode.
     */
    public Bitmap getImgbm(String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        // For example, a 4000x3000 photo gives 3000/96 = 31, which the decoder rounds down to a
        // power of two, 16. If the bounds pass fails, outWidth and outHeight are -1, the quotient
        // is 0, and max keeps the sample size at 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 96);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(photoPath, options);
    }
}
