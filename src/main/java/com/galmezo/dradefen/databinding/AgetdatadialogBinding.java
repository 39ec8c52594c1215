/*
 * Binds the agetdatadialog layout, a LinearLayout root containing a nested LinearLayout, a Button
 * and two TextViews. inflate passes the inflated root to bind, which looks up the four children in
 * order and throws naming the first id it does not find.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class AgetdatadialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Receives only views that bind has already null-checked, so each public field is non-null.
   */
  private AgetdatadialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull Button btn, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn = btn;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgetdatadialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgetdatadialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.agetdatadialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgetdatadialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out leaves id set to the failed lookup. If t1 is absent, for example, the throw
    // reports the t1 id after bg and btn were found.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      // The unchecked cast requires a LinearLayout root; bind on a view of another type throws
      // ClassCastException.
      return new AgetdatadialogBinding((LinearLayout) rootView, bg, btn, t1, t2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
