package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's banner (no ad server here): a load, posted to the main
 * looper, shows a placeholder banner for a placement id of the network's form (digits_digits)
 * and hides the view for any other.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.matches("\\d+_\\d+")) {
                setBackgroundColor(Color.rgb(66, 103, 178));
                setTextColor(Color.WHITE);
                setText("Audience Network banner " + placementId);
            } else {
                setVisibility(View.GONE);
            }
        });
    }
}
