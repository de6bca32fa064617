// Stand-in for the maker's native-bridge library's log helper.
package com.flamingo.jni.usersystem.implement;

import android.util.Log;

import prj.chameleon.channelapi.exception.JunhaiRuntimeException;

public class LogUtil {
    public static LogUtil getInstance() {
        return new LogUtil();
    }

    public void showLog(String message) {
        Log.i("LogUtil", message);
    }

    public void showJunhaiException(JunhaiRuntimeException e) {
        Log.e("LogUtil", "JunhaiRuntimeException: " + e.getMessage());
    }
}
