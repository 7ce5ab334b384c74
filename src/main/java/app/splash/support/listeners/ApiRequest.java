package app.splash.support.listeners;

import com.android.volley.toolbox.StringRequest;
import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * The remote config request that Splash_Activity queues; its reply is applied by StringRequest.
 */
public class ApiRequest extends StringRequest {

    public ApiRequest(Splash_Activity activity, int method, String url, ResponseListener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
