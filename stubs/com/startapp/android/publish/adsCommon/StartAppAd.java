package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's interstitial ad (outside code that can't be had here). It
 * shows no ad: showAd tells its listener at once that none was displayed, so the app goes on.
 */
public class StartAppAd {

    /** Told when the ad is over; here at once, as no ad is ever displayed. */
    public interface Listener {
        void adNotDisplayed();
    }

    public StartAppAd(Context context) {
    }

    public void showAd(Listener listener) {
        listener.adNotDisplayed();
    }

    public void onBackPressed() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
