package com.android.volley;

import java.util.List;
import java.util.Map;

/** Stand-in for the request-queue library's cache: entries by cache key. */
public interface Cache {
    /** The entry for the key, or null. */
    Entry get(String key);

    void put(String key, Entry entry);

    /** Prepares the cache; called once on the cache thread before the first look-up. */
    void initialize();

    /** A cached reply. */
    class Entry {
        public byte[] data;
        public String etag;
        /** Server date and last-modified date, ms since the epoch. */
        public long serverDate;
        public long lastModified;
        /** Hard expiry and soft expiry, ms since the epoch. */
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;
        public List<Map.Entry<String, String>> allResponseHeaders;
    }
}
