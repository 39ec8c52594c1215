/*
 * Holds typed references to the views of the saveditor layout, so callers reach each control
 * through a field instead of repeated id lookups. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up each required descendant by id in a fixed order
 * and passes them all to the private constructor, which only stores them in final fields. An
 * instance exists only when every looked-up view was found; otherwise bind throws before any
 * instance is created. getRoot returns the top LinearLayout, which is the view a caller places in
 * a container or sets as content.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.galmezo.dradefen.R;
import com.rejowan.cutebutton.CuteButton;

public final class SaveditorBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other type makes bind throw instead of producing an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so a binding keeps pointing
   * at the views of the tree it was built from; after inflating a new tree, call bind again to get
   * references to the new views.
   */
  @NonNull
  public final CuteButton applysav;

  @NonNull
  public final MaterialButton balanced;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final CuteButton btnImportSave;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Slider fpViewSlider;

  @NonNull
  public final TextView fpViewValue;

  @NonNull
  public final MaterialButton fps120;

  @NonNull
  public final MaterialButton fps30;

  @NonNull
  public final MaterialButton fps40;

  @NonNull
  public final MaterialButton fps60;

  @NonNull
  public final MaterialButton fps90;

  @NonNull
  public final MaterialButtonToggleGroup fpsGroup;

  @NonNull
  public final MaterialButton fpsMdm;

  @NonNull
  public final MaterialButton fpsPs;

  @NonNull
  public final HorizontalScrollView fpsScroll;

  /**
   * goadfrimf refers to the same object as the private rootView, not to a separate child; bind
   * takes it from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout goadfrimf;

  @NonNull
  public final LinearLayout graphicsGroup;

  @NonNull
  public final HorizontalScrollView graphicsScroll;

  @NonNull
  public final MaterialButtonToggleGroup graphicsSlt;

  @NonNull
  public final MaterialButton hd;

  @NonNull
  public final MaterialButton hdr;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout linear100;

  @NonNull
  public final LinearLayout linear100fp;

  @NonNull
  public final LinearLayout linear101;

  @NonNull
  public final LinearLayout linear101fp;

  @NonNull
  public final LinearLayout linear24;

  @NonNull
  public final LinearLayout linear48;

  @NonNull
  public final LinearLayout linear49;

  @NonNull
  public final LinearLayout linear61;

  @NonNull
  public final LinearLayout linear62;

  @NonNull
  public final LinearLayout linear63;

  @NonNull
  public final LinearLayout linear64;

  @NonNull
  public final LinearLayout linear75;

  @NonNull
  public final LinearLayout linear89;

  @NonNull
  public final LinearLayout linear90;

  @NonNull
  public final LinearLayout linear91;

  @NonNull
  public final LinearLayout linear96;

  @NonNull
  public final LinearLayout linear97;

  @NonNull
  public final LinearLayout linear98;

  @NonNull
  public final LinearLayout linear99;

  @NonNull
  public final LinearLayout linear99fp;

  @NonNull
  public final LinearLayout lnGraphics;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final LinearLayout sliderbg;

  @NonNull
  public final MaterialButton smooth;

  @NonNull
  public final MaterialButton styleClassic;

  @NonNull
  public final MaterialButton styleColorful;

  @NonNull
  public final MaterialButtonToggleGroup styleGroup;

  @NonNull
  public final MaterialButton styleMovie;

  @NonNull
  public final MaterialButton styleRealistic;

  @NonNull
  public final HorizontalScrollView styleScroll;

  @NonNull
  public final MaterialButton styleSoft;

  @NonNull
  public final MaterialButton superSmooth;

  @NonNull
  public final TextView textview25;

  @NonNull
  public final TextView textview26;

  @NonNull
  public final TextView textview28;

  @NonNull
  public final TextView textview29;

  @NonNull
  public final TextView textview32;

  @NonNull
  public final TextView textview33;

  @NonNull
  public final TextView textview38;

  @NonNull
  public final TextView textview39;

  @NonNull
  public final TextView textview40;

  @NonNull
  public final TextView textview40fp;

  @NonNull
  public final TextView textview41;

  @NonNull
  public final TextView textview41fp;

  @NonNull
  public final Slider tpViewSlider;

  @NonNull
  public final TextView tpViewValue;

  @NonNull
  public final TextView tvOverlayHint;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final MaterialButton ultraHdr;

  /**
   * Last field in the order and also the last view bind looks up, so when this view is the only
   * one missing, every other lookup has already run and succeeded.
   */
  @NonNull
  public final ScrollView vscroll3;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind passes a
   * value only after checking it is non-null. The parameter order must match the argument list at
   * the end of bind exactly: many parameters share a type, so a swapped pair would still compile
   * but bind views to the wrong fields.
   */
  private SaveditorBinding(@NonNull LinearLayout rootView, @NonNull CuteButton applysav,
      @NonNull MaterialButton balanced, @NonNull TextView brightness,
      @NonNull CuteButton btnImportSave, @NonNull FrameLayout contentContainer,
      @NonNull Slider fpViewSlider, @NonNull TextView fpViewValue, @NonNull MaterialButton fps120,
      @NonNull MaterialButton fps30, @NonNull MaterialButton fps40, @NonNull MaterialButton fps60,
      @NonNull MaterialButton fps90, @NonNull MaterialButtonToggleGroup fpsGroup,
      @NonNull MaterialButton fpsMdm, @NonNull MaterialButton fpsPs,
      @NonNull HorizontalScrollView fpsScroll, @NonNull LinearLayout goadfrimf,
      @NonNull LinearLayout graphicsGroup, @NonNull HorizontalScrollView graphicsScroll,
      @NonNull MaterialButtonToggleGroup graphicsSlt, @NonNull MaterialButton hd,
      @NonNull MaterialButton hdr, @NonNull ImageView ivLock, @NonNull LinearLayout linear100,
      @NonNull LinearLayout linear100fp, @NonNull LinearLayout linear101,
      @NonNull LinearLayout linear101fp, @NonNull LinearLayout linear24,
      @NonNull LinearLayout linear48, @NonNull LinearLayout linear49, @NonNull LinearLayout linear61,
      @NonNull LinearLayout linear62, @NonNull LinearLayout linear63, @NonNull LinearLayout linear64,
      @NonNull LinearLayout linear75, @NonNull LinearLayout linear89, @NonNull LinearLayout linear90,
      @NonNull LinearLayout linear91, @NonNull LinearLayout linear96, @NonNull LinearLayout linear97,
      @NonNull LinearLayout linear98, @NonNull LinearLayout linear99,
      @NonNull LinearLayout linear99fp, @NonNull LinearLayout lnGraphics,
      @NonNull FrameLayout lockOverlay, @NonNull Slider slider2, @NonNull LinearLayout sliderbg,
      @NonNull MaterialButton smooth, @NonNull MaterialButton styleClassic,
      @NonNull MaterialButton styleColorful, @NonNull MaterialButtonToggleGroup styleGroup,
      @NonNull MaterialButton styleMovie, @NonNull MaterialButton styleRealistic,
      @NonNull HorizontalScrollView styleScroll, @NonNull MaterialButton styleSoft,
      @NonNull MaterialButton superSmooth, @NonNull TextView textview25, @NonNull TextView textview26,
      @NonNull TextView textview28, @NonNull TextView textview29, @NonNull TextView textview32,
      @NonNull TextView textview33, @NonNull TextView textview38, @NonNull TextView textview39,
      @NonNull TextView textview40, @NonNull TextView textview40fp, @NonNull TextView textview41,
      @NonNull TextView textview41fp, @NonNull Slider tpViewSlider, @NonNull TextView tpViewValue,
      @NonNull TextView tvOverlayHint, @NonNull TextView tvOverlayTitle,
      @NonNull MaterialButton ultraHdr, @NonNull ScrollView vscroll3) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having tested each view before calling this constructor.
    this.rootView = rootView;
    this.applysav = applysav;
    this.balanced = balanced;
    this.brightness = brightness;
    this.btnImportSave = btnImportSave;
    this.contentContainer = contentContainer;
    this.fpViewSlider = fpViewSlider;
    this.fpViewValue = fpViewValue;
    this.fps120 = fps120;
    this.fps30 = fps30;
    this.fps40 = fps40;
    this.fps60 = fps60;
    this.fps90 = fps90;
    this.fpsGroup = fpsGroup;
    this.fpsMdm = fpsMdm;
    this.fpsPs = fpsPs;
    this.fpsScroll = fpsScroll;
    this.goadfrimf = goadfrimf;
    this.graphicsGroup = graphicsGroup;
    this.graphicsScroll = graphicsScroll;
    this.graphicsSlt = graphicsSlt;
    this.hd = hd;
    this.hdr = hdr;
    this.ivLock = ivLock;
    this.linear100 = linear100;
    this.linear100fp = linear100fp;
    this.linear101 = linear101;
    this.linear101fp = linear101fp;
    this.linear24 = linear24;
    this.linear48 = linear48;
    this.linear49 = linear49;
    this.linear61 = linear61;
    this.linear62 = linear62;
    this.linear63 = linear63;
    this.linear64 = linear64;
    this.linear75 = linear75;
    this.linear89 = linear89;
    this.linear90 = linear90;
    this.linear91 = linear91;
    this.linear96 = linear96;
    this.linear97 = linear97;
    this.linear98 = linear98;
    this.linear99 = linear99;
    this.linear99fp = linear99fp;
    this.lnGraphics = lnGraphics;
    this.lockOverlay = lockOverlay;
    this.slider2 = slider2;
    this.sliderbg = sliderbg;
    this.smooth = smooth;
    this.styleClassic = styleClassic;
    this.styleColorful = styleColorful;
    this.styleGroup = styleGroup;
    this.styleMovie = styleMovie;
    this.styleRealistic = styleRealistic;
    this.styleScroll = styleScroll;
    this.styleSoft = styleSoft;
    this.superSmooth = superSmooth;
    this.textview25 = textview25;
    this.textview26 = textview26;
    this.textview28 = textview28;
    this.textview29 = textview29;
    this.textview32 = textview32;
    this.textview33 = textview33;
    this.textview38 = textview38;
    this.textview39 = textview39;
    this.textview40 = textview40;
    this.textview40fp = textview40fp;
    this.textview41 = textview41;
    this.textview41fp = textview41fp;
    this.tpViewSlider = tpViewSlider;
    this.tpViewValue = tpViewValue;
    this.tvOverlayHint = tvOverlayHint;
    this.tvOverlayTitle = tvOverlayTitle;
    this.ultraHdr = ultraHdr;
    this.vscroll3 = vscroll3;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a container the inflater has nothing to
   * build layout parameters from, so the caller adds the returned root somewhere itself.
   */
  @NonNull
  public static SaveditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. A non-null parent only supplies layout parameters at
    // this step, and the inflater then returns the layout's own root. Attaching here would make it
    // return the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.saveditor, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when a required view is missing, bind throws with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, not only one produced by inflate, for example a
   * root inflated elsewhere; it does no inflation itself and does not change the views it finds.
   */
  @NonNull
  public static SaveditorBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; its id is reported below.
    int id;
    // The labeled block gives every failed lookup a single exit. A break jumps past the return to
    // the error code after the block, while success returns from inside it, so the code after the
    // block runs only when some view was not found.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it still holds the id
      // of the view that was not found.
      id = R.id.applysav;
      // ViewBindings.findChildViewById searches the views under rootView and signals no match with
      // null rather than an exception, which is why each result is tested before the next lookup.
      CuteButton applysav = ViewBindings.findChildViewById(rootView, id);
      if (applysav == null) {
        break missingId;
      }

      // Worked case: applysav is found and balanced is not. id was last set to the balanced id,
      // the break leaves the block, and the exception message names that resource; brightness and
      // every later view are never looked up.
      id = R.id.balanced;
      MaterialButton balanced = ViewBindings.findChildViewById(rootView, id);
      if (balanced == null) {
        break missingId;
      }

      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.btnImportSave;
      CuteButton btnImportSave = ViewBindings.findChildViewById(rootView, id);
      if (btnImportSave == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so content_container is held as
      // contentContainer. Renaming a view means changing the field, the constructor parameter,
      // this lookup and the argument list together.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fp_view_slider;
      Slider fpViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (fpViewSlider == null) {
        break missingId;
      }

      id = R.id.fp_view_value;
      TextView fpViewValue = ViewBindings.findChildViewById(rootView, id);
      if (fpViewValue == null) {
        break missingId;
      }

      id = R.id.fps_120;
      MaterialButton fps120 = ViewBindings.findChildViewById(rootView, id);
      if (fps120 == null) {
        break missingId;
      }

      id = R.id.fps_30;
      MaterialButton fps30 = ViewBindings.findChildViewById(rootView, id);
      if (fps30 == null) {
        break missingId;
      }

      id = R.id.fps_40;
      MaterialButton fps40 = ViewBindings.findChildViewById(rootView, id);
      if (fps40 == null) {
        break missingId;
      }

      id = R.id.fps_60;
      MaterialButton fps60 = ViewBindings.findChildViewById(rootView, id);
      if (fps60 == null) {
        break missingId;
      }

      id = R.id.fps_90;
      MaterialButton fps90 = ViewBindings.findChildViewById(rootView, id);
      if (fps90 == null) {
        break missingId;
      }

      // The toggle groups are looked up and checked like the buttons; bind does not check that any
      // button sits inside a particular group, only that each id exists somewhere under the root.
      id = R.id.fps_group;
      MaterialButtonToggleGroup fpsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpsGroup == null) {
        break missingId;
      }

      id = R.id.fps_mdm;
      MaterialButton fpsMdm = ViewBindings.findChildViewById(rootView, id);
      if (fpsMdm == null) {
        break missingId;
      }

      id = R.id.fps_ps;
      MaterialButton fpsPs = ViewBindings.findChildViewById(rootView, id);
      if (fpsPs == null) {
        break missingId;
      }

      id = R.id.fps_scroll;
      HorizontalScrollView fpsScroll = ViewBindings.findChildViewById(rootView, id);
      if (fpsScroll == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step can never take the break. The cast throws
      // ClassCastException when the root is not a LinearLayout, but only after the sixteen lookups
      // above have all succeeded; if one of them fails, the missing-view report comes first.
      LinearLayout goadfrimf = (LinearLayout) rootView;

      // Lookups resume in the same pattern. goadfrimf does not change id, which still holds the
      // fps_scroll id until this assignment, but that id is never reported because fps_scroll was
      // already found.
      id = R.id.graphics_group;
      LinearLayout graphicsGroup = ViewBindings.findChildViewById(rootView, id);
      if (graphicsGroup == null) {
        break missingId;
      }

      id = R.id.graphics_scroll;
      HorizontalScrollView graphicsScroll = ViewBindings.findChildViewById(rootView, id);
      if (graphicsScroll == null) {
        break missingId;
      }

      id = R.id.graphics_slt;
      MaterialButtonToggleGroup graphicsSlt = ViewBindings.findChildViewById(rootView, id);
      if (graphicsSlt == null) {
        break missingId;
      }

      id = R.id.hd;
      MaterialButton hd = ViewBindings.findChildViewById(rootView, id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.hdr;
      MaterialButton hdr = ViewBindings.findChildViewById(rootView, id);
      if (hdr == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The linear containers are required just like the controls: bind does nothing with them but
      // check and store them, yet removing any of them from the layout makes bind throw rather
      // than leaving one field unset.
      id = R.id.linear100;
      LinearLayout linear100 = ViewBindings.findChildViewById(rootView, id);
      if (linear100 == null) {
        break missingId;
      }

      id = R.id.linear100fp;
      LinearLayout linear100fp = ViewBindings.findChildViewById(rootView, id);
      if (linear100fp == null) {
        break missingId;
      }

      id = R.id.linear101;
      LinearLayout linear101 = ViewBindings.findChildViewById(rootView, id);
      if (linear101 == null) {
        break missingId;
      }

      id = R.id.linear101fp;
      LinearLayout linear101fp = ViewBindings.findChildViewById(rootView, id);
      if (linear101fp == null) {
        break missingId;
      }

      id = R.id.linear24;
      LinearLayout linear24 = ViewBindings.findChildViewById(rootView, id);
      if (linear24 == null) {
        break missingId;
      }

      id = R.id.linear48;
      LinearLayout linear48 = ViewBindings.findChildViewById(rootView, id);
      if (linear48 == null) {
        break missingId;
      }

      id = R.id.linear49;
      LinearLayout linear49 = ViewBindings.findChildViewById(rootView, id);
      if (linear49 == null) {
        break missingId;
      }

      id = R.id.linear61;
      LinearLayout linear61 = ViewBindings.findChildViewById(rootView, id);
      if (linear61 == null) {
        break missingId;
      }

      id = R.id.linear62;
      LinearLayout linear62 = ViewBindings.findChildViewById(rootView, id);
      if (linear62 == null) {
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

      id = R.id.linear75;
      LinearLayout linear75 = ViewBindings.findChildViewById(rootView, id);
      if (linear75 == null) {
        break missingId;
      }

      id = R.id.linear89;
      LinearLayout linear89 = ViewBindings.findChildViewById(rootView, id);
      if (linear89 == null) {
        break missingId;
      }

      id = R.id.linear90;
      LinearLayout linear90 = ViewBindings.findChildViewById(rootView, id);
      if (linear90 == null) {
        break missingId;
      }

      id = R.id.linear91;
      LinearLayout linear91 = ViewBindings.findChildViewById(rootView, id);
      if (linear91 == null) {
        break missingId;
      }

      id = R.id.linear96;
      LinearLayout linear96 = ViewBindings.findChildViewById(rootView, id);
      if (linear96 == null) {
        break missingId;
      }

      id = R.id.linear97;
      LinearLayout linear97 = ViewBindings.findChildViewById(rootView, id);
      if (linear97 == null) {
        break missingId;
      }

      id = R.id.linear98;
      LinearLayout linear98 = ViewBindings.findChildViewById(rootView, id);
      if (linear98 == null) {
        break missingId;
      }

      id = R.id.linear99;
      LinearLayout linear99 = ViewBindings.findChildViewById(rootView, id);
      if (linear99 == null) {
        break missingId;
      }

      id = R.id.linear99fp;
      LinearLayout linear99fp = ViewBindings.findChildViewById(rootView, id);
      if (linear99fp == null) {
        break missingId;
      }

      id = R.id.ln_graphics;
      LinearLayout lnGraphics = ViewBindings.findChildViewById(rootView, id);
      if (lnGraphics == null) {
        break missingId;
      }

      // Some ids keep camel case (lockOverlay, ivLock, tvOverlayHint, tvOverlayTitle) while others
      // use underscores; each lookup must use the R.id name exactly as the layout declares it.
      id = R.id.lockOverlay;
      FrameLayout lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.sliderbg;
      LinearLayout sliderbg = ViewBindings.findChildViewById(rootView, id);
      if (sliderbg == null) {
        break missingId;
      }

      id = R.id.smooth;
      MaterialButton smooth = ViewBindings.findChildViewById(rootView, id);
      if (smooth == null) {
        break missingId;
      }

      id = R.id.style_classic;
      MaterialButton styleClassic = ViewBindings.findChildViewById(rootView, id);
      if (styleClassic == null) {
        break missingId;
      }

      id = R.id.style_colorful;
      MaterialButton styleColorful = ViewBindings.findChildViewById(rootView, id);
      if (styleColorful == null) {
        break missingId;
      }

      id = R.id.style_group;
      MaterialButtonToggleGroup styleGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.style_movie;
      MaterialButton styleMovie = ViewBindings.findChildViewById(rootView, id);
      if (styleMovie == null) {
        break missingId;
      }

      id = R.id.style_realistic;
      MaterialButton styleRealistic = ViewBindings.findChildViewById(rootView, id);
      if (styleRealistic == null) {
        break missingId;
      }

      id = R.id.style_scroll;
      HorizontalScrollView styleScroll = ViewBindings.findChildViewById(rootView, id);
      if (styleScroll == null) {
        break missingId;
      }

      id = R.id.style_soft;
      MaterialButton styleSoft = ViewBindings.findChildViewById(rootView, id);
      if (styleSoft == null) {
        break missingId;
      }

      id = R.id.super_smooth;
      MaterialButton superSmooth = ViewBindings.findChildViewById(rootView, id);
      if (superSmooth == null) {
        break missingId;
      }

      // The numbered text views skip values (25, 26, 28, 29, 32 and so on); only the listed ids
      // are required, and no lookup is made for the numbers in between.
      id = R.id.textview25;
      TextView textview25 = ViewBindings.findChildViewById(rootView, id);
      if (textview25 == null) {
        break missingId;
      }

      id = R.id.textview26;
      TextView textview26 = ViewBindings.findChildViewById(rootView, id);
      if (textview26 == null) {
        break missingId;
      }

      id = R.id.textview28;
      TextView textview28 = ViewBindings.findChildViewById(rootView, id);
      if (textview28 == null) {
        break missingId;
      }

      id = R.id.textview29;
      TextView textview29 = ViewBindings.findChildViewById(rootView, id);
      if (textview29 == null) {
        break missingId;
      }

      id = R.id.textview32;
      TextView textview32 = ViewBindings.findChildViewById(rootView, id);
      if (textview32 == null) {
        break missingId;
      }

      id = R.id.textview33;
      TextView textview33 = ViewBindings.findChildViewById(rootView, id);
      if (textview33 == null) {
        break missingId;
      }

      id = R.id.textview38;
      TextView textview38 = ViewBindings.findChildViewById(rootView, id);
      if (textview38 == null) {
        break missingId;
      }

      id = R.id.textview39;
      TextView textview39 = ViewBindings.findChildViewById(rootView, id);
      if (textview39 == null) {
        break missingId;
      }

      id = R.id.textview40;
      TextView textview40 = ViewBindings.findChildViewById(rootView, id);
      if (textview40 == null) {
        break missingId;
      }

      id = R.id.textview40fp;
      TextView textview40fp = ViewBindings.findChildViewById(rootView, id);
      if (textview40fp == null) {
        break missingId;
      }

      id = R.id.textview41;
      TextView textview41 = ViewBindings.findChildViewById(rootView, id);
      if (textview41 == null) {
        break missingId;
      }

      id = R.id.textview41fp;
      TextView textview41fp = ViewBindings.findChildViewById(rootView, id);
      if (textview41fp == null) {
        break missingId;
      }

      id = R.id.tp_view_slider;
      Slider tpViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (tpViewSlider == null) {
        break missingId;
      }

      id = R.id.tp_view_value;
      TextView tpViewValue = ViewBindings.findChildViewById(rootView, id);
      if (tpViewValue == null) {
        break missingId;
      }

      id = R.id.tvOverlayHint;
      TextView tvOverlayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayHint == null) {
        break missingId;
      }

      id = R.id.tvOverlayTitle;
      TextView tvOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayTitle == null) {
        break missingId;
      }

      id = R.id.ultra_hdr;
      MaterialButton ultraHdr = ViewBindings.findChildViewById(rootView, id);
      if (ultraHdr == null) {
        break missingId;
      }

      // Last lookup of the chain. Reaching the return below means every lookup in the block found
      // its view, so each argument passed to the constructor is non-null.
      id = R.id.vscroll3;
      ScrollView vscroll3 = ViewBindings.findChildViewById(rootView, id);
      if (vscroll3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This cast cannot fail, because the same
      // cast already succeeded for goadfrimf, and both fields end up holding the same object. The
      // arguments follow the constructor's parameter order one for one.
      return new SaveditorBinding((LinearLayout) rootView, applysav, balanced, brightness,
          btnImportSave, contentContainer, fpViewSlider, fpViewValue, fps120, fps30, fps40, fps60,
          fps90, fpsGroup, fpsMdm, fpsPs, fpsScroll, goadfrimf, graphicsGroup, graphicsScroll,
          graphicsSlt, hd, hdr, ivLock, linear100, linear100fp, linear101, linear101fp, linear24,
          linear48, linear49, linear61, linear62, linear63, linear64, linear75, linear89, linear90,
          linear91, linear96, linear97, linear98, linear99, linear99fp, lnGraphics, lockOverlay,
          slider2, sliderbg, smooth, styleClassic, styleColorful, styleGroup, styleMovie,
          styleRealistic, styleScroll, styleSoft, superSmooth, textview25, textview26, textview28,
          textview29, textview32, textview33, textview38, textview39, textview40, textview40fp,
          textview41, textview41fp, tpViewSlider, tpViewValue, tvOverlayHint, tvOverlayTitle,
          ultraHdr, vscroll3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, made of package, type and entry, so the message names the missing view by its layout
    // id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, because the lookups stop there; a layout
    // missing several views reports them one per failed call, as each is restored in turn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
