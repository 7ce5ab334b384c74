package c.a.b.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.a.b.b_2;
import c.a.b.l;
import c.a.b.p;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** The cache entry and the body text that the config request makes of a reply. */
public class ConfigRequestTest {

    private static p<String> parse(byte[] body, String... headers) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int k = 0; k < headers.length; k += 2) {
            map.put(headers[k], headers[k + 1]);
        }
        return new i(1, "http://config", null, null).q(new l(body, headers.length == 0 ? null : map, new ArrayList<>(), 200));
    }

    private static b_2.a_2 entry(String... headers) {
        return parse("{}".getBytes(StandardCharsets.UTF_8), headers).b;
    }

    private static void assertNear(long expected, long actual) {
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 5000);
    }

    @Test
    public void maxAgeGivesTheSoftExpiryAndStaleWhileRevalidateTheHardOne() {
        long now = System.currentTimeMillis();
        b_2.a_2 entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1",
                "Expires", "Thu, 01 Jan 1970 00:00:01 GMT");
        assertNear(now + 60000, entry.f);
        assertEquals(entry.f + 30000, entry.e);
        assertEquals("v1", entry.b);
        entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(entry.f, entry.e);
    }

    @Test
    public void noCacheOrNoStoreOrNoHeadersGiveNoEntry() {
        assertNull(entry("Cache-Control", "no-cache"));
        assertNull(entry("Cache-Control", "max-age=60, no-store"));
        p<String> response = parse("{}".getBytes(StandardCharsets.UTF_8));
        assertNull(response.b);
        assertEquals("{}", response.a);
    }

    @Test
    public void withoutCacheControlExpiresMinusDateIsAddedToTheLocalClock() {
        long now = System.currentTimeMillis();
        b_2.a_2 entry = entry("Date", "Thu, 01 Jan 1970 00:00:01 GMT", "Expires", "Thu, 01 Jan 1970 00:05:01 GMT");
        assertEquals(1000, entry.c);
        assertNear(now + 300000, entry.f);
        assertEquals(entry.f, entry.e);
        assertEquals(0, entry("Expires", "Thu, 01 Jan 1970 00:05:01 GMT").f);
        assertEquals(0, entry("Date", "Thu, 01 Jan 1970 00:05:01 GMT", "Expires", "Thu, 01 Jan 1970 00:00:01 GMT").f);
    }

    @Test
    public void theBodyIsDecodedWithTheReplysCharsetElseLatin1() {
        byte[] body = "\"é\"".getBytes(StandardCharsets.UTF_8);
        assertEquals("\"é\"", parse(body, "Content-Type", "application/json; charset=utf-8").a);
        assertEquals("\"Ã©\"", parse(body, "Content-Type", "application/json").a);
    }
}
