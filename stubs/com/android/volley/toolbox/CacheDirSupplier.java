package com.android.volley.toolbox;

import android.content.Context;

import java.io.File;

/** Stand-in for the request-queue library's cache folder supplier: a folder in the app's cache. */
public class CacheDirSupplier {
    public final Context context;

    public CacheDirSupplier(Context context) {
        this.context = context;
    }

    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
