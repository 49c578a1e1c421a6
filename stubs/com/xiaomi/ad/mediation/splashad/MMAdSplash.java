package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: the splash ad. It shows in the splash container and
 * dismisses itself after a few seconds; a tap on it is a skip.
 */
public class MMAdSplash {
    private static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public MMAdSplash(Activity activity, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        StandIn.answer(() -> {
            View view = StandIn.show(config.getSplashContainer(), "Splash ad", 0xFF37474F, 0, 0, v -> {
                handler.removeCallbacksAndMessages(null);
                StandIn.remove(v);
                listener.onAdSkip();
            });
            listener.onAdShow();
            handler.postDelayed(() -> {
                StandIn.remove(view);
                listener.onAdDismissed();
            }, SHOW_MILLIS);
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
