/*
 * Shows the apps page: a list adapter over Luko_LoadAllGetData.apps_list and a button that selects
 * or unselects every app. The button flips isChecked, calls the adapter's selectAll or
 * unselectAll, and then redraws the rows. isChecked lives on the fragment, so the button image
 * survives when the pager rebuilds the view. setMenuVisibility mirrors into a static flag whether
 * this page is the current one.
 */
package com.norranex.sharedata.share.all.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.adapter.Luko_apkzAdapter;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

/**
 * The apps page: the installed apps that the loader gathered, with a select-all control.
 */
public class Luko_ApkzFragm extends Fragment {

    /**
     * True while the apps page is the one shown.
     */
    public static boolean app_onActivityShown;
    Luko_apkzAdapter lukoApkzAdapter_obj;
    Button btnSelectedAll;
    TextView tvSelected;
    /**
     * This starts false, so the first tap selects every app.
     */
    boolean isChecked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.luko_fragment_apps, container, false);
        ListView lvApps = (ListView) view.findViewById(R.id.lv_apps);
        btnSelectedAll = (Button) view.findViewById(R.id.check_boxSelectAllApp);
        tvSelected = (TextView) view.findViewById(R.id.text_SelectAllApp);
        lukoApkzAdapter_obj = new Luko_apkzAdapter(getActivity(), Luko_LoadAllGetData.apps_list);
        lvApps.setAdapter(lukoApkzAdapter_obj);

        // When the view is rebuilt, the button image is restored from the last toggle state.
        btnSelectedAll.setBackgroundResource(isChecked ? R.drawable.cbchk_blue : R.drawable.cbunchk_blue);
        btnSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the branch, so the branch acts on the new state.
                isChecked = !isChecked;
                if (isChecked) {
                    btnSelectedAll.setBackgroundResource(R.drawable.cbchk_blue);
                    lukoApkzAdapter_obj.selectAll();
                    tvSelected.setText("UnSelect All");
                } else {
                    btnSelectedAll.setBackgroundResource(R.drawable.cbunchk_blue);
                    lukoApkzAdapter_obj.unselectAll();
                    tvSelected.setText("Select All");
                }
                // Selection ticks changed on every row, so the list must redraw to show them.
                lukoApkzAdapter_obj.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // FragmentPagerAdapter passes true only for the current page and false for the others, so
        // this flag tracks whether the apps page is in front.
        app_onActivityShown = visible;
    }
}
