package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the image loader's request: downloads the URL and sets the bitmap on a view. */
public class RequestBuilder {
    public final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** An option of the request chain; the stand-in keeps the view's own scaling. */
    public RequestBuilder b() {
        return this;
    }

    /** Downloads off the main thread, then sets the decoded bitmap on the main thread. */
    public void into(ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                Log.w("ImageLoader", "load failed: " + url, e);
            }
        }).start();
    }
}
