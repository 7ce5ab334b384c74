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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banners and interstitials for the pages. The interstitial calls fill the Splash_Activity
 * fields that the pages' navigation reads: adLoaded, adNetwork, interstitialAd and
 * admobInterstitial.
 */
public class AdManager {

    // The "loading ad" dialog, shown before an ad-led navigation and dismissed after it
    public static ProgressDialog progressDialog;

    // Audience Network banner for fbBannerId
    public static void loadPrimaryBanner(Activity activity, RelativeLayout layout) {
        AdView adView = new AdView(activity, Splash_Activity.fbBannerId);
        layout.addView(adView);
        adView.loadAd();
    }

    // AdMob banner for admobBannerId
    public static void loadSecondaryBanner(Activity activity, RelativeLayout layout) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity, Splash_Activity.admobBannerId);
        layout.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    // Marks an interstitial pending, so the next navigation waits for it
    public static void prepareInterstitial(Activity activity) {
        Splash_Activity.adLoaded = true;
    }

    // Audience Network interstitial for fbNativeId; a failed load clears the pending mark
    public static void loadInterstitial(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, Splash_Activity.fbNativeId);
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

    // AdMob interstitial for admobNativeId; admobInterstitial stays null until it has loaded
    public static void loadAlternateInterstitial(Activity activity) {
        Splash_Activity.adNetwork = "admob";
        Splash_Activity.admobInterstitial = null;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Splash_Activity.admobNativeId, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                Splash_Activity.admobInterstitial = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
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
