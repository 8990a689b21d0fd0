package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's entry point (outside code that can't be had here). It
 * initialises nothing: no ad is ever loaded or shown.
 */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
