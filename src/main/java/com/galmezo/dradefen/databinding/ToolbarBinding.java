/*
 * Binds the toolbar layout: a LinearLayout root holding two ImageViews and a TextView that are
 * looked up by ID. inflate builds the tree and hands it to bind, and bind throws if any of the
 * three children is absent. linear2 is not a separate view but the root itself, so linear2 and
 * getRoot return the same object.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagerare;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView textview5;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagerare,
      @NonNull ImageView imageview1, @NonNull LinearLayout linear2, @NonNull TextView textview5) {
    this.rootView = rootView;
    this.imagerare = imagerare;
    this.imageview1 = imageview1;
    this.linear2 = linear2;
    this.textview5 = textview5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent, but attachment is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imagerare;
      ImageView imagerare = ViewBindings.findChildViewById(rootView, id);
      if (imagerare == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // Cast from the root without a lookup, so this step never breaks out; id still holds
      // R.id.imageview1 here until the next step overwrites it.
      LinearLayout linear2 = (LinearLayout) rootView;

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, imagerare, imageview1, linear2, textview5);
    }
    // With both images found and textview5 absent, id is R.id.textview5 and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
