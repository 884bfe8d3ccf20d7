package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK ad listener; a() is called when an ad closes. */
public abstract class AdListener {

    public void a() {
    }
}
