/*
 * Binds the activity_main layout, a DrawerLayout root that also serves as the Drawer field. Its
 * children are navigation and toolbar views, five included game-region cards and a FrameLayout
 * container. bind walks the required ids in a fixed order. For each card it finds the included
 * root view and at once passes it to ItemGameRegionBinding.bind, so the card fields hold nested
 * bindings rather than raw views. inflate builds the tree, optionally attaches it to a parent by
 * hand, and then relies on bind, which throws naming the first missing id.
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
import com.galmezo.dradefen.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it by id.
   */
  @NonNull
  public final DrawerLayout Drawer;

  @NonNull
  public final LinearLayout NavView;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the ItemGameRegionBinding built from the view with id card_bgmi, not the view itself.
   * cardGl, cardKr, cardTw and cardVn are built the same way from their own ids.
   */
  @NonNull
  public final ItemGameRegionBinding cardBgmi;

  @NonNull
  public final ItemGameRegionBinding cardGl;

  @NonNull
  public final ItemGameRegionBinding cardKr;

  @NonNull
  public final ItemGameRegionBinding cardTw;

  @NonNull
  public final ItemGameRegionBinding cardVn;

  @NonNull
  public final ImageView imagerare;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final FrameLayout nativeAdContainer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout Drawer,
      @NonNull LinearLayout NavView, @NonNull Toolbar Toolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ItemGameRegionBinding cardBgmi, @NonNull ItemGameRegionBinding cardGl,
      @NonNull ItemGameRegionBinding cardKr, @NonNull ItemGameRegionBinding cardTw,
      @NonNull ItemGameRegionBinding cardVn, @NonNull ImageView imagerare,
      @NonNull ImageView imageview1, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.NavView = NavView;
    this.Toolbar = Toolbar;
    this.appBarLayout = appBarLayout;
    this.cardBgmi = cardBgmi;
    this.cardGl = cardGl;
    this.cardKr = cardKr;
    this.cardTw = cardTw;
    this.cardVn = cardVn;
    this.imagerare = imagerare;
    this.imageview1 = imageview1;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the DrawerLayout itself. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the layout root is not a DrawerLayout, this cast throws ClassCastException before any
      // lookup, and no id check applies to it.
      DrawerLayout Drawer = (DrawerLayout) rootView;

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

      id = R.id.card_bgmi;
      // Found as a plain View because only its presence is checked here; the typed wrapper comes
      // from the ItemGameRegionBinding.bind call that follows.
      View cardBgmi = ViewBindings.findChildViewById(rootView, id);
      if (cardBgmi == null) {
        break missingId;
      }
      // Runs before card_gl is looked up, so this nested binding is built even when a later lookup
      // fails and bind ends by throwing.
      ItemGameRegionBinding binding_cardBgmi = ItemGameRegionBinding.bind(cardBgmi);

      id = R.id.card_gl;
      View cardGl = ViewBindings.findChildViewById(rootView, id);
      if (cardGl == null) {
        break missingId;
      }
      ItemGameRegionBinding binding_cardGl = ItemGameRegionBinding.bind(cardGl);

      id = R.id.card_kr;
      View cardKr = ViewBindings.findChildViewById(rootView, id);
      if (cardKr == null) {
        break missingId;
      }
      ItemGameRegionBinding binding_cardKr = ItemGameRegionBinding.bind(cardKr);

      id = R.id.card_tw;
      View cardTw = ViewBindings.findChildViewById(rootView, id);
      if (cardTw == null) {
        break missingId;
      }
      ItemGameRegionBinding binding_cardTw = ItemGameRegionBinding.bind(cardTw);

      id = R.id.card_vn;
      View cardVn = ViewBindings.findChildViewById(rootView, id);
      if (cardVn == null) {
        break missingId;
      }
      ItemGameRegionBinding binding_cardVn = ItemGameRegionBinding.bind(cardVn);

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

      // Last lookup, so this id appears in the error only if every earlier view, including all
      // five cards, was found.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The five card arguments are the
      // nested bindings, not the raw views found above.
      return new ActivityMainBinding((DrawerLayout) rootView, Drawer, NavView, Toolbar, appBarLayout,
          binding_cardBgmi, binding_cardGl, binding_cardKr, binding_cardTw, binding_cardVn,
          imagerare, imageview1, nativeAdContainer);
    }
    // id holds the last value assigned before the break, so the message names exactly the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
