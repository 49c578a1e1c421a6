package com.xiaomi.ad.mediation.template;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: a loaded template ad, shown in the config's template
 * container.
 */
public class MMTemplateAd {
    private final MMAdConfig config;
    private View view;
    private boolean destroyed;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    /** A destroyed ad shows nothing. */
    public void showAd(TemplateAdInteractionListener listener) {
        if (destroyed) {
            return;
        }
        // Draws a coloured placeholder, unlike the SDK, which renders the template ad's own
        // content.
        view = StandIn.show(config.getTemplateContainer(), "Native ad", 0xFF6A1B9A, config.viewWidth,
                config.viewHeight, v -> {
                    StandIn.remove(v);
                    listener.onAdDismissed();
                });
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(view);
        destroyed = true;
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }
}
