// Stand-in for ShareSDK, which no registry here serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Hears how a share ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap sent);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
