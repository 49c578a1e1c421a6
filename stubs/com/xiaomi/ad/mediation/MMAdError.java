package com.xiaomi.ad.mediation;

/**
 * Stand-in for Xiaomi's mediation ad SDK: why an init, load or show failed.
 */
public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
