package c.e;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push-messaging SDK: there is no push service here, so init only logs. */
public class h2 {
    public static f H;

    public static void t(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        Log.i("Push", "init for app " + appId + ", sender " + projectNumber + " (stand-in, no push service)");
    }

    /** Init settings. */
    public static class f {
        public Context a;
        public Object b;
        public Object c;
        public boolean d;
        public int e;

        public f(Context context, Object unused) {
            a = context;
        }
    }
}
