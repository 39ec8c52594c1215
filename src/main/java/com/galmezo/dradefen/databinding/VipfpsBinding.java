/*
 * Binds the vipfps layout: a LinearLayout root with two Buttons, the deletepad LinearLayout, five
 * SwitchCompat toggles and the titleblacksky TextView, all required. inflate builds the tree and
 * passes it to bind, which looks up each child by ID and throws a NullPointerException naming the
 * first one absent. goafps is not a child but the root itself, so it and getRoot return the same
 * object. The private constructor is reached only when every lookup has succeeded, so no field is
 * ever null.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class VipfpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnlink120;

  @NonNull
  public final Button btnrest120;

  @NonNull
  public final LinearLayout deletepad;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout goafps;

  @NonNull
  public final SwitchCompat normals60fps;

  @NonNull
  public final SwitchCompat s40fps;

  @NonNull
  public final SwitchCompat s60fps;

  @NonNull
  public final SwitchCompat s90fps;

  @NonNull
  public final SwitchCompat switchpad;

  @NonNull
  public final TextView titleblacksky;

  private VipfpsBinding(@NonNull LinearLayout rootView, @NonNull Button btnlink120,
      @NonNull Button btnrest120, @NonNull LinearLayout deletepad, @NonNull LinearLayout goafps,
      @NonNull SwitchCompat normals60fps, @NonNull SwitchCompat s40fps,
      @NonNull SwitchCompat s60fps, @NonNull SwitchCompat s90fps,
      @NonNull SwitchCompat switchpad, @NonNull TextView titleblacksky) {
    this.rootView = rootView;
    this.btnlink120 = btnlink120;
    this.btnrest120 = btnrest120;
    this.deletepad = deletepad;
    this.goafps = goafps;
    this.normals60fps = normals60fps;
    this.s40fps = s40fps;
    this.s60fps = s60fps;
    this.s90fps = s90fps;
    this.switchpad = switchpad;
    this.titleblacksky = titleblacksky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipfpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipfpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vipfps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipfpsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnlink120;
      Button btnlink120 = ViewBindings.findChildViewById(rootView, id);
      if (btnlink120 == null) {
        break missingId;
      }

      id = R.id.btnrest120;
      Button btnrest120 = ViewBindings.findChildViewById(rootView, id);
      if (btnrest120 == null) {
        break missingId;
      }

      id = R.id.deletepad;
      LinearLayout deletepad = ViewBindings.findChildViewById(rootView, id);
      if (deletepad == null) {
        break missingId;
      }

      // Cast without a lookup, so it cannot break out; a root of another type throws
      // ClassCastException here, after the three earlier lookups have already succeeded.
      LinearLayout goafps = (LinearLayout) rootView;

      id = R.id.normals60fps;
      SwitchCompat normals60fps = ViewBindings.findChildViewById(rootView, id);
      if (normals60fps == null) {
        break missingId;
      }

      id = R.id.s40fps;
      SwitchCompat s40fps = ViewBindings.findChildViewById(rootView, id);
      if (s40fps == null) {
        break missingId;
      }

      id = R.id.s60fps;
      SwitchCompat s60fps = ViewBindings.findChildViewById(rootView, id);
      if (s60fps == null) {
        break missingId;
      }

      id = R.id.s90fps;
      SwitchCompat s90fps = ViewBindings.findChildViewById(rootView, id);
      if (s90fps == null) {
        break missingId;
      }

      id = R.id.switchpad;
      SwitchCompat switchpad = ViewBindings.findChildViewById(rootView, id);
      if (switchpad == null) {
        break missingId;
      }

      id = R.id.titleblacksky;
      TextView titleblacksky = ViewBindings.findChildViewById(rootView, id);
      if (titleblacksky == null) {
        break missingId;
      }

      return new VipfpsBinding((LinearLayout) rootView, btnlink120, btnrest120, deletepad, goafps,
          normals60fps, s40fps, s60fps, s90fps, switchpad, titleblacksky);
    }
    // id keeps the last ID tried: with btnlink120 found and btnrest120 absent, it equals
    // R.id.btnrest120, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
