/*
 * Binds the ipadview layout, whose LinearLayout root holds five SwitchCompat toggles, to final
 * fields. inflate feeds bind, which requires all five switches and otherwise throws, naming the
 * first one missing.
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

public final class IpadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chiphdg;

  @NonNull
  public final SwitchCompat chiphdrg;

  @NonNull
  public final SwitchCompat chipiphone8;

  @NonNull
  public final SwitchCompat chipsusg;

  @NonNull
  public final SwitchCompat chipultrahd;

  private IpadviewBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat chiphdg,
      @NonNull SwitchCompat chiphdrg, @NonNull SwitchCompat chipiphone8,
      @NonNull SwitchCompat chipsusg, @NonNull SwitchCompat chipultrahd) {
    this.rootView = rootView;
    this.chiphdg = chiphdg;
    this.chiphdrg = chiphdrg;
    this.chipiphone8 = chipiphone8;
    this.chipsusg = chipsusg;
    this.chipultrahd = chipultrahd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it directly.
    // Inflating against parent without attaching still gives the root layout params derived from
    // parent.
    View root = inflater.inflate(R.layout.ipadview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpadviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, if chiphdg and chiphdrg are found but chipiphone8 is not, id stays at
    // R.id.chipiphone8, chipsusg and chipultrahd are never searched, and the exception names
    // chipiphone8.
    missingId: {
      id = R.id.chiphdg;
      SwitchCompat chiphdg = ViewBindings.findChildViewById(rootView, id);
      if (chiphdg == null) {
        break missingId;
      }

      id = R.id.chiphdrg;
      SwitchCompat chiphdrg = ViewBindings.findChildViewById(rootView, id);
      if (chiphdrg == null) {
        break missingId;
      }

      id = R.id.chipiphone8;
      SwitchCompat chipiphone8 = ViewBindings.findChildViewById(rootView, id);
      if (chipiphone8 == null) {
        break missingId;
      }

      id = R.id.chipsusg;
      SwitchCompat chipsusg = ViewBindings.findChildViewById(rootView, id);
      if (chipsusg == null) {
        break missingId;
      }

      id = R.id.chipultrahd;
      SwitchCompat chipultrahd = ViewBindings.findChildViewById(rootView, id);
      if (chipultrahd == null) {
        break missingId;
      }

      // The root is cast only here, after every switch was found. A root of another type therefore
      // fails with ClassCastException rather than the missing-id message.
      return new IpadviewBinding((LinearLayout) rootView, chiphdg, chiphdrg, chipiphone8, chipsusg,
          chipultrahd);
    }
    // Converts the leftover id into its resource name so the exception text identifies the absent
    // switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
