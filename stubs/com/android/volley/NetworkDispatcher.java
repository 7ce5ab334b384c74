package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.BasicNetwork;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request-queue library's network dispatcher: performs each request, stores
 * the cache entry that the request makes of the reply, and delivers the result or the error.
 */
public class NetworkDispatcher extends Thread {
    public final BlockingQueue<Request<?>> mQueue;
    public final BasicNetwork mNetwork;
    public final Cache mCache;
    public final Handler mDelivery;
    public volatile boolean mQuit;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, BasicNetwork network, Cache cache, Handler delivery) {
        mQueue = queue;
        mNetwork = network;
        mCache = cache;
        mDelivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = mQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }
            try {
                // Unlike Volley's dispatcher, this stub never checks whether the request was
                // cancelled, so a cancelled request is still sent and its result delivered.
                deliver(request, mNetwork.performRequest(request));
            } catch (Exception e) {
                request.addMarker("network-error " + e);
                mDelivery.post(() -> {
                    request.mErrorListener.onErrorResponse(e);
                    request.mRequestQueue.sendRequestEvent(request, 5);
                });
            }
        }
    }

    private <T> void deliver(Request<T> request, NetworkResponse reply) {
        Response<T> response = request.parseNetworkResponse(reply);
        if (request.mShouldCache && response.cacheEntry != null) {
            mCache.put(request.getCacheKey(), response.cacheEntry);
        }
        mDelivery.post(() -> {
            request.deliverResponse(response.result);
            request.mRequestQueue.sendRequestEvent(request, 5);
        });
    }
}
