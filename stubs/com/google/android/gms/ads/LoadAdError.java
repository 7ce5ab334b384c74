package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad server here): why a load failed. */
public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
