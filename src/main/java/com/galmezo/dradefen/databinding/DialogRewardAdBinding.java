/*
 * Binds the dialog_reward_ad layout: a MaterialCardView root with btnNoThanks, btnWatchAd and the
 * text views tvRewardMessage and tvRewardTitle. inflate builds the tree and passes the root to
 * bind. bind resolves each child by ID and constructs the binding only when all four are present,
 * so callers can rely on every public field being non-null.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galmezo.dradefen.R;

public final class DialogRewardAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final TextView tvRewardMessage;

  @NonNull
  public final TextView tvRewardTitle;

  private DialogRewardAdBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnNoThanks, @NonNull MaterialButton btnWatchAd,
      @NonNull TextView tvRewardMessage, @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnWatchAd = btnWatchAd;
    this.tvRewardMessage = tvRewardMessage;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the view returned is the card and not the parent.
    // addView below attaches it when asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out before the constructor with id still set to that child's ID.
    // So the thrown message names the first missing view in the order btnNoThanks, btnWatchAd,
    // tvRewardMessage, tvRewardTitle.
    missingId: {
      id = R.id.btnNoThanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      MaterialButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.tvRewardMessage;
      TextView tvRewardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMessage == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      return new DialogRewardAdBinding((MaterialCardView) rootView, btnNoThanks, btnWatchAd,
          tvRewardMessage, tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
