/*
 * Hosts the Cocos2d-x game as the Android Application: it loads two native libraries, keeps itself
 * in a static singleton, and in onCreate starts crash reporting and the speech SDK. Back-key
 * presses are throttled and routed through the channel SDK's exit call. The callback from that
 * call either keeps playing, ends the process, or falls back to a confirm dialog. Both onKeyDown
 * and showDialog use mActivity, so setActivity must run before either.
 */
package com.quasaza.guangyv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.flamingo.jni.notification.PushNotificationCenter;
import com.flamingo.jni.usersystem.implement.LogUtil;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxBaseAppInterface;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChameleonApplication;
import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.exception.JunhaiRuntimeException;

public class GYApplication extends ChameleonApplication implements Cocos2dxBaseAppInterface {
    static {
        System.loadLibrary("guangyu");
        System.loadLibrary("joyaudiosdk");
    }

    /**
     * Uptime in milliseconds of the last back press that was acted on; starting at 0 lets the
     * first press through.
     */
    private long lastBackTime = 0;
    static GYApplication sharedApplication;
    private Activity mActivity = null;

    /**
     * The system normally constructs the Application, so the singleton is set here and set again
     * in onCreate.
     */
    public GYApplication() {
        Log.e("guangyu", "GYApplication");
        sharedApplication = this;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("guangyu", "onCreate");
        sharedApplication = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Uses the singleton just assigned above, so sharedApplication must be set before this
        // call.
        SpeechUtility.createUtility(GYApplication.sharedApplication,
                "appid=YOUR_IFLYTEK_APP_ID");
        Setting.setShowLog(false);
    }
    /**
     * If nothing has constructed the class yet, this returns a new instance that has not gone
     * through onCreate.
     */
    public static GYApplication getInstance() {
        Log.e("guangyu", "getInstance");
        if (GYApplication.sharedApplication == null) {
            GYApplication.sharedApplication = new GYApplication();
        }
        return GYApplication.sharedApplication;
    }
    public void setActivity(Activity act){ this.mActivity = act;}

    /**
     * Confirm tears down the channel SDK, switches push notifications to background, then ends the
     * native engine; an exception from onDestroy is only logged so the later steps still run.
     * Cancel only closes the dialog.
     */
    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
            new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try{
                        ChannelInterface.onDestroy(mActivity);
                    }catch (JunhaiRuntimeException e){
                        LogUtil.getInstance().showJunhaiException(e);
                    }
                    PushNotificationCenter.getInstance().switchToBackstage();
                    Cocos2dxHelper.nativeEnd();
                }
            });
        builder.setNegativeButton("取消",
            new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        builder.create().show();
    }
    @Override
    public void beforeDestroy() {
    }
    /**
     * Returns true when the back key is consumed. It returns false for other keys, or when the
     * exit call throws, so default handling can proceed.
     */
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
        boolean ret = true;
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = SystemClock.uptimeMillis();
            // Example: presses at 1000 and 1300 ms differ by 300, so the second is ignored and
            // lastBackTime stays 1000; a press at 1600 differs by 600 and is handled.
            if (curTime - lastBackTime < 500){
                Log.e("cocos2d-x debug(java)","点太快了!");
            }
            else {
                lastBackTime = curTime;
                try{
                    ChannelInterface.exit(mActivity, new IDispatcherCb() {
                        @Override
                        public void onFinished(int code, final JSONObject jsonObject) {
                            // With code 25, a missing or 33 "content" value only logs and play
                            // continues; any other value ends the game. Every other code shows the
                            // confirm dialog.
                            if (code == 25) {
                                int result = jsonObject.optInt("content", 33);
                                if (result == 33) {
                                    LogUtil.getInstance().showLog("继续游戏");
                                    //玩家选择继续游戏
                                }
                                else {
                                    LogUtil.getInstance().showLog("退出游戏");
                                    ((Guangyv)mActivity).setDestroy(true);
                                    try{
                                        ChannelInterface.onDestroy(mActivity);
                                    }catch (JunhaiRuntimeException e){
                                        LogUtil.getInstance().showJunhaiException(e);
                                    }
                                    if (!mActivity.isFinishing())
                                        mActivity.finish();
                                    PushNotificationCenter.getInstance().switchToBackstage();
                                    // The process is killed after finishing the activity and
                                    // moving push notifications to background, so those steps must
                                    // stay ahead of this line.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            }
                            else if(code == 26) {
                                showDialog();
                            }
                            else {
                                showDialog();
                            }
                        }
                    });
                }
                catch(JunhaiRuntimeException e)
                {
                    LogUtil.getInstance().showJunhaiException(e);
                    ret = false;
                }
            }
        }
        else {
            ret = false;
        }
        return ret;

    }
    @Override
    public boolean onKeyUp(int pKeyCode, KeyEvent pKeyEvent) {
        return true;
    }



}
