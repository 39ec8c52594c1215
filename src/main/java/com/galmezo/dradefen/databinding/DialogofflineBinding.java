/*
 * Turns the dialogoffline layout into typed references. Both inflate overloads build the view tree
 * from that resource and pass its root to bind. bind finds each required child by id and either
 * returns a binding holding all six or throws naming the first id it could not find. An instance
 * holds only these final references, so callers read the fields and show getRoot.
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

public final class DialogofflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Exit;

  @NonNull
  public final TextView TryAgain;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private DialogofflineBinding(@NonNull LinearLayout rootView, @NonNull TextView Exit,
      @NonNull TextView TryAgain, @NonNull LinearLayout bg, @NonNull ImageView imageview1,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.Exit = Exit;
    this.TryAgain = TryAgain;
    this.bg = bg;
    this.imageview1 = imageview1;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogofflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and addView below does the
    // attaching. Passing attachToParent true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialogoffline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogofflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so if both t1 and t2 are absent
    // the message names t1 only.
    missingId: {
      id = R.id.Exit;
      TextView Exit = ViewBindings.findChildViewById(rootView, id);
      if (Exit == null) {
        break missingId;
      }

      id = R.id.TryAgain;
      TextView TryAgain = ViewBindings.findChildViewById(rootView, id);
      if (TryAgain == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      return new DialogofflineBinding((LinearLayout) rootView, Exit, TryAgain, bg, imageview1, t1,
          t2);
    }
    // Only a break reaches this line, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
