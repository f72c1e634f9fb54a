/*
 * Runs one share end to end, as the ads SDK's share screen would, and prints what happened instead
 * of asserting anything. System properties choose the case: alipay=false leaves Alipay
 * uninstalled, and type, url, title and text override the content, which defaults to type 7, a
 * sample URL, the title Ad and empty text.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnefen.ads.internals.config.SdkInitParams;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * Plays the ads SDK's share screen: loads the plug-in and shares one ad to Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void share() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Any value other than the exact string false, including no property at all, installs
        // Alipay.
        if (!"false".equals(System.getProperty("alipay")))
            HostCallback.installAlipay(activity);
        SocialShareProviderImp provider = new SocialShareProviderImp();
        // Unlike the tests, this calls init with an empty map and passes a real SdkInitParams, as
        // the host would.
        provider.init(activity, new HashMap());
        HostCallback callback = new HostCallback();
        ShareActivityBridge bridge = provider.getShareActivityBridge(activity, callback);
        bridge.onCreate(null, new SdkInitParams());

        ShareContent content = new ShareContent();
        // A type property that is not a number makes parseInt throw before any share starts.
        content.shareType = Integer.parseInt(System.getProperty("type", "7"));
        content.landingPageUrl = System.getProperty("url", "https://example.com/ad");
        content.title = System.getProperty("title", "Ad");
        content.description = System.getProperty("text", "");
        content.sid = "example-sid";
        content.adSpaceId = "example-adspace";
        bridge.onShare(content);
        // The events, toast and intent exist only after finish has run the queued work.
        callback.finish();

        for (String event : callback.events)
            System.out.println(event);
        if (ShadowToast.shownToastCount() > 0)
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        // This is null when the share never reached Alipay, as with an unknown type or a missing
        // app.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (intent != null)
            System.out.println("Alipay got " + intent + " " + intent.getSerializableExtra("sent"));
    }
}
