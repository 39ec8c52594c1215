/*
 * Holds direct references to the views of the activity_change_language layout: eight CardViews,
 * four ImageViews and eight TextViews under a LinearLayout root. Callers get an instance in one of
 * two ways: from inflate, which builds the layout and hands its root to bind, or from bind with a
 * root view they already have. bind looks up each view once, in a fixed order. It builds the
 * object only when all twenty are found, and otherwise throws naming the first missing id. All
 * fields are final, so a binding never changes which views it points at.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts it to LinearLayout and never looks it up by
   * id, so no missing-view check covers it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each card, image and text field is assigned only from bind after a non-null check, so each
   * holds a view that existed in the tree when the binding was built.
   */
  @NonNull
  public final CardView cardviewArabic;

  @NonNull
  public final CardView cardviewBurmese;

  @NonNull
  public final CardView cardviewEnglish;

  @NonNull
  public final CardView cardviewHindi;

  @NonNull
  public final CardView cardviewIran;

  @NonNull
  public final CardView cardviewPakistan;

  @NonNull
  public final CardView cardviewRussian;

  @NonNull
  public final CardView cardviewTurky;

  @NonNull
  public final ImageView imageFlag1;

  @NonNull
  public final ImageView imageFlagBurmese;

  @NonNull
  public final ImageView imageFlagUrdu;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView textCountry1;

  @NonNull
  public final TextView textCountryArabic;

  @NonNull
  public final TextView textCountryBurmese;

  @NonNull
  public final TextView textCountryEnglish;

  @NonNull
  public final TextView textCountryPersian;

  @NonNull
  public final TextView textCountryRussian;

  @NonNull
  public final TextView textCountryTurky;

  @NonNull
  public final TextView textCountryUrdu;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewArabic, @NonNull CardView cardviewBurmese,
      @NonNull CardView cardviewEnglish, @NonNull CardView cardviewHindi,
      @NonNull CardView cardviewIran, @NonNull CardView cardviewPakistan,
      @NonNull CardView cardviewRussian, @NonNull CardView cardviewTurky,
      @NonNull ImageView imageFlag1, @NonNull ImageView imageFlagBurmese,
      @NonNull ImageView imageFlagUrdu, @NonNull ImageView imageview1, @NonNull TextView textCountry1,
      @NonNull TextView textCountryArabic, @NonNull TextView textCountryBurmese,
      @NonNull TextView textCountryEnglish, @NonNull TextView textCountryPersian,
      @NonNull TextView textCountryRussian, @NonNull TextView textCountryTurky,
      @NonNull TextView textCountryUrdu) {
    this.rootView = rootView;
    this.cardviewArabic = cardviewArabic;
    this.cardviewBurmese = cardviewBurmese;
    this.cardviewEnglish = cardviewEnglish;
    this.cardviewHindi = cardviewHindi;
    this.cardviewIran = cardviewIran;
    this.cardviewPakistan = cardviewPakistan;
    this.cardviewRussian = cardviewRussian;
    this.cardviewTurky = cardviewTurky;
    this.imageFlag1 = imageFlag1;
    this.imageFlagBurmese = imageFlagBurmese;
    this.imageFlagUrdu = imageFlagUrdu;
    this.imageview1 = imageview1;
    this.textCountry1 = textCountry1;
    this.textCountryArabic = textCountryArabic;
    this.textCountryBurmese = textCountryBurmese;
    this.textCountryEnglish = textCountryEnglish;
    this.textCountryPersian = textCountryPersian;
    this.textCountryRussian = textCountryRussian;
    this.textCountryTurky = textCountryTurky;
    this.textCountryUrdu = textCountryUrdu;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value the inflated root. With
    // true, LayoutInflater would return the parent, and bind would then search the wrong view; the
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids. If the root is not a LinearLayout, the
   * final cast throws ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null stops the search. For example, if both
      // cardview_Burmese and text_CountryUrdu are absent, the error names cardview_Burmese and the
      // later ids are never checked.
      id = R.id.cardview_Arabic;
      CardView cardviewArabic = ViewBindings.findChildViewById(rootView, id);
      if (cardviewArabic == null) {
        break missingId;
      }

      id = R.id.cardview_Burmese;
      CardView cardviewBurmese = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBurmese == null) {
        break missingId;
      }

      id = R.id.cardview_English;
      CardView cardviewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEnglish == null) {
        break missingId;
      }

      id = R.id.cardview_Hindi;
      CardView cardviewHindi = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHindi == null) {
        break missingId;
      }

      id = R.id.cardview_Iran;
      CardView cardviewIran = ViewBindings.findChildViewById(rootView, id);
      if (cardviewIran == null) {
        break missingId;
      }

      id = R.id.cardview_Pakistan;
      CardView cardviewPakistan = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPakistan == null) {
        break missingId;
      }

      id = R.id.cardview_Russian;
      CardView cardviewRussian = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRussian == null) {
        break missingId;
      }

      id = R.id.cardview_Turky;
      CardView cardviewTurky = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTurky == null) {
        break missingId;
      }

      // Each id is written into id before its lookup, so on a break id already holds the one that
      // failed rather than the previous, successful one.
      id = R.id.image_Flag_1;
      ImageView imageFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag1 == null) {
        break missingId;
      }

      id = R.id.image_FlagBurmese;
      ImageView imageFlagBurmese = ViewBindings.findChildViewById(rootView, id);
      if (imageFlagBurmese == null) {
        break missingId;
      }

      id = R.id.image_FlagUrdu;
      ImageView imageFlagUrdu = ViewBindings.findChildViewById(rootView, id);
      if (imageFlagUrdu == null) {
        break missingId;
      }

      id = R.id.imageview_1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.text_Country_1;
      TextView textCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (textCountry1 == null) {
        break missingId;
      }

      id = R.id.text_CountryArabic;
      TextView textCountryArabic = ViewBindings.findChildViewById(rootView, id);
      if (textCountryArabic == null) {
        break missingId;
      }

      id = R.id.text_CountryBurmese;
      TextView textCountryBurmese = ViewBindings.findChildViewById(rootView, id);
      if (textCountryBurmese == null) {
        break missingId;
      }

      id = R.id.text_CountryEnglish;
      TextView textCountryEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textCountryEnglish == null) {
        break missingId;
      }

      id = R.id.text_CountryPersian;
      TextView textCountryPersian = ViewBindings.findChildViewById(rootView, id);
      if (textCountryPersian == null) {
        break missingId;
      }

      id = R.id.text_CountryRussian;
      TextView textCountryRussian = ViewBindings.findChildViewById(rootView, id);
      if (textCountryRussian == null) {
        break missingId;
      }

      id = R.id.text_CountryTurky;
      TextView textCountryTurky = ViewBindings.findChildViewById(rootView, id);
      if (textCountryTurky == null) {
        break missingId;
      }

      id = R.id.text_CountryUrdu;
      TextView textCountryUrdu = ViewBindings.findChildViewById(rootView, id);
      if (textCountryUrdu == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast of rootView throws
      // ClassCastException unless the layout root is a LinearLayout.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, cardviewArabic,
          cardviewBurmese, cardviewEnglish, cardviewHindi, cardviewIran, cardviewPakistan,
          cardviewRussian, cardviewTurky, imageFlag1, imageFlagBurmese, imageFlagUrdu, imageview1,
          textCountry1, textCountryArabic, textCountryBurmese, textCountryEnglish,
          textCountryPersian, textCountryRussian, textCountryTurky, textCountryUrdu);
    }
    // getResourceName gives the package:type/name form, for example
    // "com.galmezo.dradefen:id/cardview_Hindi", which is easier to trace than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every path that
    // returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
