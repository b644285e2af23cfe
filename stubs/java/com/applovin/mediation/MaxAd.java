// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
