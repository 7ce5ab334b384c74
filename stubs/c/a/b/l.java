package c.a.b;

import java.util.List;
import java.util.Map;

/** Stand-in for the request-queue library's network reply: body, headers and status code. */
public class l {
    public final byte[] a;
    /** Headers by name, case-insensitive. */
    public final Map<String, String> b;
    /** Every header in the order received. */
    public final List<Map.Entry<String, String>> c;
    public final int d;

    public l(byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> allHeaders, int statusCode) {
        a = data;
        b = headers;
        c = allHeaders;
        d = statusCode;
    }
}
