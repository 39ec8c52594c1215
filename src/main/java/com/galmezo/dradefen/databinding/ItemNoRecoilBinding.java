/*
 * Binds the item_no_recoil layout to typed fields. Its LinearLayout root holds a delete control, a
 * tutorial button, a toggle switch, a status line and a title. Both inflate overloads end in bind,
 * which checks the five children in field order and throws a NullPointerException naming the first
 * absent one. Only a full set reaches the private constructor.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;

public final class ItemNoRecoilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not a button, acts as the delete control, so listeners go on the layout.
   */
  @NonNull
  public final LinearLayout btnNrDelete;

  @NonNull
  public final MaterialButton btnNrTutorial;

  @NonNull
  public final SwitchCompat swNrToggle;

  @NonNull
  public final TextView tvNrStatus;

  @NonNull
  public final TextView tvNrTitle;

  /**
   * Only bind calls this, once each argument has passed its null check.
   */
  private ItemNoRecoilBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnNrDelete,
      @NonNull MaterialButton btnNrTutorial, @NonNull SwitchCompat swNrToggle,
      @NonNull TextView tvNrStatus, @NonNull TextView tvNrTitle) {
    this.rootView = rootView;
    this.btnNrDelete = btnNrDelete;
    this.btnNrTutorial = btnNrTutorial;
    this.swNrToggle = swNrToggle;
    this.tvNrStatus = tvNrStatus;
    this.tvNrTitle = tvNrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoRecoilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoRecoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does so when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_no_recoil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoRecoilBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the id of the first missing view, for example
    // R.id.tvNrStatus if only that one is absent.
    int id;
    missingId: {
      id = R.id.btnNrDelete;
      LinearLayout btnNrDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnNrDelete == null) {
        break missingId;
      }

      id = R.id.btnNrTutorial;
      MaterialButton btnNrTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnNrTutorial == null) {
        break missingId;
      }

      id = R.id.swNrToggle;
      SwitchCompat swNrToggle = ViewBindings.findChildViewById(rootView, id);
      if (swNrToggle == null) {
        break missingId;
      }

      id = R.id.tvNrStatus;
      TextView tvNrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNrStatus == null) {
        break missingId;
      }

      id = R.id.tvNrTitle;
      TextView tvNrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNrTitle == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ItemNoRecoilBinding((LinearLayout) rootView, btnNrDelete, btnNrTutorial, swNrToggle,
          tvNrStatus, tvNrTitle);
    }
    // Reports the missing view by its full resource name rather than its numeric id, so the
    // message can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
