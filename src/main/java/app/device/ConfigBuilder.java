package app.device;

import java.util.List;

/**
 * A mutable holder whose public fields start at the defaults below. Config copies each field once,
 * when it is constructed.
 */
public final class ConfigBuilder {

    public String name;
    public String url;
    public int version;
    public List items;
    public int thumbSize = 50;
    public int mediumSize = 50;
    public int largeSize = 50;
    public int tinySize = 40;
    public int smallSize = 35;
    public int minSize = 25;
    public int iconSize = 20;
    public int wideWidth = 300;
    public int wideHeight = 300;
    public int narrowWidth = 250;
    public int narrowHeight = 200;
    public int bannerWidth = 150;
    public int bannerHeight = 100;
    public int cornerRadius = 80;

}
