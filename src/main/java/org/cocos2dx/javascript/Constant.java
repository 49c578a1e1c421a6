package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The app's ids from Xiaomi's game center and ad consoles (placeholders here), and the way back
 * into the game's JS.
 */
public class Constant {
    public static final String AppId = "2882303761500000000";
    public static final String AppKey = "5000000000000";
    public static final String splashId = "splash-ad-tag-id";
    public static final String bannerId = "banner-ad-tag-id";
    public static final String H_interstitialId = "interstitial-ad-tag-id";
    public static final String H_rewardId = "reward-ad-tag-id";
    public static final String nativeId = "native-ad-tag-id";
    public static final boolean isDebug = false;

    /**
     * Runs the script on the engine's GL thread, where the JS engine lives.
     */
    public static void executeJs(final String js) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
