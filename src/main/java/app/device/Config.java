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
        this.url = builder.description;
        this.version = builder.iconRes;
        this.items = builder.tags;
        this.thumbSize = builder.cameraNoScope;
        this.mediumSize = builder.cameraRedDot;
        this.largeSize = builder.camera2x;
        this.tinySize = builder.camera3x;
        this.smallSize = builder.camera4x;
        this.minSize = builder.camera6x;
        this.iconSize = builder.camera8x;
        this.wideWidth = builder.gyroNoScope;
        this.wideHeight = builder.gyroRedDot;
        this.narrowWidth = builder.gyro2x;
        this.narrowHeight = builder.gyro3x;
        this.bannerWidth = builder.gyro4x;
        this.bannerHeight = builder.gyro6x;
        this.cornerRadius = builder.gyro8x;
    }
}
