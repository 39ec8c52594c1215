/*
 * Receives AppLovin MAX native ad callbacks for one of two screens. Mode 0 casts the fragment to
 * FpsUnlockerFragment and any other mode casts it to SavEditorFragment, so a mismatched mode makes
 * every callback except clicks throw ClassCastException. A loaded ad replaces the screen's current
 * ad, which is first destroyed through that screen's loader, and is placed in the screen's
 * container. A failed load hides the container, an expired ad makes the screen call loadNativeAd
 * again, and clicks do nothing.
 */
package app.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SavEditorFragment;

public final class FragmentNativeAdListener extends MaxNativeAdListener {
  public final int mode;
  public final Fragment fragment;

  public FragmentNativeAdListener(Fragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  private final void handleAdShown(MaxAd ad) {}

  private final void handleAdHidden(  MaxAd ad) {}

  @Override
  public final void onNativeAdClicked(MaxAd ad) {
      switch (mode) {
        case 0:
            break;
        default:
            break;
      }
  }

  @Override
  public final void onNativeAdExpired(MaxAd ad) {
      switch (mode) {
        case 0:
            ((FpsUnlockerFragment) fragment).loadNativeAd();
            break;
        default:
          ((SavEditorFragment) fragment).loadNativeAd();
          break;
      }
  }

  @Override
  public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
      switch (mode) {
        case 0:
            error.getCode();
            error.getMessage();
            // GONE, unlike INVISIBLE, frees the container's layout space when no ad is available.
            // A null container is skipped.
            final View container = ((FpsUnlockerFragment) fragment).nativeAdContainer;
            if (container != null) {
              container.setVisibility(View.GONE);
            }
          break;
        default:
          error.getCode();
          error.getMessage();
          final View adContainer = ((SavEditorFragment) fragment).adContainer;
          if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
          }
          break;
      }
  }

  @Override
  public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
      switch (mode) {
        case 0:
            String connectedNetwork = ad.getNetworkName();
            final FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) fragment;
            // The ad currently held is destroyed through the same loader before its reference is
            // overwritten, so each screen holds at most one loaded ad.
            if (fpsUnlockerFragment.nativeAd != null) {
              fpsUnlockerFragment.nativeAdLoader.destroy(fpsUnlockerFragment.nativeAd);
            }
            fpsUnlockerFragment.nativeAd = ad;
            final RatingBar ratingBar = adView.findViewById(R.id.star_rating_view);
            if (ratingBar != null) {
              final MaxNativeAd nativeAdData = ad.getNativeAd();
              // getNativeAd and its star rating can both be null, so the rating stays a boxed
              // Double and a null value falls through to hiding the bar.
              final Double rating = nativeAdData != null ? nativeAdData.getStarRating() : null;
              // Stars appear only for a rating of at least 3.0. For example, 4.5 sets 4.5 stars
              // and shows the bar, while 2.9 or a missing rating hides it.
              final boolean showRating = rating != null && rating >= 3.0;
              if (showRating) {
                ratingBar.setRating(rating.floatValue());
                ratingBar.setVisibility(View.VISIBLE);
              } else {
                ratingBar.setVisibility(View.GONE);
              }
            }
            if (fpsUnlockerFragment.nativeAdContainer != null) {
              // Old views are removed before the new one is added, so repeated loads or expiry
              // reloads never stack several ad views in the container.
              fpsUnlockerFragment.nativeAdContainer.removeAllViews();
              fpsUnlockerFragment.nativeAdContainer.addView(adView);
              fpsUnlockerFragment.nativeAdContainer.setVisibility(View.VISIBLE);
            }
          break;
        default:
          String connectedNetwork2 = ad.getNetworkName();
          final SavEditorFragment savEditorFragment = (SavEditorFragment) fragment;
          if (savEditorFragment.nativeAd != null) {
            savEditorFragment.nativeAdLoader.destroy(savEditorFragment.nativeAd);
          }
          savEditorFragment.nativeAd = ad;
          final RatingBar ratingBar2 = adView.findViewById(R.id.star_rating_view);
          if (ratingBar2 != null) {
            final MaxNativeAd nativeAdData2 = ad.getNativeAd();
            final Double rating2 = nativeAdData2 != null ? nativeAdData2.getStarRating() : null;
            final boolean showRating2 = rating2 != null && rating2 >= 3.0;
            if (showRating2) {
              ratingBar2.setRating(rating2.floatValue());
              ratingBar2.setVisibility(View.VISIBLE);
            } else {
              ratingBar2.setVisibility(View.GONE);
            }
          }
          // Same steps as mode 0, applied to SavEditorFragment's adContainer.
          final ViewGroup savAdContainer = savEditorFragment.adContainer;
          if (savAdContainer != null) {
            savAdContainer.removeAllViews();
            savEditorFragment.adContainer.addView(adView);
            savEditorFragment.adContainer.setVisibility(View.VISIBLE);
          }
          break;
      }
  }
}
