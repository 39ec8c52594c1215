/*
 * Wraps one inflated dialog layout rooted in a MaterialCardView, holding direct references to its
 * three MaterialButtons and two TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child and either returns an instance with all fields
 * set or throws, so an instance never has a null field.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogShizukuNotRunningBinding implements ViewBinding {
  /**
   * getRoot() returns this view, and bind casts the view it is given to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOpenShizuku;

  @NonNull
  public final MaterialButton btnWatchTutorial;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogShizukuNotRunningBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOpenShizuku,
      @NonNull MaterialButton btnWatchTutorial, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpenShizuku = btnOpenShizuku;
    this.btnWatchTutorial = btnWatchTutorial;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShizukuNotRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the root element are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShizukuNotRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce matching LayoutParams, and the false flag makes it
    // return root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_shizuku_not_running, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShizukuNotRunningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOpenShizuku;
      MaterialButton btnOpenShizuku = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenShizuku == null) {
        break missingId;
      }

      id = R.id.btnWatchTutorial;
      MaterialButton btnWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTutorial == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new DialogShizukuNotRunningBinding((MaterialCardView) rootView, btnCancel,
          btnOpenShizuku, btnWatchTutorial, tvMessage, tvTitle);
    }
    // getResourceName gives the package:type/name form, so a missing title yields a message ending
    // in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
