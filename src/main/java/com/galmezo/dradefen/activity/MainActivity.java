package com.galmezo.dradefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.databinding.ActivityMainBinding;
import com.galmezo.dradefen.databinding.DialogLoading2026Binding;
import com.galmezo.dradefen.databinding.ItemGameRegionBinding;

import java.util.ArrayList;

import app.ui.listener.ProgressCountdownTimer;

/**
 * Home screen: the game-region cards, the drawer and the loading dialog shown at start.
 */
public class MainActivity extends AppCompatActivity {

    public static int ZERO_VALUE = 0;

    public ActivityMainBinding binding;
    public DrawerLayout drawerLayout;
    public String pendingKey;
    public String appPackage;
    public String logTag = "MainActivity";
    public String linkUrl;
    public Intent launchIntent = new Intent();
    public Dialog loadingDialog;
    public final ArrayList<View> segmentViews = new ArrayList<>();
    public AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.Toolbar);
        drawerLayout = binding.Drawer;
        appPackage = getPackageName();

        bindCard(binding.cardGl, R.string.region_gl);
        bindCard(binding.cardBgmi, R.string.region_bgmi);
        bindCard(binding.cardKr, R.string.region_kr);
        bindCard(binding.cardVn, R.string.region_vn);
        bindCard(binding.cardTw, R.string.region_tw);

        showLoadingDialog();
    }

    private void bindCard(ItemGameRegionBinding card, int nameRes) {
        card.tvRegionName.setText(nameRes);
    }

    /**
     * A dialog with a ring and eight segments that ProgressCountdownTimer fills over four seconds
     * and then dismisses.
     */
    private void showLoadingDialog() {
        DialogLoading2026Binding loading = DialogLoading2026Binding.inflate(getLayoutInflater());
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 8; i++) {
            View segment = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (4 * density), 1.0F);
            params.setMarginStart((int) (2 * density));
            params.setMarginEnd((int) (2 * density));
            loading.segmentedBar.addView(segment, params);
            segmentViews.add(segment);
        }
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(loading.getRoot());
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        loadingDialog.show();
        new ProgressCountdownTimer(this, loading.circularProgress, density).start();
    }
}
