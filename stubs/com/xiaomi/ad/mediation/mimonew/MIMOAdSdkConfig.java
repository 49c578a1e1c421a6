package com.xiaomi.ad.mediation.mimonew;

/**
 * Stand-in for Xiaomi's mediation ad SDK: its init settings. The stand-in serves no real ads, so it
 * has no debug or staging server to choose.
 */
public class MIMOAdSdkConfig {

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
