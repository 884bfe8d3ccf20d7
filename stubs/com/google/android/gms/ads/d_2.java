package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK ad size; j is the banner size. */
public class d_2 {

    public static final d_2 j = new d_2(50);

    /** Height in dp. */
    final int height;

    d_2(int height) {
        this.height = height;
    }
}
