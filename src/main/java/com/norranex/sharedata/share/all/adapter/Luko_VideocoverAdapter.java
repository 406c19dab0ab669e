/*
 * Adapter for a folder list in which each Luko_VideoItems entry supplies a folder name and an item
 * count, shown for example as "12 File(s)". Rows are inflated once and reused through a ViewHolder
 * tag. The holder is kept in a field, so it always refers to the row bound last.
 */
package com.norranex.sharedata.share.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.model.Luko_VideoItems;

import java.util.ArrayList;
import java.util.List;

public class Luko_VideocoverAdapter extends BaseAdapter {

    ViewHolder viewHolder;
    Context context;


    /**
     * Replaced in the constructor by the caller's list, so once the view is refreshed, rows show
     * any changes the caller made to that list.
     */
    List<Luko_VideoItems> folderItems = new ArrayList<Luko_VideoItems>();


    public Luko_VideocoverAdapter(Context mContext, List<Luko_VideoItems> folderList) {

        context = mContext;
        folderItems = folderList;

    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // A null folder list is caught here and reported as zero rows.
            count = folderItems.size();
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
        TextView size;
        TextView name;
        CheckBox checkBox;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.luko_adapter_videofolder_item, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.audio_name);
            viewHolder.size = (TextView) convertView.findViewById(R.id.audio_size);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Luko_VideoItems iData = folderItems.get(position);

        viewHolder.name.setText(iData.getFolder_name());
        // The count is shown as it is with " File(s)" appended, so 1 shows as "1 File(s)".
        viewHolder.size.setText(iData.getFolder_itemsSize() + " File(s)");



        return convertView;

    }

    /**
     * Scales a byte count to B, KiB, MiB or GiB in steps of 1024 and formats it with the matching
     * resource string. 1536 gives 1.5 in KiB, and 1,073,741,824 gives 1.0 in GiB.
     */
    private String getHumanReadableSize(long apkSize) {
        double size = 0;
        String type = "";
        if (apkSize < 1024) {
            size = apkSize;
            type = context.getString(R.string.app_size_b);
            return String.format(type, size);
        } else {
            double i = Math.pow(1024.0, 2);
            if (apkSize < (1024L * 1024L)) {
                size = apkSize / 1024.0;
                type = context.getString(R.string.app_size_kib);
            } else if (apkSize < i * 1024L) {
                size = apkSize / i;
                type = context.getString(R.string.app_size_mib);
            } else {
                size = apkSize / Math.pow(1024.0, 3);
                type = context.getString(R.string.app_size_gib);
            }
        }
        return String.format(type, size);
    }


}
