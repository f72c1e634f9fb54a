/*
 * Tests the Alipay share plug-in under Robolectric by driving a bridge through onCreate and
 * onShare with a recording HostCallback, then checking the callback's events, the latest toast and
 * the intent the Alipay stub started. Background work runs only when callback.finish is called, so
 * every assertion about an outcome comes after finish. The share helper writes into the content
 * field, which a test method then reuses and changes.
 */
package com.welnefen.ads.internals.socialshare.mobalipay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * Drives the plug-in as the host's share screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayShareTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final SocialShareProviderImp provider = new SocialShareProviderImp();
    final ShareContent content = new ShareContent();

    /**
     * Order matters: Alipay is installed before the bridge exists, the content is filled after
     * onCreate, and finish runs the queued work and the main-thread posts, so the outcome is known
     * when this returns.
     */
    AlipayShareBridge share(HostCallback callback, boolean alipayInstalled, int shareType) throws Exception {
        if (alipayInstalled)
            HostCallback.installAlipay(activity);
        AlipayShareBridge bridge = (AlipayShareBridge) provider.getShareActivityBridge(activity, callback);
        bridge.onCreate(null, null);
        content.shareType = shareType;
        content.landingPageUrl = "https://example.com/ad";
        content.sid = "s1";
        content.adSpaceId = "a1";
        content.title = "广告 1";
        content.description = "desc";
        bridge.onShare(content);
        callback.finish();
        return bridge;
    }

    /**
     * Takes the next intent the application started, which is the ACTION_SEND the Alipay stub
     * fires, and reads its params map; each call uses up one intent, and it fails with a null
     * pointer if none was started.
     */
    Map sent() {
        return (Map) shadowOf(activity.getApplication()).getNextStartedActivity().getSerializableExtra("sent");
    }

    @Test
    public void sharesLandingPageToAlipay() throws Exception {
        HostCallback callback = new HostCallback();
        AlipayShareBridge bridge = share(callback, true, 7);
        // onSdkEvent with type 1 must return false, each getShareActivityBridge call must give a
        // new bridge, and the back key (4) must not be consumed.
        assertFalse(provider.onSdkEvent(activity, 1, null));
        assertNotSame(bridge, provider.getShareActivityBridge(activity, callback));
        assertFalse(bridge.onKeyDown(4, null));

        Map sent = sent();
        // The landing page must carry sid, adspaceid and the UTF-8 encoded title, with + for its
        // space; the shortened form of this URL is what reaches Alipay as url.
        String pageUrl = "https://example.com/ad?sid=s1&adspaceid=a1&title=%E5%B9%BF%E5%91%8A+1";
        // The order is checked too: tracking comes before shortening, and success comes last.
        assertEquals(Arrays.asList("trackShare 广告 1", "shortUrl " + pageUrl + " " + sent.get("url"),
                "onShareSucceed"), callback.events);
        assertEquals("广告 1", sent.get("title"));
        assertEquals("desc", sent.get("text"));
        // The logo bitmap must have been written to a non-empty file, and that file's path must
        // reach Alipay.
        assertTrue(new File((String) sent.get("imagePath")).length() > 0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesOtherTypeAndSecondTap() throws Exception {
        HostCallback callback = new HostCallback();
        AlipayShareBridge bridge = share(callback, true, 3);
        // Type 3 is refused at once through onShareFailed, with no tracking and no shortening.
        assertEquals(Arrays.asList("onShareFailed java.lang.Exception: unknown share type:3"), callback.events);

        callback.events.clear();
        // Two taps with no finish between them: the second must be ignored while the first is in
        // flight, so only one share's three events (track, shorten, succeed) appear, and the
        // in-progress toast must have been shown.
        content.shareType = 7;
        bridge.onShare(content);
        bridge.onShare(content);
        callback.finish();
        assertEquals(3, callback.events.size());
        assertTrue(ShadowToast.showedToast("支付宝分享中..."));
    }

    @Test
    public void failuresToastAndFail() throws Exception {
        HostCallback callback = new HostCallback();
        share(callback, false, 7);
        // Without Alipay installed, the failure must be a SocialShareException with its own toast.
        assertTrue(callback.failure instanceof SocialShareException);
        assertEquals("不支持支付宝分享", ShadowToast.getTextOfLatestToast());

        // A null short URL also fails as a SocialShareException, with the network toast; a thrown
        // error instead reaches onShareFailed unchanged, with the generic toast.
        callback = new HostCallback() {
            public String shortUrl(String url) {
                return null;
            }
        };
        share(callback, true, 7);
        assertTrue(callback.failure instanceof SocialShareException);
        assertEquals("网络错误，请重试.", ShadowToast.getTextOfLatestToast());

        callback = new HostCallback() {
            public String shortUrl(String url) {
                throw new IllegalStateException();
            }
        };
        share(callback, true, 7);
        assertTrue(callback.failure instanceof IllegalStateException);
        assertEquals("分享失败，请重试.", ShadowToast.getTextOfLatestToast());

        // With no logo the share still goes ahead, just without an imagePath.
        callback = new HostCallback();
        callback.logo = null;
        share(callback, true, 7);
        assertNull(sent().get("imagePath"));
    }

    @Test
    public void listenerReportsCancelAndError() throws Exception {
        HostCallback callback = new HostCallback();
        // The listener wraps the bridge of a type-3 share, which has already failed, so events
        // starts with that onShareFailed; that is why onShareCancel is expected at index 1.
        AlipayShareListener listener = new AlipayShareListener(share(callback, true, 3));
        // sharing is set by hand to stand for an active share, and each outcome must clear it.
        listener.bridge.sharing = true;
        listener.onCancel(null, 9);
        callback.finish();
        assertFalse(listener.bridge.sharing);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        Throwable error = new RuntimeException();
        listener.bridge.sharing = true;
        listener.onError(null, 9, error);
        callback.finish();
        assertFalse(listener.bridge.sharing);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals("onShareCancel", callback.events.get(1));
        // onError must pass the very same Throwable on to the host.
        assertSame(error, callback.failure);
    }
}
