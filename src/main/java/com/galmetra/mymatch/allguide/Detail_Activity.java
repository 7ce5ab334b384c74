/*
 * Shows one guide entry's description text and six link rows, and sets up ads, all driven by
 * static values held in Splash_Activity and the index List_Activity.selectedItem. onCreate first
 * reads adStatus to choose between a clickable image banner and the AdManager banner and full ad
 * calls. It then picks the description string by index, finds the six rows, and shows them only
 * when at least one URL and status pair passes its tests. Each row's click checks the pairs again
 * and opens the first passing URL in a Custom Tab. The activity keeps no state beyond the view
 * references in its public fields, and every decision reads the shared statics, so adStatus must
 * be non-null before onCreate runs because it is dereferenced unconditionally.
 */
package com.galmetra.mymatch.allguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import app.common.ads.util.AdManager;
import com.bumptech.glide.Glide;

public class Detail_Activity extends AppCompatActivity {

    /**
     * View references are assigned in onCreate and stay null until then. thirdLinkLayout and
     * fourthLinkLayout are typed RelativeLayout and the other rows LinearLayout, so the layout's
     * btn3 and btn4 must really be RelativeLayouts or the generic findViewById assignment throws
     * ClassCastException at runtime.
     */
    public TextView descriptionView;
    public RelativeLayout thirdLinkLayout;
    public RelativeLayout fourthLinkLayout;
    public LinearLayout firstLinkLayout;
    public LinearLayout secondLinkLayout;
    public LinearLayout fifthLinkLayout;
    public LinearLayout sixthLinkLayout;

    @Override
    public void onBackPressed() {
        // Back press does not call super.onBackPressed(). All back handling goes through the Back
        // dispatcher instead.
        mOnBackPressedDispatcher.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is set before setContentView, so the status bar is hidden for
        // this window from the first frame the content appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById below depends on this layout, which must contain img_ads, rel_banr,
        // textView2 and btn1 to btn6. A missing id returns null and fails at the first call on it.
        setContentView(R.layout.activity_detail);

        // An adStatus of "2", the literal text "null" or an empty string takes the image branch.
        // Any other value goes to the AdManager branch. Only one of the two ad setups ever runs.
        if (Splash_Activity.adStatus.equals("2") || Splash_Activity.adStatus.equals("null") || Splash_Activity.adStatus.equals("") || Splash_Activity.adStatus.equals(null)) {

            // Inside the image branch only "2" sets anything up. The text "null" or an empty
            // adStatus reaches this point and leaves the screen with no ad at all, since the
            // AdManager branch is skipped as well.
            if (Splash_Activity.adStatus.equals("2")) {
                ImageView ads_img = (ImageView) findViewById(R.id.img_ads);

                // The null check comes first so the two equals calls never run on a null
                // bannerImageUrl. If it fails, img_ads keeps whatever visibility the layout gives
                // it.
                if (Splash_Activity.bannerImageUrl != null && !Splash_Activity.bannerImageUrl.equals("") && !Splash_Activity.bannerImageUrl.equals("null")) {

                    ads_img.setVisibility(View.VISIBLE);

                    // Glide.with(this) ties the image request to this activity's lifecycle, and
                    // the load finishes asynchronously after onCreate returns.
                    Glide.with(this).load(Splash_Activity.bannerImageUrl).b().into(ads_img);
                }

                // The click listener is attached even when no image was loaded. It opens
                // bannerUrl with ACTION_VIEW.
                ads_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only ActivityNotFoundException is caught. When no installed app
                            // handles the parsed URI, the exception is printed and the click has
                            // no visible effect.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerUrl)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }else{
            // At most one banner goes into rel_banr. fbBannerId wins, and admobBannerId is used
            // only when fbBannerId is null, empty or "null".
            if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
                // The same rel_banr container is looked up in both branches. Because the branches
                // are exclusive, it receives at most one banner call.
                RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
                AdManager.loadPrimaryBanner(this, banner);
            } else if (Splash_Activity.admobBannerId != null && !Splash_Activity.admobBannerId.equals("") && !Splash_Activity.admobBannerId.equals("null")) {
                RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
                AdManager.loadSecondaryBanner(this, banner);
            }

            // At most one full ad is requested, and prepareInterstitial always runs right before the show
            // call. fbNativeId takes priority over admobNativeId.
            if (Splash_Activity.fbNativeId != null && !Splash_Activity.fbNativeId.equals("") && !Splash_Activity.fbNativeId.equals("null")) {
                AdManager.prepareInterstitial(this);
                AdManager.loadInterstitial(this);
            } else if (Splash_Activity.admobNativeId != null && !Splash_Activity.admobNativeId.equals("") && !Splash_Activity.admobNativeId.equals("null")) {
                AdManager.prepareInterstitial(this);
                AdManager.loadAlternateInterstitial(this);
            }
        }

        // The view must be found before the switch, since every case writes into it.
        descriptionView = findViewById(R.id.textView2);
        // Index n from 0 to 9 maps to description(n+1), so selectedItem 4 shows description5. The
        // value is read once here; changing selectedItem later does not update the text.
        switch(List_Activity.selectedItem){
            case 0:
                descriptionView.setText(R.string.description1);
                break;
            case 1:
                descriptionView.setText(R.string.description2);
                break;
            case 2:
                descriptionView.setText(R.string.description3);
                break;
            case 3:
                descriptionView.setText(R.string.description4);
                break;
            case 4:
                descriptionView.setText(R.string.description5);
                break;
            case 5:
                descriptionView.setText(R.string.description6);
                break;
            case 6:
                descriptionView.setText(R.string.description7);
                break;
            case 7:
                descriptionView.setText(R.string.description8);
                break;
            case 8:
                descriptionView.setText(R.string.description9);
                break;
            case 9:
                descriptionView.setText(R.string.description10);
                break;
            // Any index outside 0 to 9, such as -1 or 10, falls back to the same text as index 0.
            default:
                descriptionView.setText(R.string.description1);
                break;
        }


        // These lookups must happen before the visibility check and listener setup below, which
        // call methods on every row.
        firstLinkLayout = findViewById(R.id.btn1);
        secondLinkLayout = findViewById(R.id.btn2);
        thirdLinkLayout = findViewById(R.id.btn3);
        fourthLinkLayout = findViewById(R.id.btn4);
        fifthLinkLayout =  findViewById(R.id.btn5);
        sixthLinkLayout = findViewById(R.id.btn6);


        // The six rows are made visible when either link is usable. That means button1Url is
        // set and its paired button1Status is not "2", "null" or empty, or button2Url is set and its
        // paired button2Status passes the same test. If neither holds, the rows keep whatever visibility
        // the layout gives them.
        if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("") || Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")  ) {
            // This block only ever sets VISIBLE and never hides a row. A row the layout already
            // shows therefore stays visible and clickable even when no pair passes.
            firstLinkLayout.setVisibility(View.VISIBLE);
            secondLinkLayout.setVisibility(View.VISIBLE);
            thirdLinkLayout.setVisibility(View.VISIBLE);
            fourthLinkLayout.setVisibility(View.VISIBLE);
            fifthLinkLayout.setVisibility(View.VISIBLE);
            sixthLinkLayout.setVisibility(View.VISIBLE);

        }

