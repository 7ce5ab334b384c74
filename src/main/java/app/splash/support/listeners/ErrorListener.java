package app.splash.support.listeners;

import android.content.Intent;

import c.a.b.p;

import com.galmetra.mymatch.allguide.First_Activity;
import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * Error listener of the config request. A failed request goes on to First_Activity with the
 * current settings, as a malformed reply does.
 */
public class ErrorListener implements p.a_2 {

    public final Splash_Activity a;

    public ErrorListener(Splash_Activity activity) {
        a = activity;
    }

    @Override
    public void a(Exception error) {
        error.printStackTrace();
        Splash_Activity.launched = Boolean.valueOf(true);
        a.startActivity(new Intent(a, First_Activity.class));
        a.finish();
    }
}
