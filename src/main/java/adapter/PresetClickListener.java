/*
 * Handles the two clicks on a preset card, using the holder, preset and kind fixed when
 * onBindViewHolder creates the listener. Kind 0, on the card body, toggles which card is expanded,
 * plays a short press animation and may save the choice in preferences. Any other kind passes the
 * preset to the fragment's calculateForPreset. The holder gives access to the adapter and its
 * fragment.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.Config;

import com.galmezo.dradefen.fragment.SensitivityFragment;

public final class PresetClickListener implements View.OnClickListener {

    // 0 toggles the card's expansion, any other value applies the preset
    public final int kind;
    public final PresetViewHolder holder;
    public final Config preset;


    public PresetClickListener(PresetViewHolder holder, Config preset, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.preset = preset;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PresetAdapter adapter = holder.adapter;
                // While the holder has no valid adapter position this is NO_POSITION, and the
                // click is then ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    int previous = adapter.selectedPosition;
                    // Example: previous 2 and position 5 give 5 and refresh both cards 2 and 5;
                    // previous 5 and position 5 give -1 and refresh only card 5.
                    adapter.selectedPosition = (previous == position) ? -1 : position;
                    if (previous >= 0 && previous != position)
                        adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);

                    View card = holder.binding.cardRoot;
                    // Shrinks the card to 97% over 70 ms, then the end action scales it back to
                    // full size over another 70 ms.
                    card.animate().scaleX(0.97f).scaleY(0.97f).setDuration(70).withEndAction(() -> card.animate().scaleX(1.0f).scaleY(1.0f).setDuration(70).start()).start();

                    if (adapter.selectedPosition == position) {
                        SensitivityFragment fragment = (SensitivityFragment) adapter.fragment;
                        // Saved only when the card was just expanded, the first tab is selected
                        // and the preset is not the fragment's selected one.
                        if (fragment.binding.tabLayout.getSelectedTabPosition() == 0 && preset != fragment.selectedPreset) {
                            // the stored index is one less when a current preset is set
                            int sensIndex = adapter.selectedPosition;
                            if (fragment.selectedPreset != null)
                                sensIndex--;
                            // Example: with a fragment preset set, position 3 stores 2, and
                            // position 0 gives -1, which max keeps at -1.
                            fragment.prefs.edit().putInt("last_preset", Math.max(-1, sensIndex)).apply();
                        }
                    }
                }
                break;
            default:
                ((SensitivityFragment) holder.adapter.fragment).calculateForPreset(preset);
                break;
        }
    }
}
