package com.welnefen.ads.internals.config;

/**
 * Parameters the host hands to a share bridge when its activity is created.
 */
public class SdkInitParams {
}
