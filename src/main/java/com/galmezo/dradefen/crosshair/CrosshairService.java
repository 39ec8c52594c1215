package com.galmezo.dradefen.crosshair;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import app.crosshair.ui.CrosshairView;
import config.ConfigParser;

/**
 * Shows the saved crosshair over other apps. Each start command redraws it with the saved
 * settings; stopping the service removes it.
 */
public class CrosshairService extends Service {
    public CrosshairView crosshairView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CrosshairConfig config = ConfigParser.loadCrosshairConfig(this);
        removeCrosshair();
        crosshairView = new CrosshairView(this, config != null ? config : new CrosshairConfig());
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(crosshairView, crosshairView.getParams());
        return START_NOT_STICKY;
    }

    private void removeCrosshair() {
        if (crosshairView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(crosshairView);
            crosshairView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeCrosshair();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
