package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK ad handed to display listeners. */
public class Ad {
}
