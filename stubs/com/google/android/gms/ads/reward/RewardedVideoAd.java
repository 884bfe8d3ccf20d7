package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the Google Mobile Ads SDK rewarded video ad. */
public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);
}
