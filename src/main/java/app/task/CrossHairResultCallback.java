/*
 * Handles the result of an activity launched from the crosshair screen. If the fragment is still
 * attached and the overlay permission is now granted, it runs the start flow again; otherwise it
 * does nothing.
 */
package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galmezo.dradefen.fragment.CrossHairFragment;

import overlay.OverlayPermission;

public final class CrossHairResultCallback implements ActivityResultCallback {
    public final CrossHairFragment fragment;
    public final int mode;

    public CrossHairResultCallback(CrossHairFragment crossHairFragment, int i) {
        this.mode = i;
        this.fragment = crossHairFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        CrossHairFragment crossHairFragment = this.fragment;
        // isAdded is checked first, so requireContext, which throws on a detached fragment, is
        // only reached while attached.
        if (crossHairFragment.isAdded() && OverlayPermission.canDrawOverlays(crossHairFragment.requireContext())) {
            crossHairFragment.checkPermissionAndStart();
        }
    }
}
