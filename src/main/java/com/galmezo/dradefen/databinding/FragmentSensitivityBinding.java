/*
 * Binds the views of the fragment_sensitivity layout, whose root is a CoordinatorLayout, to typed
 * final fields. Both inflate overloads end in bind. bind checks nine required children in a fixed
 * order and throws on the first one that is absent, naming it by its resource name. The three gyro
 * buttons and their toggle group are held as separate fields, so callers can read the group and
 * each button without further lookups.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.tabs.TabLayout;
import com.galmezo.dradefen.R;

/**
 * Field names do not always match the ids: gyroAlways is found by R.id.gyro_always and tabLayout
 * by R.id.tab_layout, so the pairing is fixed only in bind.
 */
public final class FragmentSensitivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton gyroAlways;

  /**
   * Holds the toggle group separately from its buttons; bind requires the group and all three
   * buttons to be present.
   */
  @NonNull
  public final MaterialButtonToggleGroup gyroGroup;

  @NonNull
  public final MaterialButton gyroOff;

  @NonNull
  public final MaterialButton gyroScope;

  @NonNull
  public final LinearLayout howToUse;

  @NonNull
  public final TextView labelGyro;

  @NonNull
  public final RecyclerView rvPresets;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentSensitivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton gyroAlways,
      @NonNull MaterialButtonToggleGroup gyroGroup, @NonNull MaterialButton gyroOff,
      @NonNull MaterialButton gyroScope, @NonNull LinearLayout howToUse,
      @NonNull TextView labelGyro, @NonNull RecyclerView rvPresets, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.gyroAlways = gyroAlways;
    this.gyroGroup = gyroGroup;
    this.gyroOff = gyroOff;
    this.gyroScope = gyroScope;
    this.howToUse = howToUse;
    this.labelGyro = labelGyro;
    this.rvPresets = rvPresets;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater uses the parent only for layout params.
    // The conditional addView below does the attach, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the id of the first view not
    // found.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, so a binding
    // is built only when all nine lookups succeed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gyro_always;
      MaterialButton gyroAlways = ViewBindings.findChildViewById(rootView, id);
      if (gyroAlways == null) {
        break missingId;
      }

      id = R.id.gyro_group;
      MaterialButtonToggleGroup gyroGroup = ViewBindings.findChildViewById(rootView, id);
      if (gyroGroup == null) {
        break missingId;
      }

      id = R.id.gyro_off;
      MaterialButton gyroOff = ViewBindings.findChildViewById(rootView, id);
      if (gyroOff == null) {
        break missingId;
      }

      id = R.id.gyro_scope;
      MaterialButton gyroScope = ViewBindings.findChildViewById(rootView, id);
      if (gyroScope == null) {
        break missingId;
      }

      id = R.id.how_to_use;
      LinearLayout howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.label_gyro;
      TextView labelGyro = ViewBindings.findChildViewById(rootView, id);
      if (labelGyro == null) {
        break missingId;
      }

      id = R.id.rvPresets;
      RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvPresets == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentSensitivityBinding((CoordinatorLayout) rootView, appBarLayout, gyroAlways,
          gyroGroup, gyroOff, gyroScope, howToUse, labelGyro, rvPresets, tabLayout);
    }
    // Converts the id to its full resource name for the message. For example, a missing
    // RecyclerView gives a name ending in id/rvPresets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
