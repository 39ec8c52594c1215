/*
 * Click handler for the crosshair screen, with behavior chosen by mode. Mode 0 starts the overlay
 * after the fragment's permission check. Any other mode resets the crosshair to a freshly
 * constructed config, pushes the new type and color into both adapters, then redraws and saves.
 */
package app.task;

import android.view.View;

import app.crosshair.ui.ColorAdapter;
import app.crosshair.ui.TypeAdapter;

import com.galmezo.dradefen.crosshair.CrosshairConfig;
import com.galmezo.dradefen.fragment.CrossHairFragment;

public final class CrossHairResetListener implements View.OnClickListener {
    public final CrossHairFragment fragment;
    public final int mode;

    public CrossHairResetListener(CrossHairFragment crossHairFragment, int i) {
        this.mode = i;
        this.fragment = crossHairFragment;
    }

    @Override
    public final void onClick(View view) {
        CrossHairFragment crossHairFragment = this.fragment;
        switch (this.mode) {
            case 0:
                crossHairFragment.checkPermissionAndStart();
                break;
            default:
                // Replacing the whole config returns every setting to its constructor defaults at
                // once.
                crossHairFragment.config = new CrosshairConfig();
                TypeAdapter typeAdapter = crossHairFragment.typeAdapter;
                // The adapters are updated from the new config before refreshUi and saveConfig, so
                // the lists highlight the reset type and color rather than the old ones.
                typeAdapter.selectedIndex = crossHairFragment.config.getType();
                typeAdapter.notifyDataSetChanged();
                ColorAdapter colorAdapter = crossHairFragment.colorAdapter;
                colorAdapter.selectedColor = crossHairFragment.config.getColor();
                colorAdapter.notifyDataSetChanged();
                crossHairFragment.refreshUi();
                crossHairFragment.saveConfig();
                break;
        }
    }
}
