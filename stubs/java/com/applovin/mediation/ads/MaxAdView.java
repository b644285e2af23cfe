// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): the banner view the
// screens add to their banner area. There is no ad server, so it stays empty and takes no room.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
