package com.bumptech.glide;

import android.content.Context;

/** Stand-in for the image loader's entry point: with(context).load(url) starts a request. */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
