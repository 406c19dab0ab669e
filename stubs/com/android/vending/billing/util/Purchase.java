/*
 * Stand-in for the in-app billing helper's purchase (see IabHelper): the stand-in never makes one;
 * only a test's own call does.
 */
package com.android.vending.billing.util;

public class Purchase {
    String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
