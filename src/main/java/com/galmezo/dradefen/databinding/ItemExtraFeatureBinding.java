/*
 * Binds the item_extra_feature layout to typed fields: a LinearLayout root holding a delete
 * control, a switch and a title. inflate produces the tree and passes it to bind. bind checks the
 * three children in field order and, before building the holder, throws on the first absent one,
 * naming it.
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

import com.galmezo.dradefen.R;

public final class ItemExtraFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a button, so click handling has to be set on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout btnDeleteFeature;

  @NonNull
  public final SwitchCompat swFeature;

  @NonNull
  public final TextView tvFeatureTitle;

  /**
   * Only bind reaches this constructor, after all three children were found.
   */
  private ItemExtraFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDeleteFeature, @NonNull SwitchCompat swFeature,
      @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.btnDeleteFeature = btnDeleteFeature;
    this.swFeature = swFeature;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below only if attachToParent is true; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception, and id then holds the id of the lookup
    // that failed, for example R.id.swFeature if the switch is missing.
    missingId: {
      id = R.id.btnDeleteFeature;
      LinearLayout btnDeleteFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFeature == null) {
        break missingId;
      }

      id = R.id.swFeature;
      SwitchCompat swFeature = ViewBindings.findChildViewById(rootView, id);
      if (swFeature == null) {
        break missingId;
      }

      id = R.id.tvFeatureTitle;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemExtraFeatureBinding((LinearLayout) rootView, btnDeleteFeature, swFeature,
          tvFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
