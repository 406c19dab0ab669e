/*
 * List adapter for the combined file picker. It shows apps, photos, audio and videos from
 * Luko_GetSetAllFiles items, each with a name, an icon or thumbnail and a selected marker. It
 * keeps its own copy of the full list in filterlist, while the static listStorage points at the
 * caller's list, so getFilter rewrites that caller list in place. Tapping a row flips the item's
 * selected flag and adds or removes its path in the static Luko_LoadAllGetData.list_path. The size
 * of that list is shown on Luko_LoadingActivity's counter button.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.model.Luko_MediaItem;
import com.norranex.sharedata.share.all.model.Luko_PhotoItems;
import com.norranex.sharedata.share.all.searchfiles.Luko_GetSetAllFiles;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Luko_LoadingAllAdapter extends BaseAdapter {


    /**
     * Reset to an empty list by each constructor.
     */
    public static ArrayList<Luko_PhotoItems> appLists_selected_items;
    public static boolean overlay_permision;
    public static int OVERLAY_PERMISSION_CODE = 2525;

    private LayoutInflater layoutInflater;
    public  ArrayList<Luko_GetSetAllFiles> filterlist;
    /**
     * Replaced by each new adapter, so the last adapter built decides what getCount and getView
     * read for every instance.
     */
    public static List<Luko_GetSetAllFiles> listStorage = new ArrayList<>();

    boolean list_back_color = true;
    public static List<File> mSelectedfiles = new ArrayList<>();
    public static List<File> testlist = new ArrayList<>();
    Luko_MediaItem lukoMediaItem = new Luko_MediaItem();

    Context context;

    public Luko_LoadingAllAdapter(Context context, List<Luko_GetSetAllFiles> customizedListView) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Snapshot of the items at construction. Filtering always restarts from this full set, not
        // from the narrowed listStorage.
        filterlist = new ArrayList<Luko_GetSetAllFiles>();
        filterlist.addAll(customizedListView);
        listStorage = customizedListView;
        this.context = context;
        appLists_selected_items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Counts the current, possibly filtered listStorage, not the full filterlist.
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Luko_GetSetAllFiles at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView ivAllPhoto;
        Button btnSelected;
        RelativeLayout relAllItems;
        TextView tvAllItemsName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Luko_LoadingAllAdapter.ViewHolder listViewHolder;
        // A row is inflated and its views looked up once, then reused through the ViewHolder
        // stored as the view's tag.
        if (convertView == null) {
            listViewHolder = new Luko_LoadingAllAdapter.ViewHolder();
            convertView = layoutInflater.inflate(R.layout.luko_adapter_allitems, parent, false);
            listViewHolder.ivAllPhoto = (ImageView) convertView.findViewById(R.id.img_allpic);
            listViewHolder.btnSelected = (Button) convertView.findViewById(R.id.btn_selecteditem);
            listViewHolder.relAllItems = (RelativeLayout) convertView.findViewById(R.id.rel_allitems);
            listViewHolder.tvAllItemsName = (TextView) convertView.findViewById(R.id.tv_allitems);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (Luko_LoadingAllAdapter.ViewHolder) convertView.getTag();
        }

        final Luko_GetSetAllFiles list_files = listStorage.get(position);

        listViewHolder.tvAllItemsName.setText(listStorage.get(position).getAllfiles_name());

        // An item whose type matches none of the four constants keeps whatever image the recycled
        // row showed before.
        if (list_files.getType().equals(Luko_GetSetAllFiles.t_apps)) {
            // Clearing Glide on this view cancels a pending photo or video load from a recycled
            // row, which could otherwise replace this app icon when it finishes.
            Glide.clear(listViewHolder.ivAllPhoto);
            listViewHolder.ivAllPhoto.setImageDrawable(listStorage.get(position).getIcon());
        } else if (list_files.getType().equals(Luko_GetSetAllFiles.t_photo)) {
            // Photos and videos both load through Glide by file path. thumbnail(0.1f) first shows
            // a version at a tenth of the size, then the full center-cropped bitmap.
            Glide.with(context).load(listStorage.get(position).getAllfiles_path())
                    .asBitmap().thumbnail(0.1f).centerCrop()
                    .into(listViewHolder.ivAllPhoto);
        } else if (list_files.getType().equals(Luko_GetSetAllFiles.t_audio)) {
            Glide.clear(listViewHolder.ivAllPhoto);
            listViewHolder.ivAllPhoto.setImageResource(R.drawable.audio);
        } else if (list_files.getType().equals(Luko_GetSetAllFiles.t_video)) {
            Glide.with(context).load(listStorage.get(position).getAllfiles_path())
                    .asBitmap().thumbnail(0.1f).centerCrop()
                    .into(listViewHolder.ivAllPhoto);

        }

        // Marker visibility is set on every bind, because a recycled row still shows the previous
        // item's state.
        if (listStorage.get(position).isallfilesSelected()) {
            listViewHolder.btnSelected.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.btnSelected.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so it acts on this bind's position and holder.
        listViewHolder.relAllItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("iamins", " audio photo");
                Log.i("iamins", " app name  = " + listStorage.get(position).getAllfiles_path());
                Luko_GetSetAllFiles clickedFile = listStorage.get(position);

                // Selected becomes unselected and its path is dropped from the shared list; the
                // other branch adds it. Two taps on one item raise the list size by one and bring
                // it back down.
                if (clickedFile.isallfilesSelected()) {
                    clickedFile.setIsallfilesSelected(false);
                    listViewHolder.btnSelected.setVisibility(View.GONE);
                    Luko_LoadAllGetData.list_path.remove(clickedFile.getAllfiles_path());

                    Log.i("iamins", " list_size path  = " + Luko_LoadAllGetData.list_path.size());

                    for (int i = 0; i < Luko_LoadAllGetData.list_path.size(); i++) {
                        Log.i("iamins", "if remove list items = " + i + "  path = " + Luko_LoadAllGetData.list_path.get(i));
                    }

                } else {
                    clickedFile.setIsallfilesSelected(true);

                    Luko_LoadAllGetData.list_path.add(clickedFile.getAllfiles_path());

                    listViewHolder.btnSelected.setVisibility(View.VISIBLE);

                    Log.i("iamins", " list_size path  = " + Luko_LoadAllGetData.list_path.size());

                    for (int i = 0; i < Luko_LoadAllGetData.list_path.size(); i++) {
                        Log.i("iamins", "else add list items = " + i + "  path = " + Luko_LoadAllGetData.list_path.get(i));
                    }
                }
                // The counter shows the shared path list's size, which also holds paths added by
                // the video adapter.
                Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
            }
        });

        return convertView;
    }

    public void getFilter(String charText) {
        // Matching ignores case by lowering both the query and the names with the default locale.
        // For the query "Cam", the name "MyCamera.jpg" matches.
        charText = charText.toLowerCase(Locale.getDefault());
        // Cleared first, so an empty query refills it with every item from filterlist.
        listStorage.clear();
        if (charText.length() != 0) {
            Iterator<Luko_GetSetAllFiles> it = filterlist.iterator();
            while (it.hasNext()) {
                Luko_GetSetAllFiles item = it.next();
                String name = item.getAllfiles_name();

                // A null name shows a toast and returns at once. listStorage then holds only the
                // matches found before it, and notifyDataSetChanged is skipped.
                if (name == null) {
                    Toast.makeText(context, "null ", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    listStorage.add(item);
                }
            }
        } else {
            listStorage.addAll(filterlist);
        }
        notifyDataSetChanged();
    }




}
