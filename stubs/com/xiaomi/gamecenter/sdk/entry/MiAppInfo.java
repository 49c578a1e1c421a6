package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for Xiaomi's game center SDK: the app's ids that init is given.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
