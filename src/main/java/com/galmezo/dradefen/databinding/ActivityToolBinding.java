/*
 * Binds the activity_tool layout, whose root is a DrawerLayout, to typed fields: a
 * CoordinatorLayout, a LinearLayout navigation panel, two CuteButtons, two more LinearLayouts and
 * a FrameLayout for a native ad. inflate inflates the layout and passes it to bind, which resolves
 * each child id in order and throws on the first one it cannot find. The Drawer field and the
 * private root refer to the same view, because the root itself is the drawer.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;
import com.rejowan.cutebutton.CuteButton;

public final class ActivityToolBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout Coordinator;

  /**
   * The same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final DrawerLayout Drawer;

  @NonNull
  public final LinearLayout NavView;

  @NonNull
  public final CuteButton btnDeactivate;

  @NonNull
  public final CuteButton btnStartGfx;

  @NonNull
  public final LinearLayout linear18;

  @NonNull
  public final LinearLayout linear50;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * Parameters keep the underscored layout id names while the fields use capitalised names.
   * _drawer is always the root passed a second time.
   */
  private ActivityToolBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout _coordinator, @NonNull DrawerLayout _drawer,
      @NonNull LinearLayout _nav_view, @NonNull CuteButton btnDeactivate,
      @NonNull CuteButton btnStartGfx, @NonNull LinearLayout linear18,
      @NonNull LinearLayout linear50, @NonNull FrameLayout native_ad_layout) {
    this.rootView = rootView;
    this.Coordinator = _coordinator;
    this.Drawer = _drawer;
    this.NavView = _nav_view;
    this.btnDeactivate = btnDeactivate;
    this.btnStartGfx = btnStartGfx;
    this.linear18 = linear18;
    this.linear50 = linear50;
    this.nativeAdLayout = native_ad_layout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id._coordinator;
      CoordinatorLayout _coordinator = ViewBindings.findChildViewById(rootView, id);
      if (_coordinator == null) {
        break missingId;
      }

      // The drawer is the root itself, which findChildViewById never returns because it searches
      // only below the root. So it is taken by a direct cast, not a lookup. A root that is not a
      // DrawerLayout throws ClassCastException here, before any later id is checked.
      DrawerLayout _drawer = (DrawerLayout) rootView;

      id = R.id._nav_view;
      LinearLayout _nav_view = ViewBindings.findChildViewById(rootView, id);
      if (_nav_view == null) {
        break missingId;
      }

      id = R.id.btnDeactivate;
      CuteButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btnStartGfx;
      CuteButton btnStartGfx = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGfx == null) {
        break missingId;
      }

      id = R.id.linear18;
      LinearLayout linear18 = ViewBindings.findChildViewById(rootView, id);
      if (linear18 == null) {
        break missingId;
      }

      id = R.id.linear50;
      LinearLayout linear50 = ViewBindings.findChildViewById(rootView, id);
      if (linear50 == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout native_ad_layout = ViewBindings.findChildViewById(rootView, id);
      if (native_ad_layout == null) {
        break missingId;
      }

      return new ActivityToolBinding((DrawerLayout) rootView, _coordinator, _drawer, _nav_view,
          btnDeactivate, btnStartGfx, linear18, linear50, native_ad_layout);
    }
    // id holds whichever of the seven looked-up ids failed. The drawer can never be reported
    // missing, since it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
