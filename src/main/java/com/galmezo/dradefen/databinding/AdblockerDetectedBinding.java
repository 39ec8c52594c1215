/*
 * Binds the adblocker_detected layout: a CardView root holding two LinearLayouts, an exit Button,
 * an ImageView and two TextViews. inflate creates the tree and passes it to bind, which checks
 * each child id in turn and builds the instance only when all are present. The cardView field is
 * the root itself, cast rather than looked up, so a missing child is the only case that throws
 * NullPointerException.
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

public final class AdblockerDetectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button btnexit;

  /**
   * Refers to the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private AdblockerDetectedBinding(@NonNull CardView rootView, @NonNull LinearLayout bg,
      @NonNull Button btnexit, @NonNull CardView cardView, @NonNull ImageView imageview1,
      @NonNull LinearLayout linear1, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnexit = btnexit;
    this.cardView = cardView;
    this.imageview1 = imageview1;
    this.linear1 = linear1;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdblockerDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdblockerDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; if attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.adblocker_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdblockerDetectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnexit;
      Button btnexit = ViewBindings.findChildViewById(rootView, id);
      if (btnexit == null) {
        break missingId;
      }

      // Sits in the layout's id order but needs no null check: the root is cast directly, because
      // findChildViewById searches only its descendants.
      CardView cardView = (CardView) rootView;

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

      // rootView is cast twice, once for cardView and once for the private root, so both fields
      // hold one object.
      return new AdblockerDetectedBinding((CardView) rootView, bg, btnexit, cardView, imageview1,
          linear1, t1, t2);
    }
    // Reached only by a break, with id set to the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
