// Stand-in for the cocos2d-x engine's Cocos2dxHelper, whose nativeEnd ends the native engine.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
    public static void nativeEnd() {
        Log.i("Cocos2dxHelper", "nativeEnd");
    }
}
