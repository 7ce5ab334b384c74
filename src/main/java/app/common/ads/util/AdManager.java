package app.common.ads.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galmetra.mymatch.allguide.Splash_Activity;

import c.c.b.b.a.m;

/**
 * Banners and interstitials for the pages. The interstitial calls fill the Splash_Activity
 * fields that the pages' navigation reads: adLoaded, adNetwork, interstitialAd and
 * admobInterstitial.
 */
public class AdManager {

    // The "loading ad" dialog, shown before an ad-led navigation and dismissed after it
    public static ProgressDialog progressDialog;

    // Audience Network banner for primaryAdId
    public static void loadPrimaryBanner(Activity activity, RelativeLayout layout) {
        AdView adView = new AdView(activity, Splash_Activity.primaryAdId);
        layout.addView(adView);
        adView.loadAd();
    }

    // AdMob banner for rewardAdUnitId
    public static void loadSecondaryBanner(Activity activity, RelativeLayout layout) {
        c.c.b.b.a.i adView = new c.c.b.b.a.i(activity, Splash_Activity.rewardAdUnitId);
        layout.addView(adView);
        adView.a(new c.c.b.b.a.f(new c.c.b.b.a.f.a_2()));
    }

    // Marks an interstitial pending, so the next navigation waits for it
    public static void prepareInterstitial(Activity activity) {
        Splash_Activity.adLoaded = true;
    }

    // Audience Network interstitial for tertiaryAdId; a failed load clears the pending mark
    public static void loadInterstitial(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, Splash_Activity.tertiaryAdId);
        Splash_Activity.adNetwork = "fb";
        Splash_Activity.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Splash_Activity.adLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }).build());
    }

    // AdMob interstitial for bannerAdId; admobInterstitial stays null until it has loaded
    public static void loadAlternateInterstitial(Activity activity) {
        Splash_Activity.adNetwork = "admob";
        Splash_Activity.admobInterstitial = null;
        c.c.b.b.a.a0.a_2.a(activity, Splash_Activity.bannerAdId, new c.c.b.b.a.f(new c.c.b.b.a.f.a_2()), new c.c.b.b.a.a0.b_2() {
            @Override
            public void b(Object ad) {
                Splash_Activity.admobInterstitial = (c.c.b.b.a.a0.a_2) ad;
            }

            @Override
            public void a(m adError) {
                Splash_Activity.adLoaded = false;
            }
        });
    }

    public static void beforeNavigation(Activity activity) {
        afterNavigation();
        progressDialog = ProgressDialog.show(activity, "", "Loading Ad...");
    }

    public static void afterNavigation() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
