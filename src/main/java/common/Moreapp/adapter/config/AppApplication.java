/*
 * Saves the application context in a static field when the app starts and, unless
 * SettingsPreferences.isRemoveAds reports true, starts billing setup through the
 * InAppPurchaseManager singleton, which needs that stored context to be set first.
 */
package common.Moreapp.adapter.config;

import android.app.Application;
import android.content.Context;

public class AppApplication extends Application {


    private static Context mContext;


    public void onCreate() {
        super.onCreate();
        setContext(getApplicationContext());
        checkPurchases();
    }


    private void checkPurchases() {
        if (!SettingsPreferences.isRemoveAds(mContext)) {
            InAppPurchaseManager.getInstance().initiate(mContext);
        }


    }

    private void cleanUp() {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        cleanUp();
    }

    private static void setContext(Context context) {
        mContext = context;
    }


    public synchronized void sendGAEvent(String category, String action, String label) {
    }

    public void sendFBEvent(String event, String key, String value) {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext(){
        return mContext;
    }

}
