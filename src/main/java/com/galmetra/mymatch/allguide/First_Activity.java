/*
 * Builds the home screen that sits between the splash and the guide content. onCreate reads static
 * configuration on Splash_Activity to pick an ad mode: a custom image ad, network banners plus an
 * interstitial, or no ads. It also decides whether the link buttons show and wires every click
 * handler. The link handlers re-read the same static fields each time they run. Back goes through
 * openWithAd, which polls on a 500 ms timer until an interstitial is ready, then opens the next
 * screen and shows the ad over it. Every Splash_Activity string used here must be non-null before
 * this activity is created.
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
 * Apart from view references, the activity keeps no state of its own. Ad and link settings live in
 * static fields on Splash_Activity and are read when each handler runs. A change to those fields
 * after onCreate therefore changes what a click opens, but not which buttons were made visible.
 */
public class First_Activity extends AppCompatActivity {

    /**
     * These are null until findViewById fills them after setContentView, so anything that touches
     * them must run after that point in onCreate.
     */
    public RelativeLayout btn1Layout,btn2Layout,btn3Layout,btn4Layout,enterLayout;
    /**
     * In the layout these two are LinearLayouts while the rest are RelativeLayouts, and the casts
     * below depend on that; a mismatch throws ClassCastException at startup.
     */
    public LinearLayout btn5Layout,btn6Layout;

