/*
 * Exercises each ad type through MiAdMgr's static calls on a started game screen, reading results
 * from the content view's children and from the scripts JS received. The content holds the game
 * view at index 0, the banner frame at 1 and the native frame at 2, and each interstitial or
 * reward video is added after them, so the last child is the newest full-screen ad. Loads answer
 * through tasks posted to the main looper, so idle() is what lets a reload or a deferred load
 * finish before the next show. Turning StandIn.failing on mid-test makes later loads and reward
 * shows fail.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The ad requests, called through MiAdMgr as the game's JS calls them once AppActivity is up.
 */
@RunWith(RobolectricTestRunner.class)
public class MiAdMgrTest extends GameTest {
    private ViewGroup content;

    @Before
    public void startGameScreen() {
        content = content(startGame());
    }

    private ViewGroup bannerFrame() {
        return (ViewGroup) content.getChildAt(1);
    }

    private ViewGroup nativeFrame() {
        return (ViewGroup) content.getChildAt(2);
    }

    /** Interstitials and reward videos show over the game view and the two frames. */
    private int fullScreenAds() {
        return content.getChildCount() - 3;
    }

    private View topAd() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsAndReloadsAfterCloseOrDestroy() {
        MiAdMgr.showBanner();
        assertEquals(1, bannerFrame().getChildCount());
        // A tap closes the banner, so JS hears the close; the fresh load is heard only after idle
        // runs the reload.
        bannerFrame().getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("MiAdMgr.ins.onBannerLoad()", "MiAdMgr.ins.onBannerClose()",
                "MiAdMgr.ins.onBannerLoad()"), js());

        MiAdMgr.showBanner();
        MiAdMgr.destroyBanner();
        assertEquals(0, bannerFrame().getChildCount());
        idle();
        // Destroying the shown banner is followed, once idle runs, by exactly one more script, and
        // that script is a load.
        assertEquals(4, js().size());
        assertEquals("MiAdMgr.ins.onBannerLoad()", js().get(3));
    }

    @Test
    public void interstitialShowsAndTheNextIsPreloaded() {
        MiAdMgr.showInterstitial();
        assertEquals(1, fullScreenAds());
        topAd().performClick();
        assertEquals(0, fullScreenAds());
        idle();
        // Shown at once without an idle, so the ad loaded after the first close was already
        // cached.
        MiAdMgr.showInterstitial();
        assertEquals(1, fullScreenAds());

        // destroy drops a loaded ad: with its reload failing, there is none to show.
        topAd().performClick();
        idle();
        StandIn.failing = true;
        MiAdMgr.destroyInterstitial();
        idle();
        // Nothing is cached, so this show has to load; with the switch on, that load fails and
        // nothing appears.
        MiAdMgr.showInterstitial();
        idle();
        assertEquals(0, fullScreenAds());
    }

    @Test
    public void rewardResultIsTrueOnlyWhenThisViewingEnded() {
        MiAdMgr.showReward();
        // Outlasts the three-second play timer, so the reward is earned before the tap closes the
        // video.
        idleUntilAdEnds();
        topAd().performClick();
        idle();
        MiAdMgr.showReward();
        // Tapped at once, before the timer fires, so this viewing reports false.
        topAd().performClick();
        assertEquals(Arrays.asList("MiAdMgr.ins.onBannerLoad()", "MiAdMgr.ins.onRewardShow()",
                "MiAdMgr.ins.onRewardResult(true);", "MiAdMgr.ins.onRewardShow()",
                "MiAdMgr.ins.onRewardResult(false);"), js());
    }

    @Test
    public void nativeAdShowsPaddedAndReloadsAfterDismissOrDestroy() {
        MiAdMgr.showNativeAd();
        assertEquals(1, nativeFrame().getChildCount());
        assertEquals(100, nativeFrame().getPaddingLeft());
        assertEquals(100, nativeFrame().getPaddingBottom());
        nativeFrame().getChildAt(0).performClick();
        assertEquals(0, nativeFrame().getChildCount());
        idle();
        MiAdMgr.showNativeAd();
        assertEquals(1, nativeFrame().getChildCount());

        MiAdMgr.destroyNativeAd();
        assertEquals(0, nativeFrame().getChildCount());
        idle();
        MiAdMgr.showNativeAd();
        assertEquals(1, nativeFrame().getChildCount());
    }

    @Test
    public void showWithNothingCachedLoadsAndShowsOnArrival() {
        // Every preload fails, and JS hears of the reward's.
        resetState();
        StandIn.failing = true;
        content = content(startGame());
        assertEquals(Collections.singletonList("MiAdMgr.ins.onRewardLoadFail()"), js());

        StandIn.failing = false;
        MiAdMgr.showInterstitial();
        MiAdMgr.showReward();
        MiAdMgr.showNativeAd();
        // The shows only start loads; nothing appears until idle runs the answers they posted.
        assertEquals(0, fullScreenAds());
        idle();
        assertEquals(2, fullScreenAds());
        assertEquals(1, nativeFrame().getChildCount());
        assertTrue(js().contains("MiAdMgr.ins.onRewardShow()"));
    }

    @Test
    public void rewardPlayErrorTellsJs() {
        StandIn.failing = true;
        // The reward preloaded in @Before is still cached, so showAd runs at once and fails within
        // the call, with no idle needed.
        MiAdMgr.showReward();
        assertEquals(Arrays.asList("MiAdMgr.ins.onBannerLoad()", "MiAdMgr.ins.onRewardLoadFail()"), js());
    }
}
