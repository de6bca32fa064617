/*
 * Launches Guangyv under Robolectric and drives the back key through GYApplication into the stubs,
 * judging outcomes only by the lines the stubs log. The channel.exitPage property picks the
 * channel's mode, and the simulated clock decides whether a press hits the app's double-press
 * guard.
 */
package com.quasaza.guangyv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuangyvTest {
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    /**
     * JUnit makes a new instance per test, so each test gets its own freshly created and resumed
     * activity.
     */
    private final Guangyv activity = Robolectric.setupActivity(Guangyv.class);

    @After
    public void noExitPage() {
        // ChannelInterface re-reads this on every exit call, so clearing it keeps exit-page mode
        // out of later tests.
        System.clearProperty("channel.exitPage");
    }

    // The host's clock starts near 0: move it past the 500 ms guard first.
    private boolean pressBack() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The button's listener and the dismissal arrive through the main looper, so idling it
        // runs them before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(message)).count();
    }

    @Test
    public void startsFromTheManifest() {
        assertEquals(activity.getApplication(), GYApplication.getInstance());
        assertEquals(1, logged("SpeechUtility", "appid="));
        assertEquals(1, logged("Setting", "setShowLog false"));
    }

    @Test
    public void gameDialogCancelsThenConfirms() {
        // With channel.exitPage unset, the channel answers 26 at once, so the dialog clicked here
        // is the app's own.
        assertTrue(pressBack());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, logged("Cocos2dxHelper", "nativeEnd"));

        assertTrue(pressBack());
        click(AlertDialog.BUTTON_POSITIVE);
        // Confirming should tear down the channel, move push to the background and end the engine,
        // once each.
        assertEquals(1, logged("ChannelInterface", "torn down"));
        assertEquals(1, logged("PushNotificationCenter", "switchToBackstage"));
        assertEquals(1, logged("Cocos2dxHelper", "nativeEnd"));
    }

    @Test
    public void channelPageContinues() {
        System.setProperty("channel.exitPage", "true");
        assertTrue(pressBack());
        // In exit-page mode this button makes the channel answer code 25 with content 33; the game
        // is expected to log that choice and keep running.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logged("LogUtil", "继续游戏"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondPressWithin500msIsIgnored() {
        assertTrue(pressBack());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, logged("cocos2d-x debug(java)", "点太快了!"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failingChannelLeavesBackUnhandled() {
        // With a null activity the channel's exit check throws, and the app should report it
        // through LogUtil and decline the key.
        GYApplication.getInstance().setActivity(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(GYApplication.getInstance().onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, logged("LogUtil", "exit: no activity"));
    }

    @Test
    public void otherKeysGoToTheActivityAndKeyUpIsHandled() {
        KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertFalse(GYApplication.getInstance().onKeyDown(KeyEvent.KEYCODE_A, a));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, a));
        // True for an unhandled key because Guangyv returns the app's key-up answer unchanged.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, a));
    }
}
