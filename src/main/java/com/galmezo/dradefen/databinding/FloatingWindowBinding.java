/*
 * Binds the floating_window layout, rooted at a RelativeLayout and holding nine required children:
 * two nested RelativeLayouts, a reset button, two image views, a seek bar and three text views.
 * inflate builds the tree and passes the root to bind, which finds each child by ID. bind either
 * returns one holder with every field set or throws for the first ID it could not find.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

/**
 * The binding keeps no state beyond these final view references, so values such as the seek bar
 * position live only in the views themselves.
 */
public final class FloatingWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RLayout;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout miRLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView tvDeviceHeight;

  @NonNull
  public final TextView tvDeviceWidth;

  @NonNull
  public final TextView tvx;

  private FloatingWindowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RLayout,
      @NonNull Button btnReset, @NonNull ImageView closeIcon, @NonNull RelativeLayout miRLayout,
      @NonNull SeekBar seekBar, @NonNull ImageView toggleIcon, @NonNull TextView tvDeviceHeight,
      @NonNull TextView tvDeviceWidth, @NonNull TextView tvx) {
    this.rootView = rootView;
    this.RLayout = RLayout;
    this.btnReset = btnReset;
    this.closeIcon = closeIcon;
    this.miRLayout = miRLayout;
    this.seekBar = seekBar;
    this.toggleIcon = toggleIcon;
    this.tvDeviceHeight = tvDeviceHeight;
    this.tvDeviceWidth = tvDeviceWidth;
    this.tvx = tvx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot to a
    // container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout parameters to the inflated root; attaching waits
    // for the attachToParent check, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order RLayout, btnReset, closeIcon, miRLayout, seekBar,
    // toggleIcon, tvDeviceHeight, tvDeviceWidth, tvx. Because the block exits at the first null, a
    // layout missing both closeIcon and tvx reports only closeIcon.
    missingId: {
      id = R.id.RLayout;
      RelativeLayout RLayout = ViewBindings.findChildViewById(rootView, id);
      if (RLayout == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceHeight;
      TextView tvDeviceHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHeight == null) {
        break missingId;
      }

      id = R.id.tvDeviceWidth;
      TextView tvDeviceWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWidth == null) {
        break missingId;
      }

      id = R.id.tvx;
      TextView tvx = ViewBindings.findChildViewById(rootView, id);
      if (tvx == null) {
        break missingId;
      }

      // Reaching this return means all nine searches produced views; the root is cast to
      // RelativeLayout, which fails with a ClassCastException if the layout root has another type.
      return new FloatingWindowBinding((RelativeLayout) rootView, RLayout, btnReset, closeIcon,
          miRLayout, seekBar, toggleIcon, tvDeviceHeight, tvDeviceWidth, tvx);
    }
    // The numeric ID is mapped back to its resource name, so the NullPointerException message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
