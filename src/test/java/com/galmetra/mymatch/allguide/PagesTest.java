/*
 * Drives the app's pages through Robolectric with Splash_Activity's static config fields set
 * directly, and checks what each tap starts: the image ad and the link buttons open URLs, the
 * navigation buttons open the next page, and a pending interstitial holds navigation back until
 * the ad screen has been started. Started intents are read from the application's shadow in order,
 * so each check consumes the intent it inspects.
 */
package com.galmetra.mymatch.allguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adstandin.AdActivity;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() throws Exception {
        // The pages read Splash_Activity's statics, so each test starts from the initial values
        // rather than the ones the previous test left.
        Fixture.reset();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Removes and returns the oldest started intent not yet read, or null.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = next();
        // An explicit intent yields its short class name, such as ".Second_Activity" for a page in
        // the app's package; a view intent yields its URL; no start yields null.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
    }

    private static void links(String first, String firstStatus, String second, String secondStatus) {
        Splash_Activity.button1Url = first;
        Splash_Activity.button1Status = firstStatus;
        Splash_Activity.button2Url = second;
        Splash_Activity.button2Status = secondStatus;
    }

    @Test
    public void homeShowsTheImageAdAndItsTapOpensTheBannerLink() throws Exception {
        // The body is not used here; the server is only needed to serve banner.png.
        HttpServer server = Fixture.serve(folder.getRoot(), "");
        Splash_Activity.adStatus = "2";
        Splash_Activity.bannerImageUrl = Fixture.url(server, "banner.png");
        Splash_Activity.bannerUrl = "https://promo";
        First_Activity home = open(First_Activity.class);
        ImageView image = home.findViewById(R.id.img_ads);
        // The image loads asynchronously over HTTP, so the looper runs until a drawable arrives.
        assertTrue(Fixture.until(() -> image.getDrawable() != null));
        server.stop(0);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals("https://promo", tap(home, R.id.img_ads));
    }

    @Test
    public void imageAdTapWithNoAppForTheLinkKeepsEachPage() {
        // With activity checking on, starting an intent that no installed app resolves throws
        // instead of being recorded, so a null from tap together with a page that is not finishing
        // shows that each page absorbs the failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Splash_Activity.adStatus = "2";
        Splash_Activity.bannerUrl = "https://promo";
        for (Class<? extends Activity> page : Arrays.asList(First_Activity.class, Second_Activity.class,
                List_Activity.class, Detail_Activity.class, ExitActivity.class)) {
            Activity activity = open(page);
            assertNull(tap(activity, R.id.img_ads));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void linkButtonsOpenTheirLinkOrTheOtherOne() {
        links("https://one", "1", "https://two", "1");
        First_Activity home = open(First_Activity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn6).getVisibility());
        // With status "1" on both, each button opens its own link.
        assertEquals("https://one", tap(home, R.id.btn1));
        assertEquals("https://two", tap(home, R.id.btn2));
        // Status "2" on the first link makes button 1 open the second link instead.
        links("https://one", "2", "https://two", "1");
        Second_Activity second = open(Second_Activity.class);
        assertEquals("https://two", tap(second, R.id.btn1));
        // An empty second link sends button 2 to the first one.
        links("https://one", "1", "", "1");
        Detail_Activity detail = open(Detail_Activity.class);
        assertEquals("https://one", tap(detail, R.id.btn2));
        // With the first link at "2" and the second at "null", button 1 is hidden and its tap
        // starts nothing.
        links("https://one", "2", "https://two", "null");
        List_Activity list = open(List_Activity.class);
        assertEquals(View.GONE, list.findViewById(R.id.btn1).getVisibility());
        assertNull(tap(list, R.id.btn1));
    }

    @Test
    public void homeEntersSharesAndBackOpensExit() {
        First_Activity home = open(First_Activity.class);
        assertEquals(".Second_Activity", tap(home, R.id.enter));
        home.findViewById(R.id.share).performClick();
        // The share tap starts a chooser; the text to share is in the intent it wraps.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(" https://play.google.com/store/apps/details?id=com.galmetra.mymatch.allguide",
                share.getStringExtra(Intent.EXTRA_TEXT));
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void secondWaitsForAPendingAdThenOpensTheListUnderIt() {
        Splash_Activity.adStatus = "1";
        Splash_Activity.fbNativeId = "1_2";
        // Only create() runs, so the page is not resumed; the native id makes the preload mark an
        // ad as pending.
        Second_Activity second = Robolectric.buildActivity(Second_Activity.class).create().get();
        assertTrue(Splash_Activity.adLoaded);
        assertNull(tap(second, R.id.enter));
        // After 2400 ms nothing has started; by 2600 ms the ad screen and then the list have
        // started, so the wait ends between the two.
        looper.idleFor(Duration.ofMillis(2400));
        assertNull(next());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(AdActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(List_Activity.class.getName(), next().getComponent().getClassName());

        // With no ad pending, the list opens straight away.
        Splash_Activity.adLoaded = false;
        assertEquals(".List_Activity", tap(second, R.id.enter));
    }

    @Test
    public void listEntryWaitsForTheAdmobAdThenDetailShowsItsDescription() {
        Splash_Activity.adStatus = "1";
        Splash_Activity.admobNativeId = "ca-app-pub-1/2";
        List_Activity list = Robolectric.buildActivity(List_Activity.class).create().get();
        // The enter5 tap waits for the ad; the detail intent it then starts makes that page show
        // description5.
        assertNull(tap(list, R.id.enter5));
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(AdActivity.class.getName(), next().getComponent().getClassName());
        Intent detail = next();
        assertEquals(Detail_Activity.class.getName(), detail.getComponent().getClassName());
        TextView text = Robolectric.buildActivity(Detail_Activity.class, detail).setup().get().findViewById(R.id.textView2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.description5), text.getText().toString());
    }

    @Test
    public void exitYesAndNoBothLeaveTheExitScreen() {
        ExitActivity exit = open(ExitActivity.class);
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        exit = open(ExitActivity.class);
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void bannersGoIntoTheBannerLayoutForEitherNetwork() {
        Splash_Activity.adStatus = "1";
        Splash_Activity.fbBannerId = "1_2";
        RelativeLayout banner = open(Detail_Activity.class).findViewById(R.id.rel_banr);
        // A non-empty Audience Network banner id puts that network's AdView first in the banner
        // layout.
        assertEquals(com.facebook.ads.AdView.class, banner.getChildAt(0).getClass());
        // With that id cleared, the AdMob id takes the slot.
        Splash_Activity.fbBannerId = "";
        Splash_Activity.admobBannerId = "ca-app-pub-1/2";
        banner = open(ExitActivity.class).findViewById(R.id.rel_banr);
        assertEquals(com.google.android.gms.ads.AdView.class, banner.getChildAt(0).getClass());
    }
}
