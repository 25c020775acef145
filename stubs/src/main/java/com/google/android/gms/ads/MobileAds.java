/*
 * Stand-in for the Google Mobile Ads SDK: there is no ad service here, so nothing is initialised
 * and no ad is ever loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
