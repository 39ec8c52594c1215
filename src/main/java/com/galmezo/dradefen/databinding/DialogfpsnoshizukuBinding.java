/*
 * Holds typed references to the views of a five-step dialog layout rooted in a ScrollView. Besides
 * the btnClose ImageView, each step has a circle, a title and a subtitle TextView. Steps one to
 * four also have a plain View named stepNLine, steps one, four and five have a MaterialButton, and
 * steps three and five have a ProgressBar with its own LinearLayout row and TextView. inflate
 * builds the tree and passes its root to bind, which resolves all twenty-nine children in field
 * declaration order. bind then either constructs an instance with every field non-null or throws
 * for the first missing id. The class keeps no other state, so progress and step text are changed
 * by callers through these public final fields.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;

public final class DialogfpsnoshizukuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only field not tied to a numbered step; it is also the first id that bind checks.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton step1Btn;

  @NonNull
  public final TextView step1Circle;

  /**
   * Declared as plain View, so callers get only View methods such as setVisibility or
   * setBackgroundColor without a cast.
   */
  @NonNull
  public final View step1Line;

  @NonNull
  public final TextView step1Subtitle;

  @NonNull
  public final TextView step1Title;

  /**
   * Step two has only circle, line, subtitle and title; it is the one step with neither a button
   * nor a progress bar.
   */
  @NonNull
  public final TextView step2Circle;

  @NonNull
  public final View step2Line;

  @NonNull
  public final TextView step2Subtitle;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView step3Circle;

  @NonNull
  public final View step3Line;

  /**
   * step3Progress, step3ProgressRow and step3ProgressText are three separate required lookups, so
   * each id must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ProgressBar step3Progress;

  @NonNull
  public final LinearLayout step3ProgressRow;

  @NonNull
  public final TextView step3ProgressText;

  @NonNull
  public final TextView step3Subtitle;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final MaterialButton step4Btn;

  @NonNull
  public final TextView step4Circle;

  @NonNull
  public final View step4Line;

  @NonNull
  public final TextView step4Subtitle;

  @NonNull
  public final TextView step4Title;

  /**
   * Step five has both a button and progress views, and it is the only step without a stepNLine
   * field.
   */
  @NonNull
  public final MaterialButton step5Btn;

  @NonNull
  public final TextView step5Circle;

  @NonNull
  public final ProgressBar step5Progress;

  @NonNull
  public final LinearLayout step5ProgressRow;

  @NonNull
  public final TextView step5ProgressText;

  @NonNull
  public final TextView step5Subtitle;

  @NonNull
  public final TextView step5Title;

  /**
   * Thirty parameters map one-to-one onto the fields. bind passes them by position, so swapping
   * two arguments of the same type, such as two TextViews, would still compile but bind the wrong
   * view.
   */
  private DialogfpsnoshizukuBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton step1Btn, @NonNull TextView step1Circle, @NonNull View step1Line,
      @NonNull TextView step1Subtitle, @NonNull TextView step1Title, @NonNull TextView step2Circle,
      @NonNull View step2Line, @NonNull TextView step2Subtitle, @NonNull TextView step2Title,
      @NonNull TextView step3Circle, @NonNull View step3Line, @NonNull ProgressBar step3Progress,
      @NonNull LinearLayout step3ProgressRow, @NonNull TextView step3ProgressText,
      @NonNull TextView step3Subtitle, @NonNull TextView step3Title,
      @NonNull MaterialButton step4Btn, @NonNull TextView step4Circle, @NonNull View step4Line,
      @NonNull TextView step4Subtitle, @NonNull TextView step4Title,
      @NonNull MaterialButton step5Btn, @NonNull TextView step5Circle,
      @NonNull ProgressBar step5Progress, @NonNull LinearLayout step5ProgressRow,
      @NonNull TextView step5ProgressText, @NonNull TextView step5Subtitle,
      @NonNull TextView step5Title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.step1Btn = step1Btn;
    this.step1Circle = step1Circle;
    this.step1Line = step1Line;
    this.step1Subtitle = step1Subtitle;
    this.step1Title = step1Title;
    this.step2Circle = step2Circle;
    this.step2Line = step2Line;
    this.step2Subtitle = step2Subtitle;
    this.step2Title = step2Title;
    this.step3Circle = step3Circle;
    this.step3Line = step3Line;
    this.step3Progress = step3Progress;
    this.step3ProgressRow = step3ProgressRow;
    this.step3ProgressText = step3ProgressText;
    this.step3Subtitle = step3Subtitle;
    this.step3Title = step3Title;
    this.step4Btn = step4Btn;
    this.step4Circle = step4Circle;
    this.step4Line = step4Line;
    this.step4Subtitle = step4Subtitle;
    this.step4Title = step4Title;
    this.step5Btn = step5Btn;
    this.step5Circle = step5Circle;
    this.step5Progress = step5Progress;
    this.step5ProgressRow = step5ProgressRow;
    this.step5ProgressText = step5ProgressText;
    this.step5Subtitle = step5Subtitle;
    this.step5Title = step5Title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfpsnoshizukuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfpsnoshizukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams; the false flag keeps the return value
    // as the inflated ScrollView root, which bind requires.
    View root = inflater.inflate(R.layout.dialogfpsnoshizuku, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfpsnoshizukuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // All twenty-nine lookups follow field declaration order, from btnClose through step5Title,
      // and each one is mandatory: no field in this class may be null.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.step1Btn;
      MaterialButton step1Btn = ViewBindings.findChildViewById(rootView, id);
      if (step1Btn == null) {
        break missingId;
      }

      id = R.id.step1Circle;
      TextView step1Circle = ViewBindings.findChildViewById(rootView, id);
      if (step1Circle == null) {
        break missingId;
      }

      // Fetched as View, so any view type carrying this id satisfies the lookup; only its presence
      // is checked.
      id = R.id.step1Line;
      View step1Line = ViewBindings.findChildViewById(rootView, id);
      if (step1Line == null) {
        break missingId;
      }

      id = R.id.step1Subtitle;
      TextView step1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step1Subtitle == null) {
        break missingId;
      }

      id = R.id.step1Title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.step2Circle;
      TextView step2Circle = ViewBindings.findChildViewById(rootView, id);
      if (step2Circle == null) {
        break missingId;
      }

      id = R.id.step2Line;
      View step2Line = ViewBindings.findChildViewById(rootView, id);
      if (step2Line == null) {
        break missingId;
      }

      id = R.id.step2Subtitle;
      TextView step2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step2Subtitle == null) {
        break missingId;
      }

      id = R.id.step2Title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.step3Circle;
      TextView step3Circle = ViewBindings.findChildViewById(rootView, id);
      if (step3Circle == null) {
        break missingId;
      }

      id = R.id.step3Line;
      View step3Line = ViewBindings.findChildViewById(rootView, id);
      if (step3Line == null) {
        break missingId;
      }

      // If a layout lacks both step3Progress and step5Progress, the block exits here, and the
      // later step5Progress absence is never reported.
      id = R.id.step3Progress;
      ProgressBar step3Progress = ViewBindings.findChildViewById(rootView, id);
      if (step3Progress == null) {
        break missingId;
      }

      id = R.id.step3ProgressRow;
      LinearLayout step3ProgressRow = ViewBindings.findChildViewById(rootView, id);
      if (step3ProgressRow == null) {
        break missingId;
      }

      id = R.id.step3ProgressText;
      TextView step3ProgressText = ViewBindings.findChildViewById(rootView, id);
      if (step3ProgressText == null) {
        break missingId;
      }

      id = R.id.step3Subtitle;
      TextView step3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step3Subtitle == null) {
        break missingId;
      }

      id = R.id.step3Title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.step4Btn;
      MaterialButton step4Btn = ViewBindings.findChildViewById(rootView, id);
      if (step4Btn == null) {
        break missingId;
      }

      id = R.id.step4Circle;
      TextView step4Circle = ViewBindings.findChildViewById(rootView, id);
      if (step4Circle == null) {
        break missingId;
      }

      id = R.id.step4Line;
      View step4Line = ViewBindings.findChildViewById(rootView, id);
      if (step4Line == null) {
        break missingId;
      }

      id = R.id.step4Subtitle;
      TextView step4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step4Subtitle == null) {
        break missingId;
      }

      id = R.id.step4Title;
      TextView step4Title = ViewBindings.findChildViewById(rootView, id);
      if (step4Title == null) {
        break missingId;
      }

      // Steps four and five each start with their button lookup, so a missing step5Btn is reported
      // before any other missing step-five view.
      id = R.id.step5Btn;
      MaterialButton step5Btn = ViewBindings.findChildViewById(rootView, id);
      if (step5Btn == null) {
        break missingId;
      }

      id = R.id.step5Circle;
      TextView step5Circle = ViewBindings.findChildViewById(rootView, id);
      if (step5Circle == null) {
        break missingId;
      }

      id = R.id.step5Progress;
      ProgressBar step5Progress = ViewBindings.findChildViewById(rootView, id);
      if (step5Progress == null) {
        break missingId;
      }

      id = R.id.step5ProgressRow;
      LinearLayout step5ProgressRow = ViewBindings.findChildViewById(rootView, id);
      if (step5ProgressRow == null) {
        break missingId;
      }

      id = R.id.step5ProgressText;
      TextView step5ProgressText = ViewBindings.findChildViewById(rootView, id);
      if (step5ProgressText == null) {
        break missingId;
      }

      id = R.id.step5Subtitle;
      TextView step5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (step5Subtitle == null) {
        break missingId;
      }

      id = R.id.step5Title;
      TextView step5Title = ViewBindings.findChildViewById(rootView, id);
      if (step5Title == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ScrollView; with another root type this
      // throws ClassCastException even though every child was found.
      return new DialogfpsnoshizukuBinding((ScrollView) rootView, btnClose, step1Btn, step1Circle,
          step1Line, step1Subtitle, step1Title, step2Circle, step2Line, step2Subtitle, step2Title,
          step3Circle, step3Line, step3Progress, step3ProgressRow, step3ProgressText, step3Subtitle,
          step3Title, step4Btn, step4Circle, step4Line, step4Subtitle, step4Title, step5Btn,
          step5Circle, step5Progress, step5ProgressRow, step5ProgressText, step5Subtitle,
          step5Title);
    }
    // getResourceName maps the stored id back to its package:type/name string, so the message
    // names, for example, id/step3Progress rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
