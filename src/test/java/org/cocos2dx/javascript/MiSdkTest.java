/*
 * Checks MiSdk's consent, login and exit calls against a started game screen, using Robolectric's
 * activity and process shadows. Permission requests are read back from the game activity's shadow.
 * Login results are the JS scripts logged after the reset in @Before, and exit is ShadowProcess's
 * record of a kill. MiCommplatform.loginCode is reset to success before each test and picks the
 * outcome of each login.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

/**
 * Consent, login and exit, called through MiSdk as the game's JS calls them once AppActivity is up.
 */
@RunWith(RobolectricTestRunner.class)
public class MiSdkTest extends GameTest {
    private AppActivity game;

    @Before
    public void startGameScreen() {
        game = startGame();
        // What the game screen's own start told JS is not part of these tests.
        ShadowLog.reset();
    }

    @Test
    public void consentAsksForWhatIsNotGranted() {
        MiSdk.onUserAgreed();
        // The first request is the one the system shows; the last is phone state on its own.
        ShadowActivity.IntentForResult first = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(100, first.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE},
                first.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        ShadowActivity.PermissionsRequest last = shadowOf(game).getLastRequestedPermission();
        // The codes differ, 100 for the first request and 1 for the last, so these are two
        // separate requests.
        assertEquals(1, last.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, last.requestedPermissions);
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        Application app = game.getApplication();
        // With all three permissions granted, onUserAgreed requests nothing.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_FINE_LOCATION);
        MiSdk.onUserAgreed();
        assertNull(shadowOf(game).getLastRequestedPermission());

        // Revoking only location narrows the next request to that one permission, so permissions
        // already granted are left out.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        MiSdk.onUserAgreed();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION},
                shadowOf(game).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void loginSuccessGivesTheUid() {
        MiSdk.login();
        assertEquals(1, js().size());
        // The uid reaches JS as a quoted string of digits; on failure the assertion message is the
        // script itself.
        assertTrue(js().get(0), js().get(0).matches("MiSdk\\.ins\\.onLoginSuccess\\('\\d+'\\)"));
    }

    @Test
    public void loginFailureCodes() {
        // Four codes yield three scripts; the list fixes their order, not which code sent each
        // one.
        int[] codes = {-12, -102, -7, -18006};
        for (int code : codes) {
            MiCommplatform.loginCode = code;
            MiSdk.login();
        }
        assertEquals(Arrays.asList("MiSdk.ins.onLoginCancel()", "MiSdk.ins.onLoginFail()",
                "MiSdk.ins.onLoginFail()"), js());
    }

    @Test
    public void exitConfirmKillsTheProcess() {
        // ShadowProcess records the kill instead of ending the test JVM, so the pid check can
        // still run.
        MiSdk.onExit();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
