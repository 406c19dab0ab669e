/*
 * Shows the videos page. It groups Luko_LoadAllGetData.videos_list by folder name into one row per
 * folder with its video count. Tapping a folder shows that folder's videos in a second list and
 * hides the folders; backToFolders reverses this. The constructor stores the instance in a static
 * field, which the main screen's back handling reaches through getVideoFragment_obj, so back acts
 * on the most recently constructed page.
 */
package com.norranex.sharedata.share.all.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.adapter.Luko_VideoItemsadapter;
import com.norranex.sharedata.share.all.adapter.Luko_VideocoverAdapter;
import com.norranex.sharedata.share.all.model.Luko_VideoItems;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The videos page: the folders that hold videos, and a tapped folder's videos.
 */
public class Luko_MpFourFragm extends Fragment {

    /**
     * True while the videos page is the one shown.
     */
    public static boolean video_onActivityShown;
    /**
     * The page made last; set on construction, so it exists before any other page shows.
     */
    static Luko_MpFourFragm videoFragment_obj;
    /**
     * This holds the same value as video_onActivityShown, but per instance.
     */
    public boolean isVideoFragment;
    ListView lvFolders, lvVideos;
    /**
     * The LinkedHashMap keeps folders in the order of their first video. Videos are loaded sorted
     * by display name, so that order follows.
     */
    LinkedHashMap<String, ArrayList<Luko_VideoItems>> folders = new LinkedHashMap<>();

    public Luko_MpFourFragm() {
        videoFragment_obj = this;
    }

    public static Luko_MpFourFragm getVideoFragment_obj() {
        return videoFragment_obj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.luko_fragment_videos, container, false);
        lvFolders = (ListView) view.findViewById(R.id.lv_videofolders);
        lvVideos = (ListView) view.findViewById(R.id.lv_videofiles);

        // onCreateView can run again for the same fragment when the pager rebuilds the view.
        // Without this clear, every video would be grouped twice.
        folders.clear();
        for (Luko_VideoItems video : Luko_LoadAllGetData.videos_list) {
            // For example, a.mp4 in Camera, b.mp4 in Movies and c.mp4 in Camera give Camera:[a, c]
            // and Movies:[b]. The rows are "Camera, 2" and "Movies, 1".
            if (!folders.containsKey(video.getFolder_name())) {
                folders.put(video.getFolder_name(), new ArrayList<Luko_VideoItems>());
            }
            folders.get(video.getFolder_name()).add(video);
        }
        // The list is final so the click listener can read it, and its index matches the tapped
        // row's position.
        final ArrayList<Luko_VideoItems> folder_list = new ArrayList<>();
        for (String name : folders.keySet()) {
            folder_list.add(new Luko_VideoItems(name, folders.get(name).size()));
        }
        lvFolders.setAdapter(new Luko_VideocoverAdapter(getActivity(), folder_list));
        lvFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The folder's videos are found by the tapped row's folder name, and a new adapter
                // is set on each tap.
                lvVideos.setAdapter(new Luko_VideoItemsadapter(getActivity(), folders.get(folder_list.get(position).getFolder_name())));
                lvFolders.setVisibility(View.GONE);
                lvVideos.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Goes back from a folder's videos to the folders; false when the folders already show.
     */
    public boolean backToFolders() {
        // The list is null before the view exists. Returning false lets back fall through to the
        // activity.
        if (lvVideos == null || lvVideos.getVisibility() != View.VISIBLE) {
            return false;
        }
        lvVideos.setVisibility(View.GONE);
        lvFolders.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        video_onActivityShown = visible;
        // Both flags follow the pager's menu visibility for this page.
        isVideoFragment = visible;
    }
}
