// Stand-in for the AppLovin MAX SDK (an ad service, not served): see MaxAdsStandIn.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
