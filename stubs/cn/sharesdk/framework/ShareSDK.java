// Stand-in for ShareSDK, which no registry here serves.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.alipay.share.Alipay;

/**
 * Keeps the context and hands out platforms.
 */
public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        if (context == null)
            throw new IllegalStateException("ShareSDK.initSDK has not been called");
        // Any name but Alipay gives null in this stub, unlike ShareSDK, which returns each
        // platform it has registered.
        return Alipay.NAME.equals(name) ? new Alipay(context) : null;
    }
}
