package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for Xiaomi's mediation ad SDK: a loaded reward video, shown over the activity's content.
 * It plays for a few seconds and then earns its reward; closed before that, it earns none.
 */
public class MMRewardVideoAd {
    private static final long PLAY_MILLIS = 3000;

    private final MMAdConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(MMAdConfig config) {
        this.config = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (StandIn.failing) {
            listener.onAdError(this, StandIn.error());
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        StandIn.show(content, "Reward video", 0xFFC62828, config.viewWidth, config.viewHeight, v -> {
            handler.removeCallbacksAndMessages(null);
            StandIn.remove(v);
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
        // A fixed three-second timer takes the place of playback; the SDK reports completion when
        // the real video ends.
        handler.postDelayed(() -> {
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
        }, PLAY_MILLIS);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
