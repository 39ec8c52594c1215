package app.device;

import java.util.List;

/**
 * A snapshot of a ConfigBuilder. Later changes to the builder's int and String fields don't reach
 * it. Tags is the same List reference, so changes to that list show through.
 */
public final class Config {

    public final String name;
    public final String description;
    public final int iconRes;
    public final List tags;

    public final int cameraNoScope;
    public final int cameraRedDot;
    public final int camera2x;
    public final int camera3x;
    public final int camera4x;
    public final int camera6x;
    public final int camera8x;

    public final int gyroNoScope;
    public final int gyroRedDot;
    public final int gyro2x;
    public final int gyro3x;
    public final int gyro4x;
    public final int gyro6x;
    public final int gyro8x;

    /**
     * The builder must be non-null. Any field left unset keeps the builder's default, and name,
     * url and items may be null.
     */
    public Config(ConfigBuilder builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.iconRes = builder.iconRes;
        this.tags = builder.tags;
        this.cameraNoScope = builder.cameraNoScope;
        this.cameraRedDot = builder.cameraRedDot;
        this.camera2x = builder.camera2x;
        this.camera3x = builder.camera3x;
        this.camera4x = builder.camera4x;
        this.camera6x = builder.camera6x;
        this.camera8x = builder.camera8x;
        this.gyroNoScope = builder.gyroNoScope;
        this.gyroRedDot = builder.gyroRedDot;
        this.gyro2x = builder.gyro2x;
        this.gyro3x = builder.gyro3x;
        this.gyro4x = builder.gyro4x;
        this.gyro6x = builder.gyro6x;
        this.gyro8x = builder.gyro8x;
    }
}
