/*
 * Binds the item_game_region layout to typed fields. Its FrameLayout root holds a selection text,
 * a game icon, a region name, a version and several decorative views. inflate passes the new tree
 * to bind, which looks up seven children by id and takes the eighth field, cardRoot, straight from
 * the root. A missing child stops bind with a NullPointerException that names it.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGameRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView rather than a button widget; it is looked up by R.id.btnSelect.
   */
  @NonNull
  public final TextView btnSelect;

  /**
   * Refers to the same object as rootView, so getRoot and cardRoot return one view.
   */
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final View iconGlow;

  /**
   * A CircleImageView from the de.hdodenhof library. The layout must declare that class at this
   * id, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivGameIcon;

  @NonNull
  public final View shimmerLine;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View versionDot;

  private ItemGameRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSelect,
      @NonNull FrameLayout cardRoot, @NonNull View iconGlow, @NonNull CircleImageView ivGameIcon,
      @NonNull View shimmerLine, @NonNull TextView tvRegionName, @NonNull TextView tvVersion,
      @NonNull View versionDot) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.cardRoot = cardRoot;
    this.iconGlow = iconGlow;
    this.ivGameIcon = ivGameIcon;
    this.shimmerLine = shimmerLine;
    this.tvRegionName = tvRegionName;
    this.tvVersion = tvVersion;
    this.versionDot = versionDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent drives the addView below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_game_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRegionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with a single exit to the exception below. id is set before each lookup, so a
    // break reports the right view.
    missingId: {
      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The root view itself is the card
      FrameLayout cardRoot = (FrameLayout) rootView;

      // The cast just above runs before these lookups, so a root that is not a FrameLayout throws
      // ClassCastException ahead of any missing-view error for the views from here on.
      id = R.id.iconGlow;
      View iconGlow = ViewBindings.findChildViewById(rootView, id);
      if (iconGlow == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      CircleImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.shimmerLine;
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = R.id.tvRegionName;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.versionDot;
      View versionDot = ViewBindings.findChildViewById(rootView, id);
      if (versionDot == null) {
        break missingId;
      }

      // The same root object fills two fields, as the binding root and as cardRoot.
      return new ItemGameRegionBinding((FrameLayout) rootView, btnSelect, cardRoot, iconGlow,
          ivGameIcon, shimmerLine, tvRegionName, tvVersion, versionDot);
    }
    // Turns the failing id into its resource name, for example one ending in id/versionDot when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
