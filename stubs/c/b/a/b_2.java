package c.b.a;

import android.content.Context;

/** Stand-in for the image loader's entry point: e(context).j(url) starts a request. */
public class b_2 {
    public final Context a;

    b_2(Context context) {
        a = context;
    }

    public static b_2 e(Context context) {
        return new b_2(context);
    }

    public h j(String url) {
        return new h(url);
    }
}
