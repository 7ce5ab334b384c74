package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner (no ad server here): a load, posted to the main looper,
 * shows a placeholder banner for an ad unit id of the network's form (ca-app-pub-digits/digits)
 * and hides the view for any other.
 */
public class AdView extends TextView {
    private final String adUnitId;

    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                setBackgroundColor(Color.rgb(52, 168, 83));
                setTextColor(Color.WHITE);
                setText("AdMob banner " + adUnitId);
            } else {
                setVisibility(View.GONE);
            }
        });
    }
}
