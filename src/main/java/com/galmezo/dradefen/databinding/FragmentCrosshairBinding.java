/*
 * Wraps the inflated crosshair settings layout and exposes its child views as typed, non-null
 * fields, so callers use fields instead of repeated id lookups. The inflate methods build the view
 * tree and then pass its root to bind, which finds every required child by id and passes them all
 * to the private constructor. Instances are read-only after construction. The class only holds
 * references and sets no values, listeners or adapters on any of the views.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.crosshair.CrosshairPreviewView;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views of the one tree it was built from.
 */
public final class FragmentCrosshairBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to ScrollView, so a
   * layout whose root is another view type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnResetCrosshair;

  @NonNull
  public final RecyclerView colorRecyclerView;

  /**
   * The controls come as a SeekBar with two TextViews sharing a name prefix (offsetX, offsetY,
   * opacity, size, thickness), and each field maps one-to-one to a view id.
   */
  @NonNull
  public final SeekBar offsetXSeekBar;

  @NonNull
  public final TextView offsetXText;

  @NonNull
  public final TextView offsetXValue;

  @NonNull
  public final SeekBar offsetYSeekBar;

  @NonNull
  public final TextView offsetYText;

  @NonNull
  public final TextView offsetYValue;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final TextView opacityValue;

  /**
   * The declared type is the custom preview class, so the view with this id must be that class or
   * a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CrosshairPreviewView previewView;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final SeekBar thicknessSeekBar;

  @NonNull
  public final TextView thicknessText;

  @NonNull
  public final TextView thicknessValue;

  @NonNull
  public final MaterialButton toggleOverlayButton;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private FragmentCrosshairBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnResetCrosshair, @NonNull RecyclerView colorRecyclerView,
      @NonNull SeekBar offsetXSeekBar, @NonNull TextView offsetXText,
      @NonNull TextView offsetXValue, @NonNull SeekBar offsetYSeekBar,
      @NonNull TextView offsetYText, @NonNull TextView offsetYValue,
      @NonNull SeekBar opacitySeekBar, @NonNull TextView opacityText,
      @NonNull TextView opacityValue, @NonNull CrosshairPreviewView previewView,
      @NonNull SeekBar sizeSeekBar, @NonNull TextView sizeText, @NonNull TextView sizeValue,
      @NonNull SeekBar thicknessSeekBar, @NonNull TextView thicknessText,
      @NonNull TextView thicknessValue, @NonNull MaterialButton toggleOverlayButton,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.btnResetCrosshair = btnResetCrosshair;
    this.colorRecyclerView = colorRecyclerView;
    this.offsetXSeekBar = offsetXSeekBar;
    this.offsetXText = offsetXText;
    this.offsetXValue = offsetXValue;
    this.offsetYSeekBar = offsetYSeekBar;
    this.offsetYText = offsetYText;
    this.offsetYValue = offsetYValue;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityText = opacityText;
    this.opacityValue = opacityValue;
    this.previewView = previewView;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
    this.thicknessSeekBar = thicknessSeekBar;
    this.thicknessText = thicknessText;
    this.thicknessValue = thicknessValue;
    this.toggleOverlayButton = toggleOverlayButton;
    this.typeRecyclerView = typeRecyclerView;
  }

  /**
   * Narrows the return type to ScrollView, so callers can use scroll methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is attached nowhere and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentCrosshairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosshairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent rather than the
    // layout root when it attaches, and bind needs the ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_crosshair, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout was just inflated from the resource that holds all the ids, so bind can only fail
    // here if that layout lacks one of them.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; the lookups search the views beneath it.
   */
  @NonNull
  public static FragmentCrosshairBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts the bind.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with id still set to the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that failed;
      // for example, if only sizeText is absent, the checks stop there and the error reports the
      // sizeText id.
      id = R.id.btnResetCrosshair;
      MaterialButton btnResetCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCrosshair == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.offsetXSeekBar;
      SeekBar offsetXSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (offsetXSeekBar == null) {
        break missingId;
      }

      id = R.id.offsetXText;
      TextView offsetXText = ViewBindings.findChildViewById(rootView, id);
      if (offsetXText == null) {
        break missingId;
      }

      id = R.id.offsetXValue;
      TextView offsetXValue = ViewBindings.findChildViewById(rootView, id);
      if (offsetXValue == null) {
        break missingId;
      }

      id = R.id.offsetYSeekBar;
      SeekBar offsetYSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (offsetYSeekBar == null) {
        break missingId;
      }

      id = R.id.offsetYText;
      TextView offsetYText = ViewBindings.findChildViewById(rootView, id);
      if (offsetYText == null) {
        break missingId;
      }

      id = R.id.offsetYValue;
      TextView offsetYValue = ViewBindings.findChildViewById(rootView, id);
      if (offsetYValue == null) {
        break missingId;
      }

      id = R.id.opacitySeekBar;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.opacityText;
      TextView opacityText = ViewBindings.findChildViewById(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      id = R.id.opacityValue;
      TextView opacityValue = ViewBindings.findChildViewById(rootView, id);
      if (opacityValue == null) {
        break missingId;
      }

      id = R.id.previewView;
      CrosshairPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.thicknessSeekBar;
      SeekBar thicknessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thicknessSeekBar == null) {
        break missingId;
      }

      id = R.id.thicknessText;
      TextView thicknessText = ViewBindings.findChildViewById(rootView, id);
      if (thicknessText == null) {
        break missingId;
      }

      id = R.id.thicknessValue;
      TextView thicknessValue = ViewBindings.findChildViewById(rootView, id);
      if (thicknessValue == null) {
        break missingId;
      }

      id = R.id.toggleOverlayButton;
      MaterialButton toggleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlayButton == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups succeeded.
      return new FragmentCrosshairBinding((ScrollView) rootView, btnResetCrosshair,
          colorRecyclerView, offsetXSeekBar, offsetXText, offsetXValue, offsetYSeekBar, offsetYText,
          offsetYValue, opacitySeekBar, opacityText, opacityValue, previewView, sizeSeekBar,
          sizeText, sizeValue, thicknessSeekBar, thicknessText, thicknessValue, toggleOverlayButton,
          typeRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example a name
    // ending in id/sizeText, so the message names the view; an id unknown to the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
