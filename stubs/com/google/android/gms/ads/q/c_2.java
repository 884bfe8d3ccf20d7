package com.google.android.gms.ads.q;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the Google Mobile Ads SDK rewarded ad; a(...) loads one. */
public class c_2 {

    public void a(String adUnitId, AdRequest request) {
    }
}
