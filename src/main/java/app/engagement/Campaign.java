/*
 * Validates campaign JSON against a schema object and, when every check passes, wraps a private
 * deep copy in a Campaign. parse is the entry point and returns null for any rejected or malformed
 * input. It first fills in missing translations from the schema defaults. checkMatches then
 * compares the document's shape with the defaults, and field-by-field checks follow for
 * presentation, style, buttons, content, targeting and schedule. Every check fails through
 * require, which throws IllegalArgumentException, and parse turns that and any other
 * RuntimeException into null. Button actions go through isValidAction, which uses isSafeUrl for
 * link targets.
 */
package app.engagement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class Campaign {
    /**
     * Holds the validated document. The reference is final, but the JsonObject itself stays
     * mutable.
     */
    public final JsonObject json;

    /**
     * Deep-copies, so later changes to the caller's object do not alter the stored campaign.
     */
    public Campaign(JsonObject json) {
        this.json = json.deepCopy();
    }

    /**
     * Throws if the key is absent (get returns null) or the value cannot be read as a boolean. The
     * same holds for readInt, readDouble and readString.
     */
    public static boolean readBoolean(JsonObject json, String key) {
        return json.get(key).getAsBoolean();
    }

    /**
     * Accepts the empty string or # followed by exactly six hex digits, since matches must cover
     * the whole string. For example, "#1A2b3C" passes and "#FFF" throws.
     */
    public static void checkColor(String value) {
        require(value.isEmpty() || value.matches("#[A-Fa-f0-9]{6}"));
    }

    public static int readInt(JsonObject json, String key) {
        return json.get(key).getAsInt();
    }

    /**
     * Each element must be a JSON number with a whole value from 1 to max inclusive. For max 7,
     * [1, 7.0] passes, while [0] or [2.5] throws. An empty array passes.
     */
    public static void checkNumbers(JsonArray array, int max) {
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            JsonElement element = it.next();
            require(element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber());
            double value = element.getAsDouble();
            // Double.isFinite rejects NaN and infinities before the whole-number and bound tests.
            require(Double.isFinite(value) && value == Math.floor(value) && value >= 1.0d && value <= max);
        }
    }

    public static double readDouble(JsonObject json, String key) {
        return json.get(key).getAsDouble();
    }

    /**
     * Exact, case-sensitive match, so "Banner" is not accepted where "banner" is.
     */
    public static boolean isOneOf(String value, String... options) {
        return Arrays.asList(options).contains(value);
    }

    /**
     * Neither argument is modified, because the campaign is deep-copied before translations are
     * added to it. The schema must supply languages, defaults (with content.translations and a
     * non-empty buttons array), icons and presets. Otherwise a lookup throws and the result is
     * null.
     */
    public static Campaign parse(JsonObject campaignJson, JsonObject schema) {
        try {
            JsonObject campaign = campaignJson.deepCopy();
            JsonObject translations = campaign.getAsJsonObject("content").getAsJsonObject("translations");
            // Missing translations are taken from the defaults, with an empty label for every button
            for (String language : schema.getAsJsonObject("languages").keySet()) {
                // en, ar and fr are never filled in. A campaign that lacks one of those while the
                // schema lists it therefore fails the shape check below.
                if (!translations.has(language) && !isOneOf(language, "en", "ar", "fr")) {
                    JsonObject translation = schema.getAsJsonObject("defaults").getAsJsonObject("content")
                            .getAsJsonObject("translations").getAsJsonObject(language).deepCopy();
                    JsonObject buttonLabels = new JsonObject();
                    for (JsonElement button : campaign.getAsJsonArray("buttons")) {
                        // Button ids are read here before buttons are validated. A button without
                        // a readable id throws, and parse returns null.
                        buttonLabels.addProperty(button.getAsJsonObject().get("id").getAsString(), "");
                    }
                    translation.add("buttons", buttonLabels);
                    translations.add(language, translation);
                }
            }
            // The validation defaults get an empty buttons object per language, so checkMatches
            // only requires buttons to be an object. Per-button labels are checked later against
            // the validated button ids.
            JsonObject defaults = schema.getAsJsonObject("defaults").deepCopy();
            for (String language : schema.getAsJsonObject("languages").keySet()) {
                defaults.getAsJsonObject("content").getAsJsonObject("translations").getAsJsonObject(language)
                        .add("buttons", new JsonObject());
            }
            // Requires every member present in the defaults to exist with the same JSON kind.
            // Members that appear only in the campaign are not checked here.
            checkMatches(campaign, defaults);
            require(campaign.get("schema_version").getAsInt() == 1 && campaign.get("min_renderer").getAsInt() == 1);
            // id may be empty or exactly 32 lowercase hex characters, so uppercase hex is
            // rejected. The asset id checks below follow the same rule.
            require(campaign.get("id").getAsString().isEmpty()
                    || campaign.get("id").getAsString().matches("[a-f0-9]{32}"));
            checkRange(campaign, "priority", -1000.0, 1000.0);

            JsonObject presentation = campaign.getAsJsonObject("presentation");
            JsonObject image = presentation.getAsJsonObject("image");
            JsonObject icon = presentation.getAsJsonObject("icon");
            require(isOneOf(presentation.get("type").getAsString(), "banner", "dialog", "sheet")
                    && isOneOf(presentation.get("placement").getAsString(), "top", "content", "bottom")
                    && isOneOf(presentation.get("theme").getAsString(), "dark", "light", "system"));
            // Each screens entry must come from the fixed list. An empty array passes
            // checkStrings, hence the separate size check.
            checkStrings(presentation.getAsJsonArray("screens"), "home", "fps", "sav", "sensitivity", "crosshair");
            require(presentation.getAsJsonArray("screens").size() > 0);
            // Only banners may leave back_dismiss false. Dialogs and sheets must have it true.
            require(presentation.get("type").getAsString().equals("banner")
                    || presentation.get("back_dismiss").getAsBoolean());
            require(isOneOf(presentation.get("sheet_mode").getAsString(), "compact", "expanded"));
            checkRange(presentation, "width_dp", 240.0, 600.0);
            checkRange(presentation, "padding_dp", 8.0, 40.0);
            checkRange(presentation, "gap_dp", 4.0, 32.0);
            checkRange(presentation, "margin_dp", 8.0, 32.0);
            checkRange(presentation, "corner_dp", 0.0, 48.0);
            checkRange(presentation, "border_dp", 0.0, 4.0);
            checkRange(presentation, "dim", 0.0, 0.85);
            checkRange(presentation, "title_sp", 12.0, 32.0);
            checkRange(presentation, "body_sp", 10.0, 24.0);
            require(isOneOf(presentation.get("title_align").getAsString(), "start", "center", "end")
                    && isOneOf(presentation.get("body_align").getAsString(), "start", "center", "end"));
            // auto and none are built-in icon names. Any other name must be a key of the schema's
            // icons object.
            require(isOneOf(readString(icon, "name"), "auto", "none")
                    || schema.getAsJsonObject("icons").has(icon.get("name").getAsString()));
            checkRange(icon, "size_dp", 20.0, 64.0);
            require(isOneOf(readString(image, "fit"), "cover", "contain")
                    && isOneOf(image.get("position").getAsString(), "above", "below", "header", "alongside"));
            // The alongside image position is allowed only for banners.
            require(!image.get("position").getAsString().equals("alongside")
                    || presentation.get("type").getAsString().equals("banner"));
            checkRange(image, "aspect_ratio", 0.5, 3.0);
            checkRange(image, "radius_dp", 0.0, 40.0);
            checkRange(image, "max_height_dp", 48.0, 360.0);
            // An enabled image on a banner is capped at 160 dp height, tighter than the general 48
            // to 360 range. For example, 200 passes for a dialog but fails for a banner.
            require(!image.get("enabled").getAsBoolean() || !presentation.get("type").getAsString().equals("banner")
                    || image.get("max_height_dp").getAsDouble() <= 160.0);
            String assetId = image.get("asset_id").getAsString();
            require(assetId.isEmpty() || assetId.matches("[a-f0-9]{32}"));

            JsonObject style = campaign.getAsJsonObject("style");
            JsonObject presets = schema.getAsJsonObject("presets");
            String preset = readString(style, "preset");
            // The preset must be a key of the schema's presets. Each colour value must then be
            // empty or a # plus six hex digits string.
            require(presets.has(preset));
            for (Map.Entry<String, JsonElement> color : style.getAsJsonObject("colors").entrySet()) {
                checkColor(color.getValue().getAsString());
            }

            JsonArray buttons = campaign.getAsJsonArray("buttons");
            // At most three buttons are allowed, each with a distinct id from b1, b2 and b3.
            // HashSet.add returns false on a repeat, so two b2 buttons are rejected.
            require(buttons.size() <= 3);
            HashSet<String> buttonIds = new HashSet<>();
            for (JsonElement element : buttons) {
                JsonObject button = element.getAsJsonObject();
                // Every button is shape-checked against the first default button, so get(0) throws
                // if the defaults list no buttons.
                checkMatches(button, schema.getAsJsonObject("defaults").getAsJsonArray("buttons").get(0));
                require(button.get("id").getAsString().matches("b[123]")
                        && buttonIds.add(button.get("id").getAsString()));
                checkRange(button, "order", 0.0, 10.0);
                require(isOneOf(button.get("style").getAsString(), "filled", "outlined", "text", "destructive"));
                checkColor(button.get("background").getAsString());
                checkColor(button.get("text_color").getAsString());
                require(button.get("icon").getAsString().equals("none")
                        || schema.getAsJsonObject("icons").has(button.get("icon").getAsString()));
                require(isValidAction(button.getAsJsonObject("action")));
            }

            JsonObject content = campaign.getAsJsonObject("content");
            // The schema's language keys serve both as the allowed default_language values and as
            // the set of translations that must be present.
            String[] languages = schema.getAsJsonObject("languages").keySet().toArray(new String[0]);
            require(isOneOf(readString(content, "default_language"), languages));
            checkStrings(content.getAsJsonArray("required_languages"), languages);
            for (String language : languages) {
                JsonObject translation = content.getAsJsonObject("translations").getAsJsonObject(language);
                String imageAssetId = readString(translation, "image_asset_id");
                require(imageAssetId.isEmpty() || imageAssetId.matches("[a-f0-9]{32}"));
                // Each language's buttons object must hold a string label for every validated
                // button id. Extra labels are not checked.
                for (String buttonId : buttonIds) {
                    require(translation.getAsJsonObject("buttons").has(buttonId)
                            && translation.getAsJsonObject("buttons").get(buttonId).isJsonPrimitive()
                            && translation.getAsJsonObject("buttons").get(buttonId).getAsJsonPrimitive().isString());
                }
            }

            JsonObject targeting = campaign.getAsJsonObject("targeting");
            JsonObject schedule = campaign.getAsJsonObject("schedule");
            require(isOneOf(readString(targeting, "installation"), "all", "new", "returning")
                    && isOneOf(targeting.get("unknown_country").getAsString(), "include", "exclude"));
            // Version codes and cohorts must be positive whole numbers. The three string lists are
            // only checked for element type.
            checkNumbers(targeting.getAsJsonArray("version_codes"), Integer.MAX_VALUE);
            checkNumbers(targeting.getAsJsonArray("release_cohorts"), Integer.MAX_VALUE);
            checkStrings(targeting.getAsJsonArray("version_names"));
            checkStrings(targeting.getAsJsonArray("languages"));
            checkStrings(targeting.getAsJsonArray("countries"));
            // 0 is allowed for these bounds. The checks below treat a max_code or max_api of 0 as
            // no upper limit. For example, min_code 50 passes with max_code 0 but fails with
            // max_code 40.
            for (String key : Arrays.asList("min_code", "max_code", "min_api", "max_api", "new_install_days")) {
                checkRange(targeting, key, 0.0, Integer.MAX_VALUE);
            }
            require(targeting.get("max_code").getAsInt() == 0
                    || targeting.get("max_code").getAsInt() >= targeting.get("min_code").getAsInt());
            require(targeting.get("max_api").getAsInt() == 0
                    || targeting.get("max_api").getAsInt() >= targeting.get("min_api").getAsInt());

            // The timezone must be one of the IDs the running Java runtime lists, so acceptance
            // depends on that runtime's time-zone data.
            require(Arrays.asList(TimeZone.getAvailableIDs()).contains(readString(schedule, "timezone")));
            require(isOneOf(schedule.get("frequency").getAsString(), "installation", "day", "hours", "session",
                    "launch"));
            // Epoch seconds up to 2100-01-01 UTC
            for (String key : Arrays.asList("start_at", "end_at", "max_impressions", "reset_epoch")) {
                checkRange(schedule, key, 0.0, 4.1024448E9);
            }
            // hours must be 1 to 8760 whatever the frequency, because this check is unconditional.
            checkRange(schedule, "hours", 1.0, 8760.0);
            // A zero start_at or end_at leaves that side open. With both set, end_at must be
            // strictly later, so equal values fail.
            require(schedule.get("end_at").getAsDouble() == 0.0 || schedule.get("start_at").getAsDouble() == 0.0
                    || schedule.get("end_at").getAsDouble() > schedule.get("start_at").getAsDouble());
            // Each value is empty or 24-hour HH:mm, so 23:59 passes and 24:00 or 9:30 fails. The
            // next check then requires both values or neither.
            for (String key : Arrays.asList("daily_start", "daily_end")) {
                require(schedule.get(key).getAsString().isEmpty()
                        || schedule.get(key).getAsString().matches("(?:[01][0-9]|2[0-3]):[0-5][0-9]"));
            }
            require(schedule.get("daily_start").getAsString().isEmpty() == schedule.get("daily_end").getAsString()
                    .isEmpty());
            // weekdays must be non-empty and hold whole numbers from 1 to 7.
            require(schedule.getAsJsonArray("weekdays").size() > 0);
            checkNumbers(schedule.getAsJsonArray("weekdays"), 7);
            // The constructor copies again, so the result shares no structure with the working
            // copy.
            return new Campaign(campaign);
        } catch (RuntimeException e) {
            // Any runtime failure yields null instead of propagating. This covers require's
            // exception, a missing member read as null and a failed Gson conversion.
            return null;
        }
    }

    /**
     * NaN and infinities fail the isFinite test. For example, width_dp 239.5 fails against 240 to
     * 600, while 600.0 passes because both bounds are inclusive.
     */
    public static void checkRange(JsonObject json, String key, double min, double max) {
        double value = json.get(key).getAsDouble();
        require(Double.isFinite(value) && value >= min && value <= max);
    }

    /**
     * Every validation failure uses this one message without detail, and parse turns it into null.
     */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Unsupported campaign");
        }
    }

    /**
     * Returns false instead of throwing, because any exception is caught below: a missing type or
     * target, a non-string target, or a target URI that does not parse. Unknown types also give
     * false.
     */
    public static boolean isValidAction(JsonObject action) {
        try {
            String type = readString(action, "type");
            String target = action.get("target").getAsString();
            switch (type) {
                case "telegram":
                    if (!target.isEmpty()) {
                        return isSafeUrl(target)
                                && isOneOf(new URI(target).getHost().toLowerCase(Locale.ROOT), "t.me", "telegram.me");
                    }
                    return true;
                case "none":
                    return target.isEmpty();
                case "https":
                    return target.isEmpty() || isSafeUrl(target);
                case "internal":
                    // Internal targets are the five screen names accepted in presentation.screens
                    // plus language.
                    return isOneOf(target, "home", "fps", "sav", "sensitivity", "crosshair", "language");
                case "settings":
                    return isOneOf(target, "app_details", "notifications");
                case "dismiss":
                    return target.isEmpty();
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    // Accepts only https URLs that do not point at local, private or reserved addresses
    public static boolean isSafeUrl(String value) {
        // Any exception returns false. This includes a malformed percent escape in
        // URLDecoder.decode, a URISyntaxException and an InetAddress parsing failure.
        try {
            // Limits length to 2048 and rejects any space or control character (0x00 to 0x20 and
            // 0x7f) in the raw string. The percent-decoded form is then checked the same way, so
            // %20 or %0A also fail.
            if (value.length() <= 2048 && !Pattern.compile("[\\x00-\\x20\\x7f]").matcher(value).find()) {
                if (Pattern.compile("[\\x00-\\x20\\x7f]").matcher(URLDecoder.decode(value, "UTF-8")).find()) {
                    return false;
                }
                URI uri = new URI(value);
                String host = uri.getHost();
                if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getRawUserInfo() != null || host == null) {
                    return false;
                }
                String lowerCase = host.toLowerCase(Locale.ROOT);
                // Only localhost and names ending in .local or .localhost are refused by name.
                // Other DNS names reach the final return true without being resolved.
                if (lowerCase.equals("localhost") || lowerCase.endsWith(".local")
                        || lowerCase.endsWith(".localhost")) {
                    return false;
                }
                // Only literal addresses are inspected: all digits and dots, or a colon for IPv6.
                // getHost keeps the IPv6 brackets, so they are stripped before parsing.
                if (lowerCase.matches("[0-9.]+") || lowerCase.contains(":")) {
                    InetAddress byName = InetAddress.getByName(lowerCase.replace("[", "").replace("]", ""));
                    // Uses InetAddress's own classification to reject any-local, loopback,
                    // link-local, site-local and multicast addresses.
                    if (byName.isAnyLocalAddress() || byName.isLoopbackAddress() || byName.isLinkLocalAddress()
                            || byName.isSiteLocalAddress() || byName.isMulticastAddress()) {
                        return false;
                    }
                    byte[] address = byName.getAddress();
                    if (address.length == 4) {
                        int first = address[0] & 255;
                        int second = address[1] & 255;
                        return (first == 0 || first >= 224 || (first == 100 && second >= 64 && second <= 127)
                                || ((first == 198 && (second == 18 || second == 19)) || ((first == 192 && second == 0)
                                        || ((first == 198 && second == 51) || (first == 203 && second == 0))))) ? false
                                                : true;
                    } else if ((address[0] & 254) == 252) {
                        // Masking with 254 clears the lowest bit, so this rejects IPv6 addresses
                        // whose first byte is 252 or 253. Other IPv6 literals fall through to
                        // true.
                        return false;
                    }
                }
                return true;
            }
            // Reached only when the string is over 2048 characters or contains a space or control
            // character.
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Recursively checks that actual has the shape of expected. Objects need every expected key
     * and may carry extra keys. Arrays must be arrays of at most 100 elements, and their contents
     * go unchecked. Primitives must share the boolean, number or string kind. A missing member
     * arrives as null and fails require.
     */
    public static void checkMatches(JsonElement actual, JsonElement expected) {
        if (expected.isJsonObject()) {
            require(actual != null && actual.isJsonObject());
            for (Map.Entry<String, JsonElement> entry : expected.getAsJsonObject().entrySet()) {
                checkMatches(actual.getAsJsonObject().get(entry.getKey()), entry.getValue());
            }
        } else if (expected.isJsonArray()) {
            require(actual != null && actual.isJsonArray() && actual.getAsJsonArray().size() <= 100);
        } else {
            require(actual != null && actual.isJsonPrimitive());
            JsonPrimitive expectedValue = expected.getAsJsonPrimitive();
            JsonPrimitive actualValue = actual.getAsJsonPrimitive();
            // Any expected primitive that is neither boolean nor number is treated as a string, so
            // actual must then be a string of at most 12000 characters.
            require(expectedValue.isBoolean() ? actualValue.isBoolean()
                    : expectedValue.isNumber() ? actualValue.isNumber() : actualValue.isString());
            if (actualValue.isString()) {
                require(actualValue.getAsString().length() <= 12000);
            }
        }
    }

    public static String readString(JsonObject json, String key) {
        return json.get(key).getAsString();
    }

    /**
     * With no options, only each element's string type is checked. With options, each element must
     * also match one of them exactly. An empty array passes either way.
     */
    public static void checkStrings(JsonArray array, String... options) {
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            JsonElement element = it.next();
            require(element.isJsonPrimitive() && element.getAsJsonPrimitive().isString());
            if (options.length > 0) {
                require(isOneOf(element.getAsString(), options));
            }
        }
    }

    public final String getId() {
        return readString(this.json, "id");
    }

    /**
     * Returns the stored nested object itself, so changes made through it alter this campaign.
     */
    public final JsonObject getPresentation() {
        return this.json.getAsJsonObject("presentation");
    }

    /**
     * Joins id and reset_epoch with a dot. For example, an id H with reset_epoch 5 gives "H.5",
     * and raising reset_epoch yields a new key for the same campaign.
     */
    public final String getResetKey() {
        return getId() + "." + this.json.getAsJsonObject("schedule").get("reset_epoch").getAsLong();
    }
}
