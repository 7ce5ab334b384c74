package app.splash.support.listeners;

import com.galmetra.mymatch.allguide.AppController;
import com.galmetra.mymatch.allguide.Splash_Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the AdMob interstitial loaded by Splash_Activity. When the ad is
 * dismissed, the next one is loaded for admobInterstitialId with the same load callback.
 */
public class AdRewardCallback extends FullScreenContentCallback {

    public final InterstitialAdLoadCallback loadCallback;

    public AdRewardCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAd.load(AppController.current, Splash_Activity.admobInterstitialId, new AdRequest(new AdRequest.Builder()), loadCallback);
    }
}
