/*
 * Static bridge between the game's JavaScript side and the MiAds singleton. The show and destroy
 * methods forward straight to MiAds.getInstance(), while the on... callbacks, which MiAds calls
 * when ads load, show, close or fail, become JavaScript calls on MiAdMgr.ins through
 * Constant.executeJs. init must run before any show or destroy call, because MiAds takes the
 * activity it needs from there. The interstitial, reward and native load callbacks have empty
 * bodies, so those events never reach JavaScript.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

public class MiAdMgr {
    public static String TAG = "MiAdMgr";
    public static boolean isInitMiMo = false;

    /**
     * Hands the activity to MiAds first, which builds the ad containers and preloads every ad
     * type; every other forward in this class relies on that having happened.
     */
    public static void init(AppActivity app) {
        MiAds.getInstance().init(app);
        MiAdMgr.app = app;
    }

    private static Activity app;

    public static void showBanner() {
        MiAds.getInstance().showBanner();
    }

    public static void destroyBanner() {
        MiAds.getInstance().destroyBanner();
    }

    public static void showInterstitial() {
        MiAds.getInstance().showInterstitial();
    }

    public static void destroyInterstitial() {
        MiAds.getInstance().destroyInterstitial();
    }

    public static void destroyNativeAd() {
        MiAds.getInstance().destroyNativeAd();
    }

    public static void showReward() {
        MiAds.getInstance().showRewardVideo();
    }

    public static void showNativeAd() {
        MiAds.getInstance().showNativeAd();
    }

    public static void onBannerLoad() {
        Constant.executeJs("MiAdMgr.ins.onBannerLoad()");
    }

    public static void onBannerClose() {
        Constant.executeJs("MiAdMgr.ins.onBannerClose()");
    }

    public static void onInterstitialLoad() {
    }

    public static void onRewardLoad() {
    }

    public static void onRewardShow() {
        Constant.executeJs("MiAdMgr.ins.onRewardShow()");
    }


    public static void onRewardLoadFail() {
        Constant.executeJs("MiAdMgr.ins.onRewardLoadFail()");
    }


    public static void onNativeLoad() {
    }


    public static void onRewardResult(boolean val) {
        Log.d(TAG, "onRewardResult: "+val);
        // The boolean is written into the call text, so a rewarded view runs
        // MiAdMgr.ins.onRewardResult(true); and an unrewarded one runs onRewardResult(false); in
        // JavaScript.
        Constant.executeJs("MiAdMgr.ins.onRewardResult(" + val + ");");
    }


}
