/*
 * Static wrappers around the game-center platform SDK (MiCommplatform). init registers the app id
 * and key. onUserAgreed passes the user's consent to the SDK and then asks for runtime
 * permissions. login turns the SDK's result code into a JavaScript callback, and onExit runs the
 * SDK's exit flow and ends the process on confirmation. Every method except init takes its
 * activity from Cocos2dxHelper.getActivity(), so the game activity must already exist.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MiSdk {

    public static void init(Context ctx) {

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constant.AppId);  // 设置appId
        appInfo.setAppKey(Constant.AppKey);  // 设置AppKey
        // The init callback only logs. Neither the end of the splash nor the end of init is
        // reported to JavaScript.
        MiCommplatform.Init(ctx, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {

            }

            @Override
            public void finishInitProcess(List<String> permissions, int flag) {
                Log.i("MyApplication", "Init success");
            }
        });
    }

    public static void onUserAgreed(){
        // Consent is passed to the SDK before any permission prompt is shown.
        MiCommplatform.getInstance().onUserAgreed(Cocos2dxHelper.getActivity());

        requestPermission();
    }

    public static void login(){
        MiCommplatform.getInstance().miLogin(Cocos2dxHelper.getActivity(),new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Code 0 sends the uid to onLoginSuccess, -12 sends onLoginCancel, and -102 and
                // every unlisted code send onLoginFail. For -18006 nothing is sent, so JavaScript
                // gets no answer for that attempt.
                switch(code) {
                    case 0://登陆成功
                        String uid = accountInfo.getUid() ;
                        accountInfo.getSessionId() ;
                        Log.d("Milogin", "MI_XIAOMI_PAYMENT_SUCCESS: ");
                        // The uid goes to JS as a string, so long or non-numeric ids arrive intact.
                        Constant.executeJs(String.format("MiSdk.ins.onLoginSuccess('%s')",uid));
                        break;
                    case -12://取消登陆
                        Log.d("Milogin", "MI_XIAOMI_PAYMENT_ERROR_CANCEL: ");
                        Constant.executeJs("MiSdk.ins.onLoginCancel()");

                        break;
                    case -18006://登陆操作正在进行中
                        Log.d("Milogin", "MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED: ");

                        break;
                    case -102://登陆失败
                        Log.d("Milogin", "MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL: ");
                        Constant.executeJs("MiSdk.ins.onLoginFail()");

                        break;
                    default:
                        Log.d("Milogin", "default: ");
                        Constant.executeJs("MiSdk.ins.onLoginFail()");

                        break;
                }
            }
        });
    }

    public static void onExit(){
        MiCommplatform.getInstance().miAppExit(Cocos2dxHelper.getActivity(),new OnExitListner() {
            // Only result code 10001 ends the process. Any other code returns without doing
            // anything, and the game keeps running.
            public void onExit(int code) {
                // 确认退出
                if(code == 10001){
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Asks the ad SDK for its permissions first. Then, on API 23 and up, it requests storage and
     * phone state together with request code 100 when storage is missing. After that, location and
     * phone state are each checked and requested on their own with request code 1. Any exception
     * is printed, so a failure here never propagates into onUserAgreed.
     */
    private static void requestPermission(){
        Activity act = Cocos2dxHelper.getActivity();
        try {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(act);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(act, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
            if (ActivityCompat.checkSelfPermission(act, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 申请授权。
                ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0x0001);
            }
            if (ActivityCompat.checkSelfPermission(act, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 申请授权。
                ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 0x0001);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
