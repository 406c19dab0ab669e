package com.norranex.sharedata.share.all.music.adapter;

/**
 * The artists list's adapter. The music page declares one but shows no artists yet.
 */
public class Luko_ArtistAdapter {
}
