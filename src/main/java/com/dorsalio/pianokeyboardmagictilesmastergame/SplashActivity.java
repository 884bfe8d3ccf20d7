package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the song list and finishes. Holds the ad and promo popup settings that the
 * other screens read.
 */
public class SplashActivity extends Activity {

    public static String admobAppId = "";
    public static String bannerAdId = "";
    public static String interstitialAdId = "";
    public static String rewardAdId = "";
    public static String popUpPackage = "";
    public static String showIcon = "";
    public static String showBanner = "";
    public static String showTitle = "";
    public static String showDescription = "";
    /** The promo popup shows only when this is "a". */
    public static String updateAdEnabled = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
