/*
 * Builds one engagement campaign from JSON and puts it on screen as a banner, a centred dialog or
 * a bottom sheet. The constructor resolves everything once: the display language, per-key text
 * with fallback to the default translation, theme colours merged over a preset, the card width in
 * pixels and a maximum height. show() then reads only those final fields and the helpers
 * createText, createImage, createBackground, createColumn and addWithGap to assemble card, body,
 * text, image, buttons and close button. The tree goes either into a caller-supplied FrameLayout
 * or into a Dialog. A DismissibleDialogHolder returned by show() is shared by the button, close
 * and dismiss listeners. Construct first, then call show(), which returns null if the activity is
 * finishing, or for a banner with no host frame.
 */
package app.engagement;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galmezo.dradefen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public final class EngagementCampaignView {
    public final Activity activity;
    public final JsonObject config;
    /**
     * Numeric and size tokens from config, read for spacing, button metrics, animation time and
     * height fractions.
     */
    public final JsonObject tokens;
    public final Campaign model;
    public final JsonObject campaign;
    /**
     * Resolved texts for the chosen language (title, description, accessibility, image_asset_id
     * and a buttons map keyed by button id), with blanks already filled from the default
     * translation.
     */
    public final JsonObject content;
    public final String baseUrl;
    public final Typeface typeface;
    /**
     * Preset colours for the resolved light or dark mode, with the campaign's non-empty colour
     * overrides applied; color() parses entries from here.
     */
    public final JsonObject theme;
    /**
     * Requested language if the translations have it, otherwise default_language; show() uses it
     * for layout direction and the close label.
     */
    public final String language;
    public final boolean preview;
    /**
     * Card width in pixels, bounded by the campaign's preferred width and the available screen
     * width.
     */
    public final int width;
    /**
     * Height budget in pixels for the scrollable content; an expanded sheet uses it as its exact
     * height.
     */
    public final int maxHeight;

    /**
     * Reads the content view's size at construction time, so building after first layout uses the
     * real window bounds rather than the full display.
     */
    public EngagementCampaignView(final Activity activity, final JsonObject config, final Campaign model, final String requestedLanguage, final boolean preview, final String baseUrl) {
        this.activity = activity;
        this.config = config;
        tokens = config.getAsJsonObject("tokens");
        this.model = model;
        campaign = model.getPresentation();
        final JsonObject root = model.json;
        final JsonObject contentNode = root.getAsJsonObject("content");
        // A language missing from translations falls back to default_language, so later lookups
        // keyed by language always point at an existing entry or the default.
        language = contentNode.getAsJsonObject("translations").has(requestedLanguage) ? requestedLanguage : Campaign.readString(contentNode, "default_language");
        final JsonObject translations = contentNode.getAsJsonObject("translations");
        final JsonObject defaultTranslation = translations.getAsJsonObject(contentNode.get("default_language").getAsString());
        final JsonObject translation = translations.has(requestedLanguage) ? translations.getAsJsonObject(requestedLanguage) : defaultTranslation;
        final JsonObject copy = new JsonObject();
        // Fallback is per key, not per translation: a value that is empty or only whitespace takes
        // the default translation's value, e.g. a translated title of "  " shows the default title
        // while its description stays translated.
        for (final String key : Arrays.asList("title", "description", "accessibility", "image_asset_id")) {
            String value = Campaign.readString(translation, key);
            if (value.trim().isEmpty()) {
                value = Campaign.readString(defaultTranslation, key);
            }
            copy.addProperty(key, value);
        }
        // When no translation supplies an image, the presentation's own image asset_id is used, so
        // an image can still show with untranslated text.
        if (copy.get("image_asset_id").getAsString().isEmpty()) {
            copy.addProperty("image_asset_id", Campaign.readString(model.getPresentation().getAsJsonObject("image"), "asset_id"));
        }
        final JsonObject buttons = new JsonObject();
        // Labels are resolved for every button in the array, enabled or not, using the same
        // blank-to-default fallback; show() later looks them up by id.
        for (final Object next2 : root.getAsJsonArray("buttons")) {
            final String id = ((JsonElement) next2).getAsJsonObject().get("id").getAsString();
            String value2 = Campaign.readString(translation.getAsJsonObject("buttons"), id);
            if (value2.trim().isEmpty()) {
                value2 = Campaign.readString(defaultTranslation.getAsJsonObject("buttons"), id);
            }
            buttons.addProperty(id, value2);
        }
        copy.add("buttons", buttons);
        content = copy;
        this.preview = preview;
        this.baseUrl = baseUrl;
        Typeface typeface;
        // A restricted context gets a null typeface, so text falls back to the platform default
        // family while keeping the bold or normal style.
        if (activity.isRestricted()) {
            typeface = null;
        } else {
            typeface = ResourcesCompat.getFont(activity, R.font.kufa);
        }
        this.typeface = typeface;
        final JsonObject style = root.getAsJsonObject("style");
        // The style's preset name selects one preset object from config, which holds a light and a
        // dark variant.
        final JsonObject preset = config.getAsJsonObject("presets").getAsJsonObject(Campaign.readString(style, "preset"));
        String mode = Campaign.readString(this.campaign, "theme");
        // "system" is resolved from the night-mode bits of uiMode (mask 0x30, night value 0x20),
        // so it becomes dark only when the device is in night mode.
        if (mode.equals("system")) {
            mode = ((activity.getResources().getConfiguration().uiMode & 0x30) == 0x20) ? "dark" : "light";
        }
        // deepCopy keeps the overrides below from writing into the preset object shared through
        // config.
        theme = preset.getAsJsonObject(mode).deepCopy();
        final Iterator<?> iterator2 = style.getAsJsonObject("colors").entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator2.next();
            // An empty override string is skipped, so the preset colour for that key stays in
            // effect.
            if (!((JsonElement) entry.getValue()).getAsString().isEmpty()) {
                theme.add((String) entry.getKey(), (JsonElement) entry.getValue());
            }
        }
        final View viewById = activity.findViewById(android.R.id.content);
        // Before the first layout pass the content view reports 0, so the display metrics stand in
        // for the size; padding is then subtracted in both cases.
        int availableWidth = (viewById.getWidth() > 0) ? viewById.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int availableHeight = (viewById.getHeight() > 0) ? viewById.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        availableWidth = availableWidth - viewById.getPaddingLeft() - viewById.getPaddingRight();
        availableHeight = availableHeight - viewById.getPaddingTop() - viewById.getPaddingBottom();
        final int preferredWidth = dpToPx(Campaign.readDouble(this.campaign, "width_dp"));
        final int margin = dpToPx(Campaign.readDouble(this.campaign, "margin_dp"));
        final int minWidth = dpToPx(200.0);
        // Preferred width wins unless the screen is narrower. At density 2 with width_dp 360 (720
        // px) and margin_dp 16 (32 px): available 1080 gives min(720, max(400, 1016)) = 720;
        // available 600 gives min(720, max(400, 536)) = 536; at least 400 px is kept unless the
        // preferred width is smaller.
        this.width = Math.min(preferredWidth, Math.max(minWidth, availableWidth - margin * 2));
        final int reserved = dpToPx(64.0);
        // Banners and the other types read different height fractions. Example: available height
        // 2000 px, 64 dp reserved = 128 px at density 2, fraction 0.5 gives (2000 - 128) * 0.5 =
        // 936 px.
        this.maxHeight = (int)((availableHeight - reserved) * Campaign.readDouble(this.tokens, Campaign.readString(this.campaign, "type").equals("banner") ? "max_banner_height_fraction" : "max_modal_height_fraction"));
    }

    /**
     * Size is in sp, because setTextSize(float) uses scaled pixels. Style 1 is bold and 0 normal,
     * with the typeface null on restricted contexts. Text direction 1 follows the first strong
     * character. Gravity is centre-horizontal, END (8388613) or START (8388611), so "end" and any
     * other value mirror under RTL.
     */
    public final TextView createText(final String text, final double size, final int color, final boolean bold, final String align) {
        final TextView textView = new TextView(this.activity);
        textView.setText(text);
        textView.setTextSize((float)size);
        textView.setTextColor(color);
        textView.setTypeface(this.typeface, (int)(bold ? 1 : 0));
        textView.setIncludeFontPadding(false);
        textView.setLineSpacing(0.0f, (float)Campaign.readDouble(this.tokens, "line_spacing_multiplier"));
        textView.setTextDirection(1);
        textView.setGravity(align.equals("center") ? 1 : (align.equals("end") ? 8388613 : 8388611));
        return textView;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a value it cannot parse, so every theme
     * key used here must hold a valid colour string.
     */
    public final int color(final String s) {
        return Color.parseColor(Campaign.readString(this.theme, s));
    }
    
    /**
     * Rounds to the nearest pixel: 1.5 dp at density 2 gives 3 px; 0.3 dp at density 1 gives 0 px.
     */
    public final int dpToPx(final double dp) {
        return (int)Math.round(dp * this.activity.getResources().getDisplayMetrics().density);
    }
    
    /**
     * Radius and stroke are given in dp. A stroke is drawn only when its width is positive, so
     * callers pass 0 to get a plain rounded fill.
     */
    public final GradientDrawable createBackground(final int color, final double radius, final double strokeWidth, final int strokeColor) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(this.dpToPx(radius));
        if (strokeWidth > 0.0) {
            gradientDrawable.setStroke(this.dpToPx(strokeWidth), strokeColor);
        }
        return gradientDrawable;
    }
    
    /**
     * Vertical column that spans its parent's width and wraps its content's height; used for the
     * card, the body and the text block.
     */
    public final LinearLayout createColumn() {
        final LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return linearLayout;
    }
    
    /**
     * Null views are ignored, which lets callers pass createImage's null result directly. The
     * gap_dp top margin goes only on children after the first, so nothing is added above the first
     * item. Existing LinearLayout params are reused and mutated rather than copied, which keeps
     * fixed image sizes.
     */
    public final void addWithGap(final LinearLayout linearLayout, final View view) {
        if (view == null) {
            return;
        }
        final LinearLayout.LayoutParams layoutParams = (view.getLayoutParams() instanceof LinearLayout.LayoutParams) ? ((LinearLayout.LayoutParams)view.getLayoutParams()) : new LinearLayout.LayoutParams(-1, -2);
        if (linearLayout.getChildCount() > 0) {
            layoutParams.topMargin = this.dpToPx(Campaign.readDouble(this.campaign, "gap_dp"));
        }
        linearLayout.addView(view, (ViewGroup.LayoutParams)layoutParams);
    }
    
    /**
     * Returns null when the image is disabled or no asset id was resolved, so callers must
     * tolerate null.
     */
    public final ImageView createImage(final int imageWidth) {
        final JsonObject image = this.campaign.getAsJsonObject("image");
        final JsonObject content = this.content;
        final String readString = Campaign.readString(content, "image_asset_id");
        if (!Campaign.readBoolean(image, "enabled") || readString.isEmpty()) {
            return null;
        }
        final ImageView imageView = new ImageView(this.activity);
        // Height is the smaller of max_height_dp and the height the aspect ratio gives. Example:
        // width 600 px, aspect_ratio 2, max 120 dp at density 2: min(240, 300) = 240 px.
        final int min = Math.min(this.dpToPx(image.get("max_height_dp").getAsDouble()), (int)(imageWidth / image.get("aspect_ratio").getAsDouble()));
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, min));
        imageView.setScaleType(image.get("fit").getAsString().equals("cover") ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(content.get("accessibility").getAsString());
        // Without accessibility text the image is marked not important for accessibility (value
        // 2), so screen readers skip it rather than announcing an unlabelled image.
        if (content.get("accessibility").getAsString().isEmpty()) {
            imageView.setImportantForAccessibility(2);
        }
        // One rounded drawable in a fixed colour serves as view background, load placeholder and
        // error image, so the slot keeps its shape while loading or after a failed load.
        final GradientDrawable background = this.createBackground(369098751, image.get("radius_dp").getAsDouble(), 0.0, 0);
        imageView.setBackground(background);
        imageView.setClipToOutline(true);
        RequestManager requestManager = Glide.with(this.activity);
        // baseUrl is joined to the path by plain concatenation, so it has to end where the file
        // name begins.
        final String string = this.baseUrl + "engagement-asset.php?id=" + readString;
        // Decodes at the view's own size. The height is kept at least 1 px because min can round
        // to 0 for very small images.
        RequestBuilder request = (RequestBuilder)requestManager.load(string).override(imageWidth, Math.max(1, min));
        request = (RequestBuilder)((RequestBuilder)request.placeholder(background)).error(background);
        final Transformation[] array = new Transformation[2];
        Object fit;
        // The Glide transformation matches the ImageView scale type chosen above, so the cropping
        // or fitting done at decode time agrees with the on-screen scaling.
        if (image.get("fit").getAsString().equals("cover")) {
            fit = new CenterCrop();
        }
        else {
            fit = new FitCenter();
        }
        array[0] = (Transformation)fit;
        // The radius is clamped to at least 1 px, so a radius_dp of 0 still passes a positive
        // value to RoundedCorners.
        array[1] = new RoundedCorners(Math.max(1, this.dpToPx(image.get("radius_dp").getAsDouble())));
        ((RequestBuilder)request.transform(new MultiTransformation(array))).into(imageView);
        return imageView;
    }
    
    /**
     * frameLayout is the banner host and is read only for banner campaigns; the runnable is handed
     * to the holder. Builds the whole card first, then attaches it according to the campaign type.
     */
    public final DismissibleDialogHolder show(final FrameLayout frameLayout, final Runnable runnable) {
        final Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        // One holder is shared by every button listener, the close button and the dialog dismiss
        // listener; either its container or its dialog is filled in at the end.
        final DismissibleDialogHolder dismissibleDialogHolder = new DismissibleDialogHolder(runnable);
        final FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.engagement_campaign_card);
        final JsonObject copy = this.campaign;
        final int color = this.color("background");
        final double readDouble = Campaign.readDouble(this.campaign, "corner_dp");
        final double borderWidth = copy.get("border_dp").getAsDouble();
        final int borderColor = this.color("border");
        final GradientDrawable background = this.createBackground(color, readDouble, borderWidth, borderColor);
        // For sheets the radii array sets only the top-left and top-right x/y pairs, so the bottom
        // corners sitting on the screen edge stay square.
        if (copy.get("type").getAsString().equals("sheet")) {
            final float radius = (float)this.dpToPx(copy.get("corner_dp").getAsDouble());
            background.setCornerRadii(new float[] { radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f });
        }
        card.setBackground((Drawable)background);
        card.setClipToOutline(true);
        // Arabic, Urdu and Persian get RTL layout direction (1), which mirrors START/END gravities
        // and margins inside the card.
        card.setLayoutDirection(Arrays.asList("ar", "ur", "fa").contains(this.language) ? 1 : 0);
        final LinearLayout column = this.createColumn();
        // The border width is also used as the column padding, so content stays inside the stroke
        // instead of drawing over it.
        final int border = this.dpToPx(copy.get("border_dp").getAsDouble());
        column.setPadding(border, border, border, border);
        // The drag handle is a 32×4 dp pill centred at the top, tinted with the description colour
        // at 60% alpha; it is added only for sheets with drag_handle set.
        if (copy.get("type").getAsString().equals("sheet") && copy.get("drag_handle").getAsBoolean()) {
            final View handle = new View(activity);
            handle.setBackground((Drawable)this.createBackground(this.color("description"), 4.0, 0.0, 0));
            handle.setAlpha(0.6f);
            final LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(this.dpToPx(32.0), this.dpToPx(4.0));
            handleParams.gravity = 1;
            handleParams.topMargin = this.dpToPx(10.0);
            column.addView(handle, (ViewGroup.LayoutParams)handleParams);
        }
        final int padding = this.dpToPx(copy.get("padding_dp").getAsDouble());
        final int minContentWidth = this.dpToPx(48.0);
        final int width = this.width;
        // Inner width = card width minus padding and border on both sides, with a 48 dp floor.
        // Example at density 2: 720 - (32 + 2) * 2 = 652 px.
        final int contentWidth = width - (padding + border) * 2;
        final int max = Math.max(minContentWidth, contentWidth);
        final String readString = Campaign.readString(copy.getAsJsonObject("image"), "position");
        // A header image goes directly into the column, outside the body padding, and spans the
        // card width minus the border, so it sits flush with the card edges.
        if (readString.equals("header")) {
            final ImageView headerImage = this.createImage(width - border * 2);
            if (headerImage != null) {
                column.addView((View)headerImage);
            }
        }
        final LinearLayout body = this.createColumn();
        body.setPadding(padding, padding, padding, padding);
        // "above" places the image as the first body child, before the text block.
        if (readString.equals("above")) {
            this.addWithGap(body, this.createImage(max));
        }
        // Repeats createImage's enabled and asset-id check but ignores position, so it is true
        // whenever an image is configured, whatever slot it uses.
        final boolean hasImage = Campaign.readBoolean(copy.getAsJsonObject("image"), "enabled") && !Campaign.readString(this.content, "image_asset_id").isEmpty();
        final LinearLayout textColumn = this.createColumn();
        final JsonObject icon = copy.getAsJsonObject("icon");
        if (Campaign.readBoolean(icon, "enabled") && !icon.get("name").getAsString().equals("none")) {
            String s = icon.get("name").getAsString();
            // "auto" takes the icon name from the preset selected by the style, the same lookup
            // the constructor uses for colours.
            if (s.equals("auto")) {
                s = Campaign.readString(this.config.getAsJsonObject("presets").getAsJsonObject(Campaign.readString(this.model.json.getAsJsonObject("style"), "preset")), "icon");
            }
            final ImageView iconView = new ImageView(activity);
            // With an image the icon uses its own size_dp; without one it uses the
            // no_image_icon_dp token and is centred horizontally in the text column.
            final double iconSize = hasImage ? icon.get("size_dp").getAsDouble() : Campaign.readDouble(this.tokens, "no_image_icon_dp");
            iconView.setImageDrawable((Drawable)new PathIconDrawable(this.config.getAsJsonObject("icons").getAsJsonArray(s), this.dpToPx(iconSize), this.color("icon")));
            iconView.setTag((Object)"campaign-symbol");
            iconView.setImportantForAccessibility(2);
            final int iconPx = this.dpToPx(iconSize);
            final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconPx, iconPx);
            if (!hasImage) {
                iconParams.gravity = 1;
            }
            textColumn.addView((View)iconView, (ViewGroup.LayoutParams)iconParams);
        }
        // A title is added only when non-empty and is marked as an accessibility heading.
        if (!Campaign.readString(this.content, "title").isEmpty()) {
            final TextView text = this.createText(this.content.get("title").getAsString(), copy.get("title_sp").getAsDouble(), this.color("title"), true, copy.get("title_align").getAsString());
            ViewCompat.setAccessibilityHeading((View)text, true);
            // The end padding is added only when no icon is shown, because an icon is added first
            // and pushes the title below it. Example: close_touch_dp 48 and padding_dp 16 reserve
            // 32 dp; a negative difference is clamped to 0.
            if (copy.get("dismissible").getAsBoolean() && (!icon.get("enabled").getAsBoolean() || icon.get("name").getAsString().equals("none"))) {
                // Keep the title clear of the close button
                text.setPaddingRelative(0, 0, this.dpToPx(Math.max(0.0, Campaign.readDouble(this.tokens, "close_touch_dp") - copy.get("padding_dp").getAsDouble())), 0);
            }
            this.addWithGap(textColumn, (View)text);
        }
        // "below" puts the image between the title and the description inside the text column.
        if (readString.equals("below")) {
            this.addWithGap(textColumn, this.createImage(max));
        }
        if (!this.content.get("description").getAsString().isEmpty()) {
            this.addWithGap(textColumn, (View)this.createText(this.content.get("description").getAsString(), copy.get("body_sp").getAsDouble(), this.color("description"), false, copy.get("body_align").getAsString()));
        }
        // "alongside" is honoured only for banners; for other types that position matches no
        // branch, so no image is shown. The side image is top-aligned (gravity 48) and the text
        // takes the remaining width through weight 1.
        if (readString.equals("alongside") && copy.get("type").getAsString().equals("banner")) {
            final LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setGravity(48);
            // Side image width is the smaller of 96 dp and 28% of the card width. Example at
            // density 2: min(192, 201) = 192 px for a 720 px card.
            final ImageView sideImage = this.createImage(Math.min(this.dpToPx(96.0), (int)(width * 0.28)));
            if (sideImage != null) {
                final LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams)sideImage.getLayoutParams();
                imageParams.setMarginEnd(this.dpToPx(copy.get("gap_dp").getAsDouble()));
                linearLayout.addView((View)sideImage, (ViewGroup.LayoutParams)imageParams);
            }
            linearLayout.addView((View)textColumn, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));
            this.addWithGap(body, (View)linearLayout);
        }
        else if (textColumn.getChildCount() > 0) {
            this.addWithGap(body, textColumn);
        }
        final ArrayList<JsonObject> list = new ArrayList<JsonObject>();
        // Only enabled buttons are shown, although labels were resolved for all of them.
        for (final Object element : this.model.json.getAsJsonArray("buttons")) {
            if (((JsonElement) element).getAsJsonObject().get("enabled").getAsBoolean()) {
                list.add(((JsonElement) element).getAsJsonObject());
            }
        }
        // Sorting ties on order are broken by id, so the order stays stable.
        list.sort(Comparator.comparingInt((JsonObject entry) -> entry.get("order").getAsInt()).thenComparing(entry -> entry.get("id").getAsString()));
        if (!list.isEmpty()) {
            final LinearLayout linearLayout2 = new LinearLayout(activity);
            // Buttons stack vertically when there are exactly three, when the inner width is below
            // stack_buttons_below_dp, or when any button asks for full_width; otherwise they share
            // one row.
            boolean stacked = list.size() == 3 || max < this.dpToPx(Campaign.readDouble(this.tokens, "stack_buttons_below_dp"));
            final Iterator<JsonObject> iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                if (Campaign.readBoolean(iterator3.next(), "full_width")) {
                    stacked = true;
                    break;
                }
            }
            linearLayout2.setOrientation(stacked ? 1 : 0);
            for (final JsonObject button : list) {
                final AppCompatButton appCompatButton = new AppCompatButton(activity, null);
                appCompatButton.setAllCaps(false);
                appCompatButton.setTypeface(this.typeface);
                appCompatButton.setText((CharSequence)Campaign.readString(this.content.getAsJsonObject("buttons"), Campaign.readString(button, "id")));
                appCompatButton.setTextSize((float)Campaign.readDouble(this.tokens, "button_text_sp"));
                appCompatButton.setIncludeFontPadding(false);
                appCompatButton.setLineSpacing(0.0f, (float)this.tokens.get("line_spacing_multiplier").getAsDouble());
                appCompatButton.setGravity(17);
                // TextView's min width and View's minimum width are separate limits, so both are
                // cleared to let row buttons shrink to their weighted share; the minimum height is
                // set on both for the same reason.
                appCompatButton.setMinWidth(0);
                appCompatButton.setMinimumWidth(0);
                appCompatButton.setMinHeight(this.dpToPx(this.tokens.get("button_min_height_dp").getAsDouble()));
                appCompatButton.setMinimumHeight(this.dpToPx(this.tokens.get("button_min_height_dp").getAsDouble()));
                appCompatButton.setPadding(this.dpToPx(this.tokens.get("button_padding_horizontal_dp").getAsDouble()), this.dpToPx(this.tokens.get("button_padding_vertical_dp").getAsDouble()), this.dpToPx(this.tokens.get("button_padding_horizontal_dp").getAsDouble()), this.dpToPx(this.tokens.get("button_padding_vertical_dp").getAsDouble()));
                final String buttonStyle = button.get("style").getAsString();
                // Only "filled" and "destructive" get a solid fill; every other style draws on a
                // transparent fill.
                final boolean filled = buttonStyle.equals("filled") || buttonStyle.equals("destructive");
                int backgroundColor;
                // Background colour priority: the button's own colour, then a fixed colour for
                // destructive buttons, then the theme's button_background. For outlined buttons
                // this colour is used only as the stroke.
                if (button.get("background").getAsString().isEmpty()) {
                    if (buttonStyle.equals("destructive")) {
                        backgroundColor = Color.parseColor("#BA1A1A");
                    }
                    else {
                        backgroundColor = this.color("button_background");
                    }
                }
                else {
                    backgroundColor = Color.parseColor(button.get("background").getAsString());
                }
                int textColor;
                // Text colour priority: an explicit text_color; else -1 (opaque white as an ARGB
                // int) for destructive; else the theme's button_text for filled; else
                // button_background, so outlined and plain buttons use the accent colour for their
                // text.
                if (!button.get("text_color").getAsString().isEmpty()) {
                    textColor = Color.parseColor(button.get("text_color").getAsString());
                }
                else if (filled) {
                    if (buttonStyle.equals("destructive")) {
                        textColor = -1;
                    }
                    else {
                        textColor = this.color("button_text");
                    }
                }
                else {
                    textColor = this.color("button_background");
                }
                appCompatButton.setTextColor(textColor);
                // Outlined buttons get a 1 dp stroke in the background colour over a transparent
                // fill; styles that are neither filled nor outlined get neither fill nor stroke.
                final int fillColor = filled ? backgroundColor : 0;
                final double buttonRadius = this.tokens.get("button_radius_dp").getAsDouble();
                double strokeWidth;
                if (buttonStyle.equals("outlined")) {
                    strokeWidth = 1.0;
                }
                else {
                    strokeWidth = 0.0;
                }
                appCompatButton.setBackground((Drawable)this.createBackground(fillColor, buttonRadius, strokeWidth, backgroundColor));
                // Relative compound drawables are drawn at their bounds, so the icon gets explicit
                // 20 dp bounds; it is tinted with the text colour and placed on the start side,
                // mirroring under RTL.
                if (!button.get("icon").getAsString().equals("none")) {
                    final String iconName = button.get("icon").getAsString();
                    final PathIconDrawable pathIconDrawable = new PathIconDrawable(this.config.getAsJsonObject("icons").getAsJsonArray(iconName), this.dpToPx(20.0), textColor);
                    pathIconDrawable.setBounds(0, 0, this.dpToPx(20.0), this.dpToPx(20.0));
                    appCompatButton.setCompoundDrawablesRelative((Drawable)pathIconDrawable, (Drawable)null, (Drawable)null, (Drawable)null);
                    appCompatButton.setCompoundDrawablePadding(this.dpToPx(8.0));
                }
                // The click listener receives this view, the button's JSON and the shared holder.
                appCompatButton.setOnClickListener((View.OnClickListener)new DialogActionListener(this, button, dismissibleDialogHolder, 0));
                // Stacked buttons fill the width; in a row each gets width 0 with weight 1, so the
                // row is split evenly.
                final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(stacked ? -1 : 0, -2, (float)(stacked ? 0.0f : 1.0f));
                // An 8 dp spacing separates buttons after the first: a top margin when stacked, a
                // start margin in a row.
                if (linearLayout2.getChildCount() > 0) {
                    final int spacing = this.dpToPx(8.0);
                    if (stacked) {
                        buttonParams.topMargin = spacing;
                    }
                    else {
                        buttonParams.setMarginStart(spacing);
                    }
                }
                linearLayout2.addView((View)appCompatButton, (ViewGroup.LayoutParams)buttonParams);
            }
            this.addWithGap(body, (View)linearLayout2);
        }
        column.addView((View)body);
        // All content scrolls inside one view built with maxHeight; only the close button sits
        // outside it.
        final MaxHeightScrollView maxHeightScrollView = new MaxHeightScrollView(activity, this.maxHeight);
        // Only an expanded sheet fills its viewport and gets a fixed height of maxHeight; every
        // other card wraps its content.
        maxHeightScrollView.setFillViewport(copy.get("type").getAsString().equals("sheet") && copy.get("sheet_mode").getAsString().equals("expanded"));
        maxHeightScrollView.addView((View)column);
        card.addView((View)maxHeightScrollView, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, copy.get("type").getAsString().equals("sheet") && copy.get("sheet_mode").getAsString().equals("expanded") ? this.maxHeight : -2));
        if (copy.get("dismissible").getAsBoolean()) {
            final ImageButton imageButton = new ImageButton(activity);
            imageButton.setTag((Object)"campaign-close");
            imageButton.setImageDrawable((Drawable)new PathIconDrawable(this.config.getAsJsonArray("close_paths"), this.dpToPx(Campaign.readDouble(this.tokens, "close_icon_dp")), this.color("title")));
            final int touchSize = this.dpToPx(this.tokens.get("close_touch_dp").getAsDouble());
            // Padding centres the icon within the touch target. Example: close_touch_dp 48 and
            // close_icon_dp 24 give 12 dp on each side.
            final int inset = this.dpToPx((this.tokens.get("close_touch_dp").getAsDouble() - this.tokens.get("close_icon_dp").getAsDouble()) / 2.0);
            imageButton.setPadding(inset, inset, inset, inset);
            imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int closeBackground;
            // Over an image the card colour keeps its RGB with alpha 0xE6 (230 of 255), e.g.
            // background 0xFFFFFFFF becomes 0xE6FFFFFF; without an image the circle is fully
            // transparent (0).
            if (hasImage) {
                // Mostly opaque card colour so the button stays visible over the image
                closeBackground = (this.color("background") & 0xFFFFFF) | 0xE6000000;
            }
            else {
                closeBackground = 0;
            }
            imageButton.setBackground((Drawable)this.createBackground(closeBackground, this.tokens.get("close_touch_dp").getAsDouble() / 2.0, 0.0, 0));
            final JsonObject closeLabels = this.config.getAsJsonObject("close_labels");
            // The label falls back to the "en" entry when close_labels has no entry for the
            // resolved language.
            imageButton.setContentDescription((CharSequence)closeLabels.get(closeLabels.has(this.language) ? this.language : "en").getAsString());
            imageButton.setFocusable(true);
            imageButton.setClickable(true);
            imageButton.setOnClickListener((View.OnClickListener)new ClickDispatcher(dismissibleDialogHolder, 0));
            // Added after the scroll view so FrameLayout draws it on top, pinned to the card's
            // top-end corner (gravity 8388661), which flips under RTL.
            card.addView((View)imageButton, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(touchSize, touchSize, 8388661));
        }
        // Banners are added inline to the caller's frame; without a frame nothing is shown and
        // null is returned even though the card was built.
        if (copy.get("type").getAsString().equals("banner")) {
            if (frameLayout == null) {
                return null;
            }
            // Clearing the frame first replaces any banner already in it, and the frame is made
            // visible (0).
            frameLayout.removeAllViews();
            frameLayout.setVisibility(0);
            int gravity;
            // Only previews honour placement: bottom (80), content (16, vertical centre) or top
            // (48), each combined with horizontal centre (1). Live banners are only centred
            // horizontally.
            if (this.preview) {
                int vertical;
                if (copy.get("placement").getAsString().equals("bottom")) {
                    vertical = 80;
                }
                else if (copy.get("placement").getAsString().equals("content")) {
                    vertical = 16;
                }
                else {
                    vertical = 48;
                }
                gravity = (vertical | 0x1);
            }
            else {
                gravity = 1;
            }
            // The card keeps its computed width with margin_dp on all four sides.
            final FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(width, -2, gravity);
            bannerParams.setMargins(this.dpToPx(copy.get("margin_dp").getAsDouble()), this.dpToPx(copy.get("margin_dp").getAsDouble()), this.dpToPx(copy.get("margin_dp").getAsDouble()), this.dpToPx(copy.get("margin_dp").getAsDouble()));
            frameLayout.addView((View)card, (ViewGroup.LayoutParams)bannerParams);
            // The holder keeps the banner card as its container; banners have no dialog.
            dismissibleDialogHolder.container = card;
            // Fade in while sliding up 12 dp over animation_ms.
            if (copy.get("animations").getAsBoolean()) {
                card.setAlpha(0.0f);
                card.setTranslationY((float)this.dpToPx(12.0));
                card.animate().alpha(1.0f).translationY(0.0f).setDuration(Campaign.readInt(this.tokens, "animation_ms")).start();
            }
        }
        else {
            Dialog dialog;
            // Sheets use BottomSheetDialog; modals use a plain Dialog. Both wrap the same card.
            if (copy.get("type").getAsString().equals("sheet")) {
                final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                dialog = sheetDialog;
                sheetDialog.setContentView((View)card);
                final BottomSheetBehavior behavior = sheetDialog.getBehavior();
                behavior.setHideable(true);
                behavior.setSkipCollapsed(true);
                // Expanded mode fits the sheet to its content and starts in state 3 (expanded);
                // otherwise it starts collapsed (4) with the peek height set to maxHeight.
                // skipCollapsed makes a hide gesture go straight to hidden.
                behavior.setFitToContents(copy.get("sheet_mode").getAsString().equals("expanded"));
                behavior.setMaxWidth(width);
                behavior.setState(copy.get("sheet_mode").getAsString().equals("expanded") ? 3 : 4);
                behavior.setPeekHeight(this.maxHeight);
            }
            else {
                dialog = new Dialog(activity);
                dialog.setContentView((View)card);
            }
            dismissibleDialogHolder.dialog = dialog;
            // Back always cancels; whether a tap outside cancels comes from outside_dismiss. Each
            // dismissal path reaches the shared holder through the dismiss listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(copy.get("outside_dismiss").getAsBoolean());
            dialog.setOnDismissListener(new DismissListener(dismissibleDialogHolder, 0));
            // Window animations are switched off before show(), so they are already disabled when
            // the dialog opens.
            if (!copy.get("animations").getAsBoolean() && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(0);
            }
            // The window is configured after show(), so the dim, background and width settings
            // apply to the window as shown.
            dialog.show();
            final Window window = dialog.getWindow();
            if (window != null) {
                // Flag 2 enables dimming behind the window; dim then sets its strength.
                window.addFlags(2);
                window.setDimAmount((float)copy.get("dim").getAsDouble());
                // A transparent window background lets the card's rounded drawable define the
                // visible shape.
                window.setBackgroundDrawable((Drawable)new ColorDrawable(0));
                if (!copy.get("type").getAsString().equals("sheet")) {
                    // Modals are sized to the computed card width; sheets take their width from
                    // setMaxWidth on the behaviour.
                    window.setLayout(width, -2);
                }
                String title;
                // Screen readers announce the campaign title, or a fixed label in preview mode, as
                // the pane title.
                if (this.preview) {
                    title = "Campaign preview";
                }
                else {
                    title = this.content.get("title").getAsString();
                }
                ViewCompat.setAccessibilityPaneTitle(window.getDecorView(), (CharSequence)title);
            }
            if (copy.get("type").getAsString().equals("sheet")) {
                // The sheet container's own background is cleared so the card's rounded top
                // corners are not hidden behind a square backdrop.
                final FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundColor(0);
                    bottomSheet.setClipToPadding(false);
                }
            }
        }
        // The holder is returned for both banners and dialogs once the view is attached or shown.
        return dismissibleDialogHolder;
    }
}
