/*
 * Builds the list of apps the user can share. It asks the package manager for every activity with
 * the MAIN action and LAUNCHER category, and keeps only those whose APK path starts with
 * /data/app/, leaving out one named package. Each kept entry carries its label, icon, package
 * name, APK file length and path. The private formatter reads the context that GetInstalledAppList
 * stores in a static field, so it works only after that method has run.
 */
package com.norranex.sharedata.share.all.classes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.model.Luko_AppList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luko_InstallApkz {

    public static ArrayList<Luko_AppList> GetInstalledAppList(Context context) {
        appContext = context;
        ArrayList<Luko_AppList> list_apps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The result holds one entry per launcher activity, so an app with two such activities
        // passes the filter twice.
        List<ResolveInfo> allAppsList = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo ri : allAppsList) {
            Drawable drawableIcon = context.getPackageManager().getApplicationIcon(ri.activityInfo.applicationInfo);
            String strAppPath = ri.activityInfo.applicationInfo.publicSourceDir.toString();
            String strPackageName = ri.activityInfo.applicationInfo.packageName.toString();

            String myLabel = (String)
                    (ri != null ? context.getPackageManager()
                            .getApplicationLabel(ri.activityInfo.applicationInfo) : "???");

            // File.length gives 0 when the file is missing or cannot be read.
            long apkSize = new File(ri.activityInfo.applicationInfo.publicSourceDir).length();
            Log.i("iamin", " app name  = " + myLabel+" size  = "+getHumanReadableSize(apkSize));

            // only apps installed by the user
            if (strAppPath.startsWith("/data/app/")) {
                try {
                    Log.i("iamin", "Package : " + strPackageName);
                    if (!strPackageName.equals("com.google.android.gms")){
                        list_apps.add(new Luko_AppList(myLabel,
                        drawableIcon, strPackageName,apkSize, false ,strAppPath));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list_apps;
    }

    /**
     * Overwritten on each GetInstalledAppList call and read only by the formatter below.
     */
    static Context appContext;
    /**
     * Each unit divides as a double, so 1,536 bytes shows as 1.5 KiB and 1,572,864 bytes as 1.5 MiB.
     */
    private static String getHumanReadableSize(long size) {
        String fileSize = "";

        // Below 1,024 bytes the value stays in bytes, so 512 shows as 512.0 through the bytes
        // template. From 1,073,741,824 upward it is shown in GiB, so 3,221,225,472 shows as 3.0
        // GiB.
        if (size < 1_024) {
            fileSize = String.format(appContext.getString(R.string.app_size_b), size * 1.);
        } else if (size < Math.pow(1_024., 2.)) {
            fileSize = String.format(appContext.getString(R.string.app_size_kib), size / 1_024.);
        } else if (size < Math.pow(1_024., 3.)) {
            fileSize = String.format(appContext.getString(R.string.app_size_mib), size / (Math.pow(1_024., 2.) ));
        } else {
            fileSize = String.format(appContext.getString(R.string.app_size_gib), size / (Math.pow(1_024., 3.)));
        }
        return fileSize;
    }
}