    /**
     * super.onBackPressed is never called, so the default back handling that would close this
     * activity does not happen here.
     */
    @Override
    public void onBackPressed() {
        // AdManager.beforeNavigation runs first. Back then always opens ExitActivity through
        // openWithAd, so an interstitial may come first, and this screen is not finished here.
        AdManager.beforeNavigation(First_Activity.this);
        // The intent carries no flags, so ExitActivity is stacked on top of this activity rather
        // than replacing it.
        Intent i = new Intent(First_Activity.this, ExitActivity.class);
        openWithAd(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, without the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below needs this layout set first, so the ad and button setup must
        // stay after this call.
        setContentView(R.layout.activity_first);
        // Splash_Activity.adStatus must be non-null, because equals is called on it. Mode "2", the
        // text "null" and the empty string all skip the network ads. Only "2" also sets up the
        // image ad.
        if (Splash_Activity.adStatus.equals("2") || Splash_Activity.adStatus.equals("null") || Splash_Activity.adStatus.equals("") || Splash_Activity.adStatus.equals(null)){
            // Mode "2" shows the custom image ad instead of the network ads
            if (Splash_Activity.adStatus.equals("2")) {
                // img_ads is made visible only when the URL check below passes. Otherwise it keeps
                // the visibility set in the layout, yet the click listener is still attached.
                ImageView imageView = (ImageView) findViewById(R.id.img_ads);
                    // A usable value is non-null, non-empty and not the literal text "null". For
                    // example, "" and "null" both fail, while any other text passes. The ad ids
                    // below use the same three-part test.
                    if (Splash_Activity.bannerImageUrl !=null && !Splash_Activity.bannerImageUrl.equals("") && !Splash_Activity.bannerImageUrl.equals("null")) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(First_Activity.this).load(Splash_Activity.bannerImageUrl).b().into(imageView);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            // Only ActivityNotFoundException is caught, meaning no app handles the
                            // URL. It is logged and the tap then does nothing.
                            try {
                                // Any app that handles ACTION_VIEW for bannerUrl may open
                                // it.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerUrl)));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            }
        } else{
            // The two banner ids are checked in order, and the first usable one wins. If
            // fbBannerId is valid, the primary banner loads even when admobBannerId is valid too.
            // For example, fbBannerId "" and admobBannerId "x" leads to loadSecondaryBanner. Both
            // load into the same rel_banr container.
            if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")){
                RelativeLayout banner = findViewById(R.id.rel_banr);
                AdManager.loadPrimaryBanner(First_Activity.this,banner);
            }else if (Splash_Activity.admobBannerId != null && !Splash_Activity.admobBannerId.equals("") && !Splash_Activity.admobBannerId.equals("null")){
                RelativeLayout banner = findViewById(R.id.rel_banr);
                AdManager.loadSecondaryBanner(First_Activity.this,banner);
            }
            // Which interstitial loads is chosen from the native ad ids, again trying the first
            // pair before the second, and prepareInterstitial always runs before the load call. If
            // neither id is usable, nothing loads here, and openWithAd then decides only from
            // Splash_Activity.adLoaded and adNetwork.
            if (Splash_Activity.fbNativeId != null && !Splash_Activity.fbNativeId.equals("") && !Splash_Activity.fbNativeId.equals("null")){
                AdManager.prepareInterstitial(this);
                AdManager.loadInterstitial(First_Activity.this);
            }else if (Splash_Activity.admobNativeId != null && !Splash_Activity.admobNativeId.equals("") && !Splash_Activity.admobNativeId.equals("null")){
                AdManager.prepareInterstitial(this);
                AdManager.loadAlternateInterstitial(First_Activity.this);
            }
        }

        // Each cast must match the view type in activity_first; btn5 and btn6 are cast to
        // LinearLayout, the rest to RelativeLayout.
        btn1Layout = (RelativeLayout) findViewById(R.id.btn1);
        btn2Layout = (RelativeLayout) findViewById(R.id.btn2);
        btn3Layout = (RelativeLayout) findViewById(R.id.btn3);
        btn4Layout = (RelativeLayout) findViewById(R.id.btn4);
        btn5Layout = (LinearLayout) findViewById(R.id.btn5);
        btn6Layout = (LinearLayout) findViewById(R.id.btn6);
        enterLayout = (RelativeLayout) findViewById(R.id.enter);

        // The link buttons are shown only when at least one link is enabled
        if ((!Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("")) || (!Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
            // The && groups bind before ||, so a link counts as enabled when its URL is non-empty
            // and not "null" and its status is not "2", "null" or empty. If neither link is
            // enabled, the buttons keep their layout visibility. button1Url, button1Status,
            // button2Url and button2Status must be non-null, because equals is called on
            // each.
            btn1Layout.setVisibility(View.VISIBLE);
            // All six buttons are shown together even when only one link is enabled. Each button's
            // handler then falls back to whichever link is still enabled.
            btn2Layout.setVisibility(View.VISIBLE);
            btn3Layout.setVisibility(View.VISIBLE);
            btn4Layout.setVisibility(View.VISIBLE);
            btn5Layout.setVisibility(View.VISIBLE);
            btn6Layout.setVisibility(View.VISIBLE);
        }


        // Enter starts Second_Activity directly, not through openWithAd, so no interstitial is
        // attempted on this path.
        enterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(First_Activity.this, Second_Activity.class));
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets any app that accepts shared text receive the
                // message.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The subject is the app_name string resource, read when the button is tapped.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The message is the store link followed by getPackageName, with a leading space
                // kept in the text, so the shared link points at the running app's own listing.
                String shareMessage = " https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // createChooser makes the picker appear on every share, even when the user has a
                // default app for this action.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // Buttons 1, 3 and 5 prefer link 1 and fall back to link 2. Buttons 2, 4 and 6 prefer link
        // 2 and fall back to link 1. For example, if button1Status is "2" and link 2 is enabled,
        // btn1 opens button2Url. If neither link is enabled, the tap does nothing.
        btn1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This re-evaluates the same "link enabled" test used for visibility, but at tap
                // time, using the current static values.
                if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                    // The builder gets a null session, and then the toolbar color is set from
                    // colorPrimaryDark.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    // setPackage pins the custom tab to the Chrome package name instead of letting
                    // the system choose a browser.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else{
                    // This is the fallback to link 2, reached only when link 1 fails its enabled
                    // test.
                    if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                }
            }
        });

        // Mirrors btn1 with the order reversed: link 2 first, then link 1.
        btn2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same enabled test for link 2, read at tap time.
                if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else{
                    // This is the fallback to link 1, reached only when link 2 is not enabled.
                    if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                }
            }
        });

        // Same behavior as btn1: link 1 first, then link 2.
        btn3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else{
                    if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                }
            }
        });

        // Same behavior as btn2: link 2 first, then link 1.
        btn4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else{
                    if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                }
            }
        });

        // Same behavior as btn1; btn5 is a LinearLayout but its handler matches.
        btn5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else{
                    if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                }
            }
        });

        // Same behavior as btn2: link 2 first, then link 1.
        btn6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("")) && (!Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals(""))){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else{
                    if ((Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("")) && (!Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals(""))){
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.colorPrimaryDark));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                }
            }
        });

    }

    /**
     * Only the superclass runs here; neither this class nor AdManager releases anything in this
     * method.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Opens the intent, showing the interstitial once it is loaded
    public void openWithAd(final Intent intent) {
        // Mode "2" never shows an interstitial, so the intent opens at once. In the other modes an
        // ad is attempted only while Splash_Activity.adLoaded is true. Every path that
        // starts the intent calls AdManager.afterNavigation right after it.
        if (Splash_Activity.adStatus.equals("2")){
            // Mode "2" uses only the custom image ad, so navigation is immediate and
            // afterNavigation still runs so AdManager sees the same sequence as on the ad paths.
            startActivity(intent);
            AdManager.afterNavigation();
        } else if (Splash_Activity.adLoaded) {
            // adNetwork picks which interstitial object is used and must be non-null. If it is
            // neither "fb" nor "admob" while adLoaded is true, no branch runs, and neither the
            // intent nor afterNavigation is started.
            if (Splash_Activity.adNetwork.equals("fb")) {
                // For "fb", readiness comes from isAdLoaded on Splash_Activity.interstitialAd, so
                // that field must be non-null whenever adNetwork is "fb" and adLoaded is true.
                if (Splash_Activity.interstitialAd.isAdLoaded()) {
                    // new Handler() attaches to the calling thread's looper. That is the main
                    // thread when this runs from a back press or a posted retry, so the runnable
                    // runs on the UI thread.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The next screen starts first and the ad is shown afterwards, so the
                            // interstitial appears on top of the new activity rather than this
                            // one.
                            startActivity(intent);
                            AdManager.afterNavigation();
                            Splash_Activity.interstitialAd.show();
                        }
                    };
                    // The 2000 ms wait is added after the ad is ready. A back press therefore
                    // takes at least two seconds to leave when an ad is available.
                    handler.postDelayed(runnable, 2000);
                } else {
                    if (Splash_Activity.adLoaded) {
                        // Not loaded yet: try again shortly
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Each retry re-enters openWithAd from the top. Polling therefore
                                // stops once the ad reports loaded, or when adLoaded
                                // turns false, in which case the final else opens the intent
                                // without an ad. For example, a load taking 3 s costs about six
                                // 500 ms polls, then the 2000 ms delay, so roughly 5 s pass before
                                // the next screen.
                                openWithAd(intent);
                            }
                        };
                        // The 500 ms step sets how often readiness is checked. Nothing limits the
                        // number of retries other than adLoaded turning false or the ad becoming
                        // ready.
                        handler.postDelayed(runnable, 500);
                    } else {
                        // The ad is not ready and adLoaded is false, so the screen opens without
                        // an interstitial.
                        startActivity(intent);
                        AdManager.afterNavigation();
                    }
                }
            }else if (Splash_Activity.adNetwork.equals("admob")){
                // For "admob", a non-null admobInterstitial counts as ready; there is no separate
                // loaded flag checked on this path.
                if (Splash_Activity.admobInterstitial != null) {
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                            AdManager.afterNavigation();
                            // show receives this activity even though the new screen was just
                            // started; the same start-then-show order as the fb path applies.
                            Splash_Activity.admobInterstitial.show(First_Activity.this);
                        }
                    };
                    // This is the same fixed 2000 ms wait as the fb path, counted from the moment
                    // the object is seen as non-null.
                    handler.postDelayed(runnable, 2000);
                } else {
                    if (Splash_Activity.adLoaded) {
                        // Not loaded yet: try again shortly
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Same polling as above: 500 ms steps until the object is set or
                                // adLoaded clears.
                                openWithAd(intent);
                            }
                        };
                        // The admob path retries every 500 ms until admobInterstitial is set or
                        // adLoaded turns false.
                        handler.postDelayed(runnable, 500);
                    } else {
                        startActivity(intent);
                        AdManager.afterNavigation();
                    }
                }
            }
        } else {
            // No ad was reported loaded, so the intent opens at once and afterNavigation is still
            // called, as on every other path that navigates.
            startActivity(intent);
            AdManager.afterNavigation();
        }
    }
}
