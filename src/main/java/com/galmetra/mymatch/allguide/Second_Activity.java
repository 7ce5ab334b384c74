/*
 * Shows an intermediate screen that sets up ads and link buttons from static settings held in
 * Splash_Activity, then leads on to List_Activity. onCreate first chooses between an image-ad mode
 * (adStatus "2") and a banner plus interstitial mode driven by AdManager. It then reveals six link
 * buttons if either link pair qualifies. The enter button calls AdManager.beforeNavigation and
 * then launchWithAd, which either starts List_Activity at once or polls until an interstitial is
 * ready and shows it. The link buttons open button1Url or button2Url in a custom tab. Every
 * setting is read from Splash_Activity statics, and adStatus is dereferenced directly, so it must
 * be non-null when onCreate runs.
 */
package com.galmetra.mymatch.allguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.ads.util.AdManager;
import com.bumptech.glide.Glide;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Holds no state of its own beyond view references; every decision reads Splash_Activity statics
 * at the moment it runs, so the same screen can behave differently on each click.
 */
public class Second_Activity extends AppCompatActivity {

    /**
     * Link buttons of two layout types; the casts below must match the view classes declared in
     * activity_second or findViewById results will fail the cast.
     */
    public LinearLayout button1, button2;
    public LinearLayout button5, button6;
    /**
     * button3 and button4 are RelativeLayouts, unlike the other four, but get the same visibility
     * and click handling.
     */
    public RelativeLayout button3, button4;
    /**
     * Leads to List_Activity through launchWithAd; always visible, unlike the six link buttons.
     */
    public RelativeLayout enterButton;

