/*
 * Supplies int sort keys. Mode 0 returns a button JsonObject's order, and any other mode returns a
 * Campaign's priority read from its stored JSON.
 */
package app.engagement;

import com.google.gson.JsonObject;

import java.util.function.ToIntFunction;

public final class SortKeyFunction implements ToIntFunction {
    public final int mode;

    public SortKeyFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.mode) {
            case 0:
                return Campaign.readInt((JsonObject) obj, "order");
            default:
                return Campaign.readInt(((Campaign) obj).json, "priority");
        }
    }
}
