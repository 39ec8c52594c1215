/*
 * Settings screen for a crosshair overlay: it loads the saved config or a default, shows it in a
 * live preview, and edits it through type and color lists, five sliders and two buttons. refreshUi
 * copies the config into the sliders and labels. The slider listeners, the toggle and reset
 * buttons and the overlay-permission result all go through small callback classes that receive
 * this fragment and an index. saveConfig pushes the config to the preview, stores it as JSON and
 * sends a start intent to the overlay service again while overlayActive is set.
 * checkPermissionAndStart either shows an interstitial ad and then runs an action holding the
 * service intent, or shows a permission dialog.
 */
package com.galmezo.dradefen.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.engagement.DialogActionListener;
import app.dispatch.TaggedRunnable;
import app.task.CrossHairResetListener;
import app.task.CrossHairResultCallback;
import app.task.SeekBarListener;
import app.task.ShizukuDismissListener;

import com.google.gson.Gson;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.crosshair.CrosshairConfig;
import com.galmezo.dradefen.crosshair.CrosshairPreviewView;
import com.galmezo.dradefen.crosshair.CrosshairService;
import com.galmezo.dradefen.util.InterstitialAdManager;

import app.crosshair.ui.ColorAdapter;
import app.crosshair.ui.TypeAdapter;
import app.crosshair.ui.TypeItem;

import config.ConfigParser;

import java.util.ArrayList;

import overlay.OverlayPermission;

/**
 * Crosshair overlay settings page.
 */
