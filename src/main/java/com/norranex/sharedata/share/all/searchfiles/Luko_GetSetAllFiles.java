package com.norranex.sharedata.share.all.searchfiles;

import android.graphics.drawable.Drawable;

/**
 * One row of the search over all files: an app, a photo, an audio file or a video, and whether the
 * user has selected it. Only apps have an icon.
 */
public class Luko_GetSetAllFiles {

    public static final String t_apps = "apps";
    public static final String t_photo = "photo";
    public static final String t_audio = "audio";
    public static final String t_video = "video";

    String type;
    String allfiles_name;
    String allfiles_path;
    Drawable icon;
    boolean isallfilesSelected;

    public Luko_GetSetAllFiles(String type, String allfiles_name, String allfiles_path, Drawable icon) {
        this.type = type;
        this.allfiles_name = allfiles_name;
        this.allfiles_path = allfiles_path;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public String getAllfiles_name() {
        return allfiles_name;
    }

    public String getAllfiles_path() {
        return allfiles_path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isallfilesSelected() {
        return isallfilesSelected;
    }

    public void setIsallfilesSelected(boolean isallfilesSelected) {
        this.isallfilesSelected = isallfilesSelected;
    }
}
