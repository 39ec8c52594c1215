/*
 * Gives non-null, typed access to the dialog_restore_result layout: a MaterialCardView root with a
 * primary and a secondary MaterialButton, an ImageView icon, and message and title text views. The
 * inflate overloads inflate the layout and hand the root to bind. bind checks the five children
 * one by one and either returns a binding or throws a NullPointerException naming the first absent
 * ID. The constructor is private and called only after those checks, so every field of a returned
 * binding is set.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogRestoreResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRestorePrimary;

  @NonNull
  public final MaterialButton btnRestoreSecondary;

  @NonNull
  public final ImageView ivRestoreIcon;

  @NonNull
  public final TextView tvRestoreMessage;

  @NonNull
  public final TextView tvRestoreTitle;

  private DialogRestoreResultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnRestorePrimary, @NonNull MaterialButton btnRestoreSecondary,
      @NonNull ImageView ivRestoreIcon, @NonNull TextView tvRestoreMessage,
      @NonNull TextView tvRestoreTitle) {
    this.rootView = rootView;
    this.btnRestorePrimary = btnRestorePrimary;
    this.btnRestoreSecondary = btnRestoreSecondary;
    this.ivRestoreIcon = ivRestoreIcon;
    this.tvRestoreMessage = tvRestoreMessage;
    this.tvRestoreTitle = tvRestoreTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the card for bind. Attaching is left to the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_restore_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btnRestorePrimary to tvRestoreTitle. If only ivRestoreIcon
    // and tvRestoreTitle were missing, the break after ivRestoreIcon would fire and the message
    // would name it.
    missingId: {
      id = R.id.btnRestorePrimary;
      MaterialButton btnRestorePrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePrimary == null) {
        break missingId;
      }

      id = R.id.btnRestoreSecondary;
      MaterialButton btnRestoreSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreSecondary == null) {
        break missingId;
      }

      id = R.id.ivRestoreIcon;
      ImageView ivRestoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreIcon == null) {
        break missingId;
      }

      id = R.id.tvRestoreMessage;
      TextView tvRestoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreMessage == null) {
        break missingId;
      }

      id = R.id.tvRestoreTitle;
      TextView tvRestoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreTitle == null) {
        break missingId;
      }

      return new DialogRestoreResultBinding((MaterialCardView) rootView, btnRestorePrimary,
          btnRestoreSecondary, ivRestoreIcon, tvRestoreMessage, tvRestoreTitle);
    }
    // getResourceName expands the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
