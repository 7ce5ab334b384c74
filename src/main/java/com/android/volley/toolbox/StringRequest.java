/*
 * Turns an HTTP response into a text body plus an optional cache entry, then reads that text as a
 * JSON app configuration. parseNetworkResponse decodes the bytes and works out cache lifetimes
 * from Cache-Control, or else from Date and Expires. deliverResponse then receives the decoded
 * text. It copies the JSON values into static fields of Splash_Activity, blanks out absent ones
 * and picks which interstitial the splash activity loads next. Those static fields are shared
 * state that other screens read later. A body that is empty or not valid JSON sends the user
 * straight to First_Activity.
 */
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

public class StringRequest extends Request<String> {
    /**
     * Lock that guards reads of the listener mListener in deliverResponse.
     */
    public final Object mLock = new Object();

    /**
     * Success listener. deliverResponse casts it to ResponseListener and uses its activity, so
     * only a ResponseListener works here; null makes delivery do nothing.
     */
    public Response.Listener<String> mListener;

    /**
     * The error listener goes to the base Request, and the success listener is kept for
     * deliverResponse.
     */
    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset HttpHeaderParser picks from the headers. If the runtime
            // rejects that charset name, the platform default charset is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Expiry times are counted from the local clock. Server timestamps only add a duration to
        // it, so a skewed server clock does not move the expiry.
        long currentTimeMillis = System.currentTimeMillis();
        Cache.Entry entry = null;
        Map<String, String> headers = response.headers;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // A missing Date header leaves serverDate at 0, which later turns off the Expires
            // rule.
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0;
            String cacheControl = headers.get("Cache-Control");
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            boolean noCache = false;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            if (cacheControl != null) {
                hasCacheControl = true;
                // Directives are split on commas and trimmed, so "max-age=60, must-revalidate"
                // gives the two tokens "max-age=60" and "must-revalidate".
                String[] split = cacheControl.split(",");
                for (int index = 0; index < split.length; index++) {
                    String trim = split[index].trim();
                    if (trim.equals("no-cache") || trim.equals("no-store")) {
                        noCache = true;
                        // Stops reading further directives. The flags no longer matter because no
                        // entry is built.
                        break;
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". A number that fails to parse is
                            // ignored, so maxAge keeps its earlier value, which is 0 if none was
                            // read.
                            maxAge = Long.parseLong(trim.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". A bad number is
                            // ignored in the same way as for max-age.
                            staleWhileRevalidate = Long.parseLong(trim.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        // Either directive removes the stale window, so ttl equals softTtl.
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
                // With Cache-Control, Expires is ignored. For "max-age=60,
                // stale-while-revalidate=30" at time now, softTtl is now+60000 and ttl is
                // now+90000. Adding must-revalidate makes both now+60000. Cache-Control without
                // max-age gives softTtl = now.
                if (hasCacheControl) {
                    softExpire = currentTimeMillis + (maxAge * 1000);
                    if (mustRevalidate) {
                        finalExpire = softExpire;
                    } else {
                        finalExpire = softExpire + (staleWhileRevalidate * 1000);
                    }
                } else {
                    // Uses the server's own Expires minus Date as a duration. An Expires 300
                    // seconds after Date gives softTtl = now+300000. Without a usable Date, or
                    // with Expires earlier than Date, both lifetimes are 0, so the entry is
                    // already expired.
                    if (serverDate > 0 && serverExpires >= serverDate) {
                        softExpire = currentTimeMillis + (serverExpires - serverDate);
                    } else {
                        softExpire = 0;
                    }
                    finalExpire = softExpire;
                }
                // The entry stores the raw bytes, not the decoded string, together with the
                // validators (ETag, Last-Modified) and the headers.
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
        // entry is null when the response has no header map or is marked no-cache or no-store.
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
            // An empty or null body skips all configuration. Splash_Activity.launched is set,
            // First_Activity is opened and the splash activity is finished.
            if (response == null || response.equals("")) {
                Splash_Activity.launched = true;
                callback.activity.startActivity(new Intent(callback.activity, First_Activity.class));
                callback.activity.finish();
                return;
            }
            try {
                // Each getString throws JSONException for a missing key, which lands in the catch
                // below. Fields assigned before the missing key keep their new values.
                JSONObject jSONObject = new JSONObject(response);
                Splash_Activity.appStatus = jSONObject.getString("appstatus");
                // An app status of "2" shuts the app down
                if (Splash_Activity.appStatus.equals("2")) {
                    callback.activity.finish();
                    // Ends the process, so none of the remaining fields are read and no further
                    // navigation happens.
                    System.exit(0);
                    return;
                }
                Splash_Activity.adStatus = jSONObject.getString("adstatus");
                // The nine ad ids are refreshed only for an ad status other than "2", "null" or
                // empty. Otherwise the static fields keep whatever values they held before.
                if (!Splash_Activity.adStatus.equals("2") && !Splash_Activity.adStatus.equals("null") && !Splash_Activity.adStatus.equals("") && !Splash_Activity.adStatus.equals(null)) {
                    Splash_Activity.fbBannerId = jSONObject.getString("fbbanner");
                    Splash_Activity.fbNativeBannerId = jSONObject.getString("fbnativebanner");
                    Splash_Activity.fbNativeId = jSONObject.getString("fbnative");
                    Splash_Activity.fbInterstitialId = jSONObject.getString("fbinter");
                    Splash_Activity.fbRewardId = jSONObject.getString("fbreward");
                    Splash_Activity.admobBannerId = jSONObject.getString("admobbanner");
                    Splash_Activity.admobNativeId = jSONObject.getString("admobnative");
                    Splash_Activity.admobInterstitialId = jSONObject.getString("admobinter");
                    Splash_Activity.admobRewardId = jSONObject.getString("admobreward");
                }
                Splash_Activity.counter = jSONObject.getString("counter");
                Splash_Activity.bannerImageUrl = jSONObject.getString("bannerimg");
                Splash_Activity.bannerUrl = jSONObject.getString("bannerurl");
                Splash_Activity.privacyUrl = jSONObject.getString("privacy");
                Splash_Activity.button1Status = jSONObject.getString("btn1status");
                Splash_Activity.button1Url = jSONObject.getString("btn1url");
                Splash_Activity.button2Status = jSONObject.getString("btn2status");
                Splash_Activity.button2Url = jSONObject.getString("btn2url");
                // The text "null" counts as absent. After these checks none of the fields handled
                // here is null, which the string comparisons further down rely on.
                if (Splash_Activity.button2Status == null || Splash_Activity.button2Status.equals("null")) {
                    Splash_Activity.button2Status = "";
                }
                if (Splash_Activity.button2Url == null || Splash_Activity.button2Url.equals("null")) {
                    Splash_Activity.button2Url = "";
                }
                if (Splash_Activity.counter == null || Splash_Activity.counter.equals("null")) {
                    Splash_Activity.counter = "";
                }
                if (Splash_Activity.privacyUrl == null || Splash_Activity.privacyUrl.equals("null")) {
                    Splash_Activity.privacyUrl = "";
                }
                if (Splash_Activity.button1Status == null || Splash_Activity.button1Status.equals("null")) {
                    Splash_Activity.button1Status = "";
                }
                if (Splash_Activity.button1Url == null || Splash_Activity.button1Url.equals("null")) {
                    Splash_Activity.button1Url = "";
                }
                if (Splash_Activity.fbBannerId == null || Splash_Activity.fbBannerId.equals("null")) {
                    Splash_Activity.fbBannerId = "";
                }
                if (Splash_Activity.fbNativeBannerId == null || Splash_Activity.fbNativeBannerId.equals("null")) {
                    Splash_Activity.fbNativeBannerId = "";
                }
                if (Splash_Activity.fbNativeId == null || Splash_Activity.fbNativeId.equals("null")) {
                    Splash_Activity.fbNativeId = "";
                }
                if (Splash_Activity.fbInterstitialId == null || Splash_Activity.fbInterstitialId.equals("null")) {
                    Splash_Activity.fbInterstitialId = "";
                }
                if (Splash_Activity.fbRewardId == null || Splash_Activity.fbRewardId.equals("null")) {
                    Splash_Activity.fbRewardId = "";
                }
                if (Splash_Activity.admobBannerId == null || Splash_Activity.admobBannerId.equals("null")) {
                    Splash_Activity.admobBannerId = "";
                }
                if (Splash_Activity.admobNativeId == null || Splash_Activity.admobNativeId.equals("null")) {
                    Splash_Activity.admobNativeId = "";
                }
                if (Splash_Activity.admobInterstitialId == null || Splash_Activity.admobInterstitialId.equals("null")) {
                    Splash_Activity.admobInterstitialId = "";
                }
                if (Splash_Activity.admobRewardId == null || Splash_Activity.admobRewardId.equals("null")) {
                    Splash_Activity.admobRewardId = "";
                }
                if (Splash_Activity.bannerImageUrl == null || Splash_Activity.bannerImageUrl.equals("null")) {
                    Splash_Activity.bannerImageUrl = "";
                }
                if (Splash_Activity.bannerUrl == null || Splash_Activity.bannerUrl.equals("null")) {
                    Splash_Activity.bannerUrl = "";
                }
                // Pick which interstitial to load from the configured ids
                if (!Splash_Activity.adStatus.equals("2")) {
                    // Both interstitial ids present: Facebook loads first and useAdmobFallback is
                    // set, so AdMob can be tried next. An ad status of "null" or empty also
                    // reaches this choice, using the ids left from earlier.
                    if (!Splash_Activity.fbInterstitialId.equals(null) && !Splash_Activity.fbInterstitialId.equals("") && !Splash_Activity.fbInterstitialId.equals("null") && !Splash_Activity.admobInterstitialId.equals(null) && !Splash_Activity.admobInterstitialId.equals("") && !Splash_Activity.admobInterstitialId.equals("null")) {
                        Splash_Activity.useAdmobFallback = true;
                        callback.activity.loadFacebookInterstitial();
                    } else if (!Splash_Activity.fbInterstitialId.equals(null) && !Splash_Activity.fbInterstitialId.equals("") && !Splash_Activity.fbInterstitialId.equals("null")) {
                        Splash_Activity.useAdmobFallback = false;
                        callback.activity.loadFacebookInterstitial();
                    } else if (Splash_Activity.admobInterstitialId.equals(null) || Splash_Activity.admobInterstitialId.equals("") || Splash_Activity.admobInterstitialId.equals("null")) {
                        AdManager.beforeNavigation(callback.activity);
                        callback.activity.proceedToNextScreen();
                    } else {
                        // Only the AdMob id is present, so it loads directly.
                        Splash_Activity.useAdmobFallback = false;
                        callback.activity.loadAdmobInterstitial();
                    }
                } else {
                    // Mode "2" loads no interstitial and goes on at once.
                    callback.activity.proceedToNextScreen();
                }
            } catch (JSONException e) {
                // Malformed JSON or any missing key sends the user to First_Activity, just as an
                // empty body does.
                e.printStackTrace();
                Splash_Activity.launched = true;
                callback.activity.startActivity(new Intent(callback.activity, First_Activity.class));
                callback.activity.finish();
            }
        }
    }
}
