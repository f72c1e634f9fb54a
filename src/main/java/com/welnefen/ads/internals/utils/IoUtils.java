/*
 * A static helper that closes streams and other closeables without letting close errors escape.
 */
package com.welnefen.ads.internals.utils;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public final class IoUtils {

    /**
     * Closes each non-null closeable, ignoring failures.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            // The try sits inside the loop, so one close that throws still lets the later
            // closeables close.
            try {
                if (closeable != null)
                    closeable.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
