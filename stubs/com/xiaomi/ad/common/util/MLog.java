package com.xiaomi.ad.common.util;

import android.util.Log;

/**
 * Stand-in for Xiaomi's mediation ad SDK, which no registry serves: its logger, handed to
 * android.util.Log.
 */
public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
