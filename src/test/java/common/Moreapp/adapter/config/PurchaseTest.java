/*
 * Checks the remove-ads state kept by InAppPurchaseManager and SettingsPreferences. The IabHelper
 * used here finishes setup at once, returns an empty inventory and reports every purchase flow as
 * cancelled with no purchase. Ads are therefore unlocked only when the test calls the finished
 * listener itself, with a successful result and a Purchase for the premium SKU.
 */
package common.Moreapp.adapter.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void removeAdsIsCheckedAtStartAndUnlockedOnlyByAFinishedPurchase() {
        Application app = RuntimeEnvironment.getApplication();
        // the start queried the inventory, which owns nothing
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("remove_ads"));
        assertFalse(SettingsPreferences.isRemoveAds(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Through the instance created at start, a purchase flow ends unpaid: the preference stays
        // false and no broadcast is sent.
        InAppPurchaseManager.getInstance().startPurchaseFlow(activity, AppConfig.SKU_PREMIUM1);
        assertFalse(SettingsPreferences.isRemoveAds(app));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Clearing the static field makes getInstance build a new manager, whose purchase flow is
        // expected to show an "Error" dialog with the login-needed message.
        InAppPurchaseManager.manager = null;
        InAppPurchaseManager manager = InAppPurchaseManager.getInstance();
        manager.startPurchaseFlow(activity, AppConfig.SKU_PREMIUM1);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error", dialog.getTitle().toString());
        assertEquals(app.getString(com.norranex.sharedata.share.all.R.string.login_needed_message), dialog.getMessage().toString());

        // IabResult treats response code 0 as success, so this call is expected to mark ads as
        // removed and send ACTION_REMOVE_ADS_PURCHASED as the first broadcast.
        manager.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(AppConfig.SKU_PREMIUM1));
        assertTrue(SettingsPreferences.isRemoveAds(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(AppConstants.ACTION_REMOVE_ADS_PURCHASED, sent.get(0).getAction());
    }
}
