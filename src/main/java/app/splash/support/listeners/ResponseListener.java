package app.splash.support.listeners;

import com.android.volley.Response;

import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * Listener of the config request. StringRequest applies the reply to Splash_Activity and goes on
 * from the activity that it holds.
 */
public class ResponseListener implements Response.Listener<String> {

    public final Splash_Activity activity;

    public ResponseListener(Splash_Activity activity) {
        this.activity = activity;
    }
}
