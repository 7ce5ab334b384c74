package app.splash.support.listeners;

import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * The remote config request that Splash_Activity queues; its reply is applied by c.a.b.w.i.
 */
public class ApiRequest extends c.a.b.w.i {

    public ApiRequest(Splash_Activity activity, int method, String url, ResponseListener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
