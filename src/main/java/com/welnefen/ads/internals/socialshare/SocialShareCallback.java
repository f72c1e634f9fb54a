/*
 * Lists the host services a bridge may call: three outcome reports, share tracking, URL
 * shortening, the logo image, and running work on the main thread or on a new one.
 */
package com.welnefen.ads.internals.socialshare;

import android.graphics.Bitmap;

/**
 * What the host offers a share bridge and how it hears of the share's result.
 */
public interface SocialShareCallback {

    void onShareSucceed();

    void onShareCancel();

    void onShareFailed(Throwable e);

    void trackShare(ShareContent content);

    /**
     * Returns null when shortening fails.
     */
    String shortUrl(String url);

    Bitmap getShareLogoBitmap();

    void runOnMainThread(Runnable runnable);

    void runOnNewThread(Runnable runnable);
}
