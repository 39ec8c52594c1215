package app.device;

import java.util.List;

/**
 * A mutable holder whose public fields start at the defaults below: the seven camera and the seven
 * gyro values, from no scope to the 8x scope. Config copies each field once, when it is constructed.
 */
public final class ConfigBuilder {

    public String name;
    public String description;
    public int iconRes;
    public List tags;
    public int cameraNoScope = 50;
    public int cameraRedDot = 50;
    public int camera2x = 50;
    public int camera3x = 40;
    public int camera4x = 35;
    public int camera6x = 25;
    public int camera8x = 20;
    public int gyroNoScope = 300;
    public int gyroRedDot = 300;
    public int gyro2x = 250;
    public int gyro3x = 200;
    public int gyro4x = 150;
    public int gyro6x = 100;
    public int gyro8x = 80;

}
