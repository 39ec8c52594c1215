/*
 * onCreate builds the home screen: five region cards, the drawer and its menu actions, then the
 * loading dialog, the update check and the native ad, in that order. A card click stores the
 * region name in the "VER" preferences and opens the tool screen. The update check has two
 * independent parts. The remote config is applied from its current values and fetched again when
 * online, and it can replace linkUrl. Play's in-app update is queried with installListener
 * registered until onDestroy. The drawer reads the Shizuku status again each time it opens.
 */
package com.galmezo.dradefen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.databinding.ActivityMainBinding;
import com.galmezo.dradefen.databinding.BottomSheetExitBinding;
import com.galmezo.dradefen.databinding.DialogLoading2026Binding;
import com.galmezo.dradefen.databinding.DialogofflineBinding;
import com.galmezo.dradefen.databinding.DrawersBinding;
import com.galmezo.dradefen.databinding.ItemGameRegionBinding;
import com.galmezo.dradefen.databinding.NativeAdGameRegionBinding;
import com.galmezo.dradefen.util.ConfigValues;
import com.galmezo.dradefen.util.RemoteConfig;
import com.galmezo.dradefen.util.UeSaveUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

import app.dradefen.tasks.BackgroundTask;
import app.engagement.EngagementManager;
import app.shizuku.ShizukuManager;
import app.ui.listener.DownloadConfirmListener;
import app.ui.listener.MenuClickListener;
import app.ui.listener.ProgressCountdownTimer;
import app.ui.listener.UpdateSnackbarHelper;
import app.util2.GameUtils;
import device.DeviceChecker;

/**
 * Home screen: the game-region cards, the drawer menu, the update check and the loading dialog
 * shown at start.
 */
public class MainActivity extends AppCompatActivity {

