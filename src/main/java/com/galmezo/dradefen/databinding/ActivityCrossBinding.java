/*
 * Holds typed references to the views of the activity_cross layout: a ScrollView root with two
 * RecyclerViews, a SeekBar and TextView pair for each of offset X, offset Y, opacity, size and
 * thickness, a CrosshairPreviewView and a toggle button. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or by calling bind on a
 * tree that is already inflated. bind looks up each child by id in a fixed order and builds the
 * object only when all fourteen are found, so every public field is non-null once an instance
 * exists. If any child is missing, bind throws and names the first missing id.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.crosshair.CrosshairPreviewView;

public final class ActivityCrossBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a ScrollView
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final SeekBar offsetXSeekBar;

  @NonNull
  public final TextView offsetXText;

  @NonNull
  public final SeekBar offsetYSeekBar;

  @NonNull
  public final TextView offsetYText;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final CrosshairPreviewView previewView;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final SeekBar thicknessSeekBar;

  @NonNull
  public final TextView thicknessText;

  @NonNull
  public final Button toggleOverlayButton;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityCrossBinding(@NonNull ScrollView rootView, @NonNull RecyclerView colorRecyclerView,
      @NonNull SeekBar offsetXSeekBar, @NonNull TextView offsetXText,
      @NonNull SeekBar offsetYSeekBar, @NonNull TextView offsetYText,
      @NonNull SeekBar opacitySeekBar, @NonNull TextView opacityText,
      @NonNull CrosshairPreviewView previewView, @NonNull SeekBar sizeSeekBar,
      @NonNull TextView sizeText, @NonNull SeekBar thicknessSeekBar,
      @NonNull TextView thicknessText, @NonNull Button toggleOverlayButton,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
    this.offsetXSeekBar = offsetXSeekBar;
    this.offsetXText = offsetXText;
    this.offsetYSeekBar = offsetYSeekBar;
    this.offsetYText = offsetYText;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityText = opacityText;
    this.previewView = previewView;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeText = sizeText;
    this.thicknessSeekBar = thicknessSeekBar;
    this.thicknessText = thicknessText;
    this.toggleOverlayButton = toggleOverlayButton;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is always false. Attaching is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A labelled block: a failed lookup breaks out past the return to the throw below. id still
    // holds the id that failed, because it is reassigned just before every lookup.
    missingId: {
      id = R.id.colorRecyclerView;
      // findChildViewById searches below the root, not the root itself, and yields null when the
      // id is absent. The result is inferred as the declared type, so a view of another class
      // under that id fails with ClassCastException instead of reaching the null check.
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

      id = R.id.toggleOverlayButton;
      Button toggleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlayButton == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive this layout's ScrollView root; any
      // other root type throws ClassCastException.
      return new ActivityCrossBinding((ScrollView) rootView, colorRecyclerView, offsetXSeekBar,
          offsetXText, offsetYSeekBar, offsetYText, opacitySeekBar, opacityText, previewView,
          sizeSeekBar, sizeText, thicknessSeekBar, thicknessText, toggleOverlayButton,
          typeRecyclerView);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing size label, for
    // example, yields "Missing required view with ID: com.galmezo.dradefen:id/sizeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
