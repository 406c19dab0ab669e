/*
 * Shows installed apps in a list and tracks which ones the user picked for sending. Each row shows
 * the name, a formatted APK size, an icon redrawn at 50×50, and a marker that is visible while the
 * entry is selected. Tapping a row, selectAll and unselectAll all keep the same shared stores in
 * step: the entry's flag, the static selected list, this adapter's select count, the static total
 * size on Luko_MediaItem, the path list in Luko_LoadAllGetData, and the count text on the loading
 * activity's button. SendData later turns the static selected list into File objects.
 */
package com.norranex.sharedata.share.all.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.activities.Luko_LoadingActivity;
import com.norranex.sharedata.share.all.classes.Luko_CircleAnimation;
import com.norranex.sharedata.share.all.classes.Luko_ItemsVolumeGet;
import com.norranex.sharedata.share.all.fragments.Luko_ApkzFragm;
import com.norranex.sharedata.share.all.model.Luko_AppList;
import com.norranex.sharedata.share.all.model.Luko_MediaItem;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luko_apkzAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;
    /**
     * Static so SendData can read it without an instance. Each constructor call replaces it with
     * an empty list, but flags already set on entries stay set.
     */
    public static ArrayList<Luko_AppList> lukoAppLists_selected_items;
    /**
     * Static, yet the constructor assigns it, so every instance and the static methods use the
     * list passed to the newest adapter.
     */
    public static List<Luko_AppList> listStorage = new ArrayList<>();
    public static int OVERLAY_PERMISSION_CODE = 2525;
    public static boolean overlay_permision;
    public static List<File> mSelectedfiles = new ArrayList<>();
    /**
     * SendData clears and refills this one list and then points mSelectedfiles at it, so after a
     * call both fields name the same object.
     */
    public static List<File> testlist = new ArrayList<>();
    /**
     * Set on each tap that selects an entry. Unselect taps leave it unchanged.
     */
    public static Luko_AppList lukoAppList_last_selected;
    Context context;
    /**
     * Holds the select count for this adapter, while the total size is kept through static methods
     * on Luko_MediaItem.
     */
    Luko_MediaItem lukoMediaItem;
    boolean list_back_color=true;

    public Luko_apkzAdapter(Context context, List<Luko_AppList> customizedListView) {
        // The context must supply the layout inflater service, because every row is inflated
        // through it.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listStorage = customizedListView;
        this.context = context;
        lukoAppLists_selected_items = new ArrayList<>();
        lukoMediaItem = new Luko_MediaItem();
    }

    /**
     * Cached in the row's tag, so a recycled row reuses its views instead of looking them up
     * again.
     */
    static class ViewHolder {
        TextView textInListView;
        ImageView imageInListView;
        TextView txtApp_pkg;
        TextView txtAppSize;
        Button btnSelected;
        RelativeLayout relItems;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry, so callers that need the entry read listStorage
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Only a new row is inflated and bound to a holder. A recycled row gets its holder back
        // from the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.luko_installed_app_list, parent, false);
            holder.textInListView = (TextView) convertView.findViewById(R.id.list_app_name);
            holder.imageInListView = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.txtAppSize = (TextView) convertView.findViewById(R.id.list_app_size);
            holder.btnSelected = (Button) convertView.findViewById(R.id.btn_selectedapp);
            holder.relItems = (RelativeLayout) convertView.findViewById(R.id.rel_items);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textInListView.setText(listStorage.get(position).getName());
        holder.txtAppSize.setText(Luko_ItemsVolumeGet.getHumanReadableSize(listStorage.get(position).getApp_size(), context));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The icon is stretched to 50×50 and stored as PNG. PNG is lossless, so the quality value
        // 50 is ignored, and Glide decodes the bytes into the image view.
        convertToBitmap(listStorage.get(position).getIcon(), 50, 50).compress(Bitmap.CompressFormat.PNG, 50, stream);
        Glide.with(context)
                .load(stream.toByteArray())
                .asBitmap()
                .thumbnail(0.1f)
                .centerCrop()
                .into(holder.imageInListView);

        // Both branches set visibility, because a recycled row may still show the marker of the
        // entry it held before.
        if (listStorage.get(position).isAppSelected()) {
            holder.btnSelected.setVisibility(View.VISIBLE);
        } else {
            holder.btnSelected.setVisibility(View.GONE);
        }


        // The listener is replaced on each bind, so it captures the position and holder now shown
        // and acts on that entry.
        holder.relItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Luko_AppList lukoAppList = listStorage.get(position);
                // Unselecting undoes every step of selecting: the flag, the marker, the selected
                // list, a count of one, the size and the path. The button then shows the size of
                // the path list.
                if (lukoAppList.isAppSelected()) {
                    lukoAppList.setIsAppSelected(false);
                    holder.btnSelected.setVisibility(View.GONE);
                    lukoAppLists_selected_items.remove(lukoAppList);
                    lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount() - 1);

                    Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() - lukoAppList.getApp_size());
                    Luko_LoadAllGetData.list_path.remove(lukoAppList.getApp_path());
                    Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
                } else {

                    // For example, a total of 10 MiB plus an app of 3 MiB gives 13 MiB.
                    Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() + lukoAppList.getApp_size());
                    lukoAppList.setIsAppSelected(true);
                    lukoAppList_last_selected=lukoAppList;
                    lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount() + 1);
                    lukoAppLists_selected_items.add(lukoAppList);
                    holder.btnSelected.setVisibility(View.VISIBLE);
                    bounceIcon(holder.relItems,holder.imageInListView);
                    Luko_LoadAllGetData.list_path.add(lukoAppList.getApp_path());
                    Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
                }


                Log.i("iamina", " app name = " + lukoAppList.getName() + " app pkg = " + lukoAppList.getApp_pkg() + " path  == " + lukoAppList.getApp_path());

            }

        });


        return convertView;
    }


    /**
     * The drawable's bounds are set to the full bitmap, so a non-square icon is scaled to fill it.
     * The drawable keeps those bounds after the call.
     */
    public Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);
        return bitmap;
    }



    public void bounceIcon(RelativeLayout relItems,ImageView imageInListView) {
        Animation zoomin = AnimationUtils.loadAnimation(context,R.anim.bounce);
        // The resource's interpolator is replaced, and its duration is overridden with 4000 ms.
        // Only the icon is animated.
        zoomin.setInterpolator(new Luko_CircleAnimation(0.2, 50.0));
        zoomin.setDuration(4000);
        imageInListView.startAnimation(zoomin);

    }

    // Files of the selected apps, or null while the apps page is not shown
    public static List<File> SendData() {
        // The list is rebuilt on each call, in selection order, so it matches the current
        // selection. The same list object is returned every time.
        if (Luko_ApkzFragm.app_onActivityShown){
            testlist.clear();
            for (int i = 0; i < lukoAppLists_selected_items.size(); i++) {
                testlist.add(new File(lukoAppLists_selected_items.get(i).getApp_path()));
            }
            mSelectedfiles = testlist;
            return mSelectedfiles;
        } else {
            return null;
        }

    }
    /**
     * Only entries not yet selected change, so calling this twice adds nothing more. With three
     * entries and one already selected, the count rises by two and the size by the other two
     * entries' sizes. The button text shows this adapter's count after each entry, and no row
     * views are touched here.
     */
    public void selectAll() {
        for (int n = 0; listStorage.size()>n;n++) {
            Luko_AppList appList = listStorage.get(n);
            if (!appList.isAppSelected()) {
                lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount()+1);
                Luko_LoadingActivity.btnSelectedCount.setText("" + lukoMediaItem.getSelectCount());
                Log.i("iamina"," Audio = Select All");
                Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() + appList.getApp_size());
                appList.setIsAppSelected(true);
                lukoAppLists_selected_items.add(appList);
                Luko_LoadAllGetData.list_path.add(appList.getApp_path());
            }
        }
    }

    /**
     * Mirrors selectAll: only selected entries are reversed, and unselected entries are just
     * logged.
     */
    public void unselectAll() {
        for (int n = 0; listStorage.size()>n;n++) {
            Luko_AppList appList = listStorage.get(n);
            if (appList.isAppSelected()) {
                lukoMediaItem.setSelectCount(lukoMediaItem.getSelectCount()-1);
                Luko_LoadingActivity.btnSelectedCount.setText("" + lukoMediaItem.getSelectCount());
                Luko_MediaItem.setTotal_files_size(Luko_MediaItem.getTotal_files_size() - appList.getApp_size());
                appList.setIsAppSelected(false);
                lukoAppLists_selected_items.remove(appList);
                Luko_LoadAllGetData.list_path.remove(appList.getApp_path());
                Log.i("iamina"," Audio = UnSelect All = "+appList.getName());
            } else {
                Log.i("iamina"," Audio = already UnSelect All = "+appList.getName());
            }
        }
    }
}
