package app.device;

import java.util.List;

/**
 * A snapshot of a ConfigBuilder. Later changes to the builder's int and String fields don't reach
 * it. Items is the same List reference, so changes to that list show through.
 */
public final class Config {

    public final String name;
    public final String url;
    public final int version;
    public final List items;

    public final int thumbSize;
    public final int mediumSize;
    public final int largeSize;
    public final int tinySize;
    public final int smallSize;
    public final int minSize;
    public final int iconSize;

    public final int wideWidth;
    public final int wideHeight;
    public final int narrowWidth;
    public final int narrowHeight;
    public final int bannerWidth;
    public final int bannerHeight;
    public final int cornerRadius;

    /**
     * The builder must be non-null. Any field left unset keeps the builder's default, and name,
     * url and items may be null.
     */
    public Config(ConfigBuilder builder) {
        this.name = builder.name;
        this.url = builder.url;
        this.version = builder.version;
        this.items = builder.items;
        this.thumbSize = builder.thumbSize;
        this.mediumSize = builder.mediumSize;
        this.largeSize = builder.largeSize;
        this.tinySize = builder.tinySize;
        this.smallSize = builder.smallSize;
        this.minSize = builder.minSize;
        this.iconSize = builder.iconSize;
        this.wideWidth = builder.wideWidth;
        this.wideHeight = builder.wideHeight;
        this.narrowWidth = builder.narrowWidth;
        this.narrowHeight = builder.narrowHeight;
        this.bannerWidth = builder.bannerWidth;
        this.bannerHeight = builder.bannerHeight;
        this.cornerRadius = builder.cornerRadius;
    }
}
