package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS engine's bridge: there is no JS engine here, so each script that
 * Java hands to the game is logged under the tag "Cocos2dxJS", where a run or a test reads it.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String js) {
        Log.i(TAG, js);
    }
}
