/*
 * Binds the views of the gfxsound layout to typed, final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the new view to bind.
 * bind checks each required id in turn, then either builds the binding with every view or throws,
 * naming the first absent one. The root is a FrameLayout and is also exposed as cardContainer. All
 * fields are set once in the private constructor, so a binding never holds a partial set of views.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galmezo.dradefen.R;
import com.rejowan.cutebutton.CuteButton;

public final class GfxsoundBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind also stores this same object in cardContainer, so
   * both fields refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CuteButton btnApplyCvars;

  @NonNull
  public final CuteButton btnImportus;

  @NonNull
  public final SwitchCompat btnmapsound;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final LinearLayout deletesound;

  @NonNull
  public final LinearLayout goaimf;

  @NonNull
  public final TextView labelSound;

  @NonNull
  public final TextView labelWater;

  @NonNull
  public final FrameLayout lockOverlayus;

  @NonNull
  public final MaterialButtonToggleGroup soundGroup;

  @NonNull
  public final MaterialButton soundHigh;

  @NonNull
  public final MaterialButton soundLow;

  @NonNull
  public final MaterialButton soundMedium;

  @NonNull
  public final MaterialButton soundUltra;

  @NonNull
  public final TextView titleCvars;

  @NonNull
  public final MaterialButtonToggleGroup waterGroup;

  @NonNull
  public final MaterialButton waterOff;

  @NonNull
  public final MaterialButton waterOn;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * checked non-null before it is stored.
   */
  private GfxsoundBinding(@NonNull FrameLayout rootView, @NonNull CuteButton btnApplyCvars,
      @NonNull CuteButton btnImportus, @NonNull SwitchCompat btnmapsound,
      @NonNull FrameLayout cardContainer, @NonNull LinearLayout deletesound,
      @NonNull LinearLayout goaimf, @NonNull TextView labelSound, @NonNull TextView labelWater,
      @NonNull FrameLayout lockOverlayus, @NonNull MaterialButtonToggleGroup soundGroup,
      @NonNull MaterialButton soundHigh, @NonNull MaterialButton soundLow,
      @NonNull MaterialButton soundMedium, @NonNull MaterialButton soundUltra,
      @NonNull TextView titleCvars, @NonNull MaterialButtonToggleGroup waterGroup,
      @NonNull MaterialButton waterOff, @NonNull MaterialButton waterOn) {
    this.rootView = rootView;
    this.btnApplyCvars = btnApplyCvars;
    this.btnImportus = btnImportus;
    this.btnmapsound = btnmapsound;
    this.cardContainer = cardContainer;
    this.deletesound = deletesound;
    this.goaimf = goaimf;
    this.labelSound = labelSound;
    this.labelWater = labelWater;
    this.lockOverlayus = lockOverlayus;
    this.soundGroup = soundGroup;
    this.soundHigh = soundHigh;
    this.soundLow = soundLow;
    this.soundMedium = soundMedium;
    this.soundUltra = soundUltra;
    this.titleCvars = titleCvars;
    this.waterGroup = waterGroup;
    this.waterOff = waterOff;
    this.waterOn = waterOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfxsoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfxsoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from
    // parent, while the addView below attaches the view exactly once. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.gfxsound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfxsoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in the order written and the first null stops them. For example, if btnmapsound
    // is absent, btn_apply_cvars and btnImportus were found and the fourteen later ids are never
    // searched.
    missingId: {
      id = R.id.btn_apply_cvars;
      CuteButton btnApplyCvars = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCvars == null) {
        break missingId;
      }

      id = R.id.btnImportus;
      CuteButton btnImportus = ViewBindings.findChildViewById(rootView, id);
      if (btnImportus == null) {
        break missingId;
      }

      id = R.id.btnmapsound;
      SwitchCompat btnmapsound = ViewBindings.findChildViewById(rootView, id);
      if (btnmapsound == null) {
        break missingId;
      }

      // cardContainer is the root itself rather than a child lookup, so it has no id check. A root
      // that is not a FrameLayout throws ClassCastException here, before deletesound is searched.
      FrameLayout cardContainer = (FrameLayout) rootView;

      id = R.id.deletesound;
      LinearLayout deletesound = ViewBindings.findChildViewById(rootView, id);
      if (deletesound == null) {
        break missingId;
      }

      id = R.id.goaimf;
      LinearLayout goaimf = ViewBindings.findChildViewById(rootView, id);
      if (goaimf == null) {
        break missingId;
      }

      id = R.id.label_sound;
      TextView labelSound = ViewBindings.findChildViewById(rootView, id);
      if (labelSound == null) {
        break missingId;
      }

      id = R.id.label_water;
      TextView labelWater = ViewBindings.findChildViewById(rootView, id);
      if (labelWater == null) {
        break missingId;
      }

      id = R.id.lockOverlayus;
      FrameLayout lockOverlayus = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayus == null) {
        break missingId;
      }

      id = R.id.sound_group;
      MaterialButtonToggleGroup soundGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundGroup == null) {
        break missingId;
      }

      id = R.id.sound_high;
      MaterialButton soundHigh = ViewBindings.findChildViewById(rootView, id);
      if (soundHigh == null) {
        break missingId;
      }

      id = R.id.sound_low;
      MaterialButton soundLow = ViewBindings.findChildViewById(rootView, id);
      if (soundLow == null) {
        break missingId;
      }

      id = R.id.sound_medium;
      MaterialButton soundMedium = ViewBindings.findChildViewById(rootView, id);
      if (soundMedium == null) {
        break missingId;
      }

      id = R.id.sound_ultra;
      MaterialButton soundUltra = ViewBindings.findChildViewById(rootView, id);
      if (soundUltra == null) {
        break missingId;
      }

      id = R.id.title_cvars;
      TextView titleCvars = ViewBindings.findChildViewById(rootView, id);
      if (titleCvars == null) {
        break missingId;
      }

      id = R.id.water_group;
      MaterialButtonToggleGroup waterGroup = ViewBindings.findChildViewById(rootView, id);
      if (waterGroup == null) {
        break missingId;
      }

      id = R.id.water_off;
      MaterialButton waterOff = ViewBindings.findChildViewById(rootView, id);
      if (waterOff == null) {
        break missingId;
      }

      id = R.id.water_on;
      MaterialButton waterOn = ViewBindings.findChildViewById(rootView, id);
      if (waterOn == null) {
        break missingId;
      }

      // Reached only after all 17 child lookups succeed; the root is cast again for the rootView
      // field.
      return new GfxsoundBinding((FrameLayout) rootView, btnApplyCvars, btnImportus, btnmapsound,
          cardContainer, deletesound, goaimf, labelSound, labelWater, lockOverlayus, soundGroup,
          soundHigh, soundLow, soundMedium, soundUltra, titleCvars, waterGroup, waterOff, waterOn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads. When attachToParent was true, the view has already
    // been added to parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
