package com.android.volley;

import android.util.Log;

/**
 * Stand-in for the request-queue library's request, written for this project's callers: the
 * method, URL and error listener of one HTTP request, and its place in a RequestQueue.
 */
public abstract class Request<T> {
    /** Method: 0 GET, 1 POST. */
    public final int mMethod;
    public final String mUrl;
    public final Response.ErrorListener mErrorListener;
    /** Sequence number, set when the request is added to a queue. */
    public int mSequence;
    public RequestQueue mRequestQueue;
    /** Whether the reply may be answered from and stored in the cache. */
    public boolean mShouldCache = true;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    /** Turns the network reply into the result and its cache entry. */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Hands the result to the caller, on the main thread. */
    public abstract void deliverResponse(T response);

    /** Records a step of the request's life in the log. */
    public void addMarker(String marker) {
        Log.d("Request", marker + " #" + mSequence + " " + mUrl);
    }

    /** The cache key: the URL for GET, the method and the URL otherwise. */
    public String getCacheKey() {
        return mMethod == 0 ? mUrl : mMethod + "-" + mUrl;
    }
}
