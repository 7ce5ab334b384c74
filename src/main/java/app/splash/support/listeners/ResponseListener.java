package app.splash.support.listeners;

import c.a.b.p;

import com.galmetra.mymatch.allguide.Splash_Activity;

/**
 * Listener of the config request. c.a.b.w.i applies the reply to Splash_Activity and goes on
 * from the activity held in a.
 */
public class ResponseListener implements p.b_2<String> {

    public final Splash_Activity a;

    public ResponseListener(Splash_Activity activity) {
        a = activity;
    }
}
