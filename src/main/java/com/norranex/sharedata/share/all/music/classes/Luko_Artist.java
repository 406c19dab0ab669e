package com.norranex.sharedata.share.all.music.classes;

/**
 * One artist. The music page declares a list of these but shows no artists yet.
 */
public class Luko_Artist {
}
