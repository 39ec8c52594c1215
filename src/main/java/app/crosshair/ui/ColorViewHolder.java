/*
 * Keeps the swatch view and check icon of one color row. Both stay null until
 * ColorAdapter.onCreateViewHolder assigns them.
 */
package app.crosshair.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public View colorView;
    public ImageView selectedCheck;

    public ColorViewHolder(View view) {
        super(view);
    }
}
