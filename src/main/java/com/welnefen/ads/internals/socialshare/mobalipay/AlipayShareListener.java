package com.welnefen.ads.internals.socialshare.mobalipay;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Turns ShareSDK results into a toast plus one callback call.
 */
final class AlipayShareListener implements PlatformActionListener {
    AlipayShareBridge bridge;

    AlipayShareListener(AlipayShareBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Every outcome clears the bridge's sharing flag first, so a new share can start.
     */
    public void onCancel(Platform arg0, int arg1) {
        bridge.sharing = false;
        // Toasts are always posted through runOnMainThread, whatever thread calls this.
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        bridge.callback.onShareCancel();
    }

    public void onComplete(Platform arg0, int arg1, HashMap arg2) {
        bridge.sharing = false;
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享成功", Toast.LENGTH_SHORT).show();
            }
        });
        bridge.callback.onShareSucceed();
    }

    public void onError(Platform arg0, final int arg1, final Throwable arg2) {
        bridge.sharing = false;
        bridge.callback.runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(bridge.activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
        bridge.callback.onShareFailed(arg2);
    }

}
