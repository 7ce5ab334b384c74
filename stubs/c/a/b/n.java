package c.a.b;

import android.util.Log;

/**
 * Stand-in for the request-queue library's request, written for this project's callers: the
 * method, URL and error listener of one HTTP request, and its place in an o queue.
 */
public abstract class n {
    /** Method: 0 GET, 1 POST. */
    public final int e;
    public final String f;
    public final p.a_2 g;
    /** Sequence number, set when the request is added to a queue. */
    public int h;
    public o i;
    /** Whether the reply may be answered from and stored in the cache. */
    public boolean j = true;

    public n(int method, String url, p.a_2 errorListener) {
        e = method;
        f = url;
        g = errorListener;
    }

    /** Turns the network reply into the result and its cache entry. */
    public abstract p<?> q(l response);

    /** Hands the result to the caller, on the main thread. */
    public abstract void c(Object response);

    /** Records a step of the request's life in the log. */
    public void b(String marker) {
        Log.d("Request", marker + " #" + h + " " + f);
    }

    /** The cache key: the URL for GET, the method and the URL otherwise. */
    public String d() {
        return e == 0 ? f : e + "-" + f;
    }
}
