/*
 * Binds the dialog_loading_sensitivity layout: a FrameLayout root holding a CircularSpinnerView, a
 * FrameLayout named dotContainer, a card and two text views. inflate builds the view tree and
 * forwards its root to bind. bind alone decides success: it looks up the five children in
 * declaration order and constructs the binding only when all are found. Callers then use the
 * public fields directly, and getRoot for the view to display.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.view.CircularSpinnerView;

public final class DialogLoadingSensitivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularSpinnerView circularSpinner;

  @NonNull
  public final FrameLayout dotContainer;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final TextView tvLoadingSubtitle;

  @NonNull
  public final TextView tvLoadingTitle;

  /**
   * Reachable only from bind, which has already checked every argument against null.
   */
  private DialogLoadingSensitivityBinding(@NonNull FrameLayout rootView,
      @NonNull CircularSpinnerView circularSpinner, @NonNull FrameLayout dotContainer,
      @NonNull LinearLayout loadingCard, @NonNull TextView tvLoadingSubtitle,
      @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.circularSpinner = circularSpinner;
    this.dotContainer = dotContainer;
    this.loadingCard = loadingCard;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated layout
    // itself, which bind needs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSensitivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup, which skips the constructor. id
    // then holds that view's ID, and its resource name goes into the NullPointerException message,
    // e.g. circularSpinner if that is the one missing.
    missingId: {
      id = R.id.circularSpinner;
      CircularSpinnerView circularSpinner = ViewBindings.findChildViewById(rootView, id);
      if (circularSpinner == null) {
        break missingId;
      }

      id = R.id.dotContainer;
      FrameLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.tvLoadingSubtitle;
      TextView tvLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      return new DialogLoadingSensitivityBinding((FrameLayout) rootView, circularSpinner,
          dotContainer, loadingCard, tvLoadingSubtitle, tvLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
