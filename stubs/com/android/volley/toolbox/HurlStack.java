package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the request-queue library's HTTP stack, over HttpURLConnection. */
public class HurlStack {
    public NetworkResponse executeRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.mUrl).openConnection();
        try {
            // Volley takes the timeouts from the request's retry policy, whereas this stub fixes
            // both at 10 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            // This stub sends no request headers or body, unlike Volley's stack, which writes
            // both.
            connection.setRequestMethod(request.mMethod == 1 ? "POST" : "GET");
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            List<Map.Entry<String, String>> allHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() == null) {
                    continue;
                }
                for (String value : header.getValue()) {
                    headers.put(header.getKey(), value);
                    allHeaders.add(new AbstractMap.SimpleEntry<>(header.getKey(), value));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            return new NetworkResponse(body.toByteArray(), headers, allHeaders, status);
        } finally {
            connection.disconnect();
        }
    }
}
