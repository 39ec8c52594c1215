// Stand-in for the AppLovin MAX SDK (an ad service, not served): see MaxAdsStandIn.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdsStandIn;

public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView adView) {
        MaxAdsStandIn.post(() -> {
            if (MaxAdsStandIn.fills()) {
                listener.onNativeAdLoaded(adView, MaxAdsStandIn.ad());
            } else {
                listener.onNativeAdLoadFailed(adUnitId, MaxAdsStandIn.noFill());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
