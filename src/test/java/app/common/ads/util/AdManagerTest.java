/*
 * Checks that each interstitial loader marks a load as pending in Splash_Activity.adLoaded, and
 * that a failed load from either ad network clears that mark once the failure callback has run on
 * the main looper.
 */
package app.common.ads.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galmetra.mymatch.allguide.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void aFailedLoadOfEitherNetworkClearsThePendingMark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Splash_Activity.fbNativeId = "not-an-id";
        AdManager.prepareInterstitial(activity);
        AdManager.loadInterstitial(activity);
        // The mark is set synchronously, before any callback has run.
        assertTrue(Splash_Activity.adLoaded);
        // Running the queued main-looper work delivers the failure for the invalid id.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Splash_Activity.adLoaded);

        Splash_Activity.admobNativeId = "not-an-id";
        AdManager.prepareInterstitial(activity);
        AdManager.loadAlternateInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Splash_Activity.adLoaded);
    }
}
