/*
 * Turns the floating_window_resolution layout into typed references rooted at a RelativeLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and returns a binding only when all thirteen are present, otherwise
 * throwing with the first absent id's name. Every field comes from a child lookup; none is filled
 * by casting the root.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class FloatingWindowResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Plain View type, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View glowOrb;

  @NonNull
  public final LinearLayout headerRow;

  /**
   * Found by a child lookup rather than a cast of the root, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout miRLayout;

  @NonNull
  public final LinearLayout resolutionRow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLinearLayout;

  @NonNull
  public final TextView seekLabel;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView tvDeviceHeight;

  @NonNull
  public final TextView tvDeviceWidth;

  @NonNull
  public final TextView tvx;

  private FloatingWindowResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReset, @NonNull ImageView closeIcon, @NonNull View glowOrb,
      @NonNull LinearLayout headerRow, @NonNull RelativeLayout miRLayout,
      @NonNull LinearLayout resolutionRow, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarLinearLayout, @NonNull TextView seekLabel,
      @NonNull ImageView toggleIcon, @NonNull TextView tvDeviceHeight,
      @NonNull TextView tvDeviceWidth, @NonNull TextView tvx) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.closeIcon = closeIcon;
    this.glowOrb = glowOrb;
    this.headerRow = headerRow;
    this.miRLayout = miRLayout;
    this.resolutionRow = resolutionRow;
    this.seekBar = seekBar;
    this.seekBarLinearLayout = seekBarLinearLayout;
    this.seekLabel = seekLabel;
    this.toggleIcon = toggleIcon;
    this.tvDeviceHeight = tvDeviceHeight;
    this.tvDeviceWidth = tvDeviceWidth;
    this.tvx = tvx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is left to addView below, so attachToParent true with a
    // null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.floating_window_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowResolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first miss: if seekBar and tvx are both absent, only seekBar is named.
    missingId: {
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The resource ids close_icon, miR_layout, seekBarLinear_layout and toggle_icon use
      // underscores while their fields are camel case, so search the layout by the id name, not
      // the field name.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.glowOrb;
      View glowOrb = ViewBindings.findChildViewById(rootView, id);
      if (glowOrb == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.miR_layout;
      RelativeLayout miRLayout = ViewBindings.findChildViewById(rootView, id);
      if (miRLayout == null) {
        break missingId;
      }

      id = R.id.resolutionRow;
      LinearLayout resolutionRow = ViewBindings.findChildViewById(rootView, id);
      if (resolutionRow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLinear_layout;
      LinearLayout seekBarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.seekLabel;
      TextView seekLabel = ViewBindings.findChildViewById(rootView, id);
      if (seekLabel == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceHeight;
      TextView tvDeviceHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHeight == null) {
        break missingId;
      }

      id = R.id.tvDeviceWidth;
      TextView tvDeviceWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWidth == null) {
        break missingId;
      }

      id = R.id.tvx;
      TextView tvx = ViewBindings.findChildViewById(rootView, id);
      if (tvx == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all
      // thirteen lookups succeed.
      return new FloatingWindowResolutionBinding((RelativeLayout) rootView, btnReset, closeIcon,
          glowOrb, headerRow, miRLayout, resolutionRow, seekBar, seekBarLinearLayout, seekLabel,
          toggleIcon, tvDeviceHeight, tvDeviceWidth, tvx);
    }
    // Only a break reaches here, so id still holds the failed lookup; getResourceName turns it
    // into a package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
