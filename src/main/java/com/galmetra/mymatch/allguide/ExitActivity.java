package com.galmetra.mymatch.allguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.common.ads.util.AdManager;
import com.bumptech.glide.Glide;

/**
 * Exit confirmation screen. It runs the same launchMode and ad selection as Detail_Activity but
 * does not set the fullscreen flag.
 */
public class ExitActivity extends AppCompatActivity {
    public static final int defaultPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    // Same rule as Detail_Activity: "2", "null" or empty takes the image branch, and only "2"
    // actually shows and wires the image.
    if(Splash_Activity.launchMode.equals("2") || Splash_Activity.launchMode.equals("null") || Splash_Activity.launchMode.equals("") || Splash_Activity.launchMode.equals(null)){

    if(Splash_Activity.launchMode.equals("2")){
        ImageView ads_img = (ImageView) findViewById(R.id.img_ads);

        if (Splash_Activity.remoteConfigUrl != null && !Splash_Activity.remoteConfigUrl.equals("") && !Splash_Activity.remoteConfigUrl.equals("null")) {

            ads_img.setVisibility(View.VISIBLE);

            Glide.with(this).load(Splash_Activity.remoteConfigUrl).b().into(ads_img);
        }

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
    // At most one banner, with primaryAdId taking priority over rewardAdUnitId.
    if (Splash_Activity.primaryAdId != null && !Splash_Activity.primaryAdId.equals("") && !Splash_Activity.primaryAdId.equals("null")) {
        RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
        AdManager.loadPrimaryBanner(this, banner);
    } else if (Splash_Activity.rewardAdUnitId != null && !Splash_Activity.rewardAdUnitId.equals("") && !Splash_Activity.rewardAdUnitId.equals("null")) {
        RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
        AdManager.loadSecondaryBanner(this, banner);
    }

    // At most one full ad, each preceded by prepareInterstitial, with tertiaryAdId taking priority over
    // bannerAdId.
    if (Splash_Activity.tertiaryAdId != null && !Splash_Activity.tertiaryAdId.equals("") && !Splash_Activity.tertiaryAdId.equals("null")) {
        AdManager.prepareInterstitial(this);
        AdManager.loadInterstitial(this);
    } else if (Splash_Activity.bannerAdId != null && !Splash_Activity.bannerAdId.equals("") && !Splash_Activity.bannerAdId.equals("null")) {
        AdManager.prepareInterstitial(this);
        AdManager.loadAlternateInterstitial(this);
    }
}
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() alone would return to the previous activity. finishAffinity() also
                // closes the activities below this one that share its affinity, so "yes" leaves
                // the app's screens.
                finish();
                finishAffinity();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goes through ComponentActivity's back-press dispatcher
                mOnBackPressedDispatcher.onBackPressed();
            }
        });
    }


}
