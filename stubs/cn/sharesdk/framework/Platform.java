// Stand-in for ShareSDK, which no registry here serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A share target.
 */
public abstract class Platform {
    protected PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public abstract boolean isClientValid();

    public abstract void share(ShareParams params);

    /**
     * The message to share; Alipay links to url.
     */
    public static class ShareParams extends HashMap<String, Object> {
        public String imagePath;

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }

        public void setTitle(String title) {
            put("title", title);
        }

        /**
         * setTitleUrl and setSiteUrl drop their value in this stub, unlike ShareSDK, which stores
         * each one in the params.
         */
        public void setTitleUrl(String titleUrl) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setText(String text) {
            put("text", text);
        }
    }
}
