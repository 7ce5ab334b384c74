package c.c.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adstandin.AdActivity;
import c.c.b.b.a.f;
import c.c.b.b.a.l;
import c.c.b.b.a.m;

/**
 * Stand-in for the AdMob SDK's interstitial (no ad server here): a load, posted to the main
 * looper, succeeds for an ad unit id of the network's form (ca-app-pub-digits/digits) and fails
 * for any other; d() opens a placeholder ad screen whose closing reports the dismissal.
 */
public class a_2 {
    private final String adUnitId;
    private l callback;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                loadCallback.b(new a_2(adUnitId));
            } else {
                loadCallback.a(new m("no fill for " + adUnitId));
            }
        });
    }

    /** The full-screen events callback. */
    public void b(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        AdActivity.show(activity, "AdMob interstitial " + adUnitId, () -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
