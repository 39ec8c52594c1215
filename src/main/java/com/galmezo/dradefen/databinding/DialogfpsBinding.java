/*
 * Binds a dialog layout rooted in a ScrollView to ten typed fields: one ImageView, three
 * LinearLayouts, three MaterialButtons and three TextViews. Callers obtain an instance through
 * inflate or bind. inflate only creates the tree and passes its root to bind, which checks all ten
 * children in declaration order. bind either returns an instance with every field set or throws,
 * naming the first missing id. Nothing here sets listeners or text; callers do that through the
 * public final fields.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;

public final class DialogfpsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a plain ImageView, so it responds to taps only if a caller sets a listener on it.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * btnfps, btngame and btns are typed as LinearLayout, not as buttons, so only ViewGroup and View
   * methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout btnfps;

  @NonNull
  public final LinearLayout btngame;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final MaterialButton btntlink;

  @NonNull
  public final MaterialButton rungame;

  /**
   * step1Circle has no matching button field, unlike step2Circle, which is paired with step2Btn.
   */
  @NonNull
  public final TextView step1Circle;

  @NonNull
  public final MaterialButton step2Btn;

  @NonNull
  public final TextView step2Circle;

  @NonNull
  public final TextView step2Subtitle;

  private DialogfpsBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnfps, @NonNull LinearLayout btngame, @NonNull LinearLayout btns,
      @NonNull MaterialButton btntlink, @NonNull MaterialButton rungame,
      @NonNull TextView step1Circle, @NonNull MaterialButton step2Btn,
      @NonNull TextView step2Circle, @NonNull TextView step2Subtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnfps = btnfps;
    this.btngame = btngame;
    this.btns = btns;
    this.btntlink = btntlink;
    this.rungame = rungame;
    this.step1Circle = step1Circle;
    this.step2Btn = step2Btn;
    this.step2Circle = step2Circle;
    this.step2Subtitle = step2Subtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root; attaching is left to the check
    // below, so this call returns the root rather than parent.
    View root = inflater.inflate(R.layout.dialogfps, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first null lookup ends the search, so the ids after it are not checked at all in that
      // case.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnfps;
      LinearLayout btnfps = ViewBindings.findChildViewById(rootView, id);
      if (btnfps == null) {
        break missingId;
      }

      id = R.id.btngame;
      LinearLayout btngame = ViewBindings.findChildViewById(rootView, id);
      if (btngame == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.btntlink;
      MaterialButton btntlink = ViewBindings.findChildViewById(rootView, id);
      if (btntlink == null) {
        break missingId;
      }

      id = R.id.rungame;
      MaterialButton rungame = ViewBindings.findChildViewById(rootView, id);
      if (rungame == null) {
        break missingId;
      }

      id = R.id.step1Circle;
      TextView step1Circle = ViewBindings.findChildViewById(rootView, id);
      if (step1Circle == null) {
        break missingId;
      }

      id = R.id.step2Btn;
      MaterialButton step2Btn = ViewBindings.findChildViewById(rootView, id);
      if (step2Btn == null) {
        break missingId;
      }

      id = R.id.step2Circle;
      TextView step2Circle = ViewBindings.findChildViewById(rootView, id);
      if (step2Circle == null) {
        break missingId;
      }

      id = R.id.step2Subtitle;
      TextView step2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step2Subtitle == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's root element to be a ScrollView; a different
      // root makes this throw ClassCastException before any instance exists.
      return new DialogfpsBinding((ScrollView) rootView, btnClose, btnfps, btngame, btns, btntlink,
          rungame, step1Circle, step2Btn, step2Circle, step2Subtitle);
    }
    // With ten lookups, a layout missing both btngame and step2Btn reports only btngame, since
    // btngame is checked third and step2Btn eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
