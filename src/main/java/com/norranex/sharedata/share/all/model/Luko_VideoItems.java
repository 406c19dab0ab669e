package com.norranex.sharedata.share.all.model;

/**
 * Row model for one video (name, size, file path, folder and whether the user has selected it) or
 * for one folder of videos (name and how many videos it holds).
 */
public class Luko_VideoItems {
    String video_name;
    long video_size;
    /**
     * The video file's own path: the thumbnail is drawn from it, and it is what gets sent.
     */
    String video_icon_path;
    boolean isVideoSelected;
    String folder_name;
    int folder_itemsSize;

    public Luko_VideoItems(String video_name, long video_size, String video_icon_path, String folder_name) {
        this.video_name = video_name;
        this.video_size = video_size;
        this.video_icon_path = video_icon_path;
        this.folder_name = folder_name;
    }

    public Luko_VideoItems(String folder_name, int folder_itemsSize) {
        this.folder_name = folder_name;
        this.folder_itemsSize = folder_itemsSize;
    }

    public String getVideo_name() {
        return video_name;
    }

    public long getVideo_size() {
        return video_size;
    }

    public String getVideo_icon_path() {
        return video_icon_path;
    }

    public boolean getIsVideoSelected() {
        return isVideoSelected;
    }

    public void setIsVideoSelected(boolean isVideoSelected) {
        this.isVideoSelected = isVideoSelected;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public int getFolder_itemsSize() {
        return folder_itemsSize;
    }
}
