package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push-messaging SDK: there is no push service here, so init only logs. */
public class OneSignal {
    public static Builder mInitBuilder;

    public static void init(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        Log.i("Push", "init for app " + appId + ", sender " + projectNumber + " (stand-in, no push service)");
    }

    /** Init settings. */
    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        public boolean d;
        public int e;

        public Builder(Context context) {
            mContext = context;
        }
    }
}
