/*
 * Binds the cardcorosshair layout using one child lookup plus the root itself. bind looks up
 * R.id.Crosshair below the root and throws a NullPointerException naming that ID if it is absent;
 * otherwise it passes the root twice to the constructor, once as the view returned by getRoot and
 * once as the Crosshaircard field.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class CardcorosshairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Crosshair;

  @NonNull
  public final LinearLayout Crosshaircard;

  private CardcorosshairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Crosshair,
      @NonNull LinearLayout Crosshaircard) {
    this.rootView = rootView;
    this.Crosshair = Crosshair;
    this.Crosshaircard = Crosshaircard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardcorosshairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardcorosshairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardcorosshair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardcorosshairBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, so the error is thrown directly.
    int id = R.id.Crosshair;
    LinearLayout Crosshair = ViewBindings.findChildViewById(rootView, id);
    if (Crosshair == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the card.
    LinearLayout Crosshaircard = (LinearLayout) rootView;

    // rootView and Crosshaircard end up as the same object, so changes made through either field
    // affect one view; the earlier cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new CardcorosshairBinding(Crosshaircard, Crosshair, Crosshaircard);
  }
}
