package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandIn;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: each starts with no MiAds singleton, the ad SDK uninitialised, the
 * stand-ins answering success and no JS heard; the game screen is started as SplashHorActivity
 * starts it.
 */
public abstract class GameTest {

    @Before
    public void resetState() {
        ReflectionHelpers.setStaticField(MiAds.class, "_instance", null);
        MiAdMgr.isInitMiMo = false;
        StandIn.failing = false;
        MiCommplatform.loginCode = MiCommplatform.LOGIN_SUCCESS;
        ShadowLog.reset();
    }

    static AppActivity startGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return game;
    }

    static ViewGroup content(AppActivity game) {
        return game.findViewById(android.R.id.content);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Long enough for a splash ad to dismiss itself or a reward video to play to its end. */
    static void idleUntilAdEnds() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The scripts that the game's JS has received, in order. */
    static List<String> js() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
