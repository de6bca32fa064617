/*
 * Registers the activity with the GYApplication singleton on creation, so the app holds it before
 * any key or teardown call arrives. Key-down reaches the platform only when the app returns false;
 * key-up returns the app's answer and never calls super.
 */
package com.quasaza.guangyv;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

// The launcher activity: hands itself, its keys and its destruction to the app.
public class Guangyv extends Activity {
    private boolean destroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GYApplication.getInstance().setActivity(this);
    }
    public void setDestroy(boolean destroy){ this.destroy = destroy;}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return GYApplication.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return GYApplication.getInstance().onKeyUp(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // Runs ahead of super.onDestroy, while the activity is still alive.
        GYApplication.getInstance().beforeDestroy();
        super.onDestroy();
    }
}
