package c.a.b.w;

import c.a.b.l;
import c.a.b.n;

import java.io.IOException;

/**
 * Stand-in for the request-queue library's network: performs a request through the HTTP stack
 * and fails on a status outside 2xx.
 */
public class b_2 {
    public final app.config.f a;

    public b_2(app.config.f stack) {
        a = stack;
    }

    public l a(n request) throws IOException {
        l response = a.a(request);
        request.b("network-http-complete " + response.d);
        if (response.d < 200 || response.d > 299) {
            throw new IOException("HTTP " + response.d + " for " + request.f);
        }
        return response;
    }
}
