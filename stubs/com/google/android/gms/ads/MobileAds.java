package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK entry point: ad services are not rebuilt. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
