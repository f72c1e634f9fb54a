/*
 * The entry points a host calls on a loaded plug-in: init with a parameter map, SDK event hooks,
 * and creating a bridge for an activity.
 */
package com.welnefen.ads.internals.socialshare;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * A share plug-in as the host loads it.
 */
public interface SocialShareProvider {

    void init(Context context, Map mobparam);

    boolean onSdkEvent(Context context, int type, Object param);

    ShareActivityBridge getShareActivityBridge(Activity activity, SocialShareCallback callback);
}
