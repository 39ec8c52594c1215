/*
 * Binds the item_crosshair_type layout, a LinearLayout root holding one ImageView, to a typed
 * field. inflate delegates to bind, which is the only path to the private constructor.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class ItemCrosshairTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private: instances come only from bind, which has already checked that typeIcon is non-null.
   */
  private ItemCrosshairTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrosshairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrosshairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.item_crosshair_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrosshairTypeBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a failed lookup throws at once with
    // the resource name of typeIcon. The LinearLayout cast below throws ClassCastException for any
    // other root type.
    int id = R.id.typeIcon;
    ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
    if (typeIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCrosshairTypeBinding((LinearLayout) rootView, typeIcon);
  }
}
