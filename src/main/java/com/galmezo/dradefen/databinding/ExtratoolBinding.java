/*
 * Binds the extratool layout: inflate creates the view tree and passes its root to bind, which
 * fetches two text views, two LinearLayout containers and two SwitchCompat toggles by ID.
 * Construction either yields an object whose six child fields are all set or throws naming the
 * first absent ID, so callers need no null checks on the fields.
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

public final class ExtratoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aimfeature;

  @NonNull
  public final LinearLayout deletepotato;

  @NonNull
  public final LinearLayout deletesky;

  @NonNull
  public final SwitchCompat switchblacksky;

  @NonNull
  public final SwitchCompat switchpotatosky;

  @NonNull
  public final TextView titlepotato;

  private ExtratoolBinding(@NonNull LinearLayout rootView, @NonNull TextView aimfeature,
      @NonNull LinearLayout deletepotato, @NonNull LinearLayout deletesky,
      @NonNull SwitchCompat switchblacksky, @NonNull SwitchCompat switchpotatosky,
      @NonNull TextView titlepotato) {
    this.rootView = rootView;
    this.aimfeature = aimfeature;
    this.deletepotato = deletepotato;
    this.deletesky = deletesky;
    this.switchblacksky = switchblacksky;
    this.switchpotatosky = switchpotatosky;
    this.titlepotato = titlepotato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtratoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtratoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation; adding to it happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.extratool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtratoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order through ViewBindings.findChildViewById, which searches the
    // views beneath rootView rather than rootView itself; the first null jumps past the return to
    // the error path with id still holding that lookup's ID.
    missingId: {
      id = R.id.aimfeature;
      TextView aimfeature = ViewBindings.findChildViewById(rootView, id);
      if (aimfeature == null) {
        break missingId;
      }

      id = R.id.deletepotato;
      LinearLayout deletepotato = ViewBindings.findChildViewById(rootView, id);
      if (deletepotato == null) {
        break missingId;
      }

      id = R.id.deletesky;
      LinearLayout deletesky = ViewBindings.findChildViewById(rootView, id);
      if (deletesky == null) {
        break missingId;
      }

      id = R.id.switchblacksky;
      // The declared type is SwitchCompat, so a view with this ID that is some other class fails
      // with a ClassCastException at this assignment rather than producing null.
      SwitchCompat switchblacksky = ViewBindings.findChildViewById(rootView, id);
      if (switchblacksky == null) {
        break missingId;
      }

      id = R.id.switchpotatosky;
      SwitchCompat switchpotatosky = ViewBindings.findChildViewById(rootView, id);
      if (switchpotatosky == null) {
        break missingId;
      }

      id = R.id.titlepotato;
      TextView titlepotato = ViewBindings.findChildViewById(rootView, id);
      if (titlepotato == null) {
        break missingId;
      }

      return new ExtratoolBinding((LinearLayout) rootView, aimfeature, deletepotato, deletesky,
          switchblacksky, switchpotatosky, titlepotato);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
