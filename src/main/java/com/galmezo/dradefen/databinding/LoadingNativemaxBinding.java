/*
 * Binds the loading_nativemax layout, a ShimmerFrameLayout root holding text, image and container
 * placeholders, to final fields. Both inflate overloads pass the new view to bind, which looks up
 * eight children by id in a fixed order and throws naming the first one absent. The root itself is
 * exposed twice, through getRoot and as shimmerViewContainer.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galmezo.dradefen.R;

public final class LoadingNativemaxBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout optionsV;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout starRatingView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout viewContainer;

  private LoadingNativemaxBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView advertiserText, @NonNull ImageView imageView,
      @NonNull FrameLayout optionsV, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull FrameLayout starRatingView, @NonNull TextView text, @NonNull TextView textView,
      @NonNull TextView titleText, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.imageView = imageView;
    this.optionsV = optionsV;
    this.shimmerViewContainer = shimmerViewContainer;
    this.starRatingView = starRatingView;
    this.text = text;
    this.textView = textView;
    this.titleText = titleText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingNativemaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingNativemaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is called on it. Passing
    // parent with attachToRoot false gives the root layout params from parent without attaching it
    // twice.
    View root = inflater.inflate(R.layout.loading_nativemax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingNativemaxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, with advertiser_text and image_view present but options_v absent, the block
    // exits before the root cast. A root of the wrong type then goes unreported, and the message
    // names options_v.
    missingId: {
      id = R.id.advertiser_text;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.options_v;
      FrameLayout optionsV = ViewBindings.findChildViewById(rootView, id);
      if (optionsV == null) {
        break missingId;
      }

      // The cast happens mid-sequence. If the root is not a ShimmerFrameLayout, ClassCastException
      // is thrown after the first three lookups succeed and before star_rating_view is checked.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.star_rating_view;
      FrameLayout starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the new
      // binding is set.
      return new LoadingNativemaxBinding((ShimmerFrameLayout) rootView, advertiserText, imageView,
          optionsV, shimmerViewContainer, starRatingView, text, textView, titleText, viewContainer);
    }
    // Turns the id left by the failed lookup into its resource name for the message. The exception
    // reaches callers of either inflate overload, after any addView has already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
