package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Stand-in for the support library's custom tab intent: a VIEW intent that asks for a tab. */
public final class c_2 {
    public final Intent a;

    c_2(Intent intent) {
        a = intent;
    }

    /** Opens the URL. */
    public void a(Context context, Uri url) {
        a.setData(url);
        context.startActivity(a);
    }

    /** Builder; the session may be null. */
    public static final class a_2 {
        private final Intent a = new Intent(Intent.ACTION_VIEW);

        public a_2(Object session) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            a.putExtras(extras);
        }

        /** The toolbar colour. */
        public a_2 b(int color) {
            a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            return this;
        }

        public c_2 a() {
            return new c_2(a);
        }
    }
}
