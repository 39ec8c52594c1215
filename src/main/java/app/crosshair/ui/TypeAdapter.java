/*
 * Shows the crosshair types as icons, loading each icon with Glide. It highlights the row whose
 * type equals selectedIndex. Each row's click is handed to an ActionClickListener built with this
 * adapter and the row's TypeItem. The list passed to the constructor is kept by reference, so
 * later changes to it show up on the next rebind.
 */
package app.crosshair.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ActionClickListener;

import com.bumptech.glide.Glide;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.CrossHairFragment;

import java.util.ArrayList;

public final class TypeAdapter extends RecyclerView.Adapter {
    public final CrossHairFragment fragment;
    public final ArrayList items;
    /**
     * Holds a type value, not a row position. The initial -1 selects no row unless an item's type
     * is -1.
     */
    public int selectedIndex = -1;

    public TypeAdapter(ArrayList arrayList, CrossHairFragment crossHairFragment) {
        this.items = arrayList;
        this.fragment = crossHairFragment;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        TypeItem typeItem = (TypeItem) this.items.get(i);
        ImageView imageView = holder.icon;
        Context context = imageView.getContext();
        Glide.with(context).load(typeItem.iconRes).into(imageView);
        // Uses the view's selected state, so the row's background can react to it without a
        // separate check icon.
        holder.itemView.setSelected(typeItem.type == this.selectedIndex);
        holder.itemView.setOnClickListener(new ActionClickListener(5, this, typeItem));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crosshair_type, viewGroup, false);
        TypeViewHolder holder = new TypeViewHolder(view);
        holder.icon = (ImageView) view.findViewById(R.id.typeIcon);
        return holder;
    }
}
