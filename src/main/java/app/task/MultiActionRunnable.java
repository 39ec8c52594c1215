package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

/**
 * Forwards one call whose receiver and two arguments are untyped, so mode decides the casts. Modes
 * 0 and 1 act on an FpsUnlockerFragment, modes 2 to 8 on ad SDK types, and any other mode on
 * TpatSender. Objects that do not match the mode throw ClassCastException in run().
 */
public final class MultiActionRunnable implements Runnable {
  public final int mode;
  public final boolean flag;
  public final Object target;
  public final Object arg1;
  public final Object arg2;

  public MultiActionRunnable(Object target, Object arg1, Object arg2, boolean flag, int mode) {
    this.mode = mode;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.flag = flag;
  }

  /**
   * Sets the same fields as the other constructor; only the parameter order differs.
   */
  public MultiActionRunnable(boolean flag, Object target, Object arg1, Object arg2, int mode) {
    this.mode = mode;
    this.flag = flag;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment fpsProfileFragment = (FpsUnlockerFragment) target;
            final View currentView = (View) arg1;
            final SwitchCompat targetSwitch = (SwitchCompat) arg2;
            // The switch changes only while the view is unchanged and no download or processing
            // runs, so a late post cannot overwrite that work's state.
            if (fpsProfileFragment.getView() == currentView && !fpsProfileFragment.downloading && !fpsProfileFragment.processing) {
              fpsProfileFragment.setSwitchSilently(targetSwitch, flag);
            }
          break;
        case 1:
            ((FpsUnlockerFragment) target).startExtraFeature((ExtraFeature) arg1, (SwitchCompat) arg2, flag);
          break;
        case 2:
            EventServiceImpl.a((EventServiceImpl) target, (String) arg1, (Map) arg2, flag);
          break;
        case 3:
            v2_2.o(flag, (MaxRewardedAdListener) target, (MaxAd) arg1, (MaxReward) arg2);
          break;
        case 4:
            v2_2.N(flag, (MaxNativeAdListener) target, (MaxNativeAdView) arg1, (MaxAd) arg2);
          break;
        case 5:
            v2_2.f(flag, (MaxAdListener) target, (String) arg1, (MaxError) arg2);
          break;
        case 6:
            v2_2.K(flag, (MaxAdExpirationListener) target, (MaxAd) arg1, (MaxAd) arg2);
          break;
        case 7:
            v2_2.g(flag, (MaxAdListener) target, (MaxAd) arg1, (MaxError) arg2);
          break;
        case 8:
            v2_2.B(flag, (MaxNativeAdListener) target, (String) arg1, (MaxError) arg2);
          break;
        default:
            final TpatSender tpatSender = (TpatSender) target;
            final TpatRequest tpatRequest = (TpatRequest) arg1;
            TpatSender.a(tpatSender, tpatRequest, (String) arg2, flag);
          break;
      }
  }
}
