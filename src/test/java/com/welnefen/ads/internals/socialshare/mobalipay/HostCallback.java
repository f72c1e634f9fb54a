/*
 * A fake host that records each report as a string in events, keeps the last failure, turns URLs
 * into hash-based fake short links and offers a 1x1 blue logo. Nothing queued through
 * runOnNewThread starts until finish runs it.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of a share, for the example and the tests: records what the plug-in reports
 * and runs its work on a new thread when finish is called.
 */
class HostCallback implements SocialShareCallback {
    final List<String> events = new ArrayList<>();
    final List<Runnable> work = new ArrayList<>();
    Throwable failure;
    /**
     * A field rather than a constant, so a test can set it to null and share without an image.
     */
    Bitmap logo = Bitmap.createBitmap(new int[]{Color.BLUE}, 1, 1, Bitmap.Config.RGB_565);

    static void installAlipay(Activity activity) {
        PackageInfo alipay = new PackageInfo();
        // This is the package name the Alipay stub looks up in isClientValid.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
    }

    public void onShareSucceed() {
        events.add("onShareSucceed");
    }

    public void onShareCancel() {
        events.add("onShareCancel");
    }

    public void onShareFailed(Throwable e) {
        failure = e;
        events.add("onShareFailed " + e);
    }

    public void trackShare(ShareContent content) {
        events.add("trackShare " + content.title);
    }

    public String shortUrl(String url) {
        // The link comes from url.hashCode in hex, so the same URL always gives the same link; the
        // event records both values so a test can match them against what Alipay received.
        String shortUrl = "https://s.example.com/" + Integer.toHexString(url.hashCode());
        events.add("shortUrl " + url + " " + shortUrl);
        return shortUrl;
    }

    public Bitmap getShareLogoBitmap() {
        return logo;
    }

    public void runOnMainThread(Runnable runnable) {
        // The post runs no later than the main-looper idle at the end of finish.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void runOnNewThread(Runnable runnable) {
        work.add(runnable);
    }

    /**
     * Each thread is joined before the next one starts, so queued work runs strictly in order; the
     * list is then cleared so a later finish does not run it again, and the main looper is idled
     * last so callbacks the work posted back run before this returns.
     */
    void finish() throws InterruptedException {
        for (Runnable runnable : work) {
            Thread thread = new Thread(runnable);
            thread.start();
            thread.join();
        }
        work.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
