package c.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the request-queue library's network dispatcher: performs each request, stores
 * the cache entry that the request makes of the reply, and delivers the result or the error.
 */
public class j extends Thread {
    public final BlockingQueue<n> a;
    public final c.a.b.w.b_2 b;
    public final b_2 c;
    public final Handler d;
    public volatile boolean f;

    public j(BlockingQueue<n> queue, c.a.b.w.b_2 network, b_2 cache, Handler delivery) {
        a = queue;
        b = network;
        c = cache;
        d = delivery;
    }

    @Override
    public void run() {
        while (true) {
            n request;
            try {
                request = a.take();
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
                continue;
            }
            try {
                p<?> response = request.q(b.a(request));
                if (request.j && response.b != null) {
                    c.b(request.d(), response.b);
                }
                d.post(() -> {
                    request.c(response.a);
                    request.i.a(request, 5);
                });
            } catch (Exception e) {
                request.b("network-error " + e);
                d.post(() -> {
                    request.g.a(e);
                    request.i.a(request, 5);
                });
            }
        }
    }
}
