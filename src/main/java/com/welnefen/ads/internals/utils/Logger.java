/*
 * Writes debug lines to the Android log under the fixed tag WelnefenAds.
 */
package com.welnefen.ads.internals.utils;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class Logger {

    public static void debug(String message) {
        Log.d("WelnefenAds", message);
    }
}
