package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: a loaded banner, shown in the config's banner container.
 */
public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        // Draws a coloured placeholder, unlike the SDK, which renders the loaded banner creative.
        view = StandIn.show(config.getBannerContainer(), "Banner ad", 0xFF1565C0, config.viewWidth,
                config.viewHeight, v -> {
                    StandIn.remove(v);
                    listener.onAdDismissed();
                });
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
