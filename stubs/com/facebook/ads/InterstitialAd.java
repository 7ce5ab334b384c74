package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adstandin.AdActivity;

/**
 * Stand-in for the Audience Network SDK's interstitial (no ad server here): a load, posted to
 * the main looper, succeeds for a placement id of the network's form (digits_digits) and fails
 * for any other; show() opens a placeholder ad screen whose closing reports the dismissal.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.matches("\\d+_\\d+")) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("no fill for " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdActivity.show(context, "Audience Network interstitial " + placementId, () -> listener.onInterstitialDismissed(this));
        listener.onInterstitialDisplayed(this);
    }

    /** Load settings: the listener. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
