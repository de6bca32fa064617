// Stand-in for the channel (sign-in) SDK. The system property channel.exitPage=true makes it a
// channel with an exit page of its own (answers 25); by default it has none (answers 26).
package prj.chameleon.channelapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import org.json.JSONObject;

import java.util.Collections;

import prj.chameleon.channelapi.exception.JunhaiRuntimeException;

public class ChannelInterface {
    private static final String TAG = "ChannelInterface";

    public static void exit(Activity activity, IDispatcherCb cb) {
        check(activity, "exit");
        if (!Boolean.getBoolean("channel.exitPage")) {
            Log.i(TAG, "exit: no exit page");
            cb.onFinished(26, new JSONObject());
            return;
        }
        Log.i(TAG, "exit: exit page");
        new AlertDialog.Builder(activity)
                .setPositiveButton("继续游戏", (dialog, which) -> answer(cb, 33))
                .setNegativeButton("退出游戏", (dialog, which) -> answer(cb, 34))
                .show();
    }

    public static void onDestroy(Activity activity) {
        check(activity, "onDestroy");
        Log.i(TAG, "onDestroy: channel torn down");
    }

    private static void answer(IDispatcherCb cb, int content) {
        cb.onFinished(25, new JSONObject(Collections.singletonMap("content", content)));
    }

    private static void check(Activity activity, String call) {
        if (activity == null) {
            throw new JunhaiRuntimeException(call + ": no activity");
        }
    }
}
