// Stand-in for ShareSDK, which no registry here serves.
package cn.sharesdk.alipay.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.sharesdk.framework.Platform;

/**
 * Hands shares to the Alipay app, a device app that is not rebuilt.
 */
public class Alipay extends Platform {
    public static final String NAME = "Alipay";
    private static final String PACKAGE = "com.eg.android.AlipayGphone";
    private final Context context;

    public Alipay(Context context) {
        this.context = context;
    }

    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(ShareParams params) {
        params.put("imagePath", params.imagePath);
        try {
            if (Integer.valueOf(4).equals(params.get("shareType")) && params.get("url") == null)
                throw new IllegalArgumentException("web page share without url");
            context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(PACKAGE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("sent", params));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            listener.onError(this, 9, e);
            return;
        }
        // This stub reports completion synchronously once the activity launches, unlike ShareSDK,
        // whose share runs asynchronously and reports the outcome to the listener later.
        listener.onComplete(this, 9, params);
    }
}
