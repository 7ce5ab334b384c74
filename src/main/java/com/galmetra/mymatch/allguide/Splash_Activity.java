/*
 * Runs the splash screen: it sets up OneSignal from manifest metadata, checks for a mobile or
 * Wi-Fi connection, and posts one request through a Volley queue whose dispatcher threads it
 * starts itself. The two load methods fetch a Facebook or AdMob interstitial, and their callbacks
 * call proceedToNextScreen, which picks how and when to open First_Activity. The static fields act
 * as shared state between this activity and other classes: ad unit ids, status strings, the chosen
 * adNetwork, and the adLoaded and proceeded flags. The proceeded flag ensures the load callbacks
 * start navigation at most once.
 */
package com.galmetra.mymatch.allguide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.CacheDirSupplier;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import app.common.ads.util.AdManager;
import app.splash.support.listeners.AdRewardCallback;
import app.splash.support.listeners.ApiRequest;
import app.splash.support.listeners.ErrorListener;
import app.splash.support.listeners.ResponseListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Splash_Activity extends AppCompatActivity {

    /**
     * Static, so other classes read and write these without holding this activity; most start as
     * empty strings, so calls like equals on them cannot throw before they are set.
     */
    public static String fbBannerId = "";
    public static String fbNativeBannerId = "";
    public static String fbNativeId = "";
    public static String fbInterstitialId = "";

    public static String fbRewardId = "";
    public static String admobBannerId = "";
    public static String admobNativeId = "";

    public static String admobInterstitialId = "";

    public static String admobRewardId = "";
    public static String adNetwork = "";

    public static String bannerUrl = "";
    /**
     * Unlike its neighbours this starts null, as do appStatus and counter, so readers must allow
     * for null until it is assigned.
     */
    public static String privacyUrl;

    public static String button1Url = "";
    public static String button2Url = "";
    public static String appStatus;
    public static String adStatus = "";
    public static String button1Status = "";
    public static String button2Status = "";
    public static String counter;
    public static String bannerImageUrl = "";

    /**
     * Read only in the Facebook onError path: when true and an AdMob interstitial id is present, a
     * failed Facebook load calls loadAdmobInterstitial instead of navigating.
     */
    public static boolean useAdmobFallback = false;


    /**
     * Static ad instances, so the loaded ad stays reachable after this activity finishes.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Set true by either network's load callback and false on an AdMob failure or a Facebook error
     * without fallback; proceedToNextScreen branches on it.
     */
    public static boolean adLoaded = false;
    /**
     * One-shot guard: the first callback that finds it false sets it and navigates, and later
     * callbacks skip navigation; being static, its value outlives this activity instance.
     */
    public static boolean proceeded = false;

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static Splash_Activity instance;

    /**
     * Set true just before each direct start of First_Activity in proceedToNextScreen; the
     * AppController hand-off path leaves it unchanged.
     */
    public static Boolean launched = false;

    /**
     * Kept as a field so the callback object stays referenced while the AdMob load is pending.
     */
    public InterstitialAdLoadCallback admobLoadCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace);

        instance = this;

