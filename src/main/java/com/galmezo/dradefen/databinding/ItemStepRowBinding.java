/*
 * Binds the item_step_row layout, a LinearLayout with the tvStepNum and tvStepText text children,
 * to two typed fields. Both inflate overloads end in bind, which checks that both children exist
 * before building the binding.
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

import com.galmezo.dradefen.R;

public final class ItemStepRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepText;

  private ItemStepRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepNum,
      @NonNull TextView tvStepText) {
    this.rootView = rootView;
    this.tvStepNum = tvStepNum;
    this.tvStepText = tvStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the row itself, then adds it to parent
    // only on request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_step_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup. If both children are absent, the failure reports
    // tvStepNum, since it is checked first.
    int id;
    missingId: {
      id = R.id.tvStepNum;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tvStepText;
      TextView tvStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemStepRowBinding((LinearLayout) rootView, tvStepNum, tvStepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
