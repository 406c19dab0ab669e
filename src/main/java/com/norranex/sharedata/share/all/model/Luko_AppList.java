/*
 * Holds one installed app or APK entry for a pick list: its label, icon, package name, size, file
 * path and a flag that the list toggles when the user selects it. The short constructor sets only
 * the label and icon, so package and path stay null and size stays 0. The long one sets all six,
 * storing apk_size in app_size.
 */
package com.norranex.sharedata.share.all.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class Luko_AppList  {

    /**
     * The icon and name are fixed at construction, since neither has a setter.
     */
    Drawable icon;
    private String name;
    public String mData;
    public long mId;
    public String mTitle;
    String app_pkg;
    long app_size;
    boolean isAppSelected;
    String app_path;
    String dn;
    public Bitmap img;
    public long lng_apk_size;

    public String getApp_path() {
        return app_path;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }

    public boolean isAppSelected() {
        return isAppSelected;
    }

    public void setIsAppSelected(boolean isAppSelected) {
        this.isAppSelected = isAppSelected;
    }

    public String getName()
    {
        return name;
    }

    public long getApp_size() {
        return app_size;
    }

    public void setApp_size(long app_size) {
        this.app_size = app_size;
    }

    public Luko_AppList(String name, Drawable icon)
    {
        this.name=name;
        this.icon=icon;
    }
    public Luko_AppList(String name, Drawable icon, String app_pkg, long apk_size, boolean isAppSelected, String app_path)
    {
        this.name=name;
        this.icon=icon;
        this.app_pkg = app_pkg;
        this.app_size = apk_size;
        this.isAppSelected = isAppSelected;
        this.app_path = app_path;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public String getApp_pkg() {
        return app_pkg;
    }
}
