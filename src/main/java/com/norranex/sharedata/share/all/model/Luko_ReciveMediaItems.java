/*
 * Supplies the property keys from which Luko_MediaItem's Properties and Context constructor reads
 * a received item's fields.
 */
package com.norranex.sharedata.share.all.model;

public class Luko_ReciveMediaItems {
    public String mId = "_id";
    public String mData = "_mdata";
    public String mTitle = "_mtitle";
    public String mSize = "_msize";
    public String mTotalSize = "_mtptalsize";
    public String mBitmap = "_mbitmap";

    public Luko_ReciveMediaItems() {

    }
}
