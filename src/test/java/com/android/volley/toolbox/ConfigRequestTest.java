/*
 * Checks how StringRequest.parseNetworkResponse turns a 200 reply into a cache entry and a body
 * string: Cache-Control directives take precedence over Expires, Expires minus Date is used when
 * Cache-Control is absent, and the body's charset comes from Content-Type.
 */
package com.android.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** The cache entry and the body text that the config request makes of a reply. */
public class ConfigRequestTest {

    /**
     * Headers come as alternating name and value arguments and go into a case-insensitive map;
     * with none, the reply carries a null header map rather than an empty one.
     */
    private static Response<String> parse(byte[] body, String... headers) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int k = 0; k < headers.length; k += 2) {
            map.put(headers[k], headers[k + 1]);
        }
        return new StringRequest(1, "http://config", null, null).parseNetworkResponse(new NetworkResponse(body, headers.length == 0 ? null : map, new ArrayList<>(), 200));
    }

    private static Cache.Entry entry(String... headers) {
        return parse("{}".getBytes(StandardCharsets.UTF_8), headers).cacheEntry;
    }

    /**
     * Allows 5 s of drift, because now is read before the parse reads the clock.
     */
    private static void assertNear(long expected, long actual) {
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 5000);
    }

    @Test
    public void maxAgeGivesTheSoftExpiryAndStaleWhileRevalidateTheHardOne() {
        long now = System.currentTimeMillis();
        // The 1970 Expires alone would give an entry that has already expired, so a soft expiry
        // near now plus 60 s shows that max-age wins.
        Cache.Entry entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1",
                "Expires", "Thu, 01 Jan 1970 00:00:01 GMT");
        assertNear(now + 60000, entry.softTtl);
        assertEquals(entry.softTtl + 30000, entry.ttl);
        assertEquals("v1", entry.etag);
        // must-revalidate removes the 30 s stale window.
        entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(entry.softTtl, entry.ttl);
    }

    @Test
    public void noCacheOrNoStoreOrNoHeadersGiveNoEntry() {
        assertNull(entry("Cache-Control", "no-cache"));
        assertNull(entry("Cache-Control", "max-age=60, no-store"));
        Response<String> response = parse("{}".getBytes(StandardCharsets.UTF_8));
        assertNull(response.cacheEntry);
        assertEquals("{}", response.result);
    }

    @Test
    public void withoutCacheControlExpiresMinusDateIsAddedToTheLocalClock() {
        long now = System.currentTimeMillis();
        // Date is 1 s and Expires is 301 s past the epoch, so 300000 ms is added to the local
        // clock whatever the local time is.
        Cache.Entry entry = entry("Date", "Thu, 01 Jan 1970 00:00:01 GMT", "Expires", "Thu, 01 Jan 1970 00:05:01 GMT");
        assertEquals(1000, entry.serverDate);
        assertNear(now + 300000, entry.softTtl);
        assertEquals(entry.softTtl, entry.ttl);
        // Expires without Date, or Expires before Date, gives a soft expiry of 0, which has
        // already passed.
        assertEquals(0, entry("Expires", "Thu, 01 Jan 1970 00:05:01 GMT").softTtl);
        assertEquals(0, entry("Date", "Thu, 01 Jan 1970 00:05:01 GMT", "Expires", "Thu, 01 Jan 1970 00:00:01 GMT").softTtl);
    }

    @Test
    public void theBodyIsDecodedWithTheReplysCharsetElseLatin1() {
        // é is two bytes in UTF-8; with no charset given, Latin-1 maps each byte to its own
        // character, giving the two-character text below.
        byte[] body = "\"é\"".getBytes(StandardCharsets.UTF_8);
        assertEquals("\"é\"", parse(body, "Content-Type", "application/json; charset=utf-8").result);
        assertEquals("\"Ã©\"", parse(body, "Content-Type", "application/json").result);
    }
}
