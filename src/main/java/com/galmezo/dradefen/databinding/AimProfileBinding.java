/*
 * Wraps the inflated aim_profile layout so callers reach its toggle group, copy button, scroll
 * container, profile buttons and value text views through typed final fields instead of repeated
 * findViewById calls. Control enters through inflate, which inflates R.layout.aim_profile and
 * hands the root to bind, or directly through bind when a view tree already exists. bind resolves
 * all thirty-two child views and passes them to the private constructor only if every lookup
 * succeeds, so a constructed binding never holds a null view. A missing child aborts binding with
 * a NullPointerException naming that child's resource.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galmezo.dradefen.R;

/**
 * Implements ViewBinding so generic code can accept any binding and call getRoot; every view field
 * is public final and assigned once in the constructor, so the references cannot be swapped after
 * binding.
 */
public final class AimProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup aimProfileGroup;

  @NonNull
  public final Button btnCopyAll;

  @NonNull
  public final LinearLayout cardValues;

  @NonNull
  public final HorizontalScrollView fpsScroll;

  @NonNull
  public final LinearLayout linear63;

  @NonNull
  public final LinearLayout linear64;

  @NonNull
  public final MaterialButton profileFlick;

  @NonNull
  public final MaterialButton profileHeadshot;

  @NonNull
  public final MaterialButton profileLaser;

  @NonNull
  public final MaterialButton profileProHeadshot;

  @NonNull
  public final MaterialButton profileQuickHeadshot;

  @NonNull
  public final MaterialButton profileSniper;

  @NonNull
  public final TextView titleAds;

  @NonNull
  public final TextView titleCamera;

  @NonNull
  public final TextView titleFreeLook;

  @NonNull
  public final TextView txtAds2x;

  @NonNull
  public final TextView txtAds3x;

  @NonNull
  public final TextView txtAds4x;

  @NonNull
  public final TextView txtAds6x;

  @NonNull
  public final TextView txtAds8x;

  @NonNull
  public final TextView txtAdsRedDot;

  @NonNull
  public final TextView txtFppNoScope;

  @NonNull
  public final TextView txtFreeLookFpp;

  @NonNull
  public final TextView txtFreeLookParachute;

  @NonNull
  public final TextView txtFreeLookTpp;

  @NonNull
  public final TextView txtRedDotHolo;

  @NonNull
  public final TextView txtScope2x;

  @NonNull
  public final TextView txtScope3x;

  @NonNull
  public final TextView txtScope4x;

  @NonNull
  public final TextView txtScope6x;

  @NonNull
  public final TextView txtScope8x;

  @NonNull
  public final TextView txtTppNoScope;

  /**
   * Private so that bind is the only way to create a binding; it stores the arguments unchanged
   * and checks nothing, relying on bind to have rejected any null view.
   */
  private AimProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup aimProfileGroup, @NonNull Button btnCopyAll,
      @NonNull LinearLayout cardValues, @NonNull HorizontalScrollView fpsScroll,
      @NonNull LinearLayout linear63, @NonNull LinearLayout linear64,
      @NonNull MaterialButton profileFlick, @NonNull MaterialButton profileHeadshot,
      @NonNull MaterialButton profileLaser, @NonNull MaterialButton profileProHeadshot,
      @NonNull MaterialButton profileQuickHeadshot, @NonNull MaterialButton profileSniper,
      @NonNull TextView titleAds, @NonNull TextView titleCamera, @NonNull TextView titleFreeLook,
      @NonNull TextView txtAds2x, @NonNull TextView txtAds3x, @NonNull TextView txtAds4x,
      @NonNull TextView txtAds6x, @NonNull TextView txtAds8x, @NonNull TextView txtAdsRedDot,
      @NonNull TextView txtFppNoScope, @NonNull TextView txtFreeLookFpp,
      @NonNull TextView txtFreeLookParachute, @NonNull TextView txtFreeLookTpp,
      @NonNull TextView txtRedDotHolo, @NonNull TextView txtScope2x, @NonNull TextView txtScope3x,
      @NonNull TextView txtScope4x, @NonNull TextView txtScope6x, @NonNull TextView txtScope8x,
      @NonNull TextView txtTppNoScope) {
    this.rootView = rootView;
    this.aimProfileGroup = aimProfileGroup;
    this.btnCopyAll = btnCopyAll;
    this.cardValues = cardValues;
    this.fpsScroll = fpsScroll;
    this.linear63 = linear63;
    this.linear64 = linear64;
    this.profileFlick = profileFlick;
    this.profileHeadshot = profileHeadshot;
    this.profileLaser = profileLaser;
    this.profileProHeadshot = profileProHeadshot;
    this.profileQuickHeadshot = profileQuickHeadshot;
    this.profileSniper = profileSniper;
    this.titleAds = titleAds;
    this.titleCamera = titleCamera;
    this.titleFreeLook = titleFreeLook;
    this.txtAds2x = txtAds2x;
    this.txtAds3x = txtAds3x;
    this.txtAds4x = txtAds4x;
    this.txtAds6x = txtAds6x;
    this.txtAds8x = txtAds8x;
    this.txtAdsRedDot = txtAdsRedDot;
    this.txtFppNoScope = txtFppNoScope;
    this.txtFreeLookFpp = txtFreeLookFpp;
    this.txtFreeLookParachute = txtFreeLookParachute;
    this.txtFreeLookTpp = txtFreeLookTpp;
    this.txtRedDotHolo = txtRedDotHolo;
    this.txtScope2x = txtScope2x;
    this.txtScope3x = txtScope3x;
    this.txtScope4x = txtScope4x;
    this.txtScope6x = txtScope6x;
    this.txtScope8x = txtScope8x;
    this.txtTppNoScope = txtTppNoScope;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which holds because bind
   * casts the root to LinearLayout before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater creates no layout
   * parameters for the root, so the caller supplies them when adding it to a container.
   */
  @NonNull
  public static AimProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AimProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only serves to build the root's
    // layout parameters and inflate returns the layout root instead of the parent; attachment is
    // done separately by addView.
    View root = inflater.inflate(R.layout.aim_profile, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout containing every
   * required ID; the lookups accept any View, so a different root type only fails at the final
   * cast.
   */
  @NonNull
  public static AimProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break skips the remaining lookups and the return, landing at the error path below with
    // id still holding the ID that failed. Example: if btn_copy_all is absent, aim_profile_group
    // is found, id becomes R.id.btn_copy_all, the null check breaks, and the message reads Missing
    // required view with ID: <package>:id/btn_copy_all.
    missingId: {
      id = R.id.aim_profile_group;
      // findChildViewById searches below rootView, so the order of these lookups decides only
      // which missing ID gets reported, not which views are found.
      MaterialButtonToggleGroup aimProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (aimProfileGroup == null) {
        break missingId;
      }

      id = R.id.btn_copy_all;
      Button btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.card_values;
      LinearLayout cardValues = ViewBindings.findChildViewById(rootView, id);
      if (cardValues == null) {
        break missingId;
      }

      id = R.id.fps_scroll;
      HorizontalScrollView fpsScroll = ViewBindings.findChildViewById(rootView, id);
      if (fpsScroll == null) {
        break missingId;
      }

      id = R.id.linear63;
      LinearLayout linear63 = ViewBindings.findChildViewById(rootView, id);
      if (linear63 == null) {
        break missingId;
      }

      id = R.id.linear64;
      LinearLayout linear64 = ViewBindings.findChildViewById(rootView, id);
      if (linear64 == null) {
        break missingId;
      }

      id = R.id.profile_flick;
      MaterialButton profileFlick = ViewBindings.findChildViewById(rootView, id);
      if (profileFlick == null) {
        break missingId;
      }

      id = R.id.profile_headshot;
      MaterialButton profileHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (profileHeadshot == null) {
        break missingId;
      }

      id = R.id.profile_laser;
      MaterialButton profileLaser = ViewBindings.findChildViewById(rootView, id);
      if (profileLaser == null) {
        break missingId;
      }

      id = R.id.profile_ProHeadshot;
      MaterialButton profileProHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (profileProHeadshot == null) {
        break missingId;
      }

      id = R.id.profile_QuickHeadshot;
      MaterialButton profileQuickHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (profileQuickHeadshot == null) {
        break missingId;
      }

      id = R.id.profile_sniper;
      MaterialButton profileSniper = ViewBindings.findChildViewById(rootView, id);
      if (profileSniper == null) {
        break missingId;
      }

      id = R.id.title_ads;
      TextView titleAds = ViewBindings.findChildViewById(rootView, id);
      if (titleAds == null) {
        break missingId;
      }

      id = R.id.title_camera;
      TextView titleCamera = ViewBindings.findChildViewById(rootView, id);
      if (titleCamera == null) {
        break missingId;
      }

      id = R.id.title_free_look;
      TextView titleFreeLook = ViewBindings.findChildViewById(rootView, id);
      if (titleFreeLook == null) {
        break missingId;
      }

      // The ADS, scope, free-look and no-scope text views are resolved the same way; removing any
      // of these IDs from the layout makes every bind call throw, while a new layout view without
      // a lookup here simply stays unbound.
      id = R.id.txt_ads_2x;
      TextView txtAds2x = ViewBindings.findChildViewById(rootView, id);
      if (txtAds2x == null) {
        break missingId;
      }

      id = R.id.txt_ads_3x;
      TextView txtAds3x = ViewBindings.findChildViewById(rootView, id);
      if (txtAds3x == null) {
        break missingId;
      }

      id = R.id.txt_ads_4x;
      TextView txtAds4x = ViewBindings.findChildViewById(rootView, id);
      if (txtAds4x == null) {
        break missingId;
      }

      id = R.id.txt_ads_6x;
      TextView txtAds6x = ViewBindings.findChildViewById(rootView, id);
      if (txtAds6x == null) {
        break missingId;
      }

      id = R.id.txt_ads_8x;
      TextView txtAds8x = ViewBindings.findChildViewById(rootView, id);
      if (txtAds8x == null) {
        break missingId;
      }

      id = R.id.txt_ads_red_dot;
      TextView txtAdsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsRedDot == null) {
        break missingId;
      }

      id = R.id.txt_fpp_no_scope;
      TextView txtFppNoScope = ViewBindings.findChildViewById(rootView, id);
      if (txtFppNoScope == null) {
        break missingId;
      }

      id = R.id.txt_free_look_fpp;
      TextView txtFreeLookFpp = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeLookFpp == null) {
        break missingId;
      }

      id = R.id.txt_free_look_parachute;
      TextView txtFreeLookParachute = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeLookParachute == null) {
        break missingId;
      }

      id = R.id.txt_free_look_tpp;
      TextView txtFreeLookTpp = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeLookTpp == null) {
        break missingId;
      }

      id = R.id.txt_red_dot_holo;
      TextView txtRedDotHolo = ViewBindings.findChildViewById(rootView, id);
      if (txtRedDotHolo == null) {
        break missingId;
      }

      id = R.id.txt_scope_2x;
      TextView txtScope2x = ViewBindings.findChildViewById(rootView, id);
      if (txtScope2x == null) {
        break missingId;
      }

      id = R.id.txt_scope_3x;
      TextView txtScope3x = ViewBindings.findChildViewById(rootView, id);
      if (txtScope3x == null) {
        break missingId;
      }

      id = R.id.txt_scope_4x;
      TextView txtScope4x = ViewBindings.findChildViewById(rootView, id);
      if (txtScope4x == null) {
        break missingId;
      }

      id = R.id.txt_scope_6x;
      TextView txtScope6x = ViewBindings.findChildViewById(rootView, id);
      if (txtScope6x == null) {
        break missingId;
      }

      id = R.id.txt_scope_8x;
      TextView txtScope8x = ViewBindings.findChildViewById(rootView, id);
      if (txtScope8x == null) {
        break missingId;
      }

      id = R.id.txt_tpp_no_scope;
      TextView txtTppNoScope = ViewBindings.findChildViewById(rootView, id);
      if (txtTppNoScope == null) {
        break missingId;
      }

      // Reached only when no check broke out; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AimProfileBinding((LinearLayout) rootView, aimProfileGroup, btnCopyAll, cardValues,
          fpsScroll, linear63, linear64, profileFlick, profileHeadshot, profileLaser,
          profileProHeadshot, profileQuickHeadshot, profileSniper, titleAds, titleCamera,
          titleFreeLook, txtAds2x, txtAds3x, txtAds4x, txtAds6x, txtAds8x, txtAdsRedDot,
          txtFppNoScope, txtFreeLookFpp, txtFreeLookParachute, txtFreeLookTpp, txtRedDotHolo,
          txtScope2x, txtScope3x, txtScope4x, txtScope6x, txtScope8x, txtTppNoScope);
    }
    // Runs only after a break; getResourceName turns the int ID into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers treat the results of bind and inflate as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
