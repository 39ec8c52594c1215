/*
 * Holds the views of one preset card, so the code that fills a card reads these fields instead of
 * searching the view tree each time. The constructor only stores the references it is given, and
 * getRoot returns the outer card.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of item_sensitivity_preset that PresetAdapter looks up for each holder.
 */
public final class PresetItemBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final MaterialButton btnApplyPreset;
    @NonNull public final CardView card;
    @NonNull public final LinearLayout cardRoot;
    @NonNull public final View dividerExpand;
    @NonNull public final LinearLayout gridGyroValues;
    @NonNull public final LinearLayout gridValues;
    @NonNull public final ImageView ivPresetIcon;
    @NonNull public final LinearLayout layoutGyroValues;
    @NonNull public final LinearLayout layoutValues;
    /**
     * tvChevron is typed as an ImageView despite its prefix, so code must use it as an image, not
     * as text.
     */
    @NonNull public final ImageView tvChevron;
    @NonNull public final TextView tvPresetDesc;
    @NonNull public final TextView tvPresetName;

    /**
     * Takes the views in the same order as the fields are declared. NonNull only declares that
     * each one must be given; nothing here checks for null.
     */
    public PresetItemBinding(CardView rootView, MaterialButton btnApplyPreset, CardView card, LinearLayout cardRoot,
            View dividerExpand, LinearLayout gridGyroValues, LinearLayout gridValues, ImageView ivPresetIcon,
            LinearLayout layoutGyroValues, LinearLayout layoutValues, ImageView tvChevron, TextView tvPresetDesc,
            TextView tvPresetName) {
        this.rootView = rootView;
        this.btnApplyPreset = btnApplyPreset;
        this.card = card;
        this.cardRoot = cardRoot;
        this.dividerExpand = dividerExpand;
        this.gridGyroValues = gridGyroValues;
        this.gridValues = gridValues;
        this.ivPresetIcon = ivPresetIcon;
        this.layoutGyroValues = layoutGyroValues;
        this.layoutValues = layoutValues;
        this.tvChevron = tvChevron;
        this.tvPresetDesc = tvPresetDesc;
        this.tvPresetName = tvPresetName;
    }

    /**
     * rootView is the view that ViewBinding callers attach or keep as the card's whole layout.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
