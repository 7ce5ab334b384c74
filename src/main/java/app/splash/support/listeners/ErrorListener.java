package app.splash.support.listeners;

import android.content.Intent;

import com.android.volley.Response;

import com.galmetra.mymatch.allguide.First_Activity;
import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * Error listener of the config request. A failed request goes on to First_Activity with the
 * current settings, as a malformed reply does.
 */
public class ErrorListener implements Response.ErrorListener {

    public final Splash_Activity activity;

    public ErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(Exception error) {
        error.printStackTrace();
        Splash_Activity.launched = true;
        activity.startActivity(new Intent(activity, First_Activity.class));
        activity.finish();
    }
}
