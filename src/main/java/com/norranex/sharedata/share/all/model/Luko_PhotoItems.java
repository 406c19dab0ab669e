/*
 * Holds one photo entry for a selection grid: a photo string, a date string and whether the user
 * selected it. Each field stays null or false until its setter runs.
 */
package com.norranex.sharedata.share.all.model;

public class Luko_PhotoItems {
    String photo_string;
    boolean isPhotoSelected;
    String img_date;

    public String getImg_date() {
        return img_date;
    }

    public void setImg_date(String img_date) {
        this.img_date = img_date;
    }

    public boolean getIsPhotoSelected() {
        return isPhotoSelected;
    }

    public void setIsPhotoSelected(boolean isPhotoSelected)
    {
        this.isPhotoSelected=isPhotoSelected;
    }

    public String getPhoto_string() {
        return photo_string;
    }

    public void setPhoto_string(String photo_string) {
        this.photo_string = photo_string;
    }
}