    @Override
    public void onBackPressed() {
        // Delegates back handling to the activity's dispatcher, so any registered back callbacks
        // get the first chance to consume the press.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must precede every findViewById call below; they would otherwise return null.
        setContentView(R.layout.activity_second);

        // adStatus picks the ad mode for this screen. "2" selects the image ad below. Any other non-empty
        // value except "null" selects the banner and interstitial calls.
        if (!Splash_Activity.adStatus.equals("2") && !Splash_Activity.adStatus.equals("null") &&
                !Splash_Activity.adStatus.equals("") && !Splash_Activity.adStatus.equals(null)) {

            //BANNER ADS
            if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("")
                    && !Splash_Activity.fbBannerId.equals("null")) {
                // fbBannerId takes priority over admobBannerId for the banner in rel_banr. If both are empty or "null",
                // no banner is set up.
                AdManager.loadPrimaryBanner(Second_Activity.this, (RelativeLayout) findViewById(R.id.rel_banr));
            } else if (Splash_Activity.admobBannerId != null && !Splash_Activity.admobBannerId.equals("")
                    && !Splash_Activity.admobBannerId.equals("null")) {
                // Only reached when fbBannerId is null, empty or "null"; the admob id then decides
                // whether the secondary banner is used.
                AdManager.loadSecondaryBanner(Second_Activity.this, (RelativeLayout) findViewById(R.id.rel_banr));
            }

            if (Splash_Activity.fbNativeId != null && !Splash_Activity.fbNativeId.equals("")
                    && !Splash_Activity.fbNativeId.equals("null")) {
                // prepareInterstitial runs in both branches and always before loadInterstitial or
                // loadAlternateInterstitial. fbNativeId is preferred over admobNativeId, and
                // neither call is made when both are unset.
                AdManager.prepareInterstitial(Second_Activity.this);
                // Loads the interstitial used later by the "fb" branch of launchWithAd, where
                // readiness is checked with interstitialAd.isAdLoaded().
                AdManager.loadInterstitial(Second_Activity.this);
            } else if (Splash_Activity.admobNativeId != null && !Splash_Activity.admobNativeId.equals("")
                    && !Splash_Activity.admobNativeId.equals("null")) {
                AdManager.prepareInterstitial(Second_Activity.this);
                // Feeds the "admob" branch of launchWithAd, which treats a non-null
                // admobInterstitial as ready.
                AdManager.loadAlternateInterstitial(Second_Activity.this);
            }

        } else if (Splash_Activity.adStatus.equals("2")) {

            // Only reached when adStatus is "2". The image stays at its layout visibility unless
            // bannerImageUrl holds a value, but the click listener is attached either way and
            // opens bannerUrl.
            ImageView img = (ImageView) findViewById(R.id.img_ads);

            // The same three-way check (non-null, not empty, not the literal text "null") used
            // throughout, since settings may arrive as the string "null" rather than a real null.
            if (Splash_Activity.bannerImageUrl != null && !Splash_Activity.bannerImageUrl.equals("")
                    && !Splash_Activity.bannerImageUrl.equals("null")) {

                img.setVisibility(View.VISIBLE);
                // The image is loaded asynchronously; the view is made visible first, so it may
                // appear briefly before the picture arrives.
                Glide.with(Second_Activity.this)
                        .load(Splash_Activity.bannerImageUrl)
                        .b().into(img);
            }

            // Attached even when the image stays at its layout visibility, so a visible img_ads
            // always responds to taps.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Hands bannerUrl to whatever app handles ACTION_VIEW; if none does, the
                        // exception is caught and only logged, so the tap has no visible effect.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerUrl)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }
                }
            });
        }

        // These lookups run after the ad setup and do not depend on adStatus. The buttons exist in every
        // mode and are only shown by the link check below.
        button1= (LinearLayout) findViewById(R.id.btn1);
        // All six lookups run in every ad mode; the listeners set below rely on these references
        // being non-null.
        button2= (LinearLayout) findViewById(R.id.btn2);
        button3= (RelativeLayout) findViewById(R.id.btn3);
        button4= (RelativeLayout) findViewById(R.id.btn4);

        button5= (LinearLayout) findViewById(R.id.btn5);
        button6= (LinearLayout) findViewById(R.id.btn6);


        // Looked up separately because its listener goes through the ad flow instead of opening a
        // link.
        enterButton=(RelativeLayout) findViewById(R.id.enter);

        // show the link buttons when at least one link is configured
        if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                ("null")&&!Splash_Activity.button1Url.equals("")
                && !Splash_Activity.button1Status.equals("2") &&
                 !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals("")

                ||
                 Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) &&
                        !Splash_Activity.button2Url.equals("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)&&
                           !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals(""))
        {

            // All six are shown together when either pair qualifies. Example: button1Url set with
            // button1Status "1" but button2Url empty still shows every button, and all six then
            // open button1Url through their fallback.
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            button4.setVisibility(View.VISIBLE);
            button5.setVisibility(View.VISIBLE);
            button6.setVisibility(View.VISIBLE);
        }

        // The only path from this screen to List_Activity.
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before launchWithAd, so any preparation AdManager does here happens before
                // the adStatus and adLoaded checks.
                AdManager.beforeNavigation(Second_Activity.this);
                launchWithAd(new Intent(Second_Activity.this, List_Activity.class));
            }
        });

        // Buttons 1, 3 and 5 try button1Url first and fall back to button2Url. Buttons 2, 4 and 6 use the reverse
        // order. When neither pair qualifies, the click does nothing.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-evaluated on each click rather than cached, so changes to the Splash_Activity
                // statics after onCreate take effect. A button1Status of "2" disables this link
                // even when the URL is set.
                if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)

                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals(""))
                {
                    // No custom-tabs session is passed, so the tab is launched without a
                    // pre-warmed connection.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    // The toolbar uses the app's colorPrimaryDark so the tab matches the app's
                    // theme.
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pins the intent to one fixed browser package instead of letting the system
                    // choose.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // The URL comes straight from button1Url with no scheme check. Whatever string passed
                    // the test above is opened as given.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
                else if    (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)

                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals(""))
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback for button 1, reached only when button1's pair fails; it uses the
                    // same builder settings as the primary branch.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }

            }
        });

        // Mirror of button1 with the order reversed: button2Url is tried first.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: button2Status "2" fails this test, so the click falls through to the
                // button1Url branch below.
                if (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)

                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals(""))
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Opens the second link in a custom tab built the same way as button1's.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
                else if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)
                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals(""))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback to button1Url when button2's URL or status fails the check.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }

            }
        });
        // Same order as button1: button1Url first, then button2Url.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical condition to button1's primary test, so buttons 1, 3 and 5 always open
                // the same URL on any given click.
                if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)
                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals(""))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Primary target of button3, the first link.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
                else if (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)
                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals("")
                )
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback target of button3, used only when the first pair fails.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }

            }
        });

        // Same order as button2: button2Url first, then button1Url.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)
                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals(""))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Primary target of button4, the second link.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
                else if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)
                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals("")
                )
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback target of button4, used only when the second pair fails.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }

            }
        });

        // Third copy of the button1 order; behaves exactly like button1 and button3.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)
                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals(""))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Primary target of button5, the first link.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
                else if (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)
                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals("")
                )
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback target of button5, used only when the first pair fails.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }

            }
        });

        // Third copy of the button2 order; behaves exactly like button2 and button4.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.button2Url!=""&&!Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals
                        ("null")&&!Splash_Activity.button2Url.equals("")
                        && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null)
                        && !Splash_Activity.button2Status.equals("null")&&!Splash_Activity.button2Status.equals(""))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Primary target of button6, the second link.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
                else if (Splash_Activity.button1Url!=""&&!Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals
                        ("null")&&!Splash_Activity.button1Url.equals("")
                        && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null)
                        && !Splash_Activity.button1Status.equals("null")&&!Splash_Activity.button1Status.equals("")
                )
                { CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Fallback target of button6; if neither pair qualifies, the click does
                    // nothing.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }

            }
        });

    }

    /**
     * Starts the intent, with an ad shown around it when one is configured. When adStatus is "2", the
     * activity starts at once. Otherwise, while adLoaded is true, this method re-posts itself every 500
     * ms until the ad for network adNetwork ("fb" or "admob") is ready. Each retry re-reads the
     * Splash_Activity statics, so changes made there take effect on the next pass.
     */
    public void launchWithAd(final Intent intent)
    {



        // In image-ad mode no interstitial is shown, so the target starts immediately, followed by
        // afterNavigation.
        if (Splash_Activity.adStatus.equals("2"))
        {
            // Runs synchronously on the click, with no delay before the target screen starts.
            startActivity(intent);
            // afterNavigation follows startActivity on every path through this method that starts
            // the target.
            AdManager.afterNavigation();
        }

        else {

            // Checked first; adNetwork is only consulted when an ad is marked as loaded.
            if (Splash_Activity.adLoaded) {
                // If adNetwork is neither "fb" nor "admob" while adLoaded is true, no branch below
                // runs and the target is not started.
                if (Splash_Activity.adNetwork.equals("fb")) {

                    // Polled on each pass. Example: not ready at 0, 500 and 1000 ms but ready at
                    // 1500 ms gives 1500 + 2000 = 3500 ms before List_Activity starts.
                    if (Splash_Activity.interstitialAd.isAdLoaded()) {
                        // With a loaded ad there is a fixed 2000 ms wait. The target activity is
                        // started and afterNavigation runs before interstitialAd.show(), so the ad appears over the new
                        // screen rather than before it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the thread that created the Handler, the main thread
                                // here, so starting the activity and showing the ad happen on the
                                // UI thread.
                                startActivity(intent);
                                AdManager.afterNavigation();
                                // Called after the target has started, so the ad is shown on top
                                // of the new screen.
                                Splash_Activity.interstitialAd.show();
                                
                            }
                        }, 2000);

                    } else {
                        // ad not ready yet: try again shortly
                        if (Splash_Activity.adLoaded) {
                            // The intent is captured, so each retry starts the same target;
                            // retries continue for as long as adLoaded stays true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Recursion through the handler, not the stack: each pass
                                    // returns before the next is posted, so the polling does not
                                    // grow the call stack.
                                    launchWithAd(intent);

                                }
                            }, 500);
                        } else {
                            // Starts the target without an ad when adLoaded is false at this
                            // check.
                            startActivity(intent);
                            AdManager.afterNavigation();
                        }

                    }
                } else if (Splash_Activity.adNetwork.equals("admob")) {

                    // For this network, readiness is only a non-null check, with no separate
                    // loaded flag.
                    if (Splash_Activity.admobInterstitial != null) {
                        // Same 2000 ms delay and ordering as the "fb" branch. Here readiness means
                        // only that admobInterstitial is non-null, and its show receives this activity, not the one
                        // just started.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same order as the "fb" branch: start the target, call
                                // afterNavigation, then show the ad.
                                startActivity(intent);
                                AdManager.afterNavigation();
                                // Receives Second_Activity as the host activity, which may already
                                // be in the background behind the new screen.
                                Splash_Activity.admobInterstitial.show(Second_Activity.this);
                                
                            }
                        }, 2000);

                    } else {
                        // ad not ready yet: try again shortly
                        if (Splash_Activity.adLoaded) {
                            // Keeps polling every 500 ms while admobInterstitial is null and
                            // adLoaded stays true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    launchWithAd(intent);

                                }
                            }, 500);
                        } else {
                            // Starts the target without an ad when adLoaded is false at this
                            // check.
                            startActivity(intent);
                            AdManager.afterNavigation();
                        }

                    }

                }


            } else {
                // When adLoaded is false, the target starts without an ad, exactly as in mode "2".
                startActivity(intent);
                // Ends the no-ad path with afterNavigation, as every other path that starts the
                // target does.
                AdManager.afterNavigation();
            }

        }

    }
}
