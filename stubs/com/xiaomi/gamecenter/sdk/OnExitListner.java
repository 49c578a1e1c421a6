package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for Xiaomi's game center SDK (the name keeps the SDK's own spelling): how the exit
 * dialog answers.
 */
public interface OnExitListner {
    void onExit(int code);
}
