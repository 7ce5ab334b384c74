package app.splash.support.listeners;

import com.galmetra.mymatch.allguide.AppController;
import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * Full-screen callback of the AdMob interstitial loaded by Splash_Activity. When the ad is
 * dismissed, the next one is loaded for admobAdUnitId with the same load callback.
 */
public class AdRewardCallback extends c.c.b.b.a.l {

    public final c.c.b.b.a.a0.b_2 loadCallback;

    public AdRewardCallback(c.c.b.b.a.a0.b_2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {
        c.c.b.b.a.a0.a_2.a(AppController.current, Splash_Activity.admobAdUnitId, new c.c.b.b.a.f(new c.c.b.b.a.f.a_2()), loadCallback);
    }
}
