package com.brineria.gameworks_adsdk.utils;

import android.util.Log;

/**
 * The plugins' log, written to Android's log under one tag.
 */
public class GLog {
    /**
     * Every level uses this one tag; the tests count these messages through ShadowLog.
     */
    private static final String TAG = "GWADSDK";

    public static void Log(String message) {
        Log.d(TAG, message);
    }

    public static void LogWarning(String message) {
        Log.w(TAG, message);
    }

    public static void LogError(String message) {
        Log.e(TAG, message);
    }
}
