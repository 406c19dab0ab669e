/*
 * Builds the main screen: a three-page pager (apps, videos, music), a list of all-file rows for
 * search, and a button showing how many paths are selected. It reads the lists that
 * Luko_LoadAllGetData filled, so that loader must finish before this screen is created. Typing in
 * the search field swaps which of the pager and the list is visible. btnSelectedCount is static,
 * so adapters on every page write the running count straight into this screen's label. Back first
 * asks the videos page to leave an open folder.
 */
package com.norranex.sharedata.share.all.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norranex.sharedata.share.all.R;
import com.norranex.sharedata.share.all.adapter.Luko_LoadingAllAdapter;
import com.norranex.sharedata.share.all.fragments.Luko_ApkzFragm;
import com.norranex.sharedata.share.all.fragments.Luko_MpFourFragm;
import com.norranex.sharedata.share.all.music.Luko_MusicActivity;
import com.norranex.sharedata.share.all.searchfiles.Luko_LoadAllGetData;

/**
 * The main screen: the apps, videos and music pages, and a search over all files that shows its
 * results in place of the pages while the search field holds text.
 */
public class Luko_LoadingActivity extends AppCompatActivity {

    /**
     * Shows how many items are selected.
     */
    public static Button btnSelectedCount;
    /**
     * The array length sets the page count, and its order must match getItem: 0 is apps, 1 is
     * videos, 2 is music.
     */
    static final String[] PAGE_TITLES = {"Apps", "Videos", "Music"};
    ViewPager viewPager;
    ListView lvAllFiles;
    Luko_LoadingAllAdapter lukoLoadingAllAdapter_obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luko_activity_loading);
        btnSelectedCount = (Button) findViewById(R.id.btn_selectedcount);
        // The label starts from list_path's current size, so it is correct even if paths were
        // already selected when the screen is made.
        btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        lvAllFiles = (ListView) findViewById(R.id.lv_allfiles);

        // FragmentPagerAdapter calls getItem only for a position that has no fragment yet.
        // Building Luko_MpFourFragm here also sets that class's static reference, which
        // onBackPressed depends on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new Luko_ApkzFragm();
                } else if (position == 1) {
                    return new Luko_MpFourFragm();
                }
                // With a count of 3, only position 2 reaches this line; the position is passed
                // through unchanged.
                return Luko_MusicActivity.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGE_TITLES[position];
            }
        });

        // The adapter gets the list object held in allfiles_list right now, so a later
        // reassignment of that static field would not reach it.
        lukoLoadingAllAdapter_obj = new Luko_LoadingAllAdapter(this, Luko_LoadAllGetData.allfiles_list);
        lvAllFiles.setAdapter(lukoLoadingAllAdapter_obj);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                lukoLoadingAllAdapter_obj.getFilter(s.toString());
                // This runs after every edit. Any text shows the results and hides the pages;
                // clearing the field brings the pages back. For example, typing "a" and then
                // deleting it returns to the pager.
                lvAllFiles.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                viewPager.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backToFolders is called only while the videos page is shown. If it returns true, a
        // folder was closed and back is consumed; otherwise the default handling finishes the
        // activity.
        if (Luko_MpFourFragm.video_onActivityShown && Luko_MpFourFragm.getVideoFragment_obj().backToFolders()) {
            return;
        }
        super.onBackPressed();
    }
}
