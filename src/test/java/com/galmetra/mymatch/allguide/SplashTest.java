/*
 * Runs Splash_Activity against a local HTTP server that serves a config, and checks that a good,
 * empty, malformed or failed reply, a cached reply, and a device without a mobile network each
 * lead to the home screen, that appstatus "2" exits the app, and that no network at all shows an
 * alert. Other tests cover how the interstitial ids choose and preload an ad network.
 * Fixture.serve points the app at the server through a system property, and Fixture.until runs the
 * main looper until the asynchronous fetch has led somewhere.
 */
package com.galmetra.mymatch.allguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so tearDown can stop it; tests that end with it already stopped set it to null.
     */
    private HttpServer server;
    private Splash_Activity splash;

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    // Starts Splash_Activity against the served body and waits until it starts a screen
    private Intent launch(String body) throws Exception {
        server = Fixture.serve(folder.getRoot(), body);
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Peeking leaves the intent queued, so the next line can take it.
        assertTrue(Fixture.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(First_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void configFetchSetsTheFieldsAndOpensHome() throws Exception {
        launch(Fixture.config("adstatus", "2", "bannerimg", "http://img", "bannerurl", "http://promo",
                "btn1status", "1", "btn1url", "http://one", "btn2status", "null", "btn2url", "http://two"));
        assertEquals("2", Splash_Activity.adStatus);
        assertEquals("http://img", Splash_Activity.bannerImageUrl);
        assertEquals("http://promo", Splash_Activity.bannerUrl);
        assertEquals("http://one", Splash_Activity.button1Url);
        // A status of "null" in the config is stored as an empty string.
        assertEquals("", Splash_Activity.button2Status);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptyMalformedOrFailedRepliesStillOpenHome() throws Exception {
        // An empty body, a truncated object, and an object that lacks every key but appstatus.
        for (String body : new String[] {"", "{\"appstatus\": ", "{\"appstatus\": \"1\"}"}) {
            Fixture.reset();
            launch(body);
            // Stopped here because the next round's launch starts a new server.
            server.stop(0);
            assertTrue(splash.isFinishing());
            // adStatus keeps its reset value, so no field was taken from a bad reply.
            assertEquals("", Splash_Activity.adStatus);
            // Home also has to open with the statics left at their reset values.
            Robolectric.buildActivity(First_Activity.class).setup();
        }
        // Points the app at the last server, which is already stopped, so the fetch itself fails.
        System.setProperty("allguide.config.url", Fixture.url(server, "newapps/api.php"));
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertTrue(Fixture.until(() -> splash.isFinishing()));
        assertEquals(First_Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Already stopped, so tearDown must not stop it again.
        server = null;
    }

    @Test
    public void aFreshCachedConfigIsUsedWithoutTheServer() throws Exception {
        // max-age 60 lets the first reply be cached for a minute.
        server = Fixture.serve(folder.getRoot(), Fixture.config("adstatus", "2"), 60);
        for (int run = 0; run < 2; run++) {
            Fixture.reset();
            splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            assertTrue(Fixture.until(() -> splash.isFinishing()));
            assertEquals("2", Splash_Activity.adStatus);
            // The second run still reads adStatus "2" after this stop, so its config came from the
            // cache.
            server.stop(0);
        }
        server = null;
    }

    @Test
    public void appStatusTwoEndsTheApp() throws Exception {
        int[] status = {-1};
        // System.exit becomes a recorded code and a thrown exception; every other permission check
        // is allowed, so installing and removing the manager goes through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            server = Fixture.serve(folder.getRoot(), Fixture.config("appstatus", "2"));
            // Taken before setup, so splash is set even if setup throws the exit exception.
            ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class);
            splash = controller.get();
            controller.setup();
            // The exit exception may come out of setup or out of the looper run here.
            Fixture.until(() -> status[0] == 0);
        } catch (SecurityException expected) {
            // System.exit was called on the main looper
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertTrue(splash.isFinishing());
        // No screen was started before the exit.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheAlertAndRetryChecksAgain() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both network types report disconnected.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Robolectric.buildActivity(Splash_Activity.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Check Your Internet Connection", shadowOf(first).getMessage().toString());
        // Retry dismisses this alert and, with the network still down, shows a new one.
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aDeviceWithoutMobileNetworkFetchesOverWifi() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No mobile network info at all; the launch below still has to reach home over Wi-Fi
        // alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launch(Fixture.config());
    }

    @Test
    public void bothInterstitialIdsPreloadAudienceNetwork() throws Exception {
        launch(Fixture.config("fbinter", "1_2", "admobinter", "ca-app-pub-1/2"));
        // With both ids set, Audience Network is chosen and its interstitial has loaded by the
        // time home opens.
        assertEquals("fb", Splash_Activity.adNetwork);
        assertTrue(Splash_Activity.adLoaded && Splash_Activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void audienceNetworkFailureFallsBackToAdmob() throws Exception {
        // The load for the id "bad" fails, and the test expects the AdMob interstitial to be
        // created in its place.
        launch(Fixture.config("fbinter", "bad", "admobinter", "ca-app-pub-1/2"));
        assertEquals("admob", Splash_Activity.adNetwork);
        assertNotNull(Splash_Activity.admobInterstitial);
    }

    @Test
    public void admobIdAloneLoadsAdmobAndNoIdLoadsNone() throws Exception {
        launch(Fixture.config("admobinter", "ca-app-pub-1/2"));
        assertEquals("admob", Splash_Activity.adNetwork);
        assertTrue(Splash_Activity.adLoaded);
        server.stop(0);
        Fixture.reset();
        launch(Fixture.config());
        // With no interstitial id, nothing is marked as loading and no network is named.
        assertFalse(Splash_Activity.adLoaded);
        assertEquals("", Splash_Activity.adNetwork);
    }

    @Test
    public void admobWithRewardIdOpensHomeThroughAppController() throws Exception {
        Intent next = launch(Fixture.config("admobinter", "ca-app-pub-1/2", "admobreward", "link"));
        // FLAG_ACTIVITY_NEW_TASK is the flag AppController.launch adds, and on this path the
        // splash is not finished.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(splash.isFinishing());
    }
}
