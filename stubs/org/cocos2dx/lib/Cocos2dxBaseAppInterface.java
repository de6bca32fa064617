// Stand-in for the cocos2d-x engine's Cocos2dxBaseAppInterface: the app's part in the game activity.
package org.cocos2dx.lib;

import android.view.KeyEvent;

public interface Cocos2dxBaseAppInterface {
    void beforeDestroy();
    boolean onKeyDown(int keyCode, KeyEvent event);
    boolean onKeyUp(int keyCode, KeyEvent event);
}
