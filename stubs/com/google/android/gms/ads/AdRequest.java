package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (no ad server here): an ad request. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Request builder. */
    public static class Builder {
    }
}
