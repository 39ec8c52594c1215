/*
 * Handles a tap on one color swatch. It stores the tapped color as the adapter's selection,
 * redraws the list, and, if a fragment is attached, writes the color into the fragment's config
 * and saves it.
 */
package app.crosshair.ui;

import android.view.View;

import com.galmezo.dradefen.fragment.CrossHairFragment;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    /**
     * Holds the color value handed in by ColorAdapter, not a list index.
     */
    public final int position; // color

    public ColorClickListener(ColorAdapter adapter, int color) {
        this.adapter = adapter;
        this.position = color;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ColorAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectedColor = position;
        // Every row is rebound so the previous check disappears and the new one appears.
        adapter.notifyDataSetChanged();
        CrossHairFragment fragment = adapter.fragment;
        if (fragment != null) {
            // The config is updated before saveConfig so the saved state includes the new color.
            fragment.config.setColor(position);
            fragment.colorAdapter.selectedColor = position;
            fragment.colorAdapter.notifyDataSetChanged();
            fragment.saveConfig();
        }
    }
}
