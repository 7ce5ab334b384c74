package com.android.volley.toolbox;

import android.content.Intent;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import app.common.ads.util.AdManager;
import app.splash.support.listeners.ResponseListener;

import com.galmetra.mymatch.allguide.First_Activity;
import com.galmetra.mymatch.allguide.Splash_Activity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose string body yields a cache entry built from the response headers, and whose
 * delivery applies the app status JSON to the static fields of Splash_Activity.
 */
public class StringRequest extends Request<String> {
    /**
     * Lock that guards reads of the listener mListener in deliverResponse.
     */
    public final Object mLock = new Object();

    public Response.Listener<String> mListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If this charset name is not supported, the body is decoded with the platform default
            // charset instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        long currentTimeMillis = System.currentTimeMillis();
        Cache.Entry entry = null;
        Map<String, String> headers = response.headers;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // A missing Date header leaves serverDate at 0, which turns off the Expires-based
            // freshness below.
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0;
            String cacheControl = headers.get("Cache-Control");
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            boolean noCache = false;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            if (cacheControl != null) {
                hasCacheControl = true;
                // A no-cache or no-store directive stops the loop, so directives after it are
                // never read.
                String[] split = cacheControl.split(",", 0);
                for (int index = 0; index < split.length; index++) {
                    String trim = split[index].trim();
                    if (trim.equals("no-cache") || trim.equals("no-store")) {
                        noCache = true;
                        break;
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=", so "max-age=60" gives 60. A value
                            // that does not parse leaves maxAge at 0.
                            maxAge = Long.parseLong(trim.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". A value that does not
                            // parse leaves it at 0.
                            staleWhileRevalidate = Long.parseLong(trim.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }
            // Responses marked no-cache or no-store get no cache entry
            if (!noCache) {
                String expiresHeader = headers.get("Expires");
                long serverExpires = expiresHeader != null ? HttpHeaderParser.parseDateAsEpoch(expiresHeader) : 0;
                String lastModifiedHeader = headers.get("Last-Modified");
                long lastModified = lastModifiedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader) : 0;
                String eTag = headers.get("ETag");
                long softExpire;
                long finalExpire;
                if (hasCacheControl) {
                    // When Cache-Control is present, Expires is ignored. With no max-age, the
                    // entry is stale at once. For max-age=60 and stale-while-revalidate=30, soft
                    // expiry is now+60000 ms and final expiry is now+90000 ms.
                    softExpire = currentTimeMillis + (maxAge * 1000);
                    if (mustRevalidate) {
                        // must-revalidate or proxy-revalidate removes the stale window.
                        finalExpire = softExpire;
                    } else {
                        finalExpire = softExpire + (staleWhileRevalidate * 1000);
                    }
                } else {
                    if (serverDate > 0 && serverExpires >= serverDate) {
                        // The Expires minus Date gap is added to the local clock, so a skewed
                        // server clock does not shift expiry. For Date 1000 and Expires 301000,
                        // this gives now+300000 ms.
                        softExpire = currentTimeMillis + (serverExpires - serverDate);
                    } else {
                        // A missing Date or Expires, or an Expires earlier than Date, gives an
                        // entry that is already expired.
                        softExpire = 0;
                    }
                    finalExpire = softExpire;
                }
                entry = new Cache.Entry();
                entry.data = response.data;
                entry.etag = eTag;
                entry.softTtl = softExpire;
                entry.ttl = finalExpire;
                entry.serverDate = serverDate;
                entry.lastModified = lastModified;
                entry.responseHeaders = headers;
                entry.allResponseHeaders = response.allHeaders;
            }
        }
        // entry is null when there are no headers or the response said no-cache or no-store.
        return new Response<>(parsed, entry);
    }

    @Override
    public void deliverResponse(String response) {
        ResponseListener callback = null;
        synchronized (this.mLock) {
            // The listener is read under the lock and used outside it. Any listener that is not a
            // ResponseListener throws ClassCastException here.
            Response.Listener<String> currentListener = this.mListener;
            if (currentListener != null) {
                callback = (ResponseListener) currentListener;
            }
        }
        if (callback != null) {
            // An empty body skips all config and goes straight to First_Activity.
            if (response == null || response.equals("")) {
                Splash_Activity.launched = Boolean.valueOf(true);
                callback.activity.startActivity(new Intent(callback.activity, First_Activity.class));
                callback.activity.finish();
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(response);
                // getString throws JSONException for any missing key. The catch below then also
                // opens First_Activity, and fields already assigned keep their new values.
                Splash_Activity.supportEmail = jSONObject.getString("appstatus");
                // An app status of "2" shuts the app down
                if (Splash_Activity.supportEmail.equals("2")) {
                    callback.activity.finish();
                    System.exit(0);
                    return;
                }
                Splash_Activity.launchMode = jSONObject.getString("adstatus");
                // Ad ids are refreshed only when adstatus is not "2", "null" or empty. Otherwise
                // they keep their earlier values.
                if (!Splash_Activity.launchMode.equals("2") && !Splash_Activity.launchMode.equals("null") && !Splash_Activity.launchMode.equals("") && !Splash_Activity.launchMode.equals(null)) {
                    Splash_Activity.primaryAdId = jSONObject.getString("fbbanner");
                    Splash_Activity.secondaryAdId = jSONObject.getString("fbnativebanner");
                    Splash_Activity.tertiaryAdId = jSONObject.getString("fbnative");
                    Splash_Activity.facebookPlacementId = jSONObject.getString("fbinter");
                    Splash_Activity.interstitialPlacementId = jSONObject.getString("fbreward");
                    Splash_Activity.rewardAdUnitId = jSONObject.getString("admobbanner");
                    Splash_Activity.bannerAdId = jSONObject.getString("admobnative");
                    Splash_Activity.admobAdUnitId = jSONObject.getString("admobinter");
                    Splash_Activity.pendingLink = jSONObject.getString("admobreward");
                }
                Splash_Activity.moreAppsUrl = jSONObject.getString("counter");
                Splash_Activity.remoteConfigUrl = jSONObject.getString("bannerimg");
                Splash_Activity.primaryAppLink = jSONObject.getString("bannerurl");
                Splash_Activity.secondaryAppLink = jSONObject.getString("privacy");
                Splash_Activity.shareText = jSONObject.getString("btn1status");
                Splash_Activity.privacyPolicyUrl = jSONObject.getString("btn1url");
                Splash_Activity.rateUrl = jSONObject.getString("btn2status");
                Splash_Activity.termsUrl = jSONObject.getString("btn2url");
                // getString returns the text "null" for a JSON null, so these checks turn it into
                // an empty string.
                if (Splash_Activity.rateUrl == null || Splash_Activity.rateUrl.equals("null")) {
                    Splash_Activity.rateUrl = "";
                }
                if (Splash_Activity.termsUrl == null || Splash_Activity.termsUrl.equals("null")) {
                    Splash_Activity.termsUrl = "";
                }
                if (Splash_Activity.moreAppsUrl == null || Splash_Activity.moreAppsUrl.equals("null")) {
                    Splash_Activity.moreAppsUrl = "";
                }
                if (Splash_Activity.secondaryAppLink == null || Splash_Activity.secondaryAppLink.equals("null")) {
                    Splash_Activity.secondaryAppLink = "";
                }
                if (Splash_Activity.shareText == null || Splash_Activity.shareText.equals("null")) {
                    Splash_Activity.shareText = "";
                }
                if (Splash_Activity.privacyPolicyUrl == null || Splash_Activity.privacyPolicyUrl.equals("null")) {
                    Splash_Activity.privacyPolicyUrl = "";
                }
                if (Splash_Activity.primaryAdId == null || Splash_Activity.primaryAdId.equals("null")) {
                    Splash_Activity.primaryAdId = "";
                }
                if (Splash_Activity.secondaryAdId == null || Splash_Activity.secondaryAdId.equals("null")) {
                    Splash_Activity.secondaryAdId = "";
                }
                if (Splash_Activity.tertiaryAdId == null || Splash_Activity.tertiaryAdId.equals("null")) {
                    Splash_Activity.tertiaryAdId = "";
                }
                if (Splash_Activity.facebookPlacementId == null || Splash_Activity.facebookPlacementId.equals("null")) {
                    Splash_Activity.facebookPlacementId = "";
                }
                if (Splash_Activity.interstitialPlacementId == null || Splash_Activity.interstitialPlacementId.equals("null")) {
                    Splash_Activity.interstitialPlacementId = "";
                }
                if (Splash_Activity.rewardAdUnitId == null || Splash_Activity.rewardAdUnitId.equals("null")) {
                    Splash_Activity.rewardAdUnitId = "";
                }
                if (Splash_Activity.bannerAdId == null || Splash_Activity.bannerAdId.equals("null")) {
                    Splash_Activity.bannerAdId = "";
                }
                if (Splash_Activity.admobAdUnitId == null || Splash_Activity.admobAdUnitId.equals("null")) {
                    Splash_Activity.admobAdUnitId = "";
                }
                if (Splash_Activity.pendingLink == null || Splash_Activity.pendingLink.equals("null")) {
                    Splash_Activity.pendingLink = "";
                }
                if (Splash_Activity.remoteConfigUrl == null || Splash_Activity.remoteConfigUrl.equals("null")) {
                    Splash_Activity.remoteConfigUrl = "";
                }
                if (Splash_Activity.primaryAppLink == null || Splash_Activity.primaryAppLink.equals("null")) {
                    Splash_Activity.primaryAppLink = "";
                }
                // Pick which interstitial to load from the configured ids
                if (!Splash_Activity.launchMode.equals("2")) {
                    if (!Splash_Activity.facebookPlacementId.equals(null) && !Splash_Activity.facebookPlacementId.equals("") && !Splash_Activity.facebookPlacementId.equals("null") && !Splash_Activity.admobAdUnitId.equals(null) && !Splash_Activity.admobAdUnitId.equals("") && !Splash_Activity.admobAdUnitId.equals("null")) {
                        // Both ids are set, so Facebook is tried first with the AdMob fallback
                        // enabled.
                        Splash_Activity.useAdmobFallback = true;
                        callback.activity.loadFacebookInterstitial();
                    } else if (!Splash_Activity.facebookPlacementId.equals(null) && !Splash_Activity.facebookPlacementId.equals("") && !Splash_Activity.facebookPlacementId.equals("null")) {
                        Splash_Activity.useAdmobFallback = false;
                        callback.activity.loadFacebookInterstitial();
                    } else if (Splash_Activity.admobAdUnitId.equals(null) || Splash_Activity.admobAdUnitId.equals("") || Splash_Activity.admobAdUnitId.equals("null")) {
                        AdManager.beforeNavigation(callback.activity);
                        callback.activity.proceedToNextScreen();
                    } else {
                        Splash_Activity.useAdmobFallback = false;
                        callback.activity.loadAdmobInterstitial();
                    }
                } else {
                    // Mode "2" loads no interstitial and goes on at once.
                    callback.activity.proceedToNextScreen();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON is handled the same way as an empty body.
                Splash_Activity.launched = Boolean.valueOf(true);
                callback.activity.startActivity(new Intent(callback.activity, First_Activity.class));
                callback.activity.finish();
            }
        }
    }
}
