/*
 * Shares an ad landing page to Alipay through ShareSDK from inside a host activity. Of the
 * lifecycle hooks, only onCreate does any work: it initialises ShareSDK, so it must run before
 * onShare. onShare checks the content type and turns away a second request while one is running,
 * using the sharing flag. On a worker thread it then builds the landing URL with tracking
 * parameters, shortens it through the callback, saves the share logo as a JPEG and passes a
 * web-page share to the Alipay platform. The flag is shared with AlipayShareListener, which clears
 * it and forwards the platform's outcome to the callback.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sharesdk.alipay.share.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.welnefen.ads.internals.config.SdkInitParams;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareException;
import com.welnefen.ads.internals.utils.IoUtils;
import com.welnefen.ads.internals.utils.Logger;
import com.welnefen.ads.internals.utils.url.UrlBuilder;

import java.io.File;
import java.io.FileOutputStream;

final class AlipayShareBridge implements ShareActivityBridge {

    /**
     * Used for toasts and ShareSDK initialisation, and read directly by AlipayShareListener along
     * with the callback.
     */
    final Activity activity;
    final SocialShareCallback callback;

    public void onCreate(Bundle savedInstanceState, SdkInitParams params) {
        ShareSDK.initSDK(activity);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returning false leaves every key event unconsumed by this bridge.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Set when a share is accepted and cleared by the worker or the listener; while it is true,
     * onShare only shows a toast and returns.
     */
    boolean sharing = false;


    AlipayShareBridge(Activity activity, SocialShareCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 to one fixed hidden file in external storage and
     * returns that file; returns null for a null bitmap or if any step throws.
     */
    static File saveBitmapToFile(Bitmap icon) {
        File file = null;

        if (icon != null) {
            FileOutputStream outStream = null;
            try {
                file = new File(Environment.getExternalStorageDirectory(), ".alipay_share.jpg");
                // Removing the previous image lets createNewFile start an empty file, so each
                // share replaces the one copy.
                file.delete();
                file.createNewFile();

                outStream = new FileOutputStream(file);
                icon.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                outStream.flush();
            } catch (Exception e) {
                // Returning null on failure makes the caller share without an image instead of
                // pointing at a partly written file.
                file = null;
            } finally {
                IoUtils.closeQuietly(outStream);
            }
        }
        return file;
    }

    public void onShare(final ShareContent content) {
        Logger.debug("mobalipay onShare");
        // 7: Alipay share type
        if (content.shareType != 7) {
            callback.onShareFailed(new Exception("unknown share type:" + content.shareType));
            return;
        }

        if (sharing) {
            callback.runOnMainThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "支付宝分享中...", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // Tracking runs once per accepted request, before any network or platform work, so a share
        // that fails later is still counted.
        callback.trackShare(content);
        sharing = true;

        callback.runOnNewThread(new Runnable() {
            public void run() {
                try {
                    Platform platform = ShareSDK.getPlatform(Alipay.NAME);
                    if (!platform.isClientValid()) {
                        callback.runOnMainThread(new Runnable() {
                            public void run() {
                                Toast.makeText(activity, "不支持支付宝分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The catch below clears the flag and reports onShareFailed; the toast is
                        // already shown here, so that branch adds none.
                        throw new SocialShareException("不支持支付宝分享");
                    }

                    // The long URL carries sid, adspaceid and title as query parameters and is
                    // only used as input to the shortener.
                    String pageUrl = new UrlBuilder(content.landingPageUrl)
                            .appendParam("sid", content.sid)
                            .appendParam("adspaceid", content.adSpaceId)
                            .appendParam("title", content.title).build();

                    // A null short URL is treated as a network error and aborts the share.
                    String shortPageUrl = callback.shortUrl(pageUrl);
                    Logger.debug("short page url:" + shortPageUrl);
                    if (shortPageUrl == null) {
                        callback.runOnMainThread(new Runnable() {
                            public void run() {
                                Toast.makeText(activity, "网络错误，请重试.", Toast.LENGTH_SHORT).show();
                            }
                        });
                        throw new SocialShareException("short url error.");
                    }

                    // A missing logo or a failed save just leaves imagePath unset.
                    File file = saveBitmapToFile(callback.getShareLogoBitmap());
                    // 初始化支付宝分享参数
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    // 4: web page share
                    shareParams.setShareType(4);
                    shareParams.setTitle(content.title);
                    // The short URL is used for every link field, so the shared page always goes
                    // through it.
                    shareParams.setSiteUrl(shortPageUrl);
                    shareParams.setTitleUrl(shortPageUrl);
                    shareParams.setUrl(shortPageUrl);
                    shareParams.setText(content.description);

                    if (file != null && file.exists())
                        shareParams.imagePath = file.getPath();

                    // 设置支付宝分享监听器
                    platform.setPlatformActionListener(new AlipayShareListener(AlipayShareBridge.this));
                    // 执行分享
                    platform.share(shareParams);
                    // Cleared once share() returns; the listener clears it again when ShareSDK
                    // reports an outcome.
                    sharing = false;
                } catch (SocialShareException e) {
                    sharing = false;
                    callback.onShareFailed(e);
                } catch (Throwable e) {
                    sharing = false;
                    callback.runOnMainThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, "分享失败，请重试.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    callback.onShareFailed(e);
                }
            }
        });
    }

}
