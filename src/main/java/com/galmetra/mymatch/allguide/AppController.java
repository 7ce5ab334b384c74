package com.galmetra.mymatch.allguide;

import android.app.Application;
import android.content.Intent;

/**
 * The application. current is the running instance, so code without an activity at hand can
 * start screens through it.
 */
public class AppController extends Application {

    public static AppController current;

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    // Starts the intent from the application context, so it needs a task of its own
    public void launch(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
