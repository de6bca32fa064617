// Stand-in for the iFlytek speech SDK (a cloud service).
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        // Only logs the params here; in the iFlytek SDK createUtility sets the speech service up
        // from them.
        Log.i("SpeechUtility", "createUtility " + params);
        return new SpeechUtility();
    }
}
