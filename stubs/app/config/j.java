package app.config;

import android.content.Context;

import java.io.File;

/** Stand-in for the request-queue library's cache folder supplier: a folder in the app's cache. */
public class j {
    public final Context a;

    public j(Context context) {
        a = context;
    }

    public File a() {
        return new File(a.getCacheDir(), "volley");
    }
}
