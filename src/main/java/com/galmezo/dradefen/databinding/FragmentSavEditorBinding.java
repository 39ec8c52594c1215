/*
 * Gives typed, final references to the views of the fragment_sav_editor layout, so callers reach
 * each widget without repeated lookups. One of the two inflate methods builds the view tree with a
 * LayoutInflater and passes its root to bind. bind looks up each required id beneath that root,
 * stops at the first one that is absent and throws, and otherwise hands every view it found to the
 * private constructor. The constructor only copies its arguments into fields, so an instance never
 * changes after creation and points into the same tree it was built from. getRoot returns the
 * ScrollView at the top of that tree.
 */
package com.galmezo.dradefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.galmezo.dradefen.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Every other member
 * is a public final view reference, and the class holds no logic beyond lookup and construction.
 */
public final class FragmentSavEditorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element has to be a ScrollView or bind fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly like its layout id, capital first letter included, because bind looks it up
   * under R.id.SavEditor; the field and that id stay tied together.
   */
  @NonNull
  public final LinearLayout SavEditor;

  @NonNull
  public final MaterialButton applyCustomSav;

  @NonNull
  public final MaterialButton applysav;

  @NonNull
  public final MaterialButton balanced;

  @NonNull
  public final TextView brightness;

  /**
   * chipge, chipnm, chiprl and chipuhd are SwitchCompat toggles despite their names, so their
   * state is read with isChecked like the other switches.
   */
  @NonNull
  public final SwitchCompat chipge;

  @NonNull
  public final SwitchCompat chipnm;

  @NonNull
  public final SwitchCompat chiprl;

  @NonNull
  public final SwitchCompat chipuhd;

  @NonNull
  public final MaterialButton extremeHdr;

  /**
   * A Slider holds a float value. This class does not connect any slider to a TextView, so any
   * label showing a slider's value has to be updated by the code that listens to that slider.
   */
  @NonNull
  public final Slider fpViewSlider;

  @NonNull
  public final TextView fpViewValue;

  /**
   * Field names drop the underscore of their ids: this one is found under R.id.fps_120, and fps30
   * through fps90, fpsMdm and fpsPs follow the same pattern. Searching the layout for the field
   * name alone will not find them.
   */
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

  /**
   * Stored separately from the buttons around it. The binding does not record which buttons sit
   * inside which toggle group, so questions about the checked state go through the group itself,
   * for example its checked button id.
   */
  @NonNull
  public final MaterialButtonToggleGroup fpsGroup;

  @NonNull
  public final MaterialButton fpsMdm;

  @NonNull
  public final MaterialButton fpsPs;

  @NonNull
  public final HorizontalScrollView fpsScroll;

  @NonNull
  public final MaterialButton gfxFavor1;

  @NonNull
  public final MaterialButton gfxFavor2;

  @NonNull
  public final MaterialButton gfxFavor3;

  @NonNull
  public final MaterialButton gfxFavor4;

  @NonNull
  public final MaterialButtonToggleGroup gfxFavorGroup;

  @NonNull
  public final LinearLayout graphicsGroup;

  @NonNull
  public final HorizontalScrollView graphicsScroll;

  @NonNull
  public final MaterialButtonToggleGroup graphicsSlt;

  /**
   * Looked up under R.id.gyro_always; gyroOff and gyroScope likewise come from gyro_off and
   * gyro_scope.
   */
  @NonNull
  public final MaterialButton gyroAlways;

  @NonNull
  public final MaterialButtonToggleGroup gyroGroup;

  @NonNull
  public final MaterialButton gyroOff;

  @NonNull
  public final MaterialButton gyroScope;

  @NonNull
  public final MaterialButton hd;

  @NonNull
  public final MaterialButton hdr;

  /**
   * The numbered LinearLayout fields exist because their layout elements carry ids. bind still
   * treats each one as required, so removing any of them from the layout makes bind throw even if
   * no code reads the field.
   */
  @NonNull
  public final LinearLayout linear100;

  @NonNull
  public final LinearLayout linear100fp;

  @NonNull
  public final LinearLayout linear101;

  @NonNull
  public final LinearLayout linear101fp;

  @NonNull
  public final LinearLayout linear190;

  @NonNull
  public final LinearLayout linear24;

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
  public final LinearLayout lnGfxFavor;

  @NonNull
  public final LinearLayout lnGraphics;

  /**
   * A plain FrameLayout that bind requires to exist; this class never adds children to it.
   */
  @NonNull
  public final FrameLayout nativeAdContainerSav;

  @NonNull
  public final SwitchCompat sfive;

  @NonNull
  public final SwitchCompat sfour;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final Slider sliderSprintSens;

  @NonNull
  public final Slider sliderVehicleVol;

  @NonNull
  public final Slider sliderWeaponVol;

  @NonNull
  public final LinearLayout sliderbg;

  @NonNull
  public final LinearLayout sliderbgcustomsav;

  @NonNull
  public final MaterialButton smooth;

  @NonNull
  public final SwitchCompat sone;

  @NonNull
  public final MaterialButton soundViz1;

  @NonNull
  public final MaterialButton soundViz2;

  @NonNull
  public final MaterialButton soundViz3;

  @NonNull
  public final MaterialButtonToggleGroup soundVizGroup;

  @NonNull
  public final SwitchCompat stou;

  @NonNull
  public final SwitchCompat strey;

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
  public final SwitchCompat switchBgm;

  @NonNull
  public final SwitchCompat switchBlockSight;

  @NonNull
  public final SwitchCompat switchJumpClimb;

  @NonNull
  public final SwitchCompat switchUniversalMark;

  @NonNull
  public final SwitchCompat switchVulkan;

  /**
   * TextView fields only hold references; their text is whatever the layout sets until some caller
   * changes it.
   */
  @NonNull
  public final TextView textSprintSensVal;

  @NonNull
  public final TextView textVehicleVolVal;

  @NonNull
  public final TextView textWeaponVolVal;

  @NonNull
  public final TextView textview01;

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
  public final MaterialButton ultraHdr;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Many parameters share a type, such as the long LinearLayout and TextView runs, so
   * two of them passed in swapped positions would still compile. The argument order in bind must
   * follow this parameter list exactly.
   */
  private FragmentSavEditorBinding(@NonNull ScrollView rootView, @NonNull LinearLayout SavEditor,
      @NonNull MaterialButton applyCustomSav, @NonNull MaterialButton applysav,
      @NonNull MaterialButton balanced, @NonNull TextView brightness, @NonNull SwitchCompat chipge,
      @NonNull SwitchCompat chipnm, @NonNull SwitchCompat chiprl, @NonNull SwitchCompat chipuhd,
      @NonNull MaterialButton extremeHdr, @NonNull Slider fpViewSlider,
      @NonNull TextView fpViewValue, @NonNull MaterialButton fps120, @NonNull MaterialButton fps30,
      @NonNull MaterialButton fps40, @NonNull MaterialButton fps60, @NonNull MaterialButton fps90,
      @NonNull MaterialButtonToggleGroup fpsGroup, @NonNull MaterialButton fpsMdm,
      @NonNull MaterialButton fpsPs, @NonNull HorizontalScrollView fpsScroll,
      @NonNull MaterialButton gfxFavor1, @NonNull MaterialButton gfxFavor2,
      @NonNull MaterialButton gfxFavor3, @NonNull MaterialButton gfxFavor4,
      @NonNull MaterialButtonToggleGroup gfxFavorGroup, @NonNull LinearLayout graphicsGroup,
      @NonNull HorizontalScrollView graphicsScroll,
      @NonNull MaterialButtonToggleGroup graphicsSlt, @NonNull MaterialButton gyroAlways,
      @NonNull MaterialButtonToggleGroup gyroGroup, @NonNull MaterialButton gyroOff,
      @NonNull MaterialButton gyroScope, @NonNull MaterialButton hd, @NonNull MaterialButton hdr,
      @NonNull LinearLayout linear100, @NonNull LinearLayout linear100fp,
      @NonNull LinearLayout linear101, @NonNull LinearLayout linear101fp,
      @NonNull LinearLayout linear190, @NonNull LinearLayout linear24,
      @NonNull LinearLayout linear49, @NonNull LinearLayout linear61,
      @NonNull LinearLayout linear62, @NonNull LinearLayout linear63,
      @NonNull LinearLayout linear64, @NonNull LinearLayout linear75,
      @NonNull LinearLayout linear89, @NonNull LinearLayout linear90,
      @NonNull LinearLayout linear91, @NonNull LinearLayout linear96,
      @NonNull LinearLayout linear97, @NonNull LinearLayout linear98,
      @NonNull LinearLayout linear99, @NonNull LinearLayout linear99fp,
      @NonNull LinearLayout lnGfxFavor, @NonNull LinearLayout lnGraphics,
      @NonNull FrameLayout nativeAdContainerSav, @NonNull SwitchCompat sfive,
      @NonNull SwitchCompat sfour, @NonNull Slider slider2, @NonNull Slider sliderSprintSens,
      @NonNull Slider sliderVehicleVol, @NonNull Slider sliderWeaponVol,
      @NonNull LinearLayout sliderbg, @NonNull LinearLayout sliderbgcustomsav,
      @NonNull MaterialButton smooth, @NonNull SwitchCompat sone,
      @NonNull MaterialButton soundViz1, @NonNull MaterialButton soundViz2,
      @NonNull MaterialButton soundViz3, @NonNull MaterialButtonToggleGroup soundVizGroup,
      @NonNull SwitchCompat stou, @NonNull SwitchCompat strey,
      @NonNull MaterialButton styleClassic, @NonNull MaterialButton styleColorful,
      @NonNull MaterialButtonToggleGroup styleGroup, @NonNull MaterialButton styleMovie,
      @NonNull MaterialButton styleRealistic, @NonNull HorizontalScrollView styleScroll,
      @NonNull MaterialButton styleSoft, @NonNull MaterialButton superSmooth,
      @NonNull SwitchCompat switchBgm, @NonNull SwitchCompat switchBlockSight,
      @NonNull SwitchCompat switchJumpClimb, @NonNull SwitchCompat switchUniversalMark,
      @NonNull SwitchCompat switchVulkan, @NonNull TextView textSprintSensVal,
      @NonNull TextView textVehicleVolVal, @NonNull TextView textWeaponVolVal,
      @NonNull TextView textview01, @NonNull TextView textview25, @NonNull TextView textview26,
      @NonNull TextView textview28, @NonNull TextView textview29, @NonNull TextView textview32,
      @NonNull TextView textview33, @NonNull TextView textview38, @NonNull TextView textview39,
      @NonNull TextView textview40, @NonNull TextView textview40fp, @NonNull TextView textview41,
      @NonNull TextView textview41fp, @NonNull Slider tpViewSlider, @NonNull TextView tpViewValue,
      @NonNull MaterialButton ultraHdr) {
    // Each assignment copies a reference, not a view, so the fields and the inflated tree point at
    // the same widgets; a change made through a field shows directly in that tree.
    this.rootView = rootView;
    this.SavEditor = SavEditor;
    this.applyCustomSav = applyCustomSav;
    this.applysav = applysav;
    this.balanced = balanced;
    this.brightness = brightness;
    this.chipge = chipge;
    this.chipnm = chipnm;
    this.chiprl = chiprl;
    this.chipuhd = chipuhd;
    this.extremeHdr = extremeHdr;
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
    this.gfxFavor1 = gfxFavor1;
    this.gfxFavor2 = gfxFavor2;
    this.gfxFavor3 = gfxFavor3;
    this.gfxFavor4 = gfxFavor4;
    this.gfxFavorGroup = gfxFavorGroup;
    this.graphicsGroup = graphicsGroup;
    this.graphicsScroll = graphicsScroll;
    this.graphicsSlt = graphicsSlt;
    this.gyroAlways = gyroAlways;
    this.gyroGroup = gyroGroup;
    this.gyroOff = gyroOff;
    this.gyroScope = gyroScope;
    this.hd = hd;
    this.hdr = hdr;
    this.linear100 = linear100;
    this.linear100fp = linear100fp;
    this.linear101 = linear101;
    this.linear101fp = linear101fp;
    this.linear190 = linear190;
    this.linear24 = linear24;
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
    this.lnGfxFavor = lnGfxFavor;
    this.lnGraphics = lnGraphics;
    this.nativeAdContainerSav = nativeAdContainerSav;
    this.sfive = sfive;
    this.sfour = sfour;
    this.slider2 = slider2;
    this.sliderSprintSens = sliderSprintSens;
    this.sliderVehicleVol = sliderVehicleVol;
    this.sliderWeaponVol = sliderWeaponVol;
    this.sliderbg = sliderbg;
    this.sliderbgcustomsav = sliderbgcustomsav;
    this.smooth = smooth;
    this.sone = sone;
    this.soundViz1 = soundViz1;
    this.soundViz2 = soundViz2;
    this.soundViz3 = soundViz3;
    this.soundVizGroup = soundVizGroup;
    this.stou = stou;
    this.strey = strey;
    this.styleClassic = styleClassic;
    this.styleColorful = styleColorful;
    this.styleGroup = styleGroup;
    this.styleMovie = styleMovie;
    this.styleRealistic = styleRealistic;
    this.styleScroll = styleScroll;
    this.styleSoft = styleSoft;
    this.superSmooth = superSmooth;
    this.switchBgm = switchBgm;
    this.switchBlockSight = switchBlockSight;
    this.switchJumpClimb = switchJumpClimb;
    this.switchUniversalMark = switchUniversalMark;
    this.switchVulkan = switchVulkan;
    this.textSprintSensVal = textSprintSensVal;
    this.textVehicleVolVal = textVehicleVolVal;
    this.textWeaponVolVal = textWeaponVolVal;
    this.textview01 = textview01;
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
    this.ultraHdr = ultraHdr;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get scrolling
   * methods without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's top element have nothing to
   * resolve against and LayoutInflater drops them. The three-argument form keeps them when a
   * parent is known.
   */
  @NonNull
  public static FragmentSavEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the returned root is unattached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation has already taken place.
   */
  @NonNull
  public static FragmentSavEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return parent instead of the new tree, and bind would then search and
    // cast the wrong view. parent is still passed so the top element's layout_ attributes become
    // layout params for that parent.
    View root = inflater.inflate(R.layout.fragment_sav_editor, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting LayoutInflater attach,
      // while root still refers to the inflated view and not to parent.
      parent.addView(root);
    }
    // bind runs after addView, so when it throws on a missing id the new tree has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks that every required id exists under rootView and returns the binding, or throws
   * NullPointerException naming the first absent id. It also works on a tree inflated elsewhere,
   * as long as that tree has all these ids with matching view types and a ScrollView at the top.
   */
  @NonNull
  public static FragmentSavEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The labeled block lets each failed lookup leave with a single break instead of nested ifs.
    // The code after the block runs only on a break, since the normal path returns from inside the
    // block.
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it already names the
      // lookup that failed. Example: if the layout lacked chipge, the five lookups from SavEditor
      // to brightness succeed, id becomes R.id.chipge, that lookup returns null, and the message
      // names chipge.
      id = R.id.SavEditor;
      // findChildViewById is generic, so this assignment casts to LinearLayout. If the view with
      // this id has another type, a ClassCastException is thrown here instead of the missing-view
      // exception below. The call returns null when no view under rootView has the id.
      LinearLayout SavEditor = ViewBindings.findChildViewById(rootView, id);
      if (SavEditor == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. When several ids are missing,
      // only the first one in this order is reported, and fixing it may reveal the next on the
      // following run.
      id = R.id.applyCustomSav;
      MaterialButton applyCustomSav = ViewBindings.findChildViewById(rootView, id);
      if (applyCustomSav == null) {
        break missingId;
      }

      id = R.id.applysav;
      MaterialButton applysav = ViewBindings.findChildViewById(rootView, id);
      if (applysav == null) {
        break missingId;
      }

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

      id = R.id.chipge;
      SwitchCompat chipge = ViewBindings.findChildViewById(rootView, id);
      if (chipge == null) {
        break missingId;
      }

      id = R.id.chipnm;
      SwitchCompat chipnm = ViewBindings.findChildViewById(rootView, id);
      if (chipnm == null) {
        break missingId;
      }

      id = R.id.chiprl;
      SwitchCompat chiprl = ViewBindings.findChildViewById(rootView, id);
      if (chiprl == null) {
        break missingId;
      }

      id = R.id.chipuhd;
      SwitchCompat chipuhd = ViewBindings.findChildViewById(rootView, id);
      if (chipuhd == null) {
        break missingId;
      }

      id = R.id.extremeHdr;
      MaterialButton extremeHdr = ViewBindings.findChildViewById(rootView, id);
      if (extremeHdr == null) {
        break missingId;
      }

      id = R.id.fpViewSlider;
      Slider fpViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (fpViewSlider == null) {
        break missingId;
      }

      id = R.id.fpViewValue;
      TextView fpViewValue = ViewBindings.findChildViewById(rootView, id);
      if (fpViewValue == null) {
        break missingId;
      }

      // The id keeps its underscore while the local variable drops it; fps_30, fps_40, fps_60,
      // fps_90, fps_mdm, fps_ps and the gyro_ ids below work the same way.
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

      id = R.id.fpsGroup;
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

      id = R.id.fpsScroll;
      HorizontalScrollView fpsScroll = ViewBindings.findChildViewById(rootView, id);
      if (fpsScroll == null) {
        break missingId;
      }

      id = R.id.gfxFavor1;
      MaterialButton gfxFavor1 = ViewBindings.findChildViewById(rootView, id);
      if (gfxFavor1 == null) {
        break missingId;
      }

      id = R.id.gfxFavor2;
      MaterialButton gfxFavor2 = ViewBindings.findChildViewById(rootView, id);
      if (gfxFavor2 == null) {
        break missingId;
      }

      id = R.id.gfxFavor3;
      MaterialButton gfxFavor3 = ViewBindings.findChildViewById(rootView, id);
      if (gfxFavor3 == null) {
        break missingId;
      }

      id = R.id.gfxFavor4;
      MaterialButton gfxFavor4 = ViewBindings.findChildViewById(rootView, id);
      if (gfxFavor4 == null) {
        break missingId;
      }

      id = R.id.gfxFavorGroup;
      MaterialButtonToggleGroup gfxFavorGroup = ViewBindings.findChildViewById(rootView, id);
      if (gfxFavorGroup == null) {
        break missingId;
      }

      id = R.id.graphicsGroup;
      LinearLayout graphicsGroup = ViewBindings.findChildViewById(rootView, id);
      if (graphicsGroup == null) {
        break missingId;
      }

      id = R.id.graphicsScroll;
      HorizontalScrollView graphicsScroll = ViewBindings.findChildViewById(rootView, id);
      if (graphicsScroll == null) {
        break missingId;
      }

      id = R.id.graphicsSlt;
      MaterialButtonToggleGroup graphicsSlt = ViewBindings.findChildViewById(rootView, id);
      if (graphicsSlt == null) {
        break missingId;
      }

      id = R.id.gyro_always;
      MaterialButton gyroAlways = ViewBindings.findChildViewById(rootView, id);
      if (gyroAlways == null) {
        break missingId;
      }

      id = R.id.gyroGroup;
      MaterialButtonToggleGroup gyroGroup = ViewBindings.findChildViewById(rootView, id);
      if (gyroGroup == null) {
        break missingId;
      }

      id = R.id.gyro_off;
      MaterialButton gyroOff = ViewBindings.findChildViewById(rootView, id);
      if (gyroOff == null) {
        break missingId;
      }

      id = R.id.gyro_scope;
      MaterialButton gyroScope = ViewBindings.findChildViewById(rootView, id);
      if (gyroScope == null) {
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

      id = R.id.linear190;
      LinearLayout linear190 = ViewBindings.findChildViewById(rootView, id);
      if (linear190 == null) {
        break missingId;
      }

      id = R.id.linear24;
      LinearLayout linear24 = ViewBindings.findChildViewById(rootView, id);
      if (linear24 == null) {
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

      id = R.id.lnGfxFavor;
      LinearLayout lnGfxFavor = ViewBindings.findChildViewById(rootView, id);
      if (lnGfxFavor == null) {
        break missingId;
      }

      id = R.id.lnGraphics;
      LinearLayout lnGraphics = ViewBindings.findChildViewById(rootView, id);
      if (lnGraphics == null) {
        break missingId;
      }

      // Required like every other lookup. Nothing in this method is optional, so an id that only
      // some variants of the layout carry would make bind fail on the variants without it.
      id = R.id.nativeAdContainerSav;
      FrameLayout nativeAdContainerSav = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerSav == null) {
        break missingId;
      }

      id = R.id.sfive;
      SwitchCompat sfive = ViewBindings.findChildViewById(rootView, id);
      if (sfive == null) {
        break missingId;
      }

      id = R.id.sfour;
      SwitchCompat sfour = ViewBindings.findChildViewById(rootView, id);
      if (sfour == null) {
        break missingId;
      }

      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.sliderSprintSens;
      Slider sliderSprintSens = ViewBindings.findChildViewById(rootView, id);
      if (sliderSprintSens == null) {
        break missingId;
      }

      id = R.id.sliderVehicleVol;
      Slider sliderVehicleVol = ViewBindings.findChildViewById(rootView, id);
      if (sliderVehicleVol == null) {
        break missingId;
      }

      id = R.id.sliderWeaponVol;
      Slider sliderWeaponVol = ViewBindings.findChildViewById(rootView, id);
      if (sliderWeaponVol == null) {
        break missingId;
      }

      id = R.id.sliderbg;
      LinearLayout sliderbg = ViewBindings.findChildViewById(rootView, id);
      if (sliderbg == null) {
        break missingId;
      }

      id = R.id.sliderbgcustomsav;
      LinearLayout sliderbgcustomsav = ViewBindings.findChildViewById(rootView, id);
      if (sliderbgcustomsav == null) {
        break missingId;
      }

      id = R.id.smooth;
      MaterialButton smooth = ViewBindings.findChildViewById(rootView, id);
      if (smooth == null) {
        break missingId;
      }

      id = R.id.sone;
      SwitchCompat sone = ViewBindings.findChildViewById(rootView, id);
      if (sone == null) {
        break missingId;
      }

      id = R.id.soundViz1;
      MaterialButton soundViz1 = ViewBindings.findChildViewById(rootView, id);
      if (soundViz1 == null) {
        break missingId;
      }

      id = R.id.soundViz2;
      MaterialButton soundViz2 = ViewBindings.findChildViewById(rootView, id);
      if (soundViz2 == null) {
        break missingId;
      }

      id = R.id.soundViz3;
      MaterialButton soundViz3 = ViewBindings.findChildViewById(rootView, id);
      if (soundViz3 == null) {
        break missingId;
      }

      id = R.id.soundVizGroup;
      MaterialButtonToggleGroup soundVizGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundVizGroup == null) {
        break missingId;
      }

      id = R.id.stou;
      SwitchCompat stou = ViewBindings.findChildViewById(rootView, id);
      if (stou == null) {
        break missingId;
      }

      id = R.id.strey;
      SwitchCompat strey = ViewBindings.findChildViewById(rootView, id);
      if (strey == null) {
        break missingId;
      }

      id = R.id.styleClassic;
      MaterialButton styleClassic = ViewBindings.findChildViewById(rootView, id);
      if (styleClassic == null) {
        break missingId;
      }

      id = R.id.styleColorful;
      MaterialButton styleColorful = ViewBindings.findChildViewById(rootView, id);
      if (styleColorful == null) {
        break missingId;
      }

      id = R.id.styleGroup;
      MaterialButtonToggleGroup styleGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.styleMovie;
      MaterialButton styleMovie = ViewBindings.findChildViewById(rootView, id);
      if (styleMovie == null) {
        break missingId;
      }

      id = R.id.styleRealistic;
      MaterialButton styleRealistic = ViewBindings.findChildViewById(rootView, id);
      if (styleRealistic == null) {
        break missingId;
      }

      id = R.id.styleScroll;
      HorizontalScrollView styleScroll = ViewBindings.findChildViewById(rootView, id);
      if (styleScroll == null) {
        break missingId;
      }

      id = R.id.styleSoft;
      MaterialButton styleSoft = ViewBindings.findChildViewById(rootView, id);
      if (styleSoft == null) {
        break missingId;
      }

      id = R.id.superSmooth;
      MaterialButton superSmooth = ViewBindings.findChildViewById(rootView, id);
      if (superSmooth == null) {
        break missingId;
      }

      id = R.id.switchBgm;
      SwitchCompat switchBgm = ViewBindings.findChildViewById(rootView, id);
      if (switchBgm == null) {
        break missingId;
      }

      id = R.id.switchBlockSight;
      SwitchCompat switchBlockSight = ViewBindings.findChildViewById(rootView, id);
      if (switchBlockSight == null) {
        break missingId;
      }

      id = R.id.switchJumpClimb;
      SwitchCompat switchJumpClimb = ViewBindings.findChildViewById(rootView, id);
      if (switchJumpClimb == null) {
        break missingId;
      }

      id = R.id.switchUniversalMark;
      SwitchCompat switchUniversalMark = ViewBindings.findChildViewById(rootView, id);
      if (switchUniversalMark == null) {
        break missingId;
      }

      id = R.id.switchVulkan;
      SwitchCompat switchVulkan = ViewBindings.findChildViewById(rootView, id);
      if (switchVulkan == null) {
        break missingId;
      }

      // The three value TextViews here are looked up independently of the sliders with similar
      // names; bind checks only that each exists and has the right type.
      id = R.id.textSprintSensVal;
      TextView textSprintSensVal = ViewBindings.findChildViewById(rootView, id);
      if (textSprintSensVal == null) {
        break missingId;
      }

      id = R.id.textVehicleVolVal;
      TextView textVehicleVolVal = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleVolVal == null) {
        break missingId;
      }

      id = R.id.textWeaponVolVal;
      TextView textWeaponVolVal = ViewBindings.findChildViewById(rootView, id);
      if (textWeaponVolVal == null) {
        break missingId;
      }

      id = R.id.textview01;
      TextView textview01 = ViewBindings.findChildViewById(rootView, id);
      if (textview01 == null) {
        break missingId;
      }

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

      id = R.id.tpViewSlider;
      Slider tpViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (tpViewSlider == null) {
        break missingId;
      }

      id = R.id.tpViewValue;
      TextView tpViewValue = ViewBindings.findChildViewById(rootView, id);
      if (tpViewValue == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found, so no field of the result
      // is null.
      id = R.id.ultraHdr;
      MaterialButton ultraHdr = ViewBindings.findChildViewById(rootView, id);
      if (ultraHdr == null) {
        break missingId;
      }

      // The cast assumes rootView is a ScrollView and is checked only here, after all lookups
      // succeed. A layout with the right ids but another top element therefore fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentSavEditorBinding((ScrollView) rootView, SavEditor, applyCustomSav,
          applysav, balanced, brightness, chipge, chipnm, chiprl, chipuhd, extremeHdr, fpViewSlider,
          fpViewValue, fps120, fps30, fps40, fps60, fps90, fpsGroup, fpsMdm, fpsPs, fpsScroll,
          gfxFavor1, gfxFavor2, gfxFavor3, gfxFavor4, gfxFavorGroup, graphicsGroup, graphicsScroll,
          graphicsSlt, gyroAlways, gyroGroup, gyroOff, gyroScope, hd, hdr, linear100, linear100fp,
          linear101, linear101fp, linear190, linear24, linear49, linear61, linear62, linear63,
          linear64, linear75, linear89, linear90, linear91, linear96, linear97, linear98, linear99,
          linear99fp, lnGfxFavor, lnGraphics, nativeAdContainerSav, sfive, sfour, slider2,
          sliderSprintSens, sliderVehicleVol, sliderWeaponVol, sliderbg, sliderbgcustomsav, smooth,
          sone, soundViz1, soundViz2, soundViz3, soundVizGroup, stou, strey, styleClassic,
          styleColorful, styleGroup, styleMovie, styleRealistic, styleScroll, styleSoft,
          superSmooth, switchBgm, switchBlockSight, switchJumpClimb, switchUniversalMark,
          switchVulkan, textSprintSensVal, textVehicleVolVal, textWeaponVolVal, textview01,
          textview25, textview26, textview28, textview29, textview32, textview33, textview38,
          textview39, textview40, textview40fp, textview41, textview41fp, tpViewSlider, tpViewValue,
          ultraHdr);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, and it throws Resources.NotFoundException if the id is not known to
    // rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException; for example, a
    // missing tpViewValue gives a message ending in id/tpViewValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
