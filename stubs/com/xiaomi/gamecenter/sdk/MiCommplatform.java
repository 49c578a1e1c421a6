package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for Xiaomi's game center SDK, a sign-in service that is not rebuilt here: init answers at
 * once, a login signs in a new local account, and exit is the user's confirm.
 */
public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int EXIT_CONFIRMED = 10001;

    /**
     * The code that a login answers; only a test's own call sets another.
     */
    public static int loginCode = LOGIN_SUCCESS;

    private static final MiCommplatform instance = new MiCommplatform();

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = loginCode == LOGIN_SUCCESS
                ? new MiAccountInfo(String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString())
                : null;
        listener.finishLoginProcess(loginCode, account);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(EXIT_CONFIRMED);
    }
}
