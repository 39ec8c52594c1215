/*
 * Turns the drawers layout into typed references. Both inflate overloads build the tree from that
 * resource and give the root to bind. bind finds each required child in a fixed order and either
 * returns a binding holding all of them or throws naming the first id it cannot find. Fields are
 * final and set once by the private constructor, so after bind returns callers only read them.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class DrawersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView changeCardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView drawerHeaderTitle;

  @NonNull
  public final CardView feedbackCardView;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView
   * and getRoot.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final CardView privacyPolicyCardView;

  @NonNull
  public final CardView shareAppCardView;

  @NonNull
  public final LinearLayout shizukuStatusCard;

  /**
   * Typed as plain View, so whatever widget carries this id satisfies the lookup and only its
   * absence fails.
   */
  @NonNull
  public final View shizukuStatusDot;

  @NonNull
  public final TextView shizukuStatusSub;

  @NonNull
  public final TextView shizukuStatusText;

  @NonNull
  public final CardView telegramCardView;

  @NonNull
  public final CardView telegramGroupCardView;

  @NonNull
  public final CardView tiktokCardView;

  @NonNull
  public final CardView youtubeCardView;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private DrawersBinding(@NonNull LinearLayout rootView, @NonNull CardView changeCardView,
      @NonNull ImageView close, @NonNull TextView drawerHeaderTitle,
      @NonNull CardView feedbackCardView, @NonNull LinearLayout linear1,
      @NonNull CardView privacyPolicyCardView, @NonNull CardView shareAppCardView,
      @NonNull LinearLayout shizukuStatusCard, @NonNull View shizukuStatusDot,
      @NonNull TextView shizukuStatusSub, @NonNull TextView shizukuStatusText,
      @NonNull CardView telegramCardView, @NonNull CardView telegramGroupCardView,
      @NonNull CardView tiktokCardView, @NonNull CardView youtubeCardView) {
    this.rootView = rootView;
    this.changeCardView = changeCardView;
    this.close = close;
    this.drawerHeaderTitle = drawerHeaderTitle;
    this.feedbackCardView = feedbackCardView;
    this.linear1 = linear1;
    this.privacyPolicyCardView = privacyPolicyCardView;
    this.shareAppCardView = shareAppCardView;
    this.shizukuStatusCard = shizukuStatusCard;
    this.shizukuStatusDot = shizukuStatusDot;
    this.shizukuStatusSub = shizukuStatusSub;
    this.shizukuStatusText = shizukuStatusText;
    this.telegramCardView = telegramCardView;
    this.telegramGroupCardView = telegramGroupCardView;
    this.tiktokCardView = tiktokCardView;
    this.youtubeCardView = youtubeCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent only lends layout params and addView below does the
    // attaching. addView throws a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.drawers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order decides which id is reported: with privacyPolicyCardView and youtubeCardView both
    // absent, the break happens at privacyPolicyCardView and the later lookups never run.
    missingId: {
      id = R.id.changeCardView;
      CardView changeCardView = ViewBindings.findChildViewById(rootView, id);
      if (changeCardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drawerHeaderTitle;
      TextView drawerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.feedbackCardView;
      CardView feedbackCardView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCardView == null) {
        break missingId;
      }

      // Casting here leaves id at feedbackCardView, but that value is never reported because a
      // cast does not break. A root of another type throws ClassCastException instead.
      LinearLayout linear1 = (LinearLayout) rootView;

      id = R.id.privacyPolicyCardView;
      CardView privacyPolicyCardView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCardView == null) {
        break missingId;
      }

      id = R.id.shareAppCardView;
      CardView shareAppCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppCardView == null) {
        break missingId;
      }

      id = R.id.shizukuStatusCard;
      LinearLayout shizukuStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (shizukuStatusCard == null) {
        break missingId;
      }

      id = R.id.shizukuStatusDot;
      View shizukuStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (shizukuStatusDot == null) {
        break missingId;
      }

      id = R.id.shizukuStatusSub;
      TextView shizukuStatusSub = ViewBindings.findChildViewById(rootView, id);
      if (shizukuStatusSub == null) {
        break missingId;
      }

      id = R.id.shizukuStatusText;
      TextView shizukuStatusText = ViewBindings.findChildViewById(rootView, id);
      if (shizukuStatusText == null) {
        break missingId;
      }

      id = R.id.telegramCardView;
      CardView telegramCardView = ViewBindings.findChildViewById(rootView, id);
      if (telegramCardView == null) {
        break missingId;
      }

      id = R.id.telegramGroupCardView;
      CardView telegramGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (telegramGroupCardView == null) {
        break missingId;
      }

      id = R.id.tiktokCardView;
      CardView tiktokCardView = ViewBindings.findChildViewById(rootView, id);
      if (tiktokCardView == null) {
        break missingId;
      }

      id = R.id.youtubeCardView;
      CardView youtubeCardView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeCardView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and linear1 point to
      // the same LinearLayout.
      return new DrawersBinding((LinearLayout) rootView, changeCardView, close, drawerHeaderTitle,
          feedbackCardView, linear1, privacyPolicyCardView, shareAppCardView, shizukuStatusCard,
          shizukuStatusDot, shizukuStatusSub, shizukuStatusText, telegramCardView,
          telegramGroupCardView, tiktokCardView, youtubeCardView);
    }
    // Only a break reaches this line, so id names the lookup that returned null, and
    // getResourceName turns it into its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
