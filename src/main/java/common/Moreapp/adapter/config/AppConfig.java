/*
 * Compile-time settings for ads, the privacy policy link and in-app billing: the SKU the purchase
 * manager checks, the request code for its purchase flow, and the key and debug-logging switch
 * passed to IabHelper.
 */
package common.Moreapp.adapter.config;

public class AppConfig {

    public static final String ADMOB_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String INTERSTITIAL_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String FB_PAGE = "";
    public static final String PRIVACY_POLICY = "https://privacy-policy.example/privacy-policy.html";
    public static final String SKU_PREMIUM1 = "com.norranex.sharedata.share.all.removeads";
    public static final int REQUEST_PURCHASES_ADS = 1001;
    public static final String base64EncodedPublicKey = "";
    public static final boolean INAPP_PURCHASE_DEBUG_ENABLED = false;
    public static final String MORE_APP = "Tools Perfect";




}
