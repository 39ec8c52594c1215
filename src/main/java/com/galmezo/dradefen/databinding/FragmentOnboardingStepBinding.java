/*
 * Binds the views of the fragment_onboarding_step layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in field order and stops at the first one that is absent.
 * Only when all twelve are found does it build the holder. The root must be a ConstraintLayout,
 * because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.galmezo.dradefen.R;

/**
 * Each public field is final and set once by the private constructor, so a binding never changes
 * which view it points to; a new view tree needs a fresh inflate or bind.
 */
public final class FragmentOnboardingStepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final MaterialCardView cardOverlayPreview;

  @NonNull
  public final Chip chipStepBadge;

  @NonNull
  public final LinearLayout containerSteps;

  /**
   * A ConstraintLayout Guideline is itself a View, so it is looked up and held the same way as the
   * visible widgets.
   */
  @NonNull
  public final Guideline guidelineIllus;

  @NonNull
  public final ImageView ivOnboardingIcon;

  @NonNull
  public final TextView tvOnboardingDesc;

  @NonNull
  public final TextView tvOnboardingTitle;

  @NonNull
  public final TextView tvOverlayPreviewHint;

  @NonNull
  public final TextView tvSuccessBadge;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentOnboardingStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull MaterialCardView cardContent, @NonNull MaterialCardView cardOverlayPreview,
      @NonNull Chip chipStepBadge, @NonNull LinearLayout containerSteps,
      @NonNull Guideline guidelineIllus, @NonNull ImageView ivOnboardingIcon,
      @NonNull TextView tvOnboardingDesc, @NonNull TextView tvOnboardingTitle,
      @NonNull TextView tvOverlayPreviewHint, @NonNull TextView tvSuccessBadge) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.cardContent = cardContent;
    this.cardOverlayPreview = cardOverlayPreview;
    this.chipStepBadge = chipStepBadge;
    this.containerSteps = containerSteps;
    this.guidelineIllus = guidelineIllus;
    this.ivOnboardingIcon = ivOnboardingIcon;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvOnboardingTitle = tvOnboardingTitle;
    this.tvOverlayPreviewHint = tvOverlayPreviewHint;
    this.tvSuccessBadge = tvSuccessBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.fragment_onboarding_step, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStepBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. Each lookup sets it first, so after a break it
    // names the view that was missing.
    int id;
    // The labeled block acts as a single failure exit: any missing view breaks out to the error
    // code after it, and the return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnPrimary;
      // findChildViewById searches the children of the root rather than the root itself, and
      // returns null when no descendant has the id.
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cardContent;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardOverlayPreview;
      MaterialCardView cardOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardOverlayPreview == null) {
        break missingId;
      }

      id = R.id.chipStepBadge;
      Chip chipStepBadge = ViewBindings.findChildViewById(rootView, id);
      if (chipStepBadge == null) {
        break missingId;
      }

      id = R.id.containerSteps;
      LinearLayout containerSteps = ViewBindings.findChildViewById(rootView, id);
      if (containerSteps == null) {
        break missingId;
      }

      id = R.id.guidelineIllus;
      Guideline guidelineIllus = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIllus == null) {
        break missingId;
      }

      id = R.id.ivOnboardingIcon;
      ImageView ivOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingIcon == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDesc;
      TextView tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      TextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      id = R.id.tvOverlayPreviewHint;
      TextView tvOverlayPreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayPreviewHint == null) {
        break missingId;
      }

      id = R.id.tvSuccessBadge;
      TextView tvSuccessBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example a view from a different layout.
      return new FragmentOnboardingStepBinding((ConstraintLayout) rootView, btnPrimary,
          btnSecondary, cardContent, cardOverlayPreview, chipStepBadge, containerSteps,
          guidelineIllus, ivOnboardingIcon, tvOnboardingDesc, tvOnboardingTitle,
          tvOverlayPreviewHint, tvSuccessBadge);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tvSuccessBadge yields a name ending in id/tvSuccessBadge, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
