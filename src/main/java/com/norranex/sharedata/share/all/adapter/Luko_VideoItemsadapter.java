/*
 * Adapter for a video list that shows each video's name, formatted size and Glide thumbnail, with
 * a selected marker. A tap on a row toggles selection and keeps four shared records in step: this
 * adapter's Luko_MediaItem select count, the static total byte size on Luko_MediaItem, the static
 * videos_selected_items list, and the path list in Luko_LoadAllGetData. The size of that path list
 * is shown on Luko_LoadingActivity's counter button. SendData turns videos_selected_items into
 * File objects, but only while Luko_MpFourFragm.video_onActivityShown is true.
 */
package com.norranex.sharedata.share.all.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.fragments.Luko_MpFourFragm;
import com.norranex.sharedata.share.all.model.Luko_MediaItem;
import com.norranex.sharedata.share.all.model.Luko_VideoItems;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luko_VideoItemsadapter extends BaseAdapter {

    Luko_MediaItem lukoMediaItem;


    Context context;
    /**
     * Static and reset by each constructor, so a new adapter drops the previous selection that
     * SendData would return.
     */
    public static ArrayList<Luko_VideoItems> videos_selected_items;


    List<Luko_VideoItems> videoItems = new ArrayList<Luko_VideoItems>();
    public static List<File> mSelectedfiles = new ArrayList<>();
    public static List<File> testlist = new ArrayList<>();
    public Luko_VideoItemsadapter(Context mContext, List<Luko_VideoItems> videoList) {

        context = mContext;
        // Holds the caller's list, not a copy, so selected flags set on its items are visible to
        // the caller.
        videoItems = videoList;
        videos_selected_items = new ArrayList<>();
        lukoMediaItem = new Luko_MediaItem();

    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // If videoItems is null, the NullPointerException is caught and the list reports zero
            // rows.
            count = videoItems.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView size, name;
        ImageView ivVideoIcon;
        Button btnSelected;
        RelativeLayout relVideos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.luko_adapter_videofiles_item, null);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.audio_name);
            holder.btnSelected = (Button) convertView.findViewById(R.id.btn_selectedvideo);
            holder.size = (TextView) convertView.findViewById(R.id.audio_size);
            holder.ivVideoIcon = (ImageView) convertView.findViewById(R.id.audio_icon);
            holder.relVideos = (RelativeLayout) convertView.findViewById(R.id.rel_videos);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Luko_VideoItems iData = videoItems.get(position);

        holder.name.setText(iData.getVideo_name());
        // The byte size goes through getHumanReadableSize; for example, 2,097,152 is scaled to 2.0
        // with the MiB format string.
        holder.size.setText((getHumanReadableSize(iData.getVideo_size())));


        // This path is the same one added to the shared path list and turned into a File in
        // SendData.
        Glide.with(context).load(iData.getVideo_icon_path())
                .asBitmap().thumbnail(0.1f).centerCrop()
                .into(holder.ivVideoIcon);


        // Set on every bind, since recycled rows keep the previous item's marker.
        if (iData.getIsVideoSelected()) {
            holder.btnSelected.setVisibility(View.VISIBLE);
        } else {
            holder.btnSelected.setVisibility(View.GONE);
        }

        holder.relVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselect branch: each shared record loses this item. A total of 10,000,000 bytes
                // minus a 4,000,000-byte video leaves 6,000,000.
                if (videoItems.get(position).getIsVideoSelected()) {
                    lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount() - 1);

                    holder.btnSelected.setVisibility(View.GONE);

                    videoItems.get(position).setIsVideoSelected(false);

                    // remove finds the item by equals; the object added on select is this same
                    // list element.
                    videos_selected_items.remove(videoItems.get(position));

                    Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() - iData.getVideo_size());

                    Luko_LoadAllGetData.list_path.remove(videoItems.get(position).getVideo_icon_path());
                    Luko_LoadingActivity.btnSelectedCount.setText(Luko_LoadAllGetData.list_path.size() + "");
                } else {
                    // Select branch, the reverse of the one above, so all four records rise
                    // together.
                    lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount() + 1);
                    Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() + iData.getVideo_size());

                    holder.btnSelected.setVisibility(View.VISIBLE);
                    videoItems.get(position).setIsVideoSelected(true);

                    videos_selected_items.add(videoItems.get(position));
                    Luko_LoadAllGetData.list_path.add(videoItems.get(position).getVideo_icon_path());

                    Luko_LoadingActivity.btnSelectedCount.setText(Luko_LoadAllGetData.list_path.size() + "");

                    Log.i("iamins", " file vide = path = " + videoItems.get(position).getVideo_icon_path());
                }
            }
        });



        return convertView;

    }


    /**
     * Formats a byte count using a unit format string from resources, which is always passed one
     * double. Example: 1536 becomes 1.5 KiB, and 3,145,728 becomes 3.0 MiB.
     */
    private String getHumanReadableSize(long apkSize) {
        double size = 0;
        String type = "";
        if (apkSize < 1024) {
            size = apkSize;
            type = context.getString(R.string.app_size_b);
            return String.format(type, size);
        } else {
            // i is 1,048,576 bytes. Sizes from that up to i times 1024 are shown in MiB.
            double i = Math.pow(1024.0, 2);
            if (apkSize < (1024L * 1024L)) {
                size = apkSize / 1024.0;
                type = context.getString(R.string.app_size_kib);
            } else if (apkSize < i * 1024L) {
                size = apkSize / i;
                type = context.getString(R.string.app_size_mib);
            } else {
                // 5,368,709,120 bytes divided by 1024 cubed gives 5.0 for the GiB string.
                size = apkSize / Math.pow(1024.0, 3);
                type = context.getString(R.string.app_size_gib);
            }
        }
        return String.format(type, size);
    }

    /**
     * Returns the selected videos as File objects built from their paths, in the order they were
     * selected. It returns null when the video fragment is not shown, or when no adapter has
     * created the selected list yet. testlist is cleared and refilled on each call, so a list
     * returned earlier changes as well.
     */
    public static List<File> SendData() {
        if (Luko_MpFourFragm.video_onActivityShown) {
            if (videos_selected_items != null) {

                testlist.clear();
                for (int i = 0; i < videos_selected_items.size(); i++) {
                    testlist.add(new File(videos_selected_items.get(i).getVideo_icon_path()));
                }

                // mSelectedfiles and testlist are the same list.
                mSelectedfiles = testlist;
                return mSelectedfiles;
            } else {
                return null;
            }
        }
        return null;
    }
}
