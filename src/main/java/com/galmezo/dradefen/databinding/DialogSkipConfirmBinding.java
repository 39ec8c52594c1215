/*
 * Binds a dialog layout rooted in a LinearLayout to typed fields for its two MaterialButtons and
 * two TextViews. inflate creates the tree and always delegates to bind. bind resolves the four
 * children in a fixed order and builds the instance only when none is missing; otherwise it
 * throws, naming the first absent id.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;

public final class DialogSkipConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDialogContinue;

  @NonNull
  public final MaterialButton btnDialogSkip;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSkipConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDialogContinue, @NonNull MaterialButton btnDialogSkip,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogContinue = btnDialogContinue;
    this.btnDialogSkip = btnDialogSkip;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: with false it returns the new root itself,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_skip_confirm, parent, false);
    if (attachToParent) {
      // This is the only place the root gets attached; attachToParent true with a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, only the earliest one here
      // appears in the message, e.g. btnDialogContinue before btnDialogSkip.
      id = R.id.btnDialogContinue;
      MaterialButton btnDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogContinue == null) {
        break missingId;
      }

      id = R.id.btnDialogSkip;
      MaterialButton btnDialogSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSkip == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogSkipConfirmBinding((LinearLayout) rootView, btnDialogContinue, btnDialogSkip,
          tvDialogMessage, tvDialogTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
