/*
 * Holds one audio or video entry for a selection list: its display name, size, icon path and
 * whether the user has selected it. The class has only the default constructor, so each field
 * stays null, 0 or false until its setter runs.
 */
package com.norranex.sharedata.share.all.model;

public class Luko_AudioItems  {
    boolean isAudioSelected;
    long audio_video_size;
    String audio_video_name;

    public boolean getIsAudioSelected() {
        return isAudioSelected;
    }

    public void setIsAudioSelected(boolean isAudioSelected) {
        this.isAudioSelected = isAudioSelected;
    }

    public String getAudio_video_name() {
        return audio_video_name;
    }

    public void setAudio_video_name(String audio_video_name) {
        this.audio_video_name = audio_video_name;
    }

    String audio_video_icon_path;

    public long getAudio_video_size() {
        return audio_video_size;
    }

    public void setAudio_video_size(long audio_video_size) {
        this.audio_video_size = audio_video_size;
    }

    public String getAudio_video_icon_path() {
        return audio_video_icon_path;
    }

    public void setAudio_video_icon_path(String audio_video_icon_path) {
        this.audio_video_icon_path = audio_video_icon_path;
    }
}
