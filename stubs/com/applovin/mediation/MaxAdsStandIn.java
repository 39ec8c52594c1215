// Stand-in for the AppLovin MAX SDK (an ad service, not served). No ad ever fills: every load
// reports a no-fill error on the main thread, so the app's own no-ad paths run. Only a test's own
// call to setFill(true) makes later loads fill; a shown ad is displayed, rewarded and hidden at once.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public final class MaxAdsStandIn {
    public static final int NO_FILL = 204;

    private static volatile boolean fill;

    private MaxAdsStandIn() {
    }

    public static void setFill(boolean fillAds) {
        fill = fillAds;
    }

    public static boolean fills() {
        return fill;
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static MaxError noFill() {
        return new MaxError() {
            public int getCode() {
                return NO_FILL;
            }

            public String getMessage() {
                return "No fill";
            }
        };
    }

    public static MaxAd ad() {
        return new MaxAd() {
            public String getNetworkName() {
                return "stand-in";
            }

            public MaxNativeAd getNativeAd() {
                return null;
            }
        };
    }
}
