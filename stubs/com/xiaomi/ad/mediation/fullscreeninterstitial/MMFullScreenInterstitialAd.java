package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: a loaded interstitial, shown over the activity's content.
 */
public class MMFullScreenInterstitialAd {
    private final MMAdConfig config;
    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    MMFullScreenInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a placeholder view to the content, unlike the SDK, which shows its own ad creative; a
     * tap here closes it.
     */
    public void showAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = StandIn.show(content, "Interstitial ad", 0xFF2E7D32, config.viewWidth, config.viewHeight, v -> {
            StandIn.remove(v);
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
    }

    public void onDestroy() {
        StandIn.remove(view);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);
    }
}
