/*
 * Shared constants: ad test-device identifiers, the ad refresh interval, storage directory and
 * database names, default ad and remove-ads flags, and broadcast action strings, including the one
 * the purchase manager sends after a remove-ads purchase.
 */
package common.Moreapp.adapter.config;

public class AppConstants {


    /**
     * The single TEST_DEVICE_* constants below repeat values from this array and are separate
     * copies, so a change to one is not reflected in the other.
     */
    public static final String[] TEST_DEVICES = {
            "9B46CCBE277E7CB141341DB5B18A94BB",
            "2E968C604359DBB0BB617CC750EDB55D",
            "9B46CCBE277E7CB141341DB5B18A94BB",
            "9B46CCBE277E7CB141341DB5B18A94BB",
            "9B46CCBE277E7CB141341DB5B18A94BB",
            "9B46CCBE277E7CB141341DB5B18A94BB",
            "2B711E83333465A03C89F5695390E60A",
    };

    public static final String TEST_DEVICE_N = "2E968C604359DBB0BB617CC750EDB55D";
    public static final String TEST_DEVICE_P = "9B46CCBE277E7CB141341DB5B18A94BB";
    public static final String TEST_DEVICE_C = "9B46CCBE277E7CB141341DB5B18A94BB";
    public static final String TEST_DEVICE_LW = "9B46CCBE277E7CB141341DB5B18A94BB";
    public static final String TEST_DEVICE_LB = "9B46CCBE277E7CB141341DB5B18A94BB";
    public static final String TEST_DEVICE_V = "9B46CCBE277E7CB141341DB5B18A94BB";
    public static final String TEST_DEVICE_CD = "2B711E83333465A03C89F5695390E60A";



    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which is below the int limit of
     * 2,147,483,647, so the int product is exact before it is widened to long.
     */
    public static final long ADS_FETCH_DUARION = 24*60*60*1000;


    /**
     * Neither directory-name field is final, so other code may reassign them; they are independent
     * fields, and changing one does not update the other.
     */
    public static String mDirectoryName = "SHAREAll";
    public static String mDirectoryName_SLASH = "/SHAREAll";
    public final static String DATABASE_NAME = "ShareAll.db";

    /**
     * Begins with the same directory name as mDirectoryName_SLASH, so changing that name means
     * changing this path too.
     */
    public static final String DIRECTORY_PATH = "/SHAREAll/image/";

    public static final String THUMBNAILS_DIRECTORY = ".thumbnails";

    public static final boolean LOG_ENABLED = false;

    public static final String OWN_PACKAGE = "com.norranex.sharedata.share.all";
    public static final String EMAIL = "contact@mail.example";

    public static final boolean INAPP_PURCHASE_ENABLED = false;
    public static final boolean TEST_DEVICES_ADS_ENABLED = true;

    /**
     * InAppPurchaseManager broadcasts this action after a remove-ads purchase; receivers must
     * register for exactly this string.
     */
    public static final String ACTION_REMOVE_ADS_PURCHASED = "android.action.ACTION_REMOVE_ADS_PURCHASED";

    public static final int GRID_COUNT = 2;
    public static final boolean DEFAULT_INTESTIAL_NEED_TO_SHOW = true;
    public static final boolean DEFAULT_ADS_NEED_TO_SHOW = true;
    public static final boolean DEFAULT_REMOVE_ADS = false;

    public final static String ACTION_RENAME = "action.ACTION_RENAME";

    public final static String EMPTY_ARRAY = "[]";
    public final static String COLON = ":";
    public final static String SPACE = " ";
    public static final String ANDROID_DIRECTORY = "Android/data/";



    /**
     * Holds a key name, while the constants after it are absolute path prefixes under the storage
     * root.
     */
    public static final String STORAGE_SECONDARY = "SECONDARY_STORAGE";
    public static final String STORAGE_EMULATED_DIRECTORY = "/storage/emulated";
    public static final String STORAGE_DIRECTORY = "/storage";

    public static final String STORAGE_SDCARD1_DIRECTORY = "/storage/sdcard1";
    public static final String STORAGE_USBOTG_DIRECTORY = "/storage/usbotg";





}
