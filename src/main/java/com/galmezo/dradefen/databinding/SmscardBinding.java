/*
 * Binds the smscard layout, whose LinearLayout root holds four required LinearLayout children:
 * lchattele, ltelegram, ltiktok and lyoutube. inflate builds the tree and passes it to bind, which
 * finds each child by ID and throws if any is absent. The goafps field is not looked up; it is the
 * root itself, so goafps and getRoot return the same object.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmezo.dradefen.R;

public final class SmscardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goafps;

  @NonNull
  public final LinearLayout lchattele;

  @NonNull
  public final LinearLayout ltelegram;

  @NonNull
  public final LinearLayout ltiktok;

  @NonNull
  public final LinearLayout lyoutube;

  private SmscardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goafps,
      @NonNull LinearLayout lchattele, @NonNull LinearLayout ltelegram,
      @NonNull LinearLayout ltiktok, @NonNull LinearLayout lyoutube) {
    this.rootView = rootView;
    this.goafps = goafps;
    this.lchattele = lchattele;
    this.ltelegram = ltelegram;
    this.ltiktok = ltiktok;
    this.lyoutube = lyoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmscardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent only for layout params; attachment happens below via addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmscardBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a non-LinearLayout root throws
      // ClassCastException here, before any child lookup, and no ID is reported.
      LinearLayout goafps = (LinearLayout) rootView;

      id = R.id.lchattele;
      LinearLayout lchattele = ViewBindings.findChildViewById(rootView, id);
      if (lchattele == null) {
        break missingId;
      }

      id = R.id.ltelegram;
      LinearLayout ltelegram = ViewBindings.findChildViewById(rootView, id);
      if (ltelegram == null) {
        break missingId;
      }

      id = R.id.ltiktok;
      LinearLayout ltiktok = ViewBindings.findChildViewById(rootView, id);
      if (ltiktok == null) {
        break missingId;
      }

      id = R.id.lyoutube;
      LinearLayout lyoutube = ViewBindings.findChildViewById(rootView, id);
      if (lyoutube == null) {
        break missingId;
      }

      return new SmscardBinding((LinearLayout) rootView, goafps, lchattele, ltelegram, ltiktok,
          lyoutube);
    }
    // id holds the last ID tried, so with lchattele found and ltelegram missing, the message names
    // ltelegram.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
