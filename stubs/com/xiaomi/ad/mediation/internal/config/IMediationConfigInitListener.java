package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for Xiaomi's mediation ad SDK: how its init answers.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
