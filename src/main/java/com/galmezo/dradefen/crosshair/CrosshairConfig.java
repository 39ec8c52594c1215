package com.galmezo.dradefen.crosshair;

import android.graphics.Color;

/**
 * Crosshair settings, saved as JSON. Opacity is a fraction from 0 to 1; offsets are pixels from
 * the screen centre. Types 10 to 12 draw the custom icon instead of lines.
 */
public class CrosshairConfig {
    public static final int COLOR_RED = Color.rgb(255, 45, 45);
    public static final int COLOR_GREEN = Color.rgb(0, 230, 118);
    public static final int COLOR_CYAN = Color.rgb(0, 229, 255);
    public static final int COLOR_YELLOW = Color.rgb(255, 234, 0);
    public static final int COLOR_WHITE = Color.WHITE;
    public static final int COLOR_PURPLE = Color.rgb(170, 0, 255);

    private int type = 1;
    private int color = COLOR_RED;
    private int size = 40;
    private int thickness = 4;
    private float opacity = 1.0f;
    private int offsetX;
    private int offsetY;
    private boolean enabled = true;
    private boolean glow;
    private int customIcon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGlow() {
        return glow;
    }

    public int getCustomDrawableRes() {
        return customIcon;
    }

    public void setCustomIcon(int customIcon) {
        this.customIcon = customIcon;
    }

    /** The colour with its alpha replaced by the opacity, e.g. 0.5 gives alpha 127. */
    public int getColorWithOpacity() {
        return (color & 0x00FFFFFF) | ((int) (opacity * 255.0f) << 24);
    }
}
