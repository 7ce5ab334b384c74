package c.a.b;

/**
 * Stand-in for the request-queue library's parsed response: the result and the cache entry to
 * store for it (null when the reply may not be cached).
 */
public class p<T> {
    public final T a;
    public final c.a.b.b_2.a_2 b;

    public p(T result, c.a.b.b_2.a_2 cacheEntry) {
        a = result;
        b = cacheEntry;
    }

    /** Receives the result of a request. */
    public interface b_2<T> {
    }

    /** Receives the failure of a request. */
    public interface a_2 {
        void a(Exception error);
    }
}
