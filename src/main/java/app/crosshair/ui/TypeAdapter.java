package app.crosshair.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ActionClickListener;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.CrossHairFragment;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeAdapter extends RecyclerView.Adapter {
    public final CrossHairFragment fragment;
    public final ArrayList items;
    /**
     * Compared against each item's type, not its list position. -1 selects nothing unless some
     * type equals -1.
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
        v0.g.c(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        o_2 c = com.bumptech.glide.b_2.b(context).f.c(context);
        Integer num = typeItem.iconRes;
        c.getClass();
        m_2 builder = new m_2(c.a, c, Drawable.class, c.b);
        m_2 loaded = builder.x(num);
        // signature keyed by app version and night mode
        Context builderContext = builder.r;
        String packageName = builderContext.getPackageName();
        ConcurrentHashMap versionKeys = u0.b_2.a;
        // Looked up once per package name, so package info is read only on the first bind.
        z.f versionKey = (z.f) versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                builderContext.getPackageName();
                packageInfo = null;
            }
            // If the package is not found, a random UUID is used, so the stored key differs in
            // every process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            u0.d newKey = new u0.d(version);
            // When concurrent binds race, the first stored key wins and later callers use it.
            versionKey = (z.f) versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Keeps only the night-mode bits, so the signature changes when the day or night theme
        // switches.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        u0.a_2 signature = new u0.a_2(nightMode, versionKey);
        ((m_2) loaded.a((r0.e) new r0.e().m(signature)).d(b0.o_2.b)).v(imageView);
        int i4 = typeItem.type;
        int i5 = this.selectedIndex;
        // Marked selected when the item's type equals selectedIndex.
        holder.itemView.setSelected(i4 == i5);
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
