/*
 * Receives ShareSDK's result for an Alipay share started by AlipayShareBridge. For cancel,
 * completion and error alike, it clears the bridge's sharing flag, shows a short toast on the main
 * thread and reports the matching outcome to the bridge's callback.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class AlipayShareListener implements PlatformActionListener {
    AlipayShareBridge bridge;

    AlipayShareListener(AlipayShareBridge bridge) {
        this.bridge = bridge;
    }

    public void onCancel(Platform platform, int action) {
        // The flag is cleared first, so a new onShare can start even while the toast is still
        // queued.
        bridge.sharing = false;
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        bridge.callback.onShareCancel();
    }

    public void onComplete(Platform platform, int action, HashMap sent) {
        bridge.sharing = false;
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享成功", Toast.LENGTH_SHORT).show();
            }
        });
        bridge.callback.onShareSucceed();
    }

    public void onError(Platform platform, int action, Throwable error) {
        bridge.sharing = false;
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The platform's throwable is passed to onShareFailed unchanged.
        bridge.callback.onShareFailed(error);
    }

}
