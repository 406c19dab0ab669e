/*
 * Reads and writes the remove-ads flag in the default SharedPreferences. When the flag was never
 * written, AppConstants.DEFAULT_REMOVE_ADS is returned.
 */
package common.Moreapp.adapter.config;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept in the default SharedPreferences.
 */
public class SettingsPreferences {

    private static final String KEY_REMOVE_ADS = "remove_ads";

    public static boolean isRemoveAds(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REMOVE_ADS, AppConstants.DEFAULT_REMOVE_ADS);
    }

    public static void setRemoveAds(Context context, boolean removeAds) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_REMOVE_ADS, removeAds).apply();
    }
}
