package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: loads full-screen interstitials, one a load, on the main
 * thread.
 */
public class MMAdFullScreenInterstitial {

    /**
     * The tag id is ignored here, unlike the SDK, which loads ads for that tag.
     */
    public MMAdFullScreenInterstitial(Context context, String tagId) {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        StandIn.answer(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(config)),
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
