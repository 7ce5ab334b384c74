/*
 * Shows a screen of ten entry rows and six link buttons, plus either an image banner or network
 * banners. All configuration comes from static fields of Splash_Activity, which are read at
 * creation and again on every tap, so those fields must be filled and non-null before this
 * activity starts. onCreate first sets up ads according to adStatus and whichever ids are usable,
 * then wires the buttons. An entry tap stores its index in a static field and goes through
 * AdManager.beforeNavigation and showAdThenStart, which may hold the start of Detail_Activity for
 * 2 s to show an interstitial and polls every 500 ms while the ad is not ready. A link tap opens
 * one of two configured URLs in a Chrome custom tab.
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

public class List_Activity extends AppCompatActivity {

    /**
     * Ten entry rows, bound in onCreate to enter1 through enter10. Row N stores N-1 in
     * selectedItem before starting Detail_Activity.
     */
    public RelativeLayout enterButton1,enterButton2,enterButton3,enterButton4,enterButton5,enterButton6,enterButton7,enterButton8,enterButton9,enterButton10;
    /**
     * Index, 0 to 9, of the last tapped entry row. It is static and is never put in the launched
     * intent, so it is shared through the class. A later tap overwrites it even while an earlier
     * start is still waiting out its 2 s ad delay.
     */
    public static int selectedItem;
    /**
     * The six link buttons mix LinearLayout and RelativeLayout. findViewById casts its result to
     * the field's type, so if a view's type changes in activity_list, the field must change with
     * it, or the lookup throws ClassCastException.
     */
    public LinearLayout bottomButton1;
    public LinearLayout bottomButton2;
    public RelativeLayout bottomButton3;
    public RelativeLayout bottomButton4;
    public LinearLayout bottomButton5;
    public LinearLayout bottomButton6;

    /**
     * Delegates the back press to mOnBackPressedDispatcher instead of calling
     * super.onBackPressed(), so that dispatcher's handling replaces the default.
     */
    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }
    /**
     * Runs in a fixed order: window flags, layout, ad setup, then view lookups and listeners.
     * setContentView must come before every findViewById here. Otherwise the lookups return null
     * and the setOnClickListener and setVisibility calls throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_FULLSCREEN as both value and mask turns on that one flag and leaves every
        // other window flag unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_list);

        // adStatus must be non-null, because the first equals call dereferences it. The values
        // "2", "" and the literal string "null" take this branch; any other value loads banners
        // and interstitials.
        if ((Splash_Activity.adStatus.equals("2"))||(Splash_Activity.adStatus.equals("null"))||(Splash_Activity.adStatus.equals(""))||(Splash_Activity.adStatus.equals(null))) {
            // Within this branch, only adStatus "2" touches img_ads. For "" and "null", the view
            // keeps the state set in the layout and gets no click handler.
            if (Splash_Activity.adStatus.equals("2")) {
                ImageView adView = findViewById(R.id.img_ads);
                // The image is fetched and made visible only when bannerImageUrl is non-null,
                // non-empty and not the text "null". Otherwise img_ads keeps its layout
                // visibility.
                if ((Splash_Activity.bannerImageUrl != null) && (!Splash_Activity.bannerImageUrl.equals("")) && (!Splash_Activity.bannerImageUrl.equals("null"))) {
                    adView.setVisibility(View.VISIBLE);
                    // Glide.with(this) binds the request to this activity's lifecycle. The image
                    // lands in adView asynchronously, after onCreate has returned.
                    Glide.with(this).load(Splash_Activity.bannerImageUrl).b().into(adView);

                }
                // The click handler is attached even when no image was loaded. Tapping opens
                // bannerUrl with ACTION_VIEW.
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A plain ACTION_VIEW lets the system choose which app handles
                            // bannerUrl. The link buttons below instead pin their links to a
                            // Chrome custom tab.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerUrl)));
                        } catch (ActivityNotFoundException anfe) {
                            // If no installed app can handle the URI, the tap only logs the stack
                            // trace and the screen stays as it is.
                            anfe.printStackTrace();

                        }
                    }
                });
            }
        }
        else{

            // fbBannerId takes priority. admobBannerId is consulted only when fbBannerId is
            // null, empty or "null". Both banner containers always get the same kind of banner.
            if ((Splash_Activity.fbBannerId!=null) && (!Splash_Activity.fbBannerId.equals("") && (!Splash_Activity.fbBannerId.equals("null")))) {
                // loadPrimaryBanner is called once per container, so rel_banr and rel_banr1 each
                // get their own load request.
                final RelativeLayout banner = findViewById(R.id.rel_banr);
                AdManager.loadPrimaryBanner(this, banner);
                final RelativeLayout banner1 = findViewById(R.id.rel_banr1);
                AdManager.loadPrimaryBanner(this, banner1);
            }
            else{
                // Reached only when fbBannerId is unusable. If admobBannerId is unusable too,
                // neither container gets a banner.
                if ((Splash_Activity.admobBannerId!=null) && (!Splash_Activity.admobBannerId.equals("") && (!Splash_Activity.admobBannerId.equals("null")))) {
                    final RelativeLayout banner = findViewById(R.id.rel_banr);
                    AdManager.loadSecondaryBanner(this, banner);
                    final RelativeLayout banner1 = findViewById(R.id.rel_banr1);
                    AdManager.loadSecondaryBanner(this, banner1);
                }
            }
            // fbNativeId takes priority over admobNativeId. prepareInterstitial runs before either
            // load call in both paths.
            if ((Splash_Activity.fbNativeId!=null) && (!Splash_Activity.fbNativeId.equals("") && (!Splash_Activity.fbNativeId.equals("null")))) {
                // The interstitial choice is made separately from the banner choice above. For
                // example, a usable fbBannerId with an empty fbNativeId and a usable admobNativeId
                // gives primary banners and the alternate interstitial.
                AdManager.prepareInterstitial(this);
                AdManager.loadInterstitial(this);
            }
            else{
                if ((Splash_Activity.admobNativeId!=null) && (!Splash_Activity.admobNativeId.equals("") && (!Splash_Activity.admobNativeId.equals("null")))) {
                    AdManager.prepareInterstitial(this);
                    // If neither native id is usable, no interstitial is prepared or loaded here.
                    // showAdThenStart then depends only on adLoaded and the ad objects held in
                    // Splash_Activity.
                    AdManager.loadAlternateInterstitial(this);
                }
            }
        }
        // Row N is tied to index N-1 in the listeners below. The ten listeners differ only in that
        // index.
        enterButton1=findViewById(R.id.enter1);
        enterButton2=findViewById(R.id.enter2);
        enterButton3=findViewById(R.id.enter3);
        enterButton4=findViewById(R.id.enter4);
        enterButton5=findViewById(R.id.enter5);
        enterButton6=findViewById(R.id.enter6);
        enterButton7=findViewById(R.id.enter7);
        enterButton8=findViewById(R.id.enter8);
        enterButton9=findViewById(R.id.enter9);
        enterButton10=findViewById(R.id.enter10);
        enterButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedItem is set before the ad flow begins, because showAdThenStart may start
                // Detail_Activity 2 s later or after several 500 ms retries. The value must
                // already be in place by then.
                selectedItem = 0;
                // beforeNavigation runs on every tap, whatever adStatus is. Its counterpart,
                // afterNavigation, runs only when showAdThenStart actually starts the activity,
                // and that never happens for an adNetwork other than "fb" or "admob".
                AdManager.beforeNavigation(List_Activity.this);
                // The intent carries no extras. The chosen row travels only in the static
                // selectedItem.
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));

            }
        });
        enterButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 1;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 2;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 3;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 4;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 5;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 6;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 7;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        enterButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 8;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });
        // Last row, index 9, the top of selectedItem's range.
        enterButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = 9;
                AdManager.beforeNavigation(List_Activity.this);
                showAdThenStart(new Intent(List_Activity.this, Detail_Activity.class));
            }
        });

        // Buttons 1, 3 and 5 prefer the first link and fall back to the second. Buttons 2, 4
        // and 6 do the reverse.
        bottomButton1 = findViewById(R.id.btn1);
        bottomButton2 = findViewById(R.id.btn2);
        bottomButton3 = findViewById(R.id.btn3);
        bottomButton4 = findViewById(R.id.btn4);
        bottomButton5 = findViewById(R.id.btn5);
        bottomButton6 = findViewById(R.id.btn6);

        // Show the link buttons when at least one of the two links is configured
        if (!((Splash_Activity.button1Url==""||Splash_Activity.button1Url.equals(null)||Splash_Activity.button1Url.equals("null") || Splash_Activity.button1Url.equals("")||Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals(""))&&(Splash_Activity.button2Url==""||Splash_Activity.button2Url.equals(null)||Splash_Activity.button2Url.equals("null") || Splash_Activity.button2Url.equals("")||Splash_Activity.button2Status.equals("2") || Splash_Activity.button2Status.equals(null) || Splash_Activity.button2Status.equals("null") || Splash_Activity.button2Status.equals("")))) {

            // The buttons appear when either link is usable. The first link is usable only if
            // button1Url is non-empty and not "null", and button1Status is not "2", "" or
            // "null". The second link follows the same rule with button2Url and button2Status. Otherwise the
            // buttons keep the visibility set in the layout. All four fields must be non-null, or
            // this check throws.
            bottomButton1.setVisibility(View.VISIBLE);
            bottomButton2.setVisibility(View.VISIBLE);
            bottomButton3.setVisibility(View.VISIBLE);
            bottomButton4.setVisibility(View.VISIBLE);
            bottomButton5.setVisibility(View.VISIBLE);
            bottomButton6.setVisibility(View.VISIBLE);

        }
        // Each link listener checks both links again at tap time instead of reusing the visibility
        // test. Changes to the Splash_Activity fields after creation therefore take effect on the
        // next tap.
        bottomButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting this package makes the custom tab open only in that browser. If it is
                // not installed, the startActivity inside launchUrl throws
                // ActivityNotFoundException, and this listener does not catch it.
                String customTabPackageName = "com.android.chrome";
                // Falls back to button2Url only when the first link is unusable. If neither link
                // is usable, the tap does nothing.
                if ((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals("")) {
                    // Example: button1Status "2", a non-empty button2Url and button2Status "1"
                    // open button2Url. If button2Status is also "2", nothing opens.
                    if (!((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || Splash_Activity.button2Status.equals("2") || Splash_Activity.button2Status.equals(null) || Splash_Activity.button2Status.equals("null") || Splash_Activity.button2Status.equals(""))) {
                        // Passing null for the session means the tab is not linked to any
                        // CustomTabsSession.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        // ContextCompat.getColor resolves the colour resource on every API level.
                        // The colour is looked up again on each tap.
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        // Fallback path: the second link opens because the first one failed the
                        // check above.
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    // Preferred path: button1Url passed the check, so it opens without the second
                    // link being examined.
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
        // The order is reversed here, with the second link tried first. When both links are
        // usable, bottomButton1 and bottomButton2 therefore open different pages.
        bottomButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String customTabPackageName = "com.android.chrome";
                // Mirror of button 1: button2Url first, button1Url as the fallback.
                if ((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || (Splash_Activity.button2Status.equals("2")) || (Splash_Activity.button2Status.equals(null)) || (Splash_Activity.button2Status.equals("null")) || (Splash_Activity.button2Status.equals(""))) {
                    // Example: an empty button2Url with a usable first link opens button1Url. If
                    // both links are unusable, the tap does nothing.
                    if (!((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals(""))) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        // Fallback path for this button: the first link opens because the second
                        // failed its check.
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    // Preferred path for this button: button2Url passed its check and opens
                    // directly.
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });
        // Same logic as bottomButton1. The odd-numbered buttons stay consistent only if all three
        // listeners are edited together.
        bottomButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String customTabPackageName = "com.android.chrome";
                if ((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals("")) {
                    if (!((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || Splash_Activity.button2Status.equals("2") || Splash_Activity.button2Status.equals(null) || Splash_Activity.button2Status.equals("null") || Splash_Activity.button2Status.equals(""))) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
        // Same logic as bottomButton2: the second link first, the first link as the fallback.
        bottomButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String customTabPackageName = "com.android.chrome";
                if ((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || (Splash_Activity.button2Status.equals("2")) || (Splash_Activity.button2Status.equals(null)) || (Splash_Activity.button2Status.equals("null")) || (Splash_Activity.button2Status.equals(""))) {
                    if (!((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals(""))) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });
        // Same logic as bottomButton1 and bottomButton3.
        bottomButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String customTabPackageName = "com.android.chrome";
                if ((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals("")) {
                    if (!((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || Splash_Activity.button2Status.equals("2") || Splash_Activity.button2Status.equals(null) || Splash_Activity.button2Status.equals("null") || Splash_Activity.button2Status.equals(""))) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
        // Same logic as bottomButton2 and bottomButton4.
        bottomButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String customTabPackageName = "com.android.chrome";
                if ((Splash_Activity.button2Url == "") || (Splash_Activity.button2Url.equals(null)) || (Splash_Activity.button2Url.equals("null")) || (Splash_Activity.button2Url.equals("")) || (Splash_Activity.button2Status.equals("2")) || (Splash_Activity.button2Status.equals(null)) || (Splash_Activity.button2Status.equals("null")) || (Splash_Activity.button2Status.equals(""))) {
                    if (!((Splash_Activity.button1Url == "") || (Splash_Activity.button1Url.equals(null)) || (Splash_Activity.button1Url.equals("null")) || (Splash_Activity.button1Url.equals("")) || Splash_Activity.button1Status.equals("2") || Splash_Activity.button1Status.equals(null) || Splash_Activity.button1Status.equals("null") || Splash_Activity.button1Status.equals(""))) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                        builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                                R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage(customTabPackageName);
                        customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button1Url));
                    }
                } else {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this,
                            R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage(customTabPackageName);
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });
    }

    /**
     * Starts the intent either directly or after an interstitial, depending on adStatus,
     * adLoaded and adNetwork. Every path that navigates calls afterNavigation() right after
     * startActivity. Handlers are created on the calling thread, so this must be called from a
     * thread with a Looper, such as the UI thread.
     */
    public void showAdThenStart(final Intent intent) {
        // adStatus "2" is the same value that shows the image banner in onCreate. No interstitial
        // is used, and the start is immediate. adStatus must be non-null, since equals is called
        // on it.
        if (Splash_Activity.adStatus.equals("2")) {
            startActivity(intent);
            AdManager.afterNavigation();
        } else if (Splash_Activity.adLoaded) {
            // adNetwork must be non-null once adLoaded is true. A value other than "fb" or "admob"
            // matches neither branch, and the method returns without starting the activity.
            if (Splash_Activity.adNetwork.equals("fb")) {
                // isAdLoaded() is asked on every call, so a retry takes this branch as soon as the
                // ad reports ready.
                if (Splash_Activity.interstitialAd.isAdLoaded()) {
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            startActivity(intent);
                            AdManager.afterNavigation();
                            // show() comes last in the runnable, after the start has been
                            // requested and afterNavigation has run.
                            Splash_Activity.interstitialAd.show();
                        }
                    };

                    // Example: a tap at 0 s with the ad ready starts Detail_Activity and shows the
                    // ad at 2.0 s. Until then, the runnable holds this activity and the intent.
                    handler.postDelayed(r, 2000);

                } else if (Splash_Activity.adLoaded) {
                    // Ad not ready yet, try again shortly
                    Handler handler1 = new Handler();
                    Runnable r1 = new Runnable() {
                        public void run() {
                            // Re-enters from the top, so each retry rechecks adStatus, adLoaded,
                            // adNetwork and isAdLoaded(). Retries continue every 500 ms until the
                            // ad reports loaded or one of those values changes. Example: if the ad
                            // loads 1.2 s after the tap, the retry at 1.5 s sees it, and
                            // navigation follows at 3.5 s.
                            showAdThenStart(intent);
                        }
                    };

                    handler1.postDelayed(r1, 500);
                } else {
                    startActivity(intent);
                    AdManager.afterNavigation();
                }
            } else if (Splash_Activity.adNetwork.equals("admob")) {
                // For admob, readiness is only a null check on admobInterstitial, not a loaded
                // flag as on the fb path.
                if(Splash_Activity.admobInterstitial!=null) {
                    final Handler handler = new Handler();

                    Runnable r = new Runnable() {
                        public void run() {
                            startActivity(intent);
                            AdManager.afterNavigation();
                            // show() takes this activity as its host, so the runnable keeps a
                            // reference to it until it fires.
                            Splash_Activity.admobInterstitial.show(List_Activity.this);
                        }
                    };

                    // Same 2000 ms hold as the fb path, so the start and the ad come together
                    // after the delay.
                    handler.postDelayed(r, 2000);
                }else if (Splash_Activity.adLoaded) {
                    // Ad not ready yet, try again shortly
                    Handler handler1 = new Handler();
                    Runnable r1 = new Runnable() {
                        public void run() {
                            // Re-enters from the top like the fb retry, so adStatus, adLoaded and
                            // adNetwork are all checked again.
                            showAdThenStart(intent);
                        }
                    };

                    // Example: admobInterstitial is null at the tap and is set 0.7 s later. The
                    // 0.5 s retry still sees null, the 1.0 s retry sees it, and the start and show
                    // happen at 3.0 s.
                    handler1.postDelayed(r1, 500);
                } else {
                    startActivity(intent);
                    AdManager.afterNavigation();
                }
            }

        } else {
            // When adLoaded is false, the network fields are never read, so adNetwork may be null
            // on this path. The start is immediate.
            startActivity(intent);
            AdManager.afterNavigation();
        }
    }


}
