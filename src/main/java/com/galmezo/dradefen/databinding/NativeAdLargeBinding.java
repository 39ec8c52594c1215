/*
 * Binds the native_ad_large layout to typed non-null fields. The layout is a FrameLayout holding
 * title, body and advertiser texts, a button, a CircleImageView icon, a RatingBar, and two
 * FrameLayout containers, mediaViewContainer and optionsView. Both inflate overloads funnel into
 * bind, and bind may also take a root inflated elsewhere. bind looks up the eight children in
 * field order, stops at the first missing one and reports it by resource name, so no binding is
 * built with a null field.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final CircleImageView iconImageView;

  /**
   * Typed only as FrameLayout, and nothing in this class places content into it.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final RatingBar starRatingView;

  @NonNull
  public final TextView titleTextView;

  private NativeAdLargeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull Button ctaButton, @NonNull CircleImageView iconImageView,
      @NonNull FrameLayout mediaViewContainer, @NonNull FrameLayout optionsView,
      @NonNull RatingBar starRatingView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.mediaViewContainer = mediaViewContainer;
    this.optionsView = optionsView;
    this.starRatingView = starRatingView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent, the inflater supplies no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the FrameLayout root, not the parent, reaches bind. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    // The labeled block ends either with a return or with a break that leaves the failing id in
    // id. Nothing below the block runs on success.
    int id;
    missingId: {
      id = R.id.advertiserTextView;
      TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      CircleImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.optionsView;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      RatingBar starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only with all eight children found. rootView is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new NativeAdLargeBinding((FrameLayout) rootView, advertiserTextView, bodyTextView,
          ctaButton, iconImageView, mediaViewContainer, optionsView, starRatingView, titleTextView);
    }
    // If only bodyTextView is absent, the advertiserTextView lookup passes and the break happens
    // on the second lookup. The message then ends in id/bodyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
