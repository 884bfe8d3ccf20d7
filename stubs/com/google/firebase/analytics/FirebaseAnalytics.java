package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics, an analytics service: records nothing. */
public final class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
