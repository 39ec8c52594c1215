/*
 * Binds the vipadv layout, a LinearLayout root with three required SwitchCompat children: chipfev,
 * chipfp10 and chipfw. inflate creates the tree and passes it to bind, which looks up each switch
 * by ID and builds the binding only once all three are found.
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

public final class VipadvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chipfev;

  @NonNull
  public final SwitchCompat chipfp10;

  @NonNull
  public final SwitchCompat chipfw;

  private VipadvBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat chipfev,
      @NonNull SwitchCompat chipfp10, @NonNull SwitchCompat chipfw) {
    this.rootView = rootView;
    this.chipfev = chipfev;
    this.chipfp10 = chipfp10;
    this.chipfw = chipfw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipadvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipadvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.vipadv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipadvBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chipfev;
      // A view with this ID that is not a SwitchCompat causes a ClassCastException at this
      // assignment instead of the missing-view error.
      SwitchCompat chipfev = ViewBindings.findChildViewById(rootView, id);
      if (chipfev == null) {
        break missingId;
      }

      id = R.id.chipfp10;
      SwitchCompat chipfp10 = ViewBindings.findChildViewById(rootView, id);
      if (chipfp10 == null) {
        break missingId;
      }

      id = R.id.chipfw;
      SwitchCompat chipfw = ViewBindings.findChildViewById(rootView, id);
      if (chipfw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails only after all
      // three lookups succeed.
      return new VipadvBinding((LinearLayout) rootView, chipfev, chipfp10, chipfw);
    }
    // With chipfev found and chipfp10 absent, id equals R.id.chipfp10, and that name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
