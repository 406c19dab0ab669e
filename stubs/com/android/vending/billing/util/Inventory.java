/*
 * Stand-in for the in-app billing helper's inventory (see IabHelper): the purchases owned, which
 * the stand-in's queries leave empty.
 */
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }
}
