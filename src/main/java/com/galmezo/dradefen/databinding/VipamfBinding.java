/*
 * Binds the vipamf layout: a LinearLayout root with five required SwitchCompat children. inflate
 * builds the tree and calls bind, which finds each switch by ID in the order sfive, sfour, sone,
 * stou, strey and throws on the first one absent. goayioimf is the root itself, not a child, so it
 * and getRoot return the same object.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class VipamfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goayioimf;

  @NonNull
  public final SwitchCompat sfive;

  @NonNull
  public final SwitchCompat sfour;

  @NonNull
  public final SwitchCompat sone;

  @NonNull
  public final SwitchCompat stou;

  @NonNull
  public final SwitchCompat strey;

  private VipamfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goayioimf,
      @NonNull SwitchCompat sfive, @NonNull SwitchCompat sfour, @NonNull SwitchCompat sone,
      @NonNull SwitchCompat stou, @NonNull SwitchCompat strey) {
    this.rootView = rootView;
    this.goayioimf = goayioimf;
    this.sfive = sfive;
    this.sfour = sfour;
    this.sone = sone;
    this.stou = stou;
    this.strey = strey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipamfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipamfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.vipamf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipamfBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever set.
      LinearLayout goayioimf = (LinearLayout) rootView;

      id = R.id.sfive;
      SwitchCompat sfive = ViewBindings.findChildViewById(rootView, id);
      if (sfive == null) {
        break missingId;
      }

      id = R.id.sfour;
      SwitchCompat sfour = ViewBindings.findChildViewById(rootView, id);
      if (sfour == null) {
        break missingId;
      }

      id = R.id.sone;
      SwitchCompat sone = ViewBindings.findChildViewById(rootView, id);
      if (sone == null) {
        break missingId;
      }

      id = R.id.stou;
      SwitchCompat stou = ViewBindings.findChildViewById(rootView, id);
      if (stou == null) {
        break missingId;
      }

      id = R.id.strey;
      SwitchCompat strey = ViewBindings.findChildViewById(rootView, id);
      if (strey == null) {
        break missingId;
      }

      return new VipamfBinding((LinearLayout) rootView, goayioimf, sfive, sfour, sone, stou, strey);
    }
    // If sone is the first absent switch, id holds R.id.sone, since sfive and sfour were found
    // before it, and the message names sone rather than any later switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
