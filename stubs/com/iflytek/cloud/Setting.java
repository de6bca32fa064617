// Stand-in for the iFlytek speech SDK's settings.
package com.iflytek.cloud;

import android.util.Log;

public class Setting {
    public static void setShowLog(boolean show) {
        // Only logs here; in the iFlytek SDK this switches the SDK's own log output.
        Log.i("Setting", "setShowLog " + show);
    }
}
