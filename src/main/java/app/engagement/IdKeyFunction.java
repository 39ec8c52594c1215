/*
 * Extracts a campaign id string. Mode 0 reads the id member of a raw JsonObject, and any other
 * mode calls getId on a Campaign. An argument that does not match the mode throws
 * ClassCastException.
 */
package app.engagement;

import com.google.gson.JsonObject;

import java.util.function.Function;

public final class IdKeyFunction implements Function<Object, String> {
    public final int mode;

    public IdKeyFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final String apply(Object obj) {
        switch (this.mode) {
            case 0:
                return Campaign.readString((JsonObject) obj, "id");
            default:
                return ((Campaign) obj).getId();
        }
    }
}
