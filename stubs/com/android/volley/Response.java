package com.android.volley;

/**
 * Stand-in for the request-queue library's parsed response: the result and the cache entry to
 * store for it (null when the reply may not be cached).
 */
public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    /** Receives the result of a request. */
    public interface Listener<T> {
    }

    /** Receives the failure of a request. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
