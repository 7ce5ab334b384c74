package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad server here): full-screen ad events. */
public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }
}
