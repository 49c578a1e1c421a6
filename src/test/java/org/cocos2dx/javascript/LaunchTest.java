/*
 * Drives the launch screen under Robolectric: it builds SplashHorActivity, lets the posted ad
 * answers run, and checks which activity the screen opens and when. The success path follows the
 * intent it fires into a fresh AppActivity. The other tests cover a dismiss that arrives while the
 * screen is paused, a failing init or splash load, and a second launch after init. GameTest resets
 * state before each test, so every launch starts uninitialised unless a test sets
 * MiAdMgr.isInitMiMo itself.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.brariNex.tyq.mi.R;
import com.xiaomi.ad.mediation.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTest {
    /**
     * Kept so a test can pause and resume the same screen it launched; each launch replaces it.
     */
    private ActivityController<SplashHorActivity> splash;

    private SplashHorActivity launch() {
        // setup runs create, start and resume, and idle then runs the init and splash-load answers
        // posted to the main looper.
        splash = Robolectric.buildActivity(SplashHorActivity.class).setup();
        idle();
        return splash.get();
    }

    private static Intent assertOpenedGame(SplashHorActivity activity) {
        // Robolectric pops this intent, so a later check on the same activity would see null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void splashAdThenGameScreenWithAdFrames() {
        SplashHorActivity activity = launch();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertFalse(activity.isFinishing());

        // Five seconds outlasts the splash's three-second timer, so the ad dismisses itself here.
        idleUntilAdEnds();
        Intent next = assertOpenedGame(activity);

        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        idle();
        // The game view, then the banner and native frames over it.
        assertEquals(3, content(game).getChildCount());
        assertEquals(Collections.singletonList("MiAdMgr.ins.onBannerLoad()"), js());
    }

    @Test
    public void dismissWhilePausedWaitsForResume() {
        SplashHorActivity activity = launch();
        splash.pause();
        idleUntilAdEnds();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No idle follows, so the game screen has to open during resume itself.
        splash.resume();
        assertOpenedGame(activity);
    }

    @Test
    public void initFailureAndSplashErrorOpenGameScreen() {
        StandIn.failing = true;
        assertOpenedGame(launch());

        // With init done, the failure is the splash load's own error.
        MiAdMgr.isInitMiMo = true;
        assertOpenedGame(launch());
    }

    @Test
    public void laterLaunchSkipsInitAndBackIsIgnored() {
        launch();
        assertTrue(MiAdMgr.isInitMiMo);
        SplashHorActivity again = launch();
        int inits = 0;
        // The log is not reset between the two launches, so a count of one shows that the second
        // launch skipped init.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashHorActivity")) {
            if (item.msg.equals("mediation config init success")) inits++;
        }
        assertEquals(1, inits);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.splash_container)).getChildCount());

        again.onBackPressed();
        assertFalse(again.isFinishing());
    }
}
