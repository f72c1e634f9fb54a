/*
 * Builds a URL by appending encoded query parameters to a growing buffer, which build returns;
 * calls chain because appendParam returns the builder.
 */
package com.welnefen.ads.internals.utils.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Adds query parameters to a URL.
 */
public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String url) {
        this.url = new StringBuilder(url);
    }

    /**
     * Adds name=value, the value URL-encoded; a null value adds nothing.
     */
    public UrlBuilder appendParam(String name, String value) throws UnsupportedEncodingException {
        if (value != null) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(name).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return this;
    }

    public String build() {
        return url.toString();
    }
}
