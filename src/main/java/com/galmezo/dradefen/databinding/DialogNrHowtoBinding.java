/*
 * Wraps the dialog_nr_howto layout, whose root is a MaterialCardView holding the two
 * MaterialButton views btnHowtoContinue and btnHowtoTutorial. Either inflate overload creates the
 * layout and passes its root to bind. bind fetches both buttons by ID and returns a binding only
 * if both exist; otherwise it throws, naming the missing ID.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogNrHowtoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnHowtoContinue;

  @NonNull
  public final MaterialButton btnHowtoTutorial;

  private DialogNrHowtoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnHowtoContinue, @NonNull MaterialButton btnHowtoTutorial) {
    this.rootView = rootView;
    this.btnHowtoContinue = btnHowtoContinue;
    this.btnHowtoTutorial = btnHowtoTutorial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNrHowtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNrHowtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root stays the card itself. Attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nr_howto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNrHowtoBinding bind(@NonNull View rootView) {
    int id;
    // btnHowtoContinue is checked before btnHowtoTutorial, so when neither is present the message
    // names btnHowtoContinue.
    missingId: {
      id = R.id.btnHowtoContinue;
      MaterialButton btnHowtoContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnHowtoContinue == null) {
        break missingId;
      }

      id = R.id.btnHowtoTutorial;
      MaterialButton btnHowtoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnHowtoTutorial == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new DialogNrHowtoBinding((MaterialCardView) rootView, btnHowtoContinue,
          btnHowtoTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
