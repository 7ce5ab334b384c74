package com.android.volley;

import java.util.List;
import java.util.Map;

/** Stand-in for the request-queue library's network reply: body, headers and status code. */
public class NetworkResponse {
    public final byte[] data;
    /** Headers by name, case-insensitive. */
    public final Map<String, String> headers;
    /** Every header in the order received. */
    public final List<Map.Entry<String, String>> allHeaders;
    public final int statusCode;

    public NetworkResponse(byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> allHeaders, int statusCode) {
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
        this.statusCode = statusCode;
    }
}
