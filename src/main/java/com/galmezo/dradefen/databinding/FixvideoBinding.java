/*
 * Wraps the fixvideo layout, whose root and three child containers are LinearLayouts alongside
 * four text views. inflate builds the tree and delegates to bind, which resolves all seven
 * children by ID and throws on the first missing one, so a returned instance has every field
 * non-null.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

/**
 * Each child field is public and final, assigned once by the private constructor, so the view
 * references cannot be swapped after bind returns.
 */
public final class FixvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout b1;

  @NonNull
  public final LinearLayout b2;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  private FixvideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b1,
      @NonNull LinearLayout b2, @NonNull LinearLayout bg, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView tt1, @NonNull TextView tt2) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.bg = bg;
    this.t1 = t1;
    this.t2 = t2;
    this.tt1 = tt1;
    this.tt2 = tt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent and gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fixvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seven lookups in the order b1, b2, bg, t1, t2, tt1, tt2, a layout lacking both t2 and
    // tt1 produces an exception naming t2, since id is overwritten only just before each search.
    missingId: {
      id = R.id.b1;
      LinearLayout b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      LinearLayout b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = ViewBindings.findChildViewById(rootView, id);
      if (tt2 == null) {
        break missingId;
      }

      return new FixvideoBinding((LinearLayout) rootView, b1, b2, bg, t1, t2, tt1, tt2);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
