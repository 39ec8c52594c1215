/*
 * Binds the loading_nativesmall layout, a ShimmerFrameLayout root holding placeholder rows, to
 * final fields. inflate passes the new view to bind, which finds six children by id in order and
 * throws naming the first one missing. Only when all six exist is the root cast and stored both as
 * rootView and shimmerViewContainer.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galmezo.dradefen.R;

public final class LoadingNativesmallBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundx;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout ctax;

  @NonNull
  public final LinearLayout headlinex;

  @NonNull
  public final ImageView iconx;

  @NonNull
  public final LinearLayout rowTwox;

  /**
   * Holds the same object as rootView, since bind assigns it from the root cast instead of a child
   * lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private LoadingNativesmallBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout backgroundx, @NonNull ConstraintLayout content,
      @NonNull LinearLayout ctax, @NonNull LinearLayout headlinex, @NonNull ImageView iconx,
      @NonNull LinearLayout rowTwox, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.backgroundx = backgroundx;
    this.content = content;
    this.ctax = ctax;
    this.headlinex = headlinex;
    this.iconx = iconx;
    this.rowTwox = rowTwox;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingNativesmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingNativesmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true because addView is called on it.
    // Inflating against parent without attaching supplies layout params from parent.
    View root = inflater.inflate(R.layout.loading_nativesmall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingNativesmallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, if backgroundx and content exist but ctax does not, id stays at R.id.ctax,
    // headlinex, iconx and row_twox are never searched, and the exception names ctax.
    missingId: {
      id = R.id.backgroundx;
      ConstraintLayout backgroundx = ViewBindings.findChildViewById(rootView, id);
      if (backgroundx == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctax;
      LinearLayout ctax = ViewBindings.findChildViewById(rootView, id);
      if (ctax == null) {
        break missingId;
      }

      id = R.id.headlinex;
      LinearLayout headlinex = ViewBindings.findChildViewById(rootView, id);
      if (headlinex == null) {
        break missingId;
      }

      id = R.id.iconx;
      ImageView iconx = ViewBindings.findChildViewById(rootView, id);
      if (iconx == null) {
        break missingId;
      }

      id = R.id.row_twox;
      LinearLayout rowTwox = ViewBindings.findChildViewById(rootView, id);
      if (rowTwox == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type. A root that is not a ShimmerFrameLayout throws ClassCastException here.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new LoadingNativesmallBinding((ShimmerFrameLayout) rootView, backgroundx, content,
          ctax, headlinex, iconx, rowTwox, shimmerViewContainer);
    }
    // Resolves the leftover id into a readable resource name so the exception message points at
    // the absent child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
