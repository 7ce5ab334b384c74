package c.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request-queue library's cache dispatcher: answers a request from a fresh
 * cache entry and sends the others to the network queue. An entry past its soft expiry counts
 * as a miss, so a request is delivered once.
 */
public class d_2 extends Thread {
    public final BlockingQueue<n> a;
    public final BlockingQueue<n> b;
    public final b_2 c;
    public final Handler d;
    public volatile boolean g;

    public d_2(BlockingQueue<n> cacheQueue, BlockingQueue<n> networkQueue, b_2 cache, Handler delivery) {
        a = cacheQueue;
        b = networkQueue;
        c = cache;
        d = delivery;
    }

    @Override
    public void run() {
        c.c();
        while (true) {
            n request;
            try {
                request = a.take();
            } catch (InterruptedException e) {
                if (g) {
                    return;
                }
                continue;
            }
            b_2.a_2 entry = c.a(request.d());
            if (entry == null || entry.f < System.currentTimeMillis()) {
                request.b(entry == null ? "cache-miss" : "cache-expired");
                b.add(request);
                continue;
            }
            request.b("cache-hit");
            p<?> response = request.q(new l(entry.a, entry.g, entry.h, 200));
            d.post(() -> {
                request.c(response.a);
                request.i.a(request, 5);
            });
        }
    }
}
