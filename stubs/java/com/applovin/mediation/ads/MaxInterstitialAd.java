// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk). There is no ad server:
// loadAd brings no ad and calls no listener (the screens answer a failure with loadAd at once),
// so isReady stays false and nothing is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