        // The first, third and fifth rows try the first link first and fall back to the
        // second link. The second, fourth and sixth rows use the reverse order. Each uses the same
        // pair tests as the visibility check, so a click does nothing when neither pair passes.
        firstLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button1Status test is part of the first link's condition, so a valid
                // button1Url is still skipped when button1Status is "2".
                if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("")){
                    // Passing a null session builds a Custom Tab intent without a prepared browser
                    // connection.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    // The toolbar color is resolved from resources for this activity.
                    // Detail_Activity.this is used because plain this inside the listener refers
                    // to the anonymous OnClickListener.
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    // setPackage pins the intent to that single browser package, so only that
                    // package is considered when the URL is launched.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });

        // Second link first, first link second, the mirror of the first row.
        secondLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button2Status test belongs to the second link's condition, so a valid button2Url is still
                // skipped when button2Status is "2".
                if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")){
                    // The tests are evaluated at click time against the current static values,
                    // while row visibility was decided once in onCreate. A later change to the
                    // statics therefore affects what a click opens but not which rows are shown.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
        // Same order and body as the first row. Any change to the pair tests must be repeated in
        // all six handlers and in the visibility check, or a shown row can click to nothing.
        thirdLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && terms short-circuit, so button1Status is only dereferenced after
                // button1Url passes its own tests.
                if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });
        // Mirrors the second row: button2Url is tried first and button1Url second.
        fourthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
        // Fifth row, again link 1 before link 2, identical to the first and third rows.
        fifthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }else if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }
            }
        });
        // Last row, link 2 before link 1, identical to the second and fourth rows.
        sixthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in every handler, a click where neither pair passes falls through both
                // branches and does nothing.
                if(Splash_Activity.button2Url != "" && !Splash_Activity.button2Url.equals(null) && !Splash_Activity.button2Url.equals("null") && !Splash_Activity.button2Url.equals("") && !Splash_Activity.button2Status.equals("2") && !Splash_Activity.button2Status.equals(null) && !Splash_Activity.button2Status.equals("null") && !Splash_Activity.button2Status.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button2Url));
                }else if(Splash_Activity.button1Url != "" && !Splash_Activity.button1Url.equals(null) && !Splash_Activity.button1Url.equals("null") && !Splash_Activity.button1Url.equals("") && !Splash_Activity.button1Status.equals("2") && !Splash_Activity.button1Status.equals(null) && !Splash_Activity.button1Status.equals("null") && !Splash_Activity.button1Status.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.button1Url));
                }
            }
        });
    }
}
