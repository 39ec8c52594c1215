/*
 * A started, unbound service that adds one overlay view to the window manager and removes it in
 * onDestroy. The binding field doubles as the added flag: onStartCommand inflates and adds the
 * view only while binding is null, and onDestroy clears it after the removal. The seek bar and the
 * three buttons get their behaviour from listeners, which receive this service.
 */
package com.galmezo.dradefen;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmezo.dradefen.databinding.FloatingWindowResolutionBinding;

import app.dradefen.tasks.FloatingWindowClickListener;
import app.task.SeekBarListener;

/**
 * The resolution window over other apps: a seek bar that sets the screen width through `wm size`,
 * a reset button, and buttons to fold the window and to close it.
 */
public class FloatingWindowService extends Service {
    public FloatingWindowResolutionBinding binding;
    public View contentView;
    public boolean contentVisible = true;
    public TextView widthInput;
    public TextView heightInput;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated startService calls reach this method again; the null check stops them from
        // adding a second window.
        if (binding == null) {
            binding = FloatingWindowResolutionBinding.inflate(LayoutInflater.from(this));
            contentView = binding.seekBarLinearLayout;
            widthInput = binding.tvDeviceWidth;
            heightInput = binding.tvDeviceHeight;
            binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.toggleIcon.setOnClickListener(new FloatingWindowClickListener(this, 0));
            binding.closeIcon.setOnClickListener(new FloatingWindowClickListener(this, 1));
            binding.btnReset.setOnClickListener(new FloatingWindowClickListener(this, 2));
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, and
            // FLAG_NOT_FOCUSABLE lets key and back events reach the app underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(binding.getRoot(), params);
            showDisplaySize();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /** Shows the screen's current size, and puts the seek bar on its width. */
    public void showDisplaySize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthInput.setText(String.valueOf(metrics.widthPixels));
        heightInput.setText(String.valueOf(metrics.heightPixels));
        // The max is twice the width so that the current width sits in the middle of the bar; a
        // screen 1080 px wide gives a max of 2160 and a progress of 1080.
        binding.seekBar.setMax(metrics.widthPixels * 2);
        binding.seekBar.setProgress(metrics.widthPixels);
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(binding.getRoot());
            binding = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the window lives only through start and stop.
        return null;
    }
}