// =============================== ONE SIGNAL INIT =================================

        OneSignal.Builder builder = new OneSignal.Builder(this);

        builder.e = 3;

        builder.d = true;

        // The builder is published before init so that the handlers passed to OneSignal.init are
        // read back from OneSignal.mInitBuilder.
        OneSignal.mInitBuilder = builder;
        // The context is read out of builder.mContext before that field is cleared; the initialization
        // below uses this local copy.
        Context appContext = builder.mContext;
        builder.mContext = null;
        // Any failure here, such as missing metadata or an unknown package name, is caught as
        // Throwable and printed, and startup still goes on to checkConnectionAndFetch.
        try {
            // read the OneSignal ids from the manifest metadata
            Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String rawProjectNumber = metaData.getString("onesignal_google_project_number");
            // strip the 4-character prefix from the project number
            String projectNumber = rawProjectNumber != null && rawProjectNumber.length() > 4 ? rawProjectNumber.substring(4) : rawProjectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.init(appContext, projectNumber, appId, OneSignal.mInitBuilder.mNotificationOpenedHandler, OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }

// =============================== ONESIGNAL CONFIG DONE ===========================

        checkConnectionAndFetch();

    }
    /**
     * Each call with a connection builds a new RequestQueue and posts one ApiRequest whose
     * listeners receive this activity; without one it shows a dialog whose Retry button calls this
     * method again, so the loop ends only once a network is connected.
     */
    public void checkConnectionAndFetch() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only mobile and Wi-Fi networks are checked; any other connected transport counts as
        // offline. A device without one of them (a Wi-Fi-only tablet) has no info for it.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean connected = mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
                || wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;

        if (connected) {
            HurlStack httpClientStack = new HurlStack();
            BasicNetwork network = new BasicNetwork(httpClientStack);
            // The endpoint can be overridden through a JVM system property; otherwise the default
            // string is used.
            String url = System.getProperty("allguide.config.url", "https://backend.example/newapps/api.php");

            // The disk cache lives in the application's cache directory, so cached responses
            // survive this activity.
            RequestQueue queue = new RequestQueue(new DiskBasedCache(new CacheDirSupplier(getApplicationContext())), network);

            // stop any running dispatchers, then start the cache and network dispatchers
            CacheDispatcher cacheDispatcher = queue.mCacheDispatcher;
            if (cacheDispatcher != null) {
                cacheDispatcher.mQuit = true;
                cacheDispatcher.interrupt();
            }
            // The count of network dispatchers is fixed by the length of queue.mDispatchers; each
            // slot is replaced by a new started thread.
            for (NetworkDispatcher networkDispatcher : queue.mDispatchers) {
                if (networkDispatcher != null) {
                    networkDispatcher.mQuit = true;
                    networkDispatcher.interrupt();
                }
            }
            (queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)).start();
            for (int i = 0; i < queue.mDispatchers.length; i++) {
                NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache, queue.mDelivery);
                queue.mDispatchers[i] = networkDispatcher;
                networkDispatcher.start();
            }

            // The listeners get this activity, so response and error handling can call back into
            // it.
            Request<String> request =
                    new ApiRequest(Splash_Activity.this, 1, url, new ResponseListener(this), new ErrorListener(this));

            // add the request to the queue
            request.mRequestQueue = queue;
            // Locked because dispatcher threads remove finished requests from this set
            // concurrently.
            synchronized (queue.mCurrentRequests) {
                queue.mCurrentRequests.add(request);
            }
            // The increasing sequence number orders requests of equal priority first in, first out
            // in Volley's priority queues.
            request.mSequence = queue.mSequenceGenerator.incrementAndGet();
            request.addMarker("add-to-queue");
            queue.sendRequestEvent(request, 0);
            // With mShouldCache false the request goes straight to mNetworkQueue, which every
            // network dispatcher reads; otherwise it goes to mCacheQueue, which only the cache
            // dispatcher reads.
            if (!request.mShouldCache) {
                queue.mNetworkQueue.add(request);
            } else {
                queue.mCacheQueue.add(request);
            }
        } else {
            // Non-cancelable, so the Retry button is the only way to leave the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert !!!");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please Check Your Internet Connection");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissed before retrying, because a retry that is still offline
                            // shows a new dialog of its own.
                            dialog.dismiss();
                            checkConnectionAndFetch();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * adNetwork is set to "admob" right after the callback is built and before the load starts, so
     * proceedToNextScreen, when called from either callback, takes the AdMob branch.
     */
    public void loadAdmobInterstitial(){
        admobLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                admobInterstitial = ad;

                // Here this is the anonymous load callback, not the activity.
                admobInterstitial.setFullScreenContentCallback(new AdRewardCallback(this));

                adLoaded = true;

                if(!proceeded){
                    proceeded = true;
                    AdManager.beforeNavigation(Splash_Activity.this);
                    proceedToNextScreen();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure the stale ad is dropped and adLoaded cleared, so proceedToNextScreen
                // navigates immediately.
                admobInterstitial = null;
                adLoaded = false;

                if(!proceeded){
                    proceeded = true;
                    AdManager.beforeNavigation(Splash_Activity.this);
                    proceedToNextScreen();
                }
            }
        };

        adNetwork = "admob";

        // A plain request built from a fresh builder, with no extra targeting.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, admobInterstitialId, adRequest, admobLoadCallback);
    }


    /**
     * Each call creates a new Facebook instance, replacing the static one; adNetwork is set to
     * "fb" after loadAd is issued, and the listener decides between navigation and the AdMob
     * fallback.
     */
    public void loadFacebookInterstitial(){
        interstitialAd = new InterstitialAd(this, fbInterstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // After dismissal the same instance is loaded again for the next show, and
                        // adNetwork is reset to "fb" in case an AdMob fallback had changed it.
                        interstitialAd.loadAd();
                        adNetwork = "fb";
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {


                        // An empty id or the literal text "null" counts as no AdMob id, so no
                        // fallback is tried and navigation goes ahead without an ad.
                        if(admobInterstitialId.equals(null) || admobInterstitialId.equals("") || admobInterstitialId.equals("null")){
                            adLoaded = false;
                            if(!proceeded){
                                proceeded = true;
                                AdManager.beforeNavigation(Splash_Activity.this);
                                proceedToNextScreen();
                            }
                        }else{
                            if(useAdmobFallback){
                                // adLoaded and proceeded are left untouched here; the AdMob
                                // callbacks set them and navigate.
                                loadAdmobInterstitial();
                            }else{
                                adLoaded = false;
                                if(!proceeded){
                                    proceeded = true;
                                    AdManager.beforeNavigation(Splash_Activity.this);
                                    proceedToNextScreen();
                                }
                            }
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Marks the ad ready before navigating, so proceedToNextScreen sees
                        // adLoaded true and takes the Facebook branch.
                        adLoaded = true;
                        if(!proceeded){
                            proceeded = true;
                            AdManager.beforeNavigation(Splash_Activity.this);
                            proceedToNextScreen();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
        adNetwork = "fb";
    }


    /**
     * Chooses a route to First_Activity. For example, adStatus "2" opens it at once, even when an
     * ad has loaded; otherwise, with adLoaded false, it also opens at once, and with adLoaded true
     * it waits on the chosen network.
     */
    public void proceedToNextScreen(){

            // adStatus must not be null here; its empty default falls through to the ad branch.
            if(adStatus.equals("2")){

                launched = true;
                // The activity is started before finish() so the next screen is already queued
                // when this one closes, and AdManager.afterNavigation runs last.
                startActivity(new Intent(this, First_Activity.class));
                finish();
                AdManager.afterNavigation();

            } else {

                if (adLoaded) {
                    if (adNetwork.equals("fb")) {
                        if (interstitialAd.isAdLoaded()) {
                            // The 1000 ms delay is posted to the looper of the thread that called
                            // this method.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    launched = true;
                                    startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                                    finish();
                                    AdManager.afterNavigation();
                                }
                            }, 1000);
                        } else if (adLoaded) {
                            // If the Facebook instance does not report loaded yet, this method
                            // runs again after 500 ms and keeps polling until isAdLoaded returns
                            // true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    proceedToNextScreen();
                                }
                            }, 500);
                        } else {
                            launched = true;
                            startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                            finish();
                            AdManager.afterNavigation();
                        }
                    } else if (adNetwork.equals("admob")) {
                        // For AdMob the 1000 ms wait applies in every case, and the reward id
                        // check runs only when the delay has passed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Splash_Activity.this, First_Activity.class);


                                // With no AdMob reward id (empty or the literal "null"), the activity
                                // launches and finishes itself. Otherwise the intent is handed to
                                // AppController.current, and this activity is not finished here.
                                if(admobRewardId.equals(null) || admobRewardId.equals("") || admobRewardId.equals("null")){
                                    launched = true;
                                    startActivity(intent);
                                    finish();
                                    AdManager.afterNavigation();
                                }else{
                                    AppController.current.launch(intent);
                                }


                            }
                        }, 1000);
                    }
                } else {
                    // With no loaded ad, navigation is immediate and no delay is posted.
                    launched = true;
                    startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                    finish();
                    AdManager.afterNavigation();
                }
            }


    }

}