    public ActivityMainBinding binding;
    public DrawersBinding drawer;
    public DrawerLayout drawerLayout;
    public String pendingKey;
    public String appPackage;
    public String logTag = "MainActivity";
    /**
     * Starts as the store page, and applyRemoteConfig swaps it for a valid remote URL; the update
     * button opens whatever it holds at click time.
     */
    public String linkUrl;
    public Intent launchIntent = new Intent();
    public Dialog loadingDialog;
    /**
     * showLoadingDialog fills this with the eight bar segments; the activity is passed to the
     * timer that fills them.
     */
    public final ArrayList<View> segmentViews = new ArrayList<>();
    public AlertDialog alertDialog;
    public AppUpdateManager appUpdateManager;
    /**
     * Kept in a field so that the same instance is registered and later unregistered; each install
     * state change goes to a snackbar.
     */
    public final InstallStateUpdatedListener installListener = state -> new UpdateSnackbarHelper(this).showUpdateSnackbar(state);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Localizes the context before any resource is read, so the home screen uses the stored
        // language.
        super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.Toolbar);
        drawerLayout = binding.Drawer;
        appPackage = getPackageName();
        // The default update link is built from this app's own package name.
        linkUrl = "https://play.google.com/store/apps/details?id=" + appPackage;

        // Each card gets a game id, which GameUtils turns into the package shown on the card and
        // the region name stored on click.
        bindCard(binding.cardGl, 1, R.string.region_gl);
        bindCard(binding.cardBgmi, 2, R.string.region_bgmi);
        bindCard(binding.cardKr, 4, R.string.region_kr);
        bindCard(binding.cardVn, 5, R.string.region_vn);
        bindCard(binding.cardTw, 6, R.string.region_tw);
        bindDrawer();

        // The loading dialog is shown before the update check and the ad load start.
        showLoadingDialog();
        checkForUpdate();
        loadNativeAd();
    }

    /** The native ad under the cards, loaded as the tools load theirs; the slot hides when none fills. */
    public void loadNativeAd() {
        // Maps the ad layout's view ids to the icon, title, advertiser, button and options parts.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_game_region).setIconImageViewId(R.id.iconImageView).setTitleTextViewId(R.id.titleTextView).setAdvertiserTextViewId(R.id.advertiserTextView).setCallToActionButtonId(R.id.ctaButton).setOptionsContentViewGroupId(R.id.optionsView).build();
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_admanul), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                // Missing ratings and ratings below 3.0 hide the bar, as on the tools.
                Double rating = ad.getNativeAd() != null ? ad.getNativeAd().getStarRating() : null;
                // The layout's views are bound from the ad view's first child.
                NativeAdGameRegionBinding adViews = NativeAdGameRegionBinding.bind(adView.getChildAt(0));
                // A rating of 2.9 hides the stars and 3.0 shows them; a null rating hides them and
                // is never set.
                adViews.starRatingView.setVisibility(rating != null && rating >= 3.0 ? View.VISIBLE : View.GONE);
                if (rating != null) {
                    adViews.starRatingView.setRating(rating.floatValue());
                }
                // Old views are removed first, so a reloaded ad replaces the previous one instead
                // of stacking on it.
                binding.nativeAdContainer.removeAllViews();
                binding.nativeAdContainer.addView(adView);
                binding.nativeAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // With no ad, the slot is hidden instead of left empty.
                binding.nativeAdContainer.setVisibility(View.GONE);
            }
        });
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the home screen to the engagement manager each time it returns to the front.
        EngagementManager.get(this).onScreen(this);
    }

    private void bindCard(ItemGameRegionBinding card, int gameId, int nameRes) {
        card.tvRegionName.setText(nameRes);
        card.tvVersion.setText(GameUtils.packageName(gameId));
        View.OnClickListener open = v -> {
            // The region is stored before the tool screen starts, and apply writes it to disk in
            // the background.
            getSharedPreferences("VER", MODE_PRIVATE).edit().putString("VER", GameUtils.regionName(gameId)).apply();
            startActivity(new Intent(this, DradeFenActivity.class));
        };
        // The whole card and its button share one listener, so both open the same region.
        card.getRoot().setOnClickListener(open);
        card.btnSelect.setOnClickListener(open);
    }

    private void bindDrawer() {
        // The drawer layout is inflated straight into the navigation view.
        drawer = DrawersBinding.inflate(getLayoutInflater(), binding.NavView, true);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Read again on every opening, since Shizuku can start, stop or change its grant
                // while the app runs.
                showShizukuStatus();
            }
        });
        // The number on each listener picks the action it runs for that view; the exit sheet uses
        // 1, and the rest are set here.
        binding.imagerare.setOnClickListener(new MenuClickListener(this, 2));
        drawer.close.setOnClickListener(new MenuClickListener(this, 4));
        drawer.changeCardView.setOnClickListener(new MenuClickListener(this, 0));
        drawer.feedbackCardView.setOnClickListener(new MenuClickListener(this, 3));
        drawer.privacyPolicyCardView.setOnClickListener(new MenuClickListener(this, 5));
        drawer.tiktokCardView.setOnClickListener(new MenuClickListener(this, 6));
        drawer.telegramCardView.setOnClickListener(new MenuClickListener(this, 7));
        drawer.telegramGroupCardView.setOnClickListener(new MenuClickListener(this, 8));
        drawer.youtubeCardView.setOnClickListener(new MenuClickListener(this, 9));
        drawer.shareAppCardView.setOnClickListener(new MenuClickListener(this, 10));
    }

    /** Shizuku's state as the tools see it: connected, running without this app's grant, or not running. */
    public void showShizukuStatus() {
        boolean connected = DeviceChecker.isShizukuAvailable();
        // running includes connected, so the orange not-allowed state shows only when Shizuku is
        // not available to the app but its binder is alive.
        boolean running = connected || ShizukuManager.isBinderAlive();
        drawer.shizukuStatusText.setText(connected ? R.string.shizuku_status_connected : running ? R.string.shizuku_status_not_allowed : R.string.shizuku_status_not_running);
        drawer.shizukuStatusDot.setBackgroundTintList(ColorStateList.valueOf(getColor(connected ? R.color.success_green : running ? R.color.warning_orange : R.color.target_red)));
    }

    /** Back asks before the app closes (MenuClickListener action 1). */
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and back goes no further.
        if (drawerLayout.isDrawerOpen(binding.NavView)) {
            drawerLayout.closeDrawers();
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        BottomSheetExitBinding exit = BottomSheetExitBinding.inflate(getLayoutInflater());
        sheet.setContentView(exit.getRoot());
        exit.b1.setOnClickListener(v -> sheet.dismiss());
        // b1 only dismisses the sheet; b2 runs the exit action.
        exit.b2.setOnClickListener(new MenuClickListener(this, 1));
        sheet.show();
    }

    /** The remote config's update link replaces the store page when it is a valid URL. */
    public void applyRemoteConfig(ConfigValues config) {
        // The current link is the fallback, so a missing key or a value that is not an http URL
        // leaves linkUrl as it was.
        String url = config.get("update_url", linkUrl);
        if (ConfigValues.isHttpUrl(url, false)) {
            linkUrl = url;
        }
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a version that could not be read.
            return 0;
        }
    }

    /**
     * Online, the remote config is fetched and compared (BackgroundTask case 5); offline, a dialog
     * offers to try again. Play's in-app update is started when it offers one.
     */
    private void checkForUpdate() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which leads to the offline
        // dialog.
        if (network != null && network.isConnectedOrConnecting()) {
            RemoteConfig remoteConfig = RemoteConfig.getInstance(this);
            // The values already held are applied at once, so the link is set before the fetch
            // finishes; BackgroundTask case 5 runs after the fetch.
            applyRemoteConfig(remoteConfig.config);
            remoteConfig.fetchThenRun(new BackgroundTask(5, this, remoteConfig));
        } else {
            DialogofflineBinding offline = DialogofflineBinding.inflate(getLayoutInflater());
            // Not cancelable: only Try Again or Exit closes it.
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setView(offline.getRoot()).setCancelable(false).create();
            offline.TryAgain.setOnClickListener(new DownloadConfirmListener(this, dialog));
            offline.Exit.setOnClickListener(v -> finish());
            dialog.show();
        }
        // The Play update check runs online or offline, independent of the branch above.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Only an available update that allows the flexible type starts a flow; 1002 is the
            // request code for its result.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, 1002);
                } catch (Exception ignored) {
                    // Play could not start the flow; the app keeps running on this version.
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (appUpdateManager != null) {
            // Unregisters the same listener instance; appUpdateManager is set only in
            // checkForUpdate.
            appUpdateManager.unregisterListener(installListener);
        }
        super.onDestroy();
    }

    /**
     * A dialog with a ring and eight segments that ProgressCountdownTimer fills over four seconds
     * and then dismisses.
     */
    private void showLoadingDialog() {
        DialogLoading2026Binding loading = DialogLoading2026Binding.inflate(getLayoutInflater());
        // Converts dp to pixels: at density 2.75 the 4 dp bar height becomes 11 px and each 2 dp
        // margin becomes 5 px.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 8; i++) {
            View segment = new View(this);
            // Zero width with weight 1 splits the bar into eight equal segments.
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
            // A transparent window background leaves only the layout's own shape visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        loadingDialog.show();
        new ProgressCountdownTimer(this, loading.circularProgress, density).start();
    }
}
