/*
 * Ties the views of the item_sensitivity_preset layout, a card with an icon, name and description
 * texts, a chevron, a divider, several LinearLayout value rows and an apply button, to typed final
 * fields. Callers either inflate the layout through one of the inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child and only then
 * calls the private constructor. A missing child makes bind throw instead of leaving a null field,
 * so every public field is non-null once a binding exists.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class ItemSensitivityPresetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same CardView object that cardContainer holds, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApplyPreset;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final View dividerExpand;

  @NonNull
  public final LinearLayout gridGyroValues;

  @NonNull
  public final LinearLayout gridValues;

  @NonNull
  public final ImageView ivPresetIcon;

  @NonNull
  public final LinearLayout layoutGyroValues;

  @NonNull
  public final LinearLayout layoutValues;

  @NonNull
  public final TextView tvChevron;

  @NonNull
  public final TextView tvPresetDesc;

  @NonNull
  public final TextView tvPresetName;

  private ItemSensitivityPresetBinding(@NonNull CardView rootView, @NonNull Button btnApplyPreset,
      @NonNull CardView cardContainer, @NonNull LinearLayout cardRoot, @NonNull View dividerExpand,
      @NonNull LinearLayout gridGyroValues, @NonNull LinearLayout gridValues,
      @NonNull ImageView ivPresetIcon, @NonNull LinearLayout layoutGyroValues,
      @NonNull LinearLayout layoutValues, @NonNull TextView tvChevron,
      @NonNull TextView tvPresetDesc, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.btnApplyPreset = btnApplyPreset;
    this.cardContainer = cardContainer;
    this.cardRoot = cardRoot;
    this.dividerExpand = dividerExpand;
    this.gridGyroValues = gridGyroValues;
    this.gridValues = gridValues;
    this.ivPresetIcon = ivPresetIcon;
    this.layoutGyroValues = layoutGyroValues;
    this.layoutValues = layoutValues;
    this.tvChevron = tvChevron;
    this.tvPresetDesc = tvPresetDesc;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensitivityPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensitivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. Parent
    // is still passed so the root receives layout params suited to it. When attachToParent is
    // true, parent must be non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sensitivity_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensitivityPresetBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress. When a lookup fails and the block
    // is left, the message below therefore names exactly the first missing view.
    int id;
    missingId: {
      id = R.id.btnApplyPreset;
      Button btnApplyPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPreset == null) {
        break missingId;
      }

      // The card container is the root itself rather than a child lookup, so it needs no null
      // check. A root that is not a CardView throws ClassCastException here, after the button
      // lookup has already succeeded.
      CardView cardContainer = (CardView) rootView;

      id = R.id.cardRoot;
      LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.dividerExpand;
      View dividerExpand = ViewBindings.findChildViewById(rootView, id);
      if (dividerExpand == null) {
        break missingId;
      }

      id = R.id.gridGyroValues;
      LinearLayout gridGyroValues = ViewBindings.findChildViewById(rootView, id);
      if (gridGyroValues == null) {
        break missingId;
      }

      id = R.id.gridValues;
      LinearLayout gridValues = ViewBindings.findChildViewById(rootView, id);
      if (gridValues == null) {
        break missingId;
      }

      id = R.id.ivPresetIcon;
      ImageView ivPresetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetIcon == null) {
        break missingId;
      }

      id = R.id.layoutGyroValues;
      LinearLayout layoutGyroValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutGyroValues == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      LinearLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.tvChevron;
      TextView tvChevron = ViewBindings.findChildViewById(rootView, id);
      if (tvChevron == null) {
        break missingId;
      }

      id = R.id.tvPresetDesc;
      TextView tvPresetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetDesc == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded. rootView is passed both as the root
      // and as cardContainer.
      return new ItemSensitivityPresetBinding((CardView) rootView, btnApplyPreset, cardContainer,
          cardRoot, dividerExpand, gridGyroValues, gridValues, ivPresetIcon, layoutGyroValues,
          layoutValues, tvChevron, tvPresetDesc, tvPresetName);
    }
    // getResourceName yields the package:type/entry form. A layout lacking tvChevron, for example,
    // fails with a message ending in id/tvChevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