public class CrossHairFragment extends Fragment {
    public InterstitialAdManager interstitialAd;
    /**
     * Read here to choose the toggle button label and to decide whether saveConfig restarts the
     * service.
     */
    public boolean overlayActive = false; // Track overlay service state
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Result launchers must be registered before the fragment starts, which is why this
        // happens in onCreate; index 5 of the shared callback class handles the result.
        overlayLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CrossHairResultCallback(this, 5)
        );
    }

    /**
     * Checks whether the app may draw over other apps and starts one of two paths from that
     * answer.
     */
    public final void checkPermissionAndStart() {
        if (OverlayPermission.canDrawOverlays(requireContext())) {
            // The ad manager is looked up with the ad unit id taken from resources.
            interstitialAd = InterstitialAdManager.getInstance(requireActivity(), getString(R.string.interstitialAd));
            final Intent services = new Intent(requireContext(), CrosshairService.class);
            // The same runnable is passed to both callback arguments of showAd, so whichever one
            // the ad manager invokes runs the same action carrying the service intent.
            final TaggedRunnable nextAction = new TaggedRunnable(17, this, services);
            interstitialAd.showAd(requireActivity(), nextAction, nextAction);
        } else {
            // getContext is null once the fragment is detached, and in that case no dialog is
            // shown.
            final Context ctx = getContext();
            if (ctx != null) {
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog is not cancelable, so the cancel and settings buttons are the only
                // ways to close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_permission);

                final View cancelBtn = dialog.findViewById(R.id.btnCancel);
                cancelBtn.setOnClickListener(new ShizukuDismissListener(dialog, 0));

                final View grantBtn = dialog.findViewById(R.id.btnOpenSettings);
                grantBtn.setOnClickListener(new DialogActionListener(this, dialog, ctx, 1));

                dialog.show();

                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setDimAmount(0.60f); // her zaman aynı
                    // Background blur is applied only on API 31 and above, with a radius of 24 set
                    // on the window attributes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                        final WindowManager.LayoutParams lp = window.getAttributes();
                        lp.setBlurBehindRadius(24);
                    }
                    final View decor = window.getDecorView();
                    // The dialog starts invisible at 92% scale and animates to full size in 220
                    // ms; the overshoot tension of 1.8 makes it grow slightly past full size
                    // before it settles.
                    decor.setAlpha(0f);
                    decor.setScaleX(0.92f);
                    decor.setScaleY(0.92f);
                    decor.animate()
                            .alpha(1f).scaleX(1f).scaleY(1f)
                            .setDuration(220)
                            .setInterpolator(new OvershootInterpolator(1.8f))
                            .start();
                }
            }
        }
    }

    public ActivityResultLauncher<Intent> overlayLauncher;

    // Views
    public CrosshairPreviewView previewView;
    public RecyclerView typeRecyclerView;
    public RecyclerView colorRecyclerView;
    public SeekBar sizeSeekBar;
    public SeekBar thicknessSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar offsetXSeekBar;
    public SeekBar offsetYSeekBar;
    public TextView sizeValue;
    public TextView thicknessValue;
    public TextView opacityValue;
    public TextView offsetXValue;
    public TextView offsetYValue;
    public TextView sizeText;
    public TextView thicknessText;
    public TextView opacityText;
    public TextView offsetXText;
    public TextView offsetYText;
    public Button toggleOverlayButton;
    public Button resetButton;

    public CrosshairConfig config;
    public TypeAdapter typeAdapter;
    public ColorAdapter colorAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment host adds the returned
        // view itself.
        final View root = inflater.inflate(R.layout.fragment_crosshair, container, false);

        // Bileşenleri views üzerinden mapleme_işlemlerini yapıyoruz
        previewView = root.findViewById(R.id.previewView);
        typeRecyclerView = root.findViewById(R.id.typeRecyclerView);
        colorRecyclerView = root.findViewById(R.id.colorRecyclerView);
        sizeSeekBar = root.findViewById(R.id.sizeSeekBar);
        thicknessSeekBar = root.findViewById(R.id.thicknessSeekBar);
        opacitySeekBar = root.findViewById(R.id.opacitySeekBar);
        sizeText = root.findViewById(R.id.sizeText);
        thicknessText = root.findViewById(R.id.thicknessText);
        opacityText = root.findViewById(R.id.opacityText);
        offsetXSeekBar = root.findViewById(R.id.offsetXSeekBar);
        offsetYSeekBar = root.findViewById(R.id.offsetYSeekBar);
        offsetXText = root.findViewById(R.id.offsetXText);
        offsetYText = root.findViewById(R.id.offsetYText);
        toggleOverlayButton = root.findViewById(R.id.toggleOverlayButton);
        resetButton = root.findViewById(R.id.btn_reset_crosshair);
        sizeValue = root.findViewById(R.id.sizeValue);
        thicknessValue = root.findViewById(R.id.thicknessValue);
        opacityValue = root.findViewById(R.id.opacityValue);
        offsetXValue = root.findViewById(R.id.offsetXValue);
        offsetYValue = root.findViewById(R.id.offsetYValue);

        // 1. Önceki konfigürasyonu veya default setting
        config = ConfigParser.loadCrosshairConfig(requireContext());
        // Falls back to a default config when nothing could be loaded, so the later code never
        // sees a null config.
        if (config == null) config = new CrosshairConfig();

        previewView.setConfig(config);

        // kayar çubukları ve TextViewleri açılan penceredeki değerlere setliyoruz
        refreshUi();

        // 2. Adapters
        final ArrayList<TypeItem> typeItems = new ArrayList<>();
        typeItems.add(new TypeItem(0, R.drawable.ic_crosshair_dot));
        typeItems.add(new TypeItem(1, R.drawable.ic_crosshair_cross));
        typeItems.add(new TypeItem(2, R.drawable.ic_crosshair_plus));
        typeItems.add(new TypeItem(3, R.drawable.ic_crosshair_circle));
        // Type ids run 0 to 3 and then 10 to 12, so they are not contiguous with list positions.
        typeItems.add(new TypeItem(10, R.drawable.ic_crosshair_custom));
        typeItems.add(new TypeItem(11, R.drawable.ic_crosshair_custom2));
        typeItems.add(new TypeItem(12, R.drawable.ic_crosshair_custom3));
        typeAdapter = new TypeAdapter(typeItems, this);
        typeAdapter.selectedIndex = config.getType();
        typeAdapter.notifyDataSetChanged();
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        typeRecyclerView.setAdapter(typeAdapter);


        final ArrayList<Integer> colors = new ArrayList<>();
        colors.add(CrosshairConfig.COLOR_RED);
        colors.add(CrosshairConfig.COLOR_GREEN);
        colors.add(CrosshairConfig.COLOR_CYAN);
        colors.add(CrosshairConfig.COLOR_YELLOW);
        colors.add(CrosshairConfig.COLOR_WHITE);
        colors.add(CrosshairConfig.COLOR_PURPLE);

        colorAdapter = new ColorAdapter();
        colorAdapter.selectedColor = -1;
        colorAdapter.colors = colors;
        colorAdapter.fragment = this;
        colorAdapter.selectedColor = config.getColor();
        colorAdapter.notifyDataSetChanged();
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        colorRecyclerView.setAdapter(colorAdapter);

        // 3. SeekBar listeners
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(
                new CrossHairResultCallback(this, 0), 0));
        thicknessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(
                new CrossHairResultCallback(this, 1), 0));
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(
                new CrossHairResultCallback(this, 2), 0));

        // Offset Listeners
        offsetXSeekBar.setOnSeekBarChangeListener(new SeekBarListener(
                new CrossHairResultCallback(this, 3), 0));

        offsetYSeekBar.setOnSeekBarChangeListener(new SeekBarListener(
                new CrossHairResultCallback(this, 4), 0));

        // Toggle Overlay Button
        toggleOverlayButton.setOnClickListener(new CrossHairResetListener(this, 0));


        // Reset Button
        resetButton.setOnClickListener(new CrossHairResetListener(this, 1));

        // Sync button text with initial state
        toggleOverlayButton.setText(overlayActive ? R.string.hide_crosshair : R.string.show_crosshair);

        return root;
    }

    /**
     * Copies the config into every label and slider, so call it again after the config object
     * changes.
     */
    public final void refreshUi() {
        sizeText.setText(getString(R.string.size_format, config.getSize()));
        thicknessText.setText(getString(R.string.thickness_format, config.getThickness()));
        // Opacity is stored as a fraction and shown as a truncated percent; for example, 0.75
        // shows 75 and 0.749 shows 74.
        opacityText.setText(getString(R.string.opacity_format, (int)(config.getOpacity() * 100)));

        // Sync Offset Seekbars (offset + 50)
        offsetXSeekBar.setProgress(config.getOffsetX() + 50);
        offsetYSeekBar.setProgress(config.getOffsetY() + 50);

        // Update Offset Texts
        offsetXText.setText(getString(R.string.offset_x_format, config.getOffsetX()));
        offsetYText.setText(getString(R.string.offset_y_format, config.getOffsetY()));

        sizeSeekBar.setProgress(config.getSize());
        thicknessSeekBar.setProgress(config.getThickness());
        opacitySeekBar.setProgress((int)(config.getOpacity() * 100));

        // Değer göstergelerini güncelle (varsa)
        if (sizeValue != null) sizeValue.setText(String.valueOf(config.getSize()));
        if (thicknessValue != null) thicknessValue.setText(String.valueOf(config.getThickness()));
        if (opacityValue != null) opacityValue.setText(String.valueOf((int)(config.getOpacity() * 100)) + "%");
        if (offsetXValue != null) offsetXValue.setText(String.valueOf(config.getOffsetX()));
        if (offsetYValue != null) offsetYValue.setText(String.valueOf(config.getOffsetY()));
    }

    /**
     * Saves the current config and applies it to the preview and, if active, to the overlay.
     */
    public final void saveConfig() {

        // requireContext would throw once the fragment is detached, so the save is skipped in that
        // case.
        if (!isAdded()) return;

        previewView.setConfig(config);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("dradefen_crosshair", Context.MODE_PRIVATE).edit();
        // The whole config is stored under one key as Gson JSON; apply writes it in the
        // background.
        editor.putString("config", new Gson().toJson(config)).apply();

        if (overlayActive) {
            requireContext().startService(new Intent(requireContext(), CrosshairService.class));
        }
    }
}
