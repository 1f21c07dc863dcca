/*
 * Thin static wrapper that forwards debug and error messages unchanged to android.util.Log under
 * the caller's tag.
 */
package com.zenlevik.pluginlib;

import android.util.Log;

/**
 * The plug-ins' logger.
 */
public final class StockholmLogger {

    private StockholmLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
