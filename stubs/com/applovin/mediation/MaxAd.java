// Stand-in for the AppLovin MAX SDK (an ad service, not served): see MaxAdsStandIn.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getNetworkName();

    MaxNativeAd getNativeAd();
}
