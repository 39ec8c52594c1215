/*
 * Holds the two buttons of the dialog_nr_unsafe_warn layout, btnNrWarnCancel and btnNrWarnConfirm,
 * under a MaterialCardView root. Inflation goes through the three-argument inflate, which passes
 * the inflated root to bind. bind looks up both buttons in turn and constructs the binding only
 * once both are found, throwing otherwise.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogNrUnsafeWarnBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnNrWarnCancel;

  @NonNull
  public final MaterialButton btnNrWarnConfirm;

  /**
   * Private, so every instance comes from bind with both buttons already verified present.
   */
  private DialogNrUnsafeWarnBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnNrWarnCancel, @NonNull MaterialButton btnNrWarnConfirm) {
    this.rootView = rootView;
    this.btnNrWarnCancel = btnNrWarnCancel;
    this.btnNrWarnConfirm = btnNrWarnConfirm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNrUnsafeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNrUnsafeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. The layout root is kept as root so bind
    // sees the card. addView runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_nr_unsafe_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNrUnsafeWarnBinding bind(@NonNull View rootView) {
    int id;
    // A missing btnNrWarnCancel stops the search at once, so btnNrWarnConfirm is never looked up
    // in that case.
    missingId: {
      id = R.id.btnNrWarnCancel;
      MaterialButton btnNrWarnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNrWarnCancel == null) {
        break missingId;
      }

      id = R.id.btnNrWarnConfirm;
      MaterialButton btnNrWarnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNrWarnConfirm == null) {
        break missingId;
      }

      return new DialogNrUnsafeWarnBinding((MaterialCardView) rootView, btnNrWarnCancel,
          btnNrWarnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
