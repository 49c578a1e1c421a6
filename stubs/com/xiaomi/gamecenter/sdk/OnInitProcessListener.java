package com.xiaomi.gamecenter.sdk;

import java.util.List;

/**
 * Stand-in for Xiaomi's game center SDK: how its init answers.
 */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int flag);

    void onMiSplashEnd();
}
