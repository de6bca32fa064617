// Stand-in for the maker's native-bridge library's push notification centre.
package com.flamingo.jni.notification;

import android.util.Log;

public class PushNotificationCenter {
    public static PushNotificationCenter getInstance() {
        return new PushNotificationCenter();
    }

    public void switchToBackstage() {
        Log.i("PushNotificationCenter", "switchToBackstage");
    }
}
