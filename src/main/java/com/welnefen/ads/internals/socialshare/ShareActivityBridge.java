/*
 * Declares the calls a host's share screen forwards to a share plug-in: its activity's lifecycle,
 * back and key events and activity results, plus onShare, which starts sharing one piece of
 * content.
 */
package com.welnefen.ads.internals.socialshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welnefen.ads.internals.config.SdkInitParams;

/**
 * The part of a share plug-in that the host's share screen drives.
 */
public interface ShareActivityBridge {

    void onCreate(Bundle savedInstanceState, SdkInitParams params);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onShare(ShareContent content);
}
