/*
 * Turns the dialogupdate layout into typed references, with a MaterialCardView as root. The
 * inflate overloads build the tree and pass the root to bind. bind checks each required child in
 * order and either returns a complete binding or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogupdateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final MaterialButton btnubdate;

  /**
   * The root card itself, the same object getRoot returns; bind sets it by a cast, not a lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private DialogupdateBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout bg,
      @NonNull MaterialButton btnubdate, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageview1, @NonNull LinearLayout linear1, @NonNull TextView t1,
      @NonNull TextView t2) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnubdate = btnubdate;
    this.cardView = cardView;
    this.imageview1 = imageview1;
    this.linear1 = linear1;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below does the attaching, so attachToParent true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialogupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogupdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnubdate;
      MaterialButton btnubdate = ViewBindings.findChildViewById(rootView, id);
      if (btnubdate == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type fails with ClassCastException
      // only after bg and btnubdate were found and before imageview1 is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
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

      return new DialogupdateBinding((MaterialCardView) rootView, bg, btnubdate, cardView, imageview1,
          linear1, t1, t2);
    }
    // Only a break reaches here, so id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
