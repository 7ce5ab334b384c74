package com.facebook.ads;

/** Stand-in for the Audience Network SDK (no ad server here): why a load failed. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
