// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): why an ad failed.
package com.applovin.mediation;

public interface MaxError {
}
