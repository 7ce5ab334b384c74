package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.IOException;

/**
 * Stand-in for the request-queue library's network: performs a request through the HTTP stack
 * and fails on a status outside 2xx.
 */
public class BasicNetwork {
    public final HurlStack mBaseHttpStack;

    public BasicNetwork(HurlStack stack) {
        mBaseHttpStack = stack;
    }

    public NetworkResponse performRequest(Request<?> request) throws IOException {
        NetworkResponse response = mBaseHttpStack.executeRequest(request);
        request.addMarker("network-http-complete " + response.statusCode);
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new IOException("HTTP " + response.statusCode + " for " + request.mUrl);
        }
        return response;
    }
}
