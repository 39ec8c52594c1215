/*
 * Turns the dialogshizukuandsaf layout into typed references. The inflate overloads build the tree
 * from that resource and hand the root to bind. bind checks each required child in a fixed order
 * and returns a binding only when all are present, otherwise throwing with the name of the first
 * absent id. The fields are final and set once by the private constructor, so a binding's
 * references never change after bind returns.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galmezo.dradefen.R;

public final class DialogshizukuandsafBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup accessOptions;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnMaybeLater;

  @NonNull
  public final MaterialCardView cardSaf;

  @NonNull
  public final MaterialCardView cardShizuku;

  @NonNull
  public final Chip chipShizukuRecommended;

  @NonNull
  public final TextView labelSaf;

  @NonNull
  public final TextView labelShizuku;

  @NonNull
  public final MaterialRadioButton radioSaf;

  @NonNull
  public final MaterialRadioButton radioShizuku;

  /**
   * Same object as rootView and getRoot: bind fills it by casting the root itself, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private DialogshizukuandsafBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup accessOptions, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnMaybeLater, @NonNull MaterialCardView cardSaf,
      @NonNull MaterialCardView cardShizuku, @NonNull Chip chipShizukuRecommended,
      @NonNull TextView labelSaf, @NonNull TextView labelShizuku,
      @NonNull MaterialRadioButton radioSaf, @NonNull MaterialRadioButton radioShizuku,
      @NonNull LinearLayout root, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.accessOptions = accessOptions;
    this.btnContinue = btnContinue;
    this.btnMaybeLater = btnMaybeLater;
    this.cardSaf = cardSaf;
    this.cardShizuku = cardShizuku;
    this.chipShizukuRecommended = chipShizukuRecommended;
    this.labelSaf = labelSaf;
    this.labelShizuku = labelShizuku;
    this.radioSaf = radioSaf;
    this.radioShizuku = radioShizuku;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogshizukuandsafBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogshizukuandsafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the parent, when given, only supplies layout params. Attaching
    // is done by addView below, which throws a NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.dialogshizukuandsaf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogshizukuandsafBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first lookup to return null breaks out, so with both labelSaf and title absent the
    // message names labelSaf.
    missingId: {
      id = R.id.accessOptions;
      RadioGroup accessOptions = ViewBindings.findChildViewById(rootView, id);
      if (accessOptions == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMaybeLater;
      MaterialButton btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.cardSaf;
      MaterialCardView cardSaf = ViewBindings.findChildViewById(rootView, id);
      if (cardSaf == null) {
        break missingId;
      }

      id = R.id.cardShizuku;
      MaterialCardView cardShizuku = ViewBindings.findChildViewById(rootView, id);
      if (cardShizuku == null) {
        break missingId;
      }

      id = R.id.chipShizukuRecommended;
      Chip chipShizukuRecommended = ViewBindings.findChildViewById(rootView, id);
      if (chipShizukuRecommended == null) {
        break missingId;
      }

      id = R.id.labelSaf;
      TextView labelSaf = ViewBindings.findChildViewById(rootView, id);
      if (labelSaf == null) {
        break missingId;
      }

      id = R.id.labelShizuku;
      TextView labelShizuku = ViewBindings.findChildViewById(rootView, id);
      if (labelShizuku == null) {
        break missingId;
      }

      id = R.id.radioSaf;
      MaterialRadioButton radioSaf = ViewBindings.findChildViewById(rootView, id);
      if (radioSaf == null) {
        break missingId;
      }

      id = R.id.radioShizuku;
      MaterialRadioButton radioShizuku = ViewBindings.findChildViewById(rootView, id);
      if (radioShizuku == null) {
        break missingId;
      }

      // This cast does not update id, which is harmless because a cast never breaks to the throw.
      // A root that is not a LinearLayout fails here with ClassCastException, after the ten
      // lookups above have passed, instead of producing the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogshizukuandsafBinding((LinearLayout) rootView, accessOptions, btnContinue,
          btnMaybeLater, cardSaf, cardShizuku, chipShizukuRecommended, labelSaf, labelShizuku,
          radioSaf, radioShizuku, root, subtitle, title);
    }
    // getResourceName gives the package, type and entry name of the id that failed, so the message
    // is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
