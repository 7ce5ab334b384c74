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

/**
 * Shows the description for the item picked in List_Activity, along with ad views and six link
 * rows. Every decision here reads the static values on Splash_Activity once in onCreate, so later
 * changes to them only matter inside the click handlers, which read them again on each click.
 */
public class Detail_Activity extends AppCompatActivity {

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
        // The window flag is set before setContentView, so the layout is inflated into a
        // fullscreen window from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_detail);

        // A launchMode of "2", the literal text "null" or an empty string takes the image branch.
        // Any other value goes to the AdManager branch. Only one of the two ad setups ever runs.
        if (Splash_Activity.launchMode.equals("2") || Splash_Activity.launchMode.equals("null") || Splash_Activity.launchMode.equals("") || Splash_Activity.launchMode.equals(null)) {

            // Only "2" wires up the image. "null" and empty enter the outer branch but set up no
            // ad at all.
            if (Splash_Activity.launchMode.equals("2")) {
                ImageView ads_img = (ImageView) findViewById(R.id.img_ads);

                // The literal string "null" is treated like a missing URL. The image is made
                // visible and loaded only for a real value.
                if (Splash_Activity.remoteConfigUrl != null && !Splash_Activity.remoteConfigUrl.equals("") && !Splash_Activity.remoteConfigUrl.equals("null")) {

                    ads_img.setVisibility(View.VISIBLE);

                    Glide.with(this).load(Splash_Activity.remoteConfigUrl).b().into(ads_img);
                }

                // The click listener is attached even when no image was loaded. It opens
                // primaryAppLink with ACTION_VIEW.
                ads_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.primaryAppLink)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }else{
            // At most one banner goes into rel_banr. primaryAdId wins, and rewardAdUnitId is used
            // only when primaryAdId is null, empty or "null".
            if (Splash_Activity.primaryAdId != null && !Splash_Activity.primaryAdId.equals("") && !Splash_Activity.primaryAdId.equals("null")) {
                RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
                AdManager.loadPrimaryBanner(this, banner);
            } else if (Splash_Activity.rewardAdUnitId != null && !Splash_Activity.rewardAdUnitId.equals("") && !Splash_Activity.rewardAdUnitId.equals("null")) {
                RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
                AdManager.loadSecondaryBanner(this, banner);
            }

            // At most one full ad is requested, and prepareInterstitial always runs right before the show
            // call. tertiaryAdId takes priority over bannerAdId.
            if (Splash_Activity.tertiaryAdId != null && !Splash_Activity.tertiaryAdId.equals("") && !Splash_Activity.tertiaryAdId.equals("null")) {
                AdManager.prepareInterstitial(this);
                AdManager.loadInterstitial(this);
            } else if (Splash_Activity.bannerAdId != null && !Splash_Activity.bannerAdId.equals("") && !Splash_Activity.bannerAdId.equals("null")) {
                AdManager.prepareInterstitial(this);
                AdManager.loadAlternateInterstitial(this);
            }
        }

        descriptionView = findViewById(R.id.textView2);
        // selectedItem 0 to 9 maps to description1 to description10, so 4 shows description5. Any
        // other value, negative ones included, falls back to description1.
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
            default:
                descriptionView.setText(R.string.description1);
                break;
        }


        firstLinkLayout = findViewById(R.id.btn1);
        secondLinkLayout = findViewById(R.id.btn2);
        thirdLinkLayout = findViewById(R.id.btn3);
        fourthLinkLayout = findViewById(R.id.btn4);
        fifthLinkLayout =  findViewById(R.id.btn5);
        sixthLinkLayout = findViewById(R.id.btn6);


        // The six rows are made visible when either link is usable. That means privacyPolicyUrl is
        // set and its paired shareText is not "2", "null" or empty, or termsUrl is set and its
        // paired rateUrl passes the same test. If neither holds, the rows keep whatever visibility
        // the layout gives them.
        if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("") || Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")  ) {
            firstLinkLayout.setVisibility(View.VISIBLE);
            secondLinkLayout.setVisibility(View.VISIBLE);
            thirdLinkLayout.setVisibility(View.VISIBLE);
            fourthLinkLayout.setVisibility(View.VISIBLE);
            fifthLinkLayout.setVisibility(View.VISIBLE);
            sixthLinkLayout.setVisibility(View.VISIBLE);

        }

        // The first, third and fifth rows try the privacy policy link first and fall back to the
        // terms link. The second, fourth and sixth rows use the reverse order. Each uses the same
        // pair tests as the visibility check, so a click does nothing when neither pair passes.
        firstLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shareText test is part of the privacy policy condition, so a valid
                // privacyPolicyUrl is still skipped when shareText is "2".
                if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }else if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }
            }
        });

        // Terms first, privacy policy second, the mirror of the first row.
        secondLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rateUrl test belongs to the terms condition, so a valid termsUrl is still
                // skipped when rateUrl is "2".
                if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }else if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }
            }
        });
        thirdLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }else if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }
            }
        });
        fourthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }else if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }
            }
        });
        fifthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }else if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")  ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }
            }
        });
        sixthLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Splash_Activity.termsUrl != "" && !Splash_Activity.termsUrl.equals(null) && !Splash_Activity.termsUrl.equals("null") && !Splash_Activity.termsUrl.equals("") && !Splash_Activity.rateUrl.equals("2") && !Splash_Activity.rateUrl.equals(null) && !Splash_Activity.rateUrl.equals("null") && !Splash_Activity.rateUrl.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.termsUrl));
                }else if(Splash_Activity.privacyPolicyUrl != "" && !Splash_Activity.privacyPolicyUrl.equals(null) && !Splash_Activity.privacyPolicyUrl.equals("null") && !Splash_Activity.privacyPolicyUrl.equals("") && !Splash_Activity.shareText.equals("2") && !Splash_Activity.shareText.equals(null) && !Splash_Activity.shareText.equals("null") && !Splash_Activity.shareText.equals("") ){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent =  builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.privacyPolicyUrl));
                }
            }
        });
    }
}
