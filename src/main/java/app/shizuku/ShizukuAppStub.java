package app.shizuku;

import android.os.Bundle;

import moe.shizuku.server.IShizukuApplication;

/**
 * This app's binder as the Shizuku service sees it: the service reports the answer to a
 * permission request here.
 */
public final class ShizukuAppStub extends IShizukuApplication.Stub {
    @Override
    public void bindApplication(Bundle data) {
    }

    @Override
    public void dispatchRequestPermissionResult(int requestCode, Bundle data) {
        boolean allowed = data != null && data.getBoolean("shizuku:request-permission-reply-allowed");
        ShizukuManager.permissionGranted = ShizukuManager.permissionGranted || allowed;
        ShizukuManager.mainHandler.post(() -> ShizukuManager.notifyOnboardingConnected(requestCode, allowed ? 0 : -1));
    }

    @Override
    public void showPermissionConfirmation(int requestUid, int requestPid, String requestPackageName, int requestCode) {
    }
}
