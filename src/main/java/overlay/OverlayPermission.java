package overlay;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class OverlayPermission {
    private OverlayPermission() {
    }

    /** Whether this app may draw over other apps. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Parses a JSON object; anything else throws. */
    public static JsonObject parseObject(String json) {
        // Gson throws JsonSyntaxException on malformed text and IllegalStateException when the top
        // value is not an object.
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
