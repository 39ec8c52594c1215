/*
 * Exposes the views of the floating_window2 layout, a RelativeLayout tree with two nested
 * RelativeLayouts, two buttons, two image views, a progress bar, a radio group, two radio buttons
 * and a text view. inflate creates the tree and bind resolves all eleven children by ID in a fixed
 * order. The first missing one aborts with an exception; otherwise a single immutable holder is
 * returned whose getRoot yields the top-level RelativeLayout.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

/**
 * Unlike the LinearLayout-rooted bindings, this one types its root and the getRoot return as
 * RelativeLayout, so callers get RelativeLayout methods without a cast.
 */
public final class FloatingWindow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RLayout;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout miRLayout;

  /**
   * The field name differs from its layout ID, progress_bar, which bind uses for the lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioAim;

  /**
   * radioAim and radioPadView115 are bound as fields separate from the group; which one is checked
   * is read from the views themselves, since this binding stores no selection.
   */
  @NonNull
  public final RadioGroup radioGroupPadView;

  @NonNull
  public final RadioButton radioPadView115;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView tvDeviceWidth;

  private FloatingWindow2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RLayout,
      @NonNull Button btnDone, @NonNull Button btnReset, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout miRLayout, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioAim, @NonNull RadioGroup radioGroupPadView,
      @NonNull RadioButton radioPadView115, @NonNull ImageView toggleIcon,
      @NonNull TextView tvDeviceWidth) {
    this.rootView = rootView;
    this.RLayout = RLayout;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.closeIcon = closeIcon;
    this.miRLayout = miRLayout;
    this.progressBar = progressBar;
    this.radioAim = radioAim;
    this.radioGroupPadView = radioGroupPadView;
    this.radioPadView115 = radioPadView115;
    this.toggleIcon = toggleIcon;
    this.tvDeviceWidth = tvDeviceWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the parent contribute layout parameters
    // without being modified; addView afterwards is the only attach, and it dereferences parent,
    // so attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.floating_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: id is set first, then the search, then a null check
    // that breaks out of this block. When control leaves the block without returning, id therefore
    // identifies the view that was absent.
    missingId: {
      id = R.id.RLayout;
      RelativeLayout RLayout = ViewBindings.findChildViewById(rootView, id);
      if (RLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.miRLayout;
      RelativeLayout miRLayout = ViewBindings.findChildViewById(rootView, id);
      if (miRLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioAim;
      RadioButton radioAim = ViewBindings.findChildViewById(rootView, id);
      if (radioAim == null) {
        break missingId;
      }

      id = R.id.radioGroupPadView;
      RadioGroup radioGroupPadView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPadView == null) {
        break missingId;
      }

      id = R.id.radioPadView115;
      RadioButton radioPadView115 = ViewBindings.findChildViewById(rootView, id);
      if (radioPadView115 == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceWidth;
      TextView tvDeviceWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWidth == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root has that type; the private constructor
      // then stores all twelve references unchanged.
      return new FloatingWindow2Binding((RelativeLayout) rootView, RLayout, btnDone, btnReset,
          closeIcon, miRLayout, progressBar, radioAim, radioGroupPadView, radioPadView115,
          toggleIcon, tvDeviceWidth);
    }
    // The resource name gives the package:type/name of the missing ID, so a missing progress bar
    // is reported under progress_bar rather than the field name progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
