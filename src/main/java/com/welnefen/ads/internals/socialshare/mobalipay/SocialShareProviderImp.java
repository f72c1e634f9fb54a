/*
 * Entry point of the Alipay share module. init does nothing, and onSdkEvent returns false to mark
 * every event as unhandled. Each getShareActivityBridge call returns a new AlipayShareBridge for
 * the given activity and callback.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import android.app.Activity;
import android.content.Context;

import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareProvider;

import java.util.Map;

public class SocialShareProviderImp implements SocialShareProvider {

    public void init(Context context, Map mobparam) {
    }

    public boolean onSdkEvent(Context context, int type, Object param) {
        return false;
    }

    public ShareActivityBridge getShareActivityBridge(Activity activity, SocialShareCallback callback) {
        return new AlipayShareBridge(activity, callback);
    }

}
