/*
 * Exit confirmation screen that runs the shared ad setup from Splash_Activity's static values,
 * then wires a Yes button that closes the app's activity stack and a No button that backs out of
 * this screen.
 */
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
 * Exit confirmation screen. It runs the same adStatus and ad selection as Detail_Activity but
 * does not set the fullscreen flag.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    // adStatus is dereferenced before anything else, so it must be non-null by the time this
    // screen opens. The text "null" or an empty adStatus takes this branch and sets up no ad.
    if(Splash_Activity.adStatus.equals("2") || Splash_Activity.adStatus.equals("null") || Splash_Activity.adStatus.equals("") || Splash_Activity.adStatus.equals(null)){

    if(Splash_Activity.adStatus.equals("2")){
        ImageView ads_img = (ImageView) findViewById(R.id.img_ads);

        // With no usable bannerImageUrl the image is not loaded, but its click listener below is
        // still attached.
        if (Splash_Activity.bannerImageUrl != null && !Splash_Activity.bannerImageUrl.equals("") && !Splash_Activity.bannerImageUrl.equals("null")) {

            ads_img.setVisibility(View.VISIBLE);

            Glide.with(this).load(Splash_Activity.bannerImageUrl).b().into(ads_img);
        }

        ads_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens bannerUrl with ACTION_VIEW. Only the no-handler case is caught and
                    // printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}else{
    // At most one banner, with fbBannerId taking priority over admobBannerId.
    if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
        RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
        AdManager.loadPrimaryBanner(this, banner);
    } else if (Splash_Activity.admobBannerId != null && !Splash_Activity.admobBannerId.equals("") && !Splash_Activity.admobBannerId.equals("null")) {
        RelativeLayout banner = (RelativeLayout) findViewById(R.id.rel_banr);
        AdManager.loadSecondaryBanner(this, banner);
    }

    // At most one full ad, each preceded by prepareInterstitial, with fbNativeId taking priority over
    // admobNativeId.
    if (Splash_Activity.fbNativeId != null && !Splash_Activity.fbNativeId.equals("") && !Splash_Activity.fbNativeId.equals("null")) {
        AdManager.prepareInterstitial(this);
        AdManager.loadInterstitial(this);
    } else if (Splash_Activity.admobNativeId != null && !Splash_Activity.admobNativeId.equals("") && !Splash_Activity.admobNativeId.equals("null")) {
        AdManager.prepareInterstitial(this);
        AdManager.loadAlternateInterstitial(this);
    }
}
        // finishAffinity also finishes the activities below this one in the current task that
        // share its affinity, so Yes closes the whole stack, not just this dialog-style screen.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAffinity();
            }
        });
        // No returns through the same path as the system Back key, leaving the previous screen in
        // place.
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goes through ComponentActivity's back-press dispatcher
                mOnBackPressedDispatcher.onBackPressed();
            }
        });
    }


}
