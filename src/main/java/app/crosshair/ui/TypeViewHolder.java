/*
 * Holds the icon view of one type row. TypeAdapter.onCreateViewHolder assigns it, and it is null
 * before that.
 */
package app.crosshair.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TypeViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public TypeViewHolder(View view) {
        super(view);
    }
}
