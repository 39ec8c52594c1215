/*
 * Binds the dialog_nr_launch layout: a MaterialCardView root with the buttons btnNrLaunchCancel
 * and btnNrLaunchGo. The inflate overloads create the view tree and delegate to bind, the single
 * place where the children are resolved and checked. So every binding returned holds two non-null
 * buttons, plus the card root that getRoot returns.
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

public final class DialogNrLaunchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnNrLaunchCancel;

  @NonNull
  public final MaterialButton btnNrLaunchGo;

  private DialogNrLaunchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnNrLaunchCancel, @NonNull MaterialButton btnNrLaunchGo) {
    this.rootView = rootView;
    this.btnNrLaunchCancel = btnNrLaunchCancel;
    this.btnNrLaunchGo = btnNrLaunchGo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNrLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNrLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card, which bind casts. A requested
    // attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_nr_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNrLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNrLaunchCancel;
      MaterialButton btnNrLaunchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNrLaunchCancel == null) {
        break missingId;
      }

      id = R.id.btnNrLaunchGo;
      MaterialButton btnNrLaunchGo = ViewBindings.findChildViewById(rootView, id);
      if (btnNrLaunchGo == null) {
        break missingId;
      }

      return new DialogNrLaunchBinding((MaterialCardView) rootView, btnNrLaunchCancel, btnNrLaunchGo);
    }
    // Reached only through break, with id holding the ID of the first absent button.
    // getResourceName expands that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
