/*
 * Binds the item_color_option layout, a RelativeLayout root with a colour swatch view and a check
 * image, to typed fields. inflate creates the view tree and hands it to bind, which requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class ItemColorOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get no widget-specific methods; it is looked up by
   * R.id.color_view.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView selectedCheck;

  private ItemColorOptionBinding(@NonNull RelativeLayout rootView, @NonNull View colorView,
      @NonNull ImageView selectedCheck) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.selectedCheck = selectedCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. attachToParent controls the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorOptionBinding bind(@NonNull View rootView) {
    // Records the id being searched so the failure path can name it. For example, if selectedCheck
    // is absent, id is R.id.selectedCheck when the block exits.
    int id;
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.selectedCheck;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemColorOptionBinding((RelativeLayout) rootView, colorView, selectedCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
