package com.android.volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request-queue library's cache dispatcher: answers a request from a fresh
 * cache entry and sends the others to the network queue. An entry past its soft expiry counts
 * as a miss, so a request is delivered once.
 */
public class CacheDispatcher extends Thread {
    public final BlockingQueue<Request<?>> mCacheQueue;
    public final BlockingQueue<Request<?>> mNetworkQueue;
    public final Cache mCache;
    public final Handler mDelivery;
    public volatile boolean mQuit;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, Handler delivery) {
        mCacheQueue = cacheQueue;
        mNetworkQueue = networkQueue;
        mCache = cache;
        mDelivery = delivery;
    }

    @Override
    public void run() {
        mCache.initialize();
        while (true) {
            Request<?> request;
            try {
                request = mCacheQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }
            Cache.Entry entry = mCache.get(request.getCacheKey());
            if (entry == null || entry.softTtl < System.currentTimeMillis()) {
                request.addMarker(entry == null ? "cache-miss" : "cache-expired");
                mNetworkQueue.add(request);
                continue;
            }
            request.addMarker("cache-hit");
            deliver(request, new NetworkResponse(entry.data, entry.responseHeaders, entry.allResponseHeaders, 200));
        }
    }

    private <T> void deliver(Request<T> request, NetworkResponse reply) {
        Response<T> response = request.parseNetworkResponse(reply);
        mDelivery.post(() -> {
            request.deliverResponse(response.result);
            request.mRequestQueue.sendRequestEvent(request, 5);
        });
    }
}
