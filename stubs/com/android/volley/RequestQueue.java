package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the request-queue library's queue. The caller starts the dispatchers itself: one
 * cache dispatcher reading mCacheQueue, and the network dispatchers reading mNetworkQueue.
 */
public class RequestQueue {
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    /** Requests added and not yet finished. */
    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    public final BlockingQueue<Request<?>> mCacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Request<?>> mNetworkQueue = new LinkedBlockingQueue<>();
    public final Cache mCache;
    public final com.android.volley.toolbox.BasicNetwork mNetwork;
    /** Results and errors are delivered on the main thread. */
    public final Handler mDelivery = new Handler(Looper.getMainLooper());
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(Cache cache, com.android.volley.toolbox.BasicNetwork network) {
        mCache = cache;
        mNetwork = network;
    }

    /** A request event: 0 added to the queue, 5 finished (which drops it from mCurrentRequests). */
    public void sendRequestEvent(Request<?> request, int event) {
        request.addMarker("event-" + event);
        if (event == 5) {
            synchronized (mCurrentRequests) {
                mCurrentRequests.remove(request);
            }
        }
    }
}
