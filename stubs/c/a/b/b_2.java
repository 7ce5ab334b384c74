package c.a.b;

import java.util.List;
import java.util.Map;

/** Stand-in for the request-queue library's cache: entries by cache key. */
public interface b_2 {
    /** The entry for the key, or null. */
    a_2 a(String key);

    void b(String key, a_2 entry);

    /** Prepares the cache; called once on the cache thread before the first look-up. */
    void c();

    /** A cached reply. */
    class a_2 {
        public byte[] a;
        /** ETag. */
        public String b;
        /** Server date and last-modified date, ms since the epoch. */
        public long c;
        public long d;
        /** Hard expiry and soft expiry, ms since the epoch. */
        public long e;
        public long f;
        public Map<String, String> g;
        public List<Map.Entry<String, String>> h;
    }
}
