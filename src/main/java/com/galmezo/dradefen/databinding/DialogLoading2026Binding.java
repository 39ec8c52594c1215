/*
 * Gives typed, non-null references to the views of the dialog_loading_2026 layout, which has a
 * FrameLayout root. Both inflate overloads inflate that layout and pass its root to bind. Callers
 * may also call bind on a root they already hold. bind resolves each required child by ID and
 * either constructs the binding or throws. The resulting fields never change, and getRoot supplies
 * the view to show as dialog content.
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
import com.galmezo.dradefen.view.CircularProgressView;

public final class DialogLoading2026Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressView circularProgress;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final LinearLayout segmentedBar;

  @NonNull
  public final TextView tvLoadingSubtitle;

  @NonNull
  public final TextView tvLoadingTitle;

  private DialogLoading2026Binding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressView circularProgress, @NonNull LinearLayout loadingCard,
      @NonNull LinearLayout segmentedBar, @NonNull TextView tvLoadingSubtitle,
      @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.loadingCard = loadingCard;
    this.segmentedBar = segmentedBar;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading2026Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading2026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent. The
    // parent only supplies layout params, and adding is done by hand below. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_2026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading2026Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // If loadingCard and segmentedBar were both absent, the exception would name loadingCard
    // because it is checked first.
    missingId: {
      id = R.id.circularProgress;
      CircularProgressView circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.segmentedBar;
      LinearLayout segmentedBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentedBar == null) {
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

      // The cast throws ClassCastException unless the root passed to bind is a FrameLayout.
      return new DialogLoading2026Binding((FrameLayout) rootView, circularProgress, loadingCard,
          segmentedBar, tvLoadingSubtitle, tvLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
