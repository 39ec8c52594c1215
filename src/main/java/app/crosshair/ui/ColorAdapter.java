/*
 * Shows a list of color swatches and marks the one matching selectedColor. onCreateViewHolder
 * inflates a row and stores its swatch and check views in a ColorViewHolder. onBindViewHolder then
 * paints the swatch and attaches a ColorClickListener that carries the row's color value, not its
 * position.
 */
package app.crosshair.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.CrossHairFragment;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Holds boxed Integer color values in display order. If two entries hold the same color, both
     * rows show the check.
     */
    public ArrayList colors; // List<Integer>
    /**
     * May be null, and ColorClickListener only pushes a choice to it when it is set.
     */
    public CrossHairFragment fragment;
    public int selectedColor;

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        int color = (Integer) this.colors.get(i);
        // perceived luminance; light colors get a bordered circle
        double luminance = (0.299d * ((double) Color.red(color))) + (Color.green(color) * 0.587d) + (Color.blue(color) * 0.114d);
        holder.colorView.setBackgroundResource(1.0d - (luminance / 255.0d) < 0.5d ? R.drawable.bg_color_circle_bordered : R.drawable.bg_color_circle);
        Drawable background = holder.colorView.getBackground();
        // Tinting the GradientDrawable keeps the circle shape from the resource. Any other
        // background is replaced by a flat color fill.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else {
            holder.colorView.setBackgroundColor(color);
        }
        holder.selectedCheck.setVisibility(color == this.selectedColor ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new app.crosshair.ui.ColorClickListener(this, color));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_option, viewGroup, false);
        ColorViewHolder holder = new ColorViewHolder(view);
        holder.colorView = view.findViewById(R.id.colorView);
        holder.selectedCheck = (ImageView) view.findViewById(R.id.selectedCheck);
        return holder;
    }
}
