/*
 * Manages remove-ads billing through a single lazily created IabHelper wrapper. initiate builds
 * the helper and starts asynchronous setup; when setup succeeds, the manager queries the inventory
 * and writes whether the remove-ads SKU is owned to SettingsPreferences. startPurchaseFlow works
 * only after setup has succeeded and otherwise shows an error dialog; a successful purchase of
 * that SKU saves the preference and broadcasts ACTION_REMOVE_ADS_PURCHASED. initiate, setContext
 * and startPurchaseFlow all replace the shared mContext that the listeners use.
 */
package common.Moreapp.adapter.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.norranex.sharedata.share.all.R;

public class InAppPurchaseManager {

    private IabHelper mBillingHelper;
    private Context mContext;
    /**
     * Only the setup callback sets this flag, so it stays false until setup finishes, and earlier
     * calls take the not-ready paths.
     */
    private boolean mIsBillingSetupSuccess;
    private AlertDialog mErrorDialog;
    public static volatile InAppPurchaseManager manager;

    boolean mIsPremium1Purchased = false;
    boolean mIsPremium2Purchased = false;
    boolean mIsPremium3Purchased = false;
    boolean mIsRemoveAdsPurchased = false;
    boolean mIsPremiumUserPurchased = false;

    boolean mSubscribedToInfiniteGas = false;

    public IabHelper getBillingHelper() {
        return mBillingHelper;
    }

    /**
     * The constructor is private, so this method is the only way to get the manager; the instance
     * is created on the first call.
     */
    public static InAppPurchaseManager getInstance() {
        if (manager == null) {
            manager = new InAppPurchaseManager();
        }
        return manager;
    }

    private InAppPurchaseManager() {
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Each call replaces the helper and restarts setup. A purchase flow can start only after this
     * setup reports success.
     */
    public void initiate(Context context) {
        mContext = context;
        mBillingHelper = new IabHelper(context, AppConfig.base64EncodedPublicKey);
        mBillingHelper.enableDebugLogging(AppConfig.INAPP_PURCHASE_DEBUG_ENABLED);
        // start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mBillingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d("TEST", "IAP Setup finished.");
                if (result.isSuccess()) {
                    mIsBillingSetupSuccess = true;
                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    Log.d("TEST", "IAP Setup successful. Querying inventory.");
                    checkPurchases();

                } else {
                    mIsBillingSetupSuccess = false;
                }
            }
        });
    }

    private void checkPurchases() {
        // A helper whose setup failed is never queried.
        if (mIsBillingSetupSuccess) {
            mBillingHelper.queryInventoryAsync(mGotInventoryListener);
        }
    }
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d("TEST", "IAP Query inventory finished.");
            if (mBillingHelper == null) {
                Log.d("TEST", "IAP mBillingHelper null");
                return;
            }
            if (result.isFailure()) {
                Log.d("TEST", "IAP Failed to query inventory: " + result);
                return;
            }
            Log.d("TEST", "IAP Query inventory was successful.");

            // No context may have been given yet, so this falls back to the application's static
            // context, which is itself null before AppApplication.onCreate runs.
            if (mContext == null) {
                mContext = AppApplication.getAppContext();
            }

            if (mContext != null) {
                // Both false and true are written, so the stored preference follows the current
                // inventory instead of only ever being turned on.
                mIsRemoveAdsPurchased = inventory.hasPurchase(AppConfig.SKU_PREMIUM1);
                SettingsPreferences.setRemoveAds(mContext, mIsRemoveAdsPurchased);
                Log.d("TEST", "IAP REMOVE ADS " + mIsRemoveAdsPurchased);

            } else {
                Log.d("TEST", "IAP mGotInventoryListener context null");
            }
        }
    };
    public void startPurchaseFlow(Activity activity, String type) {
        // The purchase listener later uses this activity to save the preference and send the
        // broadcast.
        mContext = activity;

        if (mIsBillingSetupSuccess) {
            if (mBillingHelper != null) {
                // Clears IabHelper's in-progress marker so that launchPurchaseFlow is not refused
                // because an earlier async operation, such as the inventory query, is still
                // flagged.
                mBillingHelper.flagEndAsync();
                Log.d("TEST", "IAP startPurchaseFlow ");
                // The activity's result callback identifies this purchase by
                // REQUEST_PURCHASES_ADS.
                mBillingHelper.launchPurchaseFlow(activity, type, AppConfig.REQUEST_PURCHASES_ADS, mPurchaseFinishedListener);
            }
        } else {// create an alert dialog and show it,
            // Setup has failed or initiate was never called, so the user sees an error dialog
            // built from resource strings instead.
            showAlertDialog(activity,activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.login_needed_message));
        }
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.d("TEST", "IAP result.isFailure() ");
                return;
            }

            // Only the remove-ads SKU is handled; a null purchase or any other SKU is ignored.
            if (purchase != null && purchase.getSku().equals(AppConfig.SKU_PREMIUM1)) {
                Log.d("TEST", "IAP setPremium1Purchased true ");
                SettingsPreferences.setRemoveAds(mContext,true);
                // The broadcast lets already open screens react without waiting for the next
                // preference read.
                mContext.sendBroadcast(new Intent(AppConstants.ACTION_REMOVE_ADS_PURCHASED));
            }
        }
    };



    public void showAlertDialog(Activity context,String title,String message) {

        // The field is cleared first so that a failure while building the dialog leaves no earlier
        // dialog in it.
        mErrorDialog = null;
        // Any exception while building or showing the dialog is swallowed, so the call then shows
        // nothing.
        try {
            ContextThemeWrapper ctw;
            // On API level 11 and above the dialog uses a Holo light dialog theme; older devices
            // get the plain light no-title theme.
            if (Build.VERSION.SDK_INT >= 11) {
                ctw = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            } else {
                ctw = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
            builder.setMessage(message)
                    .setTitle(title);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            mErrorDialog = builder.create();

            mErrorDialog.show();
        } catch (Exception ignored) {
        }

    }
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the manager.
     * Message 1 clears other queued 1s, broadcasts the remove-ads action, and posts message 2
     * after 100 ms, which this method does not handle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                mHandler.removeMessages(1);
                mContext.sendBroadcast(new Intent(AppConstants.ACTION_REMOVE_ADS_PURCHASED));
                mHandler.sendEmptyMessageDelayed(2, 100);
            }

        }
    };

}
