/*
 * One onboarding page whose content comes from its arguments bundle: icon, title and description
 * resource ids, an optional badge, an optional numbered list of steps and an optional overlay
 * preview card. When the "steps" flag is set, the list replaces the description and its strings
 * are chosen by a key and, for the default key, by device manufacturer. The host wires the two
 * action buttons through setPrimaryAction and setSecondaryAction, which do nothing until
 * onViewCreated has found the buttons.
 */
package com.galmezo.dradefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.galmezo.dradefen.R;

/**
 * A fragment representing a single step in the onboarding flow.
 */
public class OnboardingStepFragment extends Fragment {
    /**
     * Main-thread handler whose pending callbacks are cleared in onDestroyView.
     */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_step, container, false);
    }

    /**
     * These stay null until onViewCreated runs, which is why the action setters check for null.
     */
    public MaterialButton primaryButton, secondaryButton;
    public Chip stepBadge;
    public TextView successBadge;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when the fragment was created without arguments.
        Bundle args = requireArguments();
        
        ImageView ivIcon = view.findViewById(R.id.iv_onboarding_icon);
        ivIcon.setImageResource(args.getInt("icon"));
        
        TextView tvTitle = view.findViewById(R.id.tv_onboarding_title);
        tvTitle.setText(args.getInt("title"));
        
        TextView tvDesc = view.findViewById(R.id.tv_onboarding_desc);
        tvDesc.setText(args.getInt("desc"));

        stepBadge = view.findViewById(R.id.chip_step_badge);
        primaryButton = view.findViewById(R.id.btn_primary);
        secondaryButton = view.findViewById(R.id.btn_secondary);
        successBadge = view.findViewById(R.id.tv_success_badge);

        // A missing badge defaults to the empty string, which hides the chip.
        String badge = args.getString("badge", "");
        if (!badge.isEmpty()) {
            stepBadge.setText(badge);
            stepBadge.setVisibility(View.VISIBLE);
        } else {
            stepBadge.setVisibility(View.GONE);
        }

        // With steps enabled, the key defaults to "dev", so the developer list is used unless
        // "start" or "wireless" is given.
        if (args.getBoolean("steps")) {
            String type = args.getString("steps_key", "dev");
            android.widget.LinearLayout container = 
                    view.findViewById(R.id.container_steps);
            if (container != null) {
                int[] steps;
                View desc = view.findViewById(R.id.tv_onboarding_desc);
                // The step list takes the place of the description text.
                if (desc != null) desc.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // "start" gives three steps and "wireless" gives four; any other key gives five
                // developer steps, plus an extra note string for two groups of manufacturers.
                switch (type) {
                    case "start" -> steps = new int[]{
                        R.string.start_step_1,
                        R.string.start_step_2,
                        R.string.start_step_3
                    };
                    case "wireless" -> steps = new int[]{
                        R.string.wireless_step_1,
                        R.string.wireless_step_2,
                        R.string.wireless_step_3,
                        R.string.wireless_step_4
                    };
                    default -> {
                        String mfr = android.os.Build.MANUFACTURER;
                        // Manufacturer names are matched without regard to case, and a null
                        // manufacturer falls through to the plain five steps.
                        if (mfr != null && (mfr.equalsIgnoreCase("Xiaomi") || mfr.equalsIgnoreCase("POCO") || mfr.equalsIgnoreCase("Redmi"))) {
                            steps = new int[]{
                                R.string.dev_step_1,
                                R.string.dev_step_2,
                                R.string.dev_step_3,
                                R.string.dev_step_4,
                                R.string.dev_step_5,
                                R.string.dev_note_xiaomi
                            };
                        } else if (mfr != null && (mfr.equalsIgnoreCase("Huawei") || mfr.equalsIgnoreCase("Honor"))) {
                            steps = new int[]{
                                R.string.dev_step_1,
                                R.string.dev_step_2,
                                R.string.dev_step_3,
                                R.string.dev_step_4,
                                R.string.dev_step_5,
                                R.string.dev_note_huawei
                            };
                        } else {
                            steps = new int[]{
                                R.string.dev_step_1,
                                R.string.dev_step_2,
                                R.string.dev_step_3,
                                R.string.dev_step_4,
                                R.string.dev_step_5
                            };
                        }
                    }
                }
                android.view.LayoutInflater inf = 
                        android.view.LayoutInflater.from(requireContext());
                // Rows are numbered from 1, so the first step shows "1".
                for (int i = 0; i < steps.length; i++) {
                    View row = inf.inflate(R.layout.item_step_row, container, false);
                    ((TextView) row.findViewById(R.id.tv_step_num)).setText(String.valueOf(i + 1));
                    ((TextView) row.findViewById(R.id.tv_step_text)).setText(android.text.Html.fromHtml(getString(steps[i]), android.text.Html.FROM_HTML_MODE_COMPACT));
                    container.addView(row);
                }
            }
        }
        // The overlay preview card stays in its layout default state unless this flag is set.
        if (args.getBoolean("overlay")) {
            View card = view.findViewById(R.id.card_overlay_preview);
            if (card != null) card.setVisibility(View.VISIBLE);
        }
    }

    /** Helper to set the primary action button */
    public final void setPrimaryAction(String label, View.OnClickListener listener) {
        // Returns without effect before onViewCreated has found the button; otherwise it sets the
        // label and listener and makes the button visible.
        if (primaryButton == null) return;
        primaryButton.setText(label);
        primaryButton.setOnClickListener(listener);
        primaryButton.setVisibility(View.VISIBLE);
    }

    /** Helper to set the secondary action button */
    public final void setSecondaryAction(String label, View.OnClickListener listener) {
        if (secondaryButton == null) return;
        secondaryButton.setText(label);
        secondaryButton.setOnClickListener(listener);
        secondaryButton.setVisibility(View.VISIBLE);
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops pending callbacks so none of them run against views that have been destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
