package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the request-queue library's queue. The caller starts the dispatchers itself: one
 * cache dispatcher (i) reading c, and the network dispatchers (h) reading d.
 */
public class o {
    public final AtomicInteger a = new AtomicInteger();
    /** Requests added and not yet finished. */
    public final Set<n> b = new HashSet<>();
    public final BlockingQueue<n> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<n> d = new LinkedBlockingQueue<>();
    public final b_2 e;
    public final c.a.b.w.b_2 f;
    /** Results and errors are delivered on the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j[] h = new j[4];
    public d_2 i;

    public o(b_2 cache, c.a.b.w.b_2 network) {
        e = cache;
        f = network;
    }

    /** A request event: 0 added to the queue, 5 finished (which drops it from b). */
    public void a(n request, int event) {
        request.b("event-" + event);
        if (event == 5) {
            synchronized (b) {
                b.remove(request);
            }
        }
    }
}
