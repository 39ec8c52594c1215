// Stand-in for the AppLovin MAX SDK (an ad service, not served): see MaxAdsStandIn.
package com.applovin.mediation.ads;

import android.content.Context;

public final class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
