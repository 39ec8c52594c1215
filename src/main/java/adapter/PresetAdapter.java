/*
 * Shows sensitivity presets as cards in a RecyclerView, with at most one card expanded at a time.
 * An expanded card shows its camera values, and also its gyro values when it is the current preset
 * or gyroExpanded is set. onCreateViewHolder inflates the card and finds each child view, and
 * onBindViewHolder fills those views from the Config at that position. Binding also attaches
 * PresetClickListener objects, which change selectedPosition or hand the preset to the sensitivity
 * screen. The current preset is matched by reference, and its apply button is hidden.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.device.Config;

import databinding.PresetItemBinding;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;

import java.util.ArrayList;

public final class PresetAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to Config on bind; the adapter keeps the caller's list
     * itself.
     */
    public final ArrayList items;
    /**
     * Typed as SensitivityListener, but PresetClickListener casts it to SensitivityFragment, so
     * any other implementation throws ClassCastException on the first click.
     */
    public final SensitivityListener fragment;
    /**
     * Compared by identity with each item, so a different Config object with equal values does not
     * count as current.
     */
    public final Config selectedPreset;
    /**
     * Adapter position of the expanded card, or -1 when every card is collapsed; the card click
     * listener is what changes it.
     */
    public int selectedPosition = -1;
    public boolean gyroExpanded = false;

    public PresetAdapter(ArrayList items, SensitivityListener fragment, Config currentConfig) {
        this.items = items;
        this.fragment = fragment;
        this.selectedPreset = currentConfig;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PresetViewHolder holder = (PresetViewHolder) viewHolder;
        Config preset = (Config) items.get(i);
        final boolean selected = i == selectedPosition;

        PresetItemBinding binding = holder.binding;
        PresetAdapter adapter = holder.adapter;

        // Reference equality: exactly the object passed in as currentConfig is treated as already
        // applied.
        final boolean isCurrent = preset == adapter.selectedPreset;

        binding.tvPresetName.setText(preset.name);
        binding.tvPresetDesc.setText(preset.description);
        binding.ivPresetIcon.setImageResource(preset.iconRes);
        binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.rootView.getContext(), R.color.fps_surface));
        // The chevron points the other way and takes the primary colour while its card is
        // expanded.
        binding.tvChevron.setRotation(selected ? 180.0f : 0.0f);
        binding.tvChevron.setColorFilter(ContextCompat.getColor(binding.rootView.getContext(), selected ? R.color.fps_primary : R.color.fps_text_muted));
        // Value rows are rebuilt on every bind of an expanded card because addValueRows clears the
        // grid first, so a recycled holder never keeps another preset's rows.
        if (selected) {
            binding.dividerExpand.setVisibility(View.VISIBLE);
            binding.layoutValues.setVisibility(View.VISIBLE);
            PresetViewHolder.addValueRows(binding.gridValues, preset, false);
            if (adapter.gyroExpanded || isCurrent) {
                binding.layoutGyroValues.setVisibility(View.VISIBLE);
                PresetViewHolder.addValueRows(binding.gridGyroValues, preset, true);
            } else {
                binding.layoutGyroValues.setVisibility(View.GONE);
            }
        } else {
            binding.dividerExpand.setVisibility(View.GONE);
            binding.layoutValues.setVisibility(View.GONE);
        }

        // Listeners are created on each bind so that they capture this holder together with the
        // preset now bound to it, not one from an earlier bind.
        binding.cardRoot.setOnClickListener(new PresetClickListener(holder, preset, 0));
        binding.btnApplyPreset.setVisibility(isCurrent ? View.GONE : View.VISIBLE);
        // For the current preset the listener is removed as well as the button hidden, so this
        // card cannot re-apply it.
        binding.btnApplyPreset.setOnClickListener(isCurrent ? null : new PresetClickListener(holder, preset, 1));
        // entrance animation runs once per holder
        if (!holder.expanded) {
            holder.expanded = true;
            // Cancelling first stops any animation still running on the view before its start
            // state is forced to fully transparent and 20 pixels lower.
            holder.binding.rootView.animate().cancel();
            holder.binding.rootView.setAlpha(0.0f);
            holder.binding.rootView.setTranslationY(20.0f);
            // The delay grows with position up to the eighth card. Example: position 4 starts
            // after 200ms and position 40 after 400ms.
            holder.binding.rootView.animate().alpha(1.0f).translationY(0.0f).setDuration(260).setStartDelay(Math.min(i, 8) * 50L).setInterpolator(new OvershootInterpolator(1.0f)).start();
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensitivity_preset, parent, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports that view; for example, a layout without tvChevron yields a message naming
        // tvChevron.
        int id = R.id.btnApplyPreset;

        MaterialButton btnApplyPreset = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnApplyPreset);
        if (btnApplyPreset != null) {
            // The inflated root must itself be a CardView; it fills two of the binding's slots.
            CardView cardView = (CardView) view;

            id = R.id.cardRoot;
            LinearLayout llInner = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cardRoot);
            if (llInner != null) {
                id = R.id.dividerExpand;
                View dividerExpand = ViewBindings.findChildViewById(view, R.id.dividerExpand);
                if (dividerExpand != null) {
                    id = R.id.gridGyroValues;
                    LinearLayout gridGyroValues = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gridGyroValues);
                    if (gridGyroValues != null) {
                        id = R.id.gridValues;
                        LinearLayout gridValues = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gridValues);
                        if (gridValues != null) {
                            id = R.id.ivPresetIcon;
                            ImageView ivPresetIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPresetIcon);
                            if (ivPresetIcon != null) {
                                id = R.id.layoutGyroValues;
                                LinearLayout layoutGyroValues = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutGyroValues);
                                if (layoutGyroValues != null) {
                                    id = R.id.layoutValues;
                                    LinearLayout layoutValues = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutValues);
                                    if (layoutValues != null) {
                                        id = R.id.tvChevron;
                                        ImageView tvChevron = (ImageView) ViewBindings.findChildViewById(view, R.id.tvChevron);
                                        if (tvChevron != null) {
                                            id = R.id.tvPresetDesc;
                                            TextView tvPresetDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvPresetDesc);
                                            if (tvPresetDesc != null) {
                                                id = R.id.tvPresetName;
                                                TextView tvPresetName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPresetName);
                                                if (tvPresetName != null) {
                                                    // The LinearLayout found as cardRoot becomes
                                                    // binding.cardRoot, the view that takes the expand
                                                    // clicks and the press animation.
                                                    PresetItemBinding binding = new PresetItemBinding(cardView, btnApplyPreset, cardView, llInner, dividerExpand, gridGyroValues, gridValues, ivPresetIcon, layoutGyroValues, layoutValues, tvChevron, tvPresetDesc, tvPresetName);

                                                    return new PresetViewHolder(this, binding);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Reached only when some lookup failed, since the single successful path returns inside
        // the nested checks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
