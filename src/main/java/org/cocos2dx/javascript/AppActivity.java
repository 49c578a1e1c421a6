package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen that SplashHorActivity opens: the engine's activity, with the game center and the
 * ad manager started over it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiSdk.init(this);
        MiAdMgr.init(this);
    }
}
