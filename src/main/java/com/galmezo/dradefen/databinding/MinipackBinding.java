/*
 * Wraps the inflated minipack layout and keeps direct references to its twelve required children:
 * four LinearLayout rows, four SwitchCompat toggles and four TextView titles, in bgmi and global
 * variants for 32 and 64. Callers use inflate, which builds the view tree and hands it to bind, or
 * call bind on a tree they already have. bind resolves every child by ID before the private
 * constructor runs, so a returned binding never holds a null field. The root must be a
 * LinearLayout, because bind casts it and getRoot returns it with that type.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class MinipackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteBgmi32;

  @NonNull
  public final LinearLayout deleteBgmi64;

  @NonNull
  public final LinearLayout deleteGlobal32;

  @NonNull
  public final LinearLayout deleteGlobal64;

  @NonNull
  public final SwitchCompat switchBgmi32;

  @NonNull
  public final SwitchCompat switchBgmi64;

  @NonNull
  public final SwitchCompat switchGlobal32;

  @NonNull
  public final SwitchCompat switchGlobal64;

  @NonNull
  public final TextView titleBgmi32;

  @NonNull
  public final TextView titleBgmi64;

  @NonNull
  public final TextView titleGlobal32;

  @NonNull
  public final TextView titleGlobal64;

  private MinipackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteBgmi32,
      @NonNull LinearLayout deleteBgmi64, @NonNull LinearLayout deleteGlobal32,
      @NonNull LinearLayout deleteGlobal64, @NonNull SwitchCompat switchBgmi32,
      @NonNull SwitchCompat switchBgmi64, @NonNull SwitchCompat switchGlobal32,
      @NonNull SwitchCompat switchGlobal64, @NonNull TextView titleBgmi32,
      @NonNull TextView titleBgmi64, @NonNull TextView titleGlobal32, @NonNull TextView titleGlobal64) {
    this.rootView = rootView;
    this.deleteBgmi32 = deleteBgmi32;
    this.deleteBgmi64 = deleteBgmi64;
    this.deleteGlobal32 = deleteGlobal32;
    this.deleteGlobal64 = deleteGlobal64;
    this.switchBgmi32 = switchBgmi32;
    this.switchBgmi64 = switchBgmi64;
    this.switchGlobal32 = switchGlobal32;
    this.switchGlobal64 = switchGlobal64;
    this.titleBgmi32 = titleBgmi32;
    this.titleBgmi64 = titleBgmi64;
    this.titleGlobal32 = titleGlobal32;
    this.titleGlobal64 = titleGlobal64;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinipackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinipackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attachment is always
    // left false here and done by addView below.
    View root = inflater.inflate(R.layout.minipack, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinipackBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; if delete_global_32 is absent, the message ends with its resource name, such as
    // <package>:id/delete_global_32.
    missingId: {
      id = R.id.delete_bgmi_32;
      // The result type is inferred from the variable, so a view with this ID but another class
      // throws ClassCastException here instead of breaking out.
      LinearLayout deleteBgmi32 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBgmi32 == null) {
        break missingId;
      }

      id = R.id.delete_bgmi_64;
      LinearLayout deleteBgmi64 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBgmi64 == null) {
        break missingId;
      }

      id = R.id.delete_global_32;
      LinearLayout deleteGlobal32 = ViewBindings.findChildViewById(rootView, id);
      if (deleteGlobal32 == null) {
        break missingId;
      }

      id = R.id.delete_global_64;
      LinearLayout deleteGlobal64 = ViewBindings.findChildViewById(rootView, id);
      if (deleteGlobal64 == null) {
        break missingId;
      }

      id = R.id.switch_bgmi_32;
      SwitchCompat switchBgmi32 = ViewBindings.findChildViewById(rootView, id);
      if (switchBgmi32 == null) {
        break missingId;
      }

      id = R.id.switch_bgmi_64;
      SwitchCompat switchBgmi64 = ViewBindings.findChildViewById(rootView, id);
      if (switchBgmi64 == null) {
        break missingId;
      }

      id = R.id.switch_global_32;
      SwitchCompat switchGlobal32 = ViewBindings.findChildViewById(rootView, id);
      if (switchGlobal32 == null) {
        break missingId;
      }

      id = R.id.switch_global_64;
      SwitchCompat switchGlobal64 = ViewBindings.findChildViewById(rootView, id);
      if (switchGlobal64 == null) {
        break missingId;
      }

      id = R.id.title_bgmi_32;
      TextView titleBgmi32 = ViewBindings.findChildViewById(rootView, id);
      if (titleBgmi32 == null) {
        break missingId;
      }

      id = R.id.title_bgmi_64;
      TextView titleBgmi64 = ViewBindings.findChildViewById(rootView, id);
      if (titleBgmi64 == null) {
        break missingId;
      }

      id = R.id.title_global_32;
      TextView titleGlobal32 = ViewBindings.findChildViewById(rootView, id);
      if (titleGlobal32 == null) {
        break missingId;
      }

      id = R.id.title_global_64;
      TextView titleGlobal64 = ViewBindings.findChildViewById(rootView, id);
      if (titleGlobal64 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all twelve lookups succeeded.
      return new MinipackBinding((LinearLayout) rootView, deleteBgmi32, deleteBgmi64,
          deleteGlobal32, deleteGlobal64, switchBgmi32, switchBgmi64, switchGlobal32, switchGlobal64,
          titleBgmi32, titleBgmi64, titleGlobal32, titleGlobal64);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable name
    // and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
