package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle's ad SDK, an ad service that is not rebuilt here: its manager asks for no
 * permission of its own, as it serves no ads.
 */
public class TTAdSdk {
    private static final AdManager adManager = new AdManager();

    public static AdManager getAdManager() {
        return adManager;
    }

    public static class AdManager {
        public void requestPermissionIfNecessary(Context context) {
        }
    }
}
