/*
 * Binds the activity_dradefen layout to its seven required child views: a navigation LinearLayout,
 * a toolbar, an app bar, bottom navigation, a fragment container and two images. Its root also
 * serves as the Drawer field. inflate creates the view tree and delegates to bind, which fetches
 * the children in a fixed order and throws naming the first one that is missing.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galmezo.dradefen.R;

/**
 * Binding for activity_dradefen, whose root is a DrawerLayout. Views are looked up once, and
 * building the binding fails on the first required view that is absent.
 */
public final class ActivityDradefenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up an id; no
   * missing-view check covers it.
   */
  @NonNull
  public final DrawerLayout Drawer;

  @NonNull
  public final LinearLayout NavView;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imagerare;

  @NonNull
  public final ImageView imageview1;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private ActivityDradefenBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout Drawer,
      @NonNull LinearLayout NavView, @NonNull Toolbar Toolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imagerare, @NonNull ImageView imageview1) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.NavView = NavView;
    this.Toolbar = Toolbar;
    this.appBarLayout = appBarLayout;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.imagerare = imagerare;
    this.imageview1 = imageview1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDradefenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDradefenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes root the inflated DrawerLayout itself rather than
    // the parent. Attachment, when asked for, is done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dradefen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDradefenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as the drawer directly. If the layout root is not a DrawerLayout, this
      // cast throws ClassCastException before any child lookup runs.
      DrawerLayout Drawer = (DrawerLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found. Ids after the failing one are never checked.
      id = R.id.NavView;
      LinearLayout NavView = ViewBindings.findChildViewById(rootView, id);
      if (NavView == null) {
        break missingId;
      }

      id = R.id.Toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imagerare;
      ImageView imagerare = ViewBindings.findChildViewById(rootView, id);
      if (imagerare == null) {
        break missingId;
      }

      id = R.id.imageview_1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      return new ActivityDradefenBinding((DrawerLayout) rootView, Drawer, NavView, Toolbar,
          appBarLayout, bottomNav, fragmentContainer, imagerare, imageview1);
    }
    // Reached only through a break. id then holds the last value assigned, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
