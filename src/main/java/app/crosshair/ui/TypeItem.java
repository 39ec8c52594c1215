/*
 * Pairs a crosshair type value with the drawable resource shown for it in TypeAdapter.
 */
package app.crosshair.ui;

public final class TypeItem {
    public final int iconRes;
    public final int type;

    public TypeItem(int type, int iconRes) {
        this.type = type;
        this.iconRes = iconRes;
    }
}
