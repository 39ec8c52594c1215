/*
 * Holds typed references to the views of the dpp layout: inflate builds the layout and hands its
 * root to bind, which looks up six required child views by ID and wraps them, with the root, in
 * one immutable instance. A missing child makes bind throw rather than return a partly filled
 * object, so every public field is non-null once construction succeeds.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

/**
 * The root is kept private and exposed through getRoot, while each child view is a public final
 * field set once in the private constructor, so instances come only from bind.
 */
public final class DppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnddpre;

  @NonNull
  public final Button btndppapply;

  @NonNull
  public final Button btnttplink;

  @NonNull
  public final SeekBar seekBarWidth;

  @NonNull
  public final TextView textViewHeight;

  @NonNull
  public final TextView textViewWidth;

  private DppBinding(@NonNull LinearLayout rootView, @NonNull Button btnddpre,
      @NonNull Button btndppapply, @NonNull Button btnttplink, @NonNull SeekBar seekBarWidth,
      @NonNull TextView textViewHeight, @NonNull TextView textViewWidth) {
    this.rootView = rootView;
    this.btnddpre = btnddpre;
    this.btndppapply = btndppapply;
    this.btnttplink = btnttplink;
    this.seekBarWidth = seekBarWidth;
    this.textViewHeight = textViewHeight;
    this.textViewWidth = textViewWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters; attaching is done
    // separately below, so a caller that passes attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this fixed order; if both btnddpre and seekBarWidth are absent, only
    // btnddpre is reported.
    missingId: {
      id = R.id.btnddpre;
      Button btnddpre = ViewBindings.findChildViewById(rootView, id);
      if (btnddpre == null) {
        break missingId;
      }

      id = R.id.btndppapply;
      Button btndppapply = ViewBindings.findChildViewById(rootView, id);
      if (btndppapply == null) {
        break missingId;
      }

      id = R.id.btnttplink;
      Button btnttplink = ViewBindings.findChildViewById(rootView, id);
      if (btnttplink == null) {
        break missingId;
      }

      id = R.id.seekBarWidth;
      SeekBar seekBarWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWidth == null) {
        break missingId;
      }

      id = R.id.textViewHeight;
      TextView textViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight == null) {
        break missingId;
      }

      id = R.id.textViewWidth;
      TextView textViewWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewWidth == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DppBinding((LinearLayout) rootView, btnddpre, btndppapply, btnttplink,
          seekBarWidth, textViewHeight, textViewWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
