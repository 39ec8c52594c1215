package com.galmezo.dradefen.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.OnboardingStepFragment;
import com.galmezo.dradefen.util.UeSaveUtils;

import adapter.OnboardingPagerAdapter;
import app.shizuku.ShizukuManager;
import app.task.OnboardingRevealRunnable;
import app.ui.listener.OnboardingClickListener;
import app.ui.listener.OnboardingDelayedAction;
import app.ui.listener.OnboardingHost;
import app.ui.listener.OnboardingPageListener;
import device.DeviceChecker;

/**
 * Six pages that lead to a running, granted Shizuku: why, install, developer options, wireless
 * debugging, start Shizuku (polled until connected) and done. Done returns RESULT_OK; a confirmed
 * skip returns RESULT_CANCELED.
 */
public class ShizukuOnboardingActivity extends FragmentActivity {
    public static int START_INDEX = 0;
    /** Request code of the permission request to Shizuku. */
    public static int requestCode = 1;

    public ViewPager2 viewPager;
    public LinearLayout dots;
    public OnboardingPagerAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pollTask;
    public boolean promptShown, polling, shizukuConnected, permissionRequested;
    public OnboardingHost host;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shizuku_onboarding);
        viewPager = findViewById(R.id.onboarding_pager);
        dots = findViewById(R.id.onboarding_dots);
        adapter = new OnboardingPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new OnboardingPageListener(this));
        findViewById(R.id.btn_skip).setOnClickListener(new OnboardingClickListener(this, 6));
        pollTask = this::poll;
        host = new OnboardingHost(this);
        ShizukuManager.onboardingListeners.add(host);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View dot = new View(this);
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        viewPager.setCurrentItem(START_INDEX, false);
        updateDots(START_INDEX);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(pollTask);
        ShizukuManager.onboardingListeners.remove(host);
        super.onDestroy();
    }

    public void goToPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public void updateDots(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == page ? R.drawable.bg_dot_active : R.drawable.bg_dot);
        }
    }

    /** The fragment of a page, once the pager has created it. */
    public OnboardingStepFragment page(int page) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(page));
        return fragment instanceof OnboardingStepFragment ? (OnboardingStepFragment) fragment : null;
    }

    /** Gives the page its buttons; the Shizuku page also starts polling for the connection. */
    public void showStep(int index) {
        OnboardingStepFragment step = page(index);
        if (step == null || step.primaryButton == null) {
            handler.postDelayed(new OnboardingDelayedAction(this, index, 1), 100L);
            return;
        }
        switch (index) {
            case 0:
                step.setPrimaryAction(getString(R.string.onboarding_get_started), new OnboardingClickListener(this, 8));
                break;
            case 1:
                step.setPrimaryAction(getString(R.string.onboarding_install_shizuku), new OnboardingClickListener(this, 4));
                step.setSecondaryAction(getString(R.string.onboarding_next), new OnboardingClickListener(this, 10));
                break;
            case 2:
                step.setPrimaryAction(getString(R.string.onboarding_open_dev_settings), new OnboardingClickListener(this, 0));
                step.setSecondaryAction(getString(R.string.onboarding_check), new OnboardingClickListener(this, 1));
                break;
            case 3:
                step.setPrimaryAction(getString(R.string.onboarding_open_dev_settings), new OnboardingClickListener(this, 2));
                step.setSecondaryAction(getString(R.string.onboarding_next), new OnboardingClickListener(this, 3));
                break;
            case 4:
                step.setPrimaryAction(getString(R.string.onboarding_open_shizuku), new OnboardingClickListener(this, 4));
                step.setSecondaryAction(getString(R.string.onboarding_check), new OnboardingClickListener(this, 5));
                polling = true;
                handler.post(pollTask);
                break;
            default:
                step.setPrimaryAction(getString(R.string.onboarding_done), new OnboardingClickListener(this, 7));
                step.setSecondaryAction(getString(R.string.onboarding_guide), new OnboardingClickListener(this, 9));
        }
    }

    /** Every second while the Shizuku page shows: connected moves on; running but not granted asks once. */
    private void poll() {
        if (!polling) {
            return;
        }
        if (isShizukuConnected()) {
            polling = false;
            if (!shizukuConnected) {
                shizukuConnected = true;
                showStepMessage(4, getString(R.string.onboarding_shizuku_connected));
            }
            return;
        }
        if (ShizukuManager.isBinderAlive() && !permissionRequested) {
            permissionRequested = true;
            requestPermission();
        }
        handler.postDelayed(pollTask, 1000L);
    }

    /** Asks the Shizuku service for permission (transaction 15); its answer comes to ShizukuAppStub. */
    private void requestPermission() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeInt(requestCode);
            ShizukuManager.binder.transact(15, data, reply, 0);
            reply.readException();
        } catch (Exception ignored) {
            // Not answered: the page keeps polling and the user can open Shizuku.
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean isShizukuConnected() {
        return DeviceChecker.isShizukuAvailable();
    }

    /** Shows the page's one-time message, then moves to the next page. */
    public void showStepMessage(int index, String message) {
        OnboardingStepFragment step = page(index);
        if (step == null || step.successBadge == null) {
            return;
        }
        step.successBadge.setText(message);
        step.successBadge.setVisibility(View.VISIBLE);
        step.successBadge.setScaleX(0.0f);
        step.successBadge.setScaleY(0.0f);
        new OnboardingRevealRunnable(step, new OnboardingDelayedAction(this, index, 0), 0).run();
    }

    public void openDevSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
        }
    }
}
