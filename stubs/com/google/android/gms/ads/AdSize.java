package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK ad size; the smart banner is 50 dp tall here. */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    /** Height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
