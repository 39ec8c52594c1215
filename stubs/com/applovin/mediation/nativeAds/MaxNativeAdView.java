// Stand-in for the AppLovin MAX SDK (an ad service, not served): the binder's layout inflated
// into a frame, see MaxAdsStandIn.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public final class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
    }
}
