/*
 * A plain mutable holder that the host fills in before calling onShare.
 */
package com.welnefen.ads.internals.socialshare;

/**
 * The ad that the host asks to share.
 */
public class ShareContent {
    public int shareType;
    public String landingPageUrl;
    public String sid;
    public String adSpaceId;
    public String title;
    public String description;
}
