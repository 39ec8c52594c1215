/*
 * Holds typed references to the views with required IDs in the fragment_fps_unlocker layout, so
 * callers reach them as fields instead of looking each one up. Instances come only from the static
 * factories: inflate builds the view tree from the layout and hands its root to bind. bind
 * resolves each ID under that root and passes the results to the private constructor. Every field
 * is final and set once, so the binding reflects the tree as it stood when bind ran. If any lookup
 * fails, bind throws a NullPointerException naming the missing resource, so no partially filled
 * binding is ever returned.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.view.CircularProgressView;
import com.rejowan.cutebutton.CuteButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the root stays private
 * while each child view is exposed as a public final field.
 */
public final class FragmentFpsUnlockerBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot; bind casts its argument to this
   * type only after every child lookup has succeeded, so a root of another class fails with a
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field can be marked NonNull because bind constructs the object only after the
   * matching lookup returned a non-null view.
   */
  @NonNull
  public final LinearLayout Linear120fps;

  @NonNull
  public final LinearLayout Linearpotatato;

  @NonNull
  public final LinearLayout Linearskyblack;

  @NonNull
  public final LinearLayout Linearsound;

  @NonNull
  public final TextView aimfeature;

  /**
   * Typed as a third-party button class, so the layout element with this ID must be a CuteButton
   * or a subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final CuteButton btnApplyCvars;

  @NonNull
  public final MaterialButton btnRetryServer;

  @NonNull
  public final SwitchCompat btnmapsound;

  @NonNull
  public final MaterialButton btnttplink;

  /**
   * Typed as the app's own view class, so the layout element with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircularProgressView circularDownloadProgress;

  @NonNull
  public final LinearLayout deletepad;

  @NonNull
  public final LinearLayout deletepotato;

  @NonNull
  public final LinearLayout deletesky;

  @NonNull
  public final LinearLayout deletesound;

  @NonNull
  public final LinearLayout downloadProgressCard;

  @NonNull
  public final LinearLayout dynamicFeaturesContainer;

  @NonNull
  public final TextView labelSound;

  @NonNull
  public final TextView labelWater;

  @NonNull
  public final LinearLayout linear91;

  @NonNull
  public final FrameLayout nativeAdContainerFps;

  @NonNull
  public final LinearLayout noRecoilContainer;

  @NonNull
  public final LinearLayout noRecoilSection;

  /**
   * The field name drops the underscore of its resource ID, normals_60fps; bind looks it up by the
   * underscored ID.
   */
  @NonNull
  public final SwitchCompat normals60fps;

  @NonNull
  public final LinearLayout offlineBanner;

  @NonNull
  public final SwitchCompat real120fps;

  @NonNull
  public final SwitchCompat s60fps;

  /**
   * The five ShimmerFrameLayout fields come from the Facebook shimmer library and are resolved
   * like any other child; bind does not start or stop their animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer120fps;

  @NonNull
  public final ShimmerFrameLayout shimmerExtraFeatures;

  @NonNull
  public final ShimmerFrameLayout shimmerPotatato;

  @NonNull
  public final ShimmerFrameLayout shimmerSkyblack;

  @NonNull
  public final ShimmerFrameLayout shimmerSound;

  @NonNull
  public final SwitchCompat showseek;

  /**
   * The toggle group and its four sound buttons are held as separate fields, each found by
   * searching from the root, so bind does not check that the buttons actually sit inside this
   * group.
   */
  @NonNull
  public final MaterialButtonToggleGroup soundGroup;

  @NonNull
  public final MaterialButton soundHigh;

  @NonNull
  public final MaterialButton soundLow;

  @NonNull
  public final MaterialButton soundMedium;

  @NonNull
  public final MaterialButton soundUltra;

  @NonNull
  public final HorizontalScrollView styleScroll;

  @NonNull
  public final SwitchCompat switchblacksky;

  @NonNull
  public final SwitchCompat switchpotatosky;

  @NonNull
  public final TextView titleblacksky;

  @NonNull
  public final TextView titlepotato;

  @NonNull
  public final TextView tvOfflineMsg;

  /**
   * Same pattern as the sound group: the water buttons are looked up on their own and are not tied
   * to the group by this class.
   */
  @NonNull
  public final MaterialButtonToggleGroup waterGroup;

  @NonNull
  public final MaterialButton waterOff;

  @NonNull
  public final MaterialButton waterOn;

  /**
   * Only bind calls this constructor. Parameter order must match the argument list in bind
   * exactly, since many neighbouring parameters share a type. Swapping two LinearLayout or
   * SwitchCompat arguments would still compile but would store each view in the wrong field.
   */
  private FragmentFpsUnlockerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Linear120fps, @NonNull LinearLayout Linearpotatato,
      @NonNull LinearLayout Linearskyblack, @NonNull LinearLayout Linearsound,
      @NonNull TextView aimfeature, @NonNull CuteButton btnApplyCvars,
      @NonNull MaterialButton btnRetryServer, @NonNull SwitchCompat btnmapsound,
      @NonNull MaterialButton btnttplink, @NonNull CircularProgressView circularDownloadProgress,
      @NonNull LinearLayout deletepad, @NonNull LinearLayout deletepotato,
      @NonNull LinearLayout deletesky, @NonNull LinearLayout deletesound,
      @NonNull LinearLayout downloadProgressCard, @NonNull LinearLayout dynamicFeaturesContainer,
      @NonNull TextView labelSound, @NonNull TextView labelWater, @NonNull LinearLayout linear91,
      @NonNull FrameLayout nativeAdContainerFps, @NonNull LinearLayout noRecoilContainer,
      @NonNull LinearLayout noRecoilSection, @NonNull SwitchCompat normals60fps,
      @NonNull LinearLayout offlineBanner, @NonNull SwitchCompat real120fps,
      @NonNull SwitchCompat s60fps, @NonNull ShimmerFrameLayout shimmer120fps,
      @NonNull ShimmerFrameLayout shimmerExtraFeatures, @NonNull ShimmerFrameLayout shimmerPotatato,
      @NonNull ShimmerFrameLayout shimmerSkyblack, @NonNull ShimmerFrameLayout shimmerSound,
      @NonNull SwitchCompat showseek, @NonNull MaterialButtonToggleGroup soundGroup,
      @NonNull MaterialButton soundHigh, @NonNull MaterialButton soundLow,
      @NonNull MaterialButton soundMedium, @NonNull MaterialButton soundUltra,
      @NonNull HorizontalScrollView styleScroll, @NonNull SwitchCompat switchblacksky,
      @NonNull SwitchCompat switchpotatosky, @NonNull TextView titleblacksky,
      @NonNull TextView titlepotato, @NonNull TextView tvOfflineMsg,
      @NonNull MaterialButtonToggleGroup waterGroup, @NonNull MaterialButton waterOff,
      @NonNull MaterialButton waterOn) {
    // No null checks happen here; the NonNull contract rests entirely on bind having rejected
    // every missing view first.
    this.rootView = rootView;
    this.Linear120fps = Linear120fps;
    this.Linearpotatato = Linearpotatato;
    this.Linearskyblack = Linearskyblack;
    this.Linearsound = Linearsound;
    this.aimfeature = aimfeature;
    this.btnApplyCvars = btnApplyCvars;
    this.btnRetryServer = btnRetryServer;
    this.btnmapsound = btnmapsound;
    this.btnttplink = btnttplink;
    this.circularDownloadProgress = circularDownloadProgress;
    this.deletepad = deletepad;
    this.deletepotato = deletepotato;
    this.deletesky = deletesky;
    this.deletesound = deletesound;
    this.downloadProgressCard = downloadProgressCard;
    this.dynamicFeaturesContainer = dynamicFeaturesContainer;
    this.labelSound = labelSound;
    this.labelWater = labelWater;
    this.linear91 = linear91;
    this.nativeAdContainerFps = nativeAdContainerFps;
    this.noRecoilContainer = noRecoilContainer;
    this.noRecoilSection = noRecoilSection;
    this.normals60fps = normals60fps;
    this.offlineBanner = offlineBanner;
    this.real120fps = real120fps;
    this.s60fps = s60fps;
    this.shimmer120fps = shimmer120fps;
    this.shimmerExtraFeatures = shimmerExtraFeatures;
    this.shimmerPotatato = shimmerPotatato;
    this.shimmerSkyblack = shimmerSkyblack;
    this.shimmerSound = shimmerSound;
    this.showseek = showseek;
    this.soundGroup = soundGroup;
    this.soundHigh = soundHigh;
    this.soundLow = soundLow;
    this.soundMedium = soundMedium;
    this.soundUltra = soundUltra;
    this.styleScroll = styleScroll;
    this.switchblacksky = switchblacksky;
    this.switchpotatosky = switchpotatosky;
    this.titleblacksky = titleblacksky;
    this.titlepotato = titlepotato;
    this.tvOfflineMsg = tvOfflineMsg;
    this.waterGroup = waterGroup;
    this.waterOff = waterOff;
    this.waterOn = waterOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call and narrows the ViewBinding return type to
    // LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFpsUnlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams, so the
    // root's layout_ attributes from the XML are not applied. Use the three-argument form when the
    // eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpsUnlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent.
    // When a parent is given, its LayoutParams type is still used for the root. Attaching by hand
    // afterwards keeps root pointing at the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_fps_unlocker, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the subtree under root, so having attached it to a parent first does not
    // widen the lookup.
    return bind(root);
  }

  @NonNull
  public static FragmentFpsUnlockerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // exception code, with id still holding the ID that failed. For example, if Linear120fps is
    // found but Linearpotatato is not, id equals R.id.Linearpotatato when control reaches the
    // getResourceName call.
    missingId: {
      id = R.id.Linear120fps;
      // findChildViewById searches the descendants of rootView and returns a generic type, so the
      // cast happens at this assignment. A view with the right ID but the wrong class throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout Linear120fps = ViewBindings.findChildViewById(rootView, id);
      if (Linear120fps == null) {
        break missingId;
      }

      id = R.id.Linearpotatato;
      LinearLayout Linearpotatato = ViewBindings.findChildViewById(rootView, id);
      if (Linearpotatato == null) {
        break missingId;
      }

      id = R.id.Linearskyblack;
      LinearLayout Linearskyblack = ViewBindings.findChildViewById(rootView, id);
      if (Linearskyblack == null) {
        break missingId;
      }

      id = R.id.Linearsound;
      LinearLayout Linearsound = ViewBindings.findChildViewById(rootView, id);
      if (Linearsound == null) {
        break missingId;
      }

      // Lookups run in a fixed order, uppercase names before lowercase. When several views are
      // missing, only the first one in this order is reported.
      id = R.id.aimfeature;
      TextView aimfeature = ViewBindings.findChildViewById(rootView, id);
      if (aimfeature == null) {
        break missingId;
      }

      id = R.id.btnApplyCvars;
      CuteButton btnApplyCvars = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCvars == null) {
        break missingId;
      }

      id = R.id.btnRetryServer;
      MaterialButton btnRetryServer = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryServer == null) {
        break missingId;
      }

      id = R.id.btnmapsound;
      SwitchCompat btnmapsound = ViewBindings.findChildViewById(rootView, id);
      if (btnmapsound == null) {
        break missingId;
      }

      id = R.id.btnttplink;
      MaterialButton btnttplink = ViewBindings.findChildViewById(rootView, id);
      if (btnttplink == null) {
        break missingId;
      }

      id = R.id.circularDownloadProgress;
      CircularProgressView circularDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularDownloadProgress == null) {
        break missingId;
      }

      id = R.id.deletepad;
      LinearLayout deletepad = ViewBindings.findChildViewById(rootView, id);
      if (deletepad == null) {
        break missingId;
      }

      id = R.id.deletepotato;
      LinearLayout deletepotato = ViewBindings.findChildViewById(rootView, id);
      if (deletepotato == null) {
        break missingId;
      }

      id = R.id.deletesky;
      LinearLayout deletesky = ViewBindings.findChildViewById(rootView, id);
      if (deletesky == null) {
        break missingId;
      }

      id = R.id.deletesound;
      LinearLayout deletesound = ViewBindings.findChildViewById(rootView, id);
      if (deletesound == null) {
        break missingId;
      }

      id = R.id.downloadProgressCard;
      LinearLayout downloadProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressCard == null) {
        break missingId;
      }

      id = R.id.dynamicFeaturesContainer;
      LinearLayout dynamicFeaturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFeaturesContainer == null) {
        break missingId;
      }

      id = R.id.labelSound;
      TextView labelSound = ViewBindings.findChildViewById(rootView, id);
      if (labelSound == null) {
        break missingId;
      }

      id = R.id.labelWater;
      TextView labelWater = ViewBindings.findChildViewById(rootView, id);
      if (labelWater == null) {
        break missingId;
      }

      id = R.id.linear91;
      LinearLayout linear91 = ViewBindings.findChildViewById(rootView, id);
      if (linear91 == null) {
        break missingId;
      }

      id = R.id.nativeAdContainerFps;
      FrameLayout nativeAdContainerFps = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerFps == null) {
        break missingId;
      }

      id = R.id.noRecoilContainer;
      LinearLayout noRecoilContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRecoilContainer == null) {
        break missingId;
      }

      id = R.id.noRecoilSection;
      LinearLayout noRecoilSection = ViewBindings.findChildViewById(rootView, id);
      if (noRecoilSection == null) {
        break missingId;
      }

      // Resolved by the underscored resource ID and stored in the camel-case normals60fps field.
      id = R.id.normals_60fps;
      SwitchCompat normals60fps = ViewBindings.findChildViewById(rootView, id);
      if (normals60fps == null) {
        break missingId;
      }

      id = R.id.offlineBanner;
      LinearLayout offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      // Another underscored resource ID, stored in the real120fps field.
      id = R.id.real_120fps;
      SwitchCompat real120fps = ViewBindings.findChildViewById(rootView, id);
      if (real120fps == null) {
        break missingId;
      }

      id = R.id.s60fps;
      SwitchCompat s60fps = ViewBindings.findChildViewById(rootView, id);
      if (s60fps == null) {
        break missingId;
      }

      id = R.id.shimmer120fps;
      ShimmerFrameLayout shimmer120fps = ViewBindings.findChildViewById(rootView, id);
      if (shimmer120fps == null) {
        break missingId;
      }

      id = R.id.shimmerExtraFeatures;
      ShimmerFrameLayout shimmerExtraFeatures = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExtraFeatures == null) {
        break missingId;
      }

      id = R.id.shimmerPotatato;
      ShimmerFrameLayout shimmerPotatato = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPotatato == null) {
        break missingId;
      }

      id = R.id.shimmerSkyblack;
      ShimmerFrameLayout shimmerSkyblack = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkyblack == null) {
        break missingId;
      }

      id = R.id.shimmerSound;
      ShimmerFrameLayout shimmerSound = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSound == null) {
        break missingId;
      }

      id = R.id.showseek;
      SwitchCompat showseek = ViewBindings.findChildViewById(rootView, id);
      if (showseek == null) {
        break missingId;
      }

      // The group is found by its own ID, independently of the button lookups that follow.
      id = R.id.soundGroup;
      MaterialButtonToggleGroup soundGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundGroup == null) {
        break missingId;
      }

      id = R.id.soundHigh;
      MaterialButton soundHigh = ViewBindings.findChildViewById(rootView, id);
      if (soundHigh == null) {
        break missingId;
      }

      id = R.id.soundLow;
      MaterialButton soundLow = ViewBindings.findChildViewById(rootView, id);
      if (soundLow == null) {
        break missingId;
      }

      id = R.id.soundMedium;
      MaterialButton soundMedium = ViewBindings.findChildViewById(rootView, id);
      if (soundMedium == null) {
        break missingId;
      }

      id = R.id.soundUltra;
      MaterialButton soundUltra = ViewBindings.findChildViewById(rootView, id);
      if (soundUltra == null) {
        break missingId;
      }

      id = R.id.styleScroll;
      HorizontalScrollView styleScroll = ViewBindings.findChildViewById(rootView, id);
      if (styleScroll == null) {
        break missingId;
      }

      id = R.id.switchblacksky;
      SwitchCompat switchblacksky = ViewBindings.findChildViewById(rootView, id);
      if (switchblacksky == null) {
        break missingId;
      }

      id = R.id.switchpotatosky;
      SwitchCompat switchpotatosky = ViewBindings.findChildViewById(rootView, id);
      if (switchpotatosky == null) {
        break missingId;
      }

      id = R.id.titleblacksky;
      TextView titleblacksky = ViewBindings.findChildViewById(rootView, id);
      if (titleblacksky == null) {
        break missingId;
      }

      id = R.id.titlepotato;
      TextView titlepotato = ViewBindings.findChildViewById(rootView, id);
      if (titlepotato == null) {
        break missingId;
      }

      id = R.id.tvOfflineMsg;
      TextView tvOfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMsg == null) {
        break missingId;
      }

      id = R.id.waterGroup;
      MaterialButtonToggleGroup waterGroup = ViewBindings.findChildViewById(rootView, id);
      if (waterGroup == null) {
        break missingId;
      }

      id = R.id.waterOff;
      MaterialButton waterOff = ViewBindings.findChildViewById(rootView, id);
      if (waterOff == null) {
        break missingId;
      }

      id = R.id.waterOn;
      MaterialButton waterOn = ViewBindings.findChildViewById(rootView, id);
      if (waterOn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView to LinearLayout
      // is the last check before construction.
      return new FragmentFpsUnlockerBinding((LinearLayout) rootView, Linear120fps, Linearpotatato,
          Linearskyblack, Linearsound, aimfeature, btnApplyCvars, btnRetryServer, btnmapsound,
          btnttplink, circularDownloadProgress, deletepad, deletepotato, deletesky, deletesound,
          downloadProgressCard, dynamicFeaturesContainer, labelSound, labelWater, linear91,
          nativeAdContainerFps, noRecoilContainer, noRecoilSection, normals60fps, offlineBanner,
          real120fps, s60fps, shimmer120fps, shimmerExtraFeatures, shimmerPotatato, shimmerSkyblack,
          shimmerSound, showseek, soundGroup, soundHigh, soundLow, soundMedium, soundUltra,
          styleScroll, switchblacksky, switchpotatosky, titleblacksky, titlepotato, tvOfflineMsg,
          waterGroup, waterOff, waterOn);
    }
    // Runs only after a break from the labeled block. getResourceName turns the numeric ID into
    // its package:type/entry form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID appears in the message, and callers that catch only
    // ClassCastException will not catch this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
