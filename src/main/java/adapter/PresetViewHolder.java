/*
 * Holds one preset card's view binding and its adapter, and builds the rows of sensitivity values
 * shown in an expanded card. The adapter sets expanded on the first bind so the entrance animation
 * is not replayed, and calls addValueRows with either the camera or the gyro values of a Config.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.device.Config;
import app.util.StringUtils;

import databinding.PresetItemBinding;

import com.galmezo.dradefen.R;

public final class PresetViewHolder extends RecyclerView.ViewHolder {

    public final PresetItemBinding binding;
    public final PresetAdapter adapter;
    /**
     * Never reset here, so recycling the holder for another position does not replay its entrance
     * animation.
     */
    public boolean expanded = false;

    public PresetViewHolder(PresetAdapter adapter, PresetItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Clears the target layout, then adds one label and value row for each entry, seven in either
     * mode, pairing labels[i] with values[i]; the two arrays must list the scopes in the same
     * order.
     */
    public static void addValueRows(LinearLayout view, Config config, boolean gyro) {
        view.removeAllViews();
        Context context = view.getContext();
        int[] labels;
        int[] values;
        if (!gyro) {
            labels = new int[]{R.string.slider_camera, R.string.slider_red_dot, R.string.slider_2x, R.string.slider_3x, R.string.slider_4x, R.string.slider_6x, R.string.slider_8x};
            values = new int[]{config.cameraNoScope, config.cameraRedDot, config.camera2x, config.camera3x, config.camera4x, config.camera6x, config.camera8x};
        } else {
            labels = new int[]{R.string.slider_gyro_camera, R.string.slider_gyro_red_dot, R.string.slider_gyro_2x, R.string.slider_gyro_3x, R.string.slider_gyro_4x, R.string.slider_gyro_6x, R.string.slider_gyro_8x};
            values = new int[]{config.gyroNoScope, config.gyroRedDot, config.gyro2x, config.gyro3x, config.gyro4x, config.gyro6x, config.gyro8x};
        }

        int i = 0;

        for(int count = labels.length; i < count; ++i) {
            LinearLayout row = new LinearLayout(context);
            // Horizontal row that fills the parent's width and wraps its height; gravity 16 is
            // Gravity.CENTER_VERTICAL, so the label and the value line up on their middles.
            row.setOrientation(0);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            float d = context.getResources().getDisplayMetrics().density;
            // 8 dp converted to pixels and truncated; for example, a density of 2.75 gives 22 px
            // and 1.5 gives 12 px of top and bottom padding.
            int p = (int)(8.0F * d);
            row.setPadding(0, p, 0, p);
            row.setGravity(16);
            TextView label = new TextView(context);
            // Zero width with weight 1 lets the label take all the space the wrap-content value
            // leaves, which pushes the value to the right end.
            label.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            label.setText(labels[i]);
            label.setTextColor(ContextCompat.getColor(context, R.color.fps_text_muted));
            label.setTextSize(14.0F);
            label.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            label.setIncludeFontPadding(false);
            TextView value = new TextView(context);
            value.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            // -1 marks a missing value
            value.setText(values[i] == -1 ? "—" : StringUtils.appendIntAndString(new StringBuilder(), values[i], "%"));
            value.setTextColor(ContextCompat.getColor(context, R.color.fps_text));
            value.setTextSize(14.0F);
            value.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            value.setIncludeFontPadding(false);
            row.addView(label);
            row.addView(value);
            view.addView(row);
        }

    }
}
