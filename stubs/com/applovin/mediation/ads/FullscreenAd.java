// Stand-in for the AppLovin MAX SDK (an ad service, not served): the shared load and show of the
// interstitial and rewarded stand-ins, see MaxAdsStandIn.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdsStandIn;

abstract class FullscreenAd {
    final String adUnitId;
    MaxAdListener listener;
    private MaxAd loaded;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        MaxAdsStandIn.post(() -> {
            if (!MaxAdsStandIn.fills()) {
                listener.onAdLoadFailed(adUnitId, MaxAdsStandIn.noFill());
                return;
            }
            loaded = MaxAdsStandIn.ad();
            listener.onAdLoaded(loaded);
        });
    }

    public void showAd(Activity activity) {
        MaxAd ad = loaded;
        loaded = null;
        if (ad == null) {
            MaxAdsStandIn.post(() -> listener.onAdDisplayFailed(null, MaxAdsStandIn.noFill()));
            return;
        }
        MaxAdsStandIn.post(() -> {
            listener.onAdDisplayed(ad);
            shown(ad);
            listener.onAdHidden(ad);
        });
    }

    void shown(MaxAd ad) {
    }
}
