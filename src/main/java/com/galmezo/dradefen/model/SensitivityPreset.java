/*
 * Holds one named preset of touch sensitivities per sight and matching gyroscope sensitivities,
 * plus display data: icon and accent color resource ids, tags, a pro flag, team and region.
 * Instances are made only through the nested Builder. Each Builder setter stores one value and
 * returns the same builder for chaining, and build() copies every builder field into the private
 * constructor. Fields never set keep the builder defaults, so a preset only needs to name the
 * values that differ.
 */
package com.galmezo.dradefen.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.List;

/**
 * Every field is final and assigned once from a Builder. The tags list is stored as the same
 * reference the builder was given, so later changes to that list show through getTags().
 */
public final class SensitivityPreset {
    private final String name;
    private final String description;
    /**
     * This is an Android resource id, not a pixel or color value. It is 0 when the builder never
     * set it, because int builder fields start at zero.
     */
    @DrawableRes
    private final int iconRes;
    @ColorRes
    private final int accentColorRes;
    private final List<String> tags;
    private final boolean isPro;
    private final String team;
    private final String region;
    /**
     * Touch sensitivities, ordered as camera, red dot, then each scope by magnification. Builder
     * defaults are 50, 50, 50, 40, 35, 25 and 20, falling as magnification rises.
     */
    private final int camera;
    private final int redDot;
    private final int scope2x;
    private final int scope3x;
    private final int scope4x;
    private final int scope6x;
    private final int scope8x;
    /**
     * Gyroscope counterparts of the touch fields above. They have their own larger builder
     * defaults, running from 300 for the camera down to 80 for the 8x scope.
     */
    private final int gyroCamera;
    private final int gyroRedDot;
    private final int gyroScope2x;
    private final int gyroScope3x;
    private final int gyroScope4x;
    private final int gyroScope6x;
    private final int gyroScope8x;

    /**
     * Copies the builder's current values. The builder is not reset, so one builder can produce
     * several presets. Changing the builder after build() does not alter presets already built,
     * except through the shared tags list.
     */
    private SensitivityPreset(Builder builder) {
        name = builder.name;
        description = builder.description;
        iconRes = builder.iconRes;
        accentColorRes = builder.accentColorRes;
        tags = builder.tags;
        isPro = builder.isPro;
        team = builder.team;
        region = builder.region;
        camera = builder.camera;
        redDot = builder.redDot;
        scope2x = builder.scope2x;
        scope3x = builder.scope3x;
        scope4x = builder.scope4x;
        scope6x = builder.scope6x;
        scope8x = builder.scope8x;
        gyroCamera = builder.gyroCamera;
        gyroRedDot = builder.gyroRedDot;
        gyroScope2x = builder.gyroScope2x;
        gyroScope3x = builder.gyroScope3x;
        gyroScope4x = builder.gyroScope4x;
        gyroScope6x = builder.gyroScope6x;
        gyroScope8x = builder.gyroScope8x;
    }

    public int getAccentColorRes() {
        return accentColorRes;
    }

    public int getCamera() {
        return camera;
    }

    public String getDescription() {
        return description;
    }

    public int getGyroCamera() {
        return gyroCamera;
    }

    public int getGyroRedDot() {
        return gyroRedDot;
    }

    public int getGyroScope2x() {
        return gyroScope2x;
    }

    public int getGyroScope3x() {
        return gyroScope3x;
    }

    public int getGyroScope4x() {
        return gyroScope4x;
    }

    public int getGyroScope6x() {
        return gyroScope6x;
    }

    public int getGyroScope8x() {
        return gyroScope8x;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getRedDot() {
        return redDot;
    }

    public String getRegion() {
        return region;
    }

    public int getScope2x() {
        return scope2x;
    }

    public int getScope3x() {
        return scope3x;
    }

    public int getScope4x() {
        return scope4x;
    }

    public int getScope6x() {
        return scope6x;
    }

    public int getScope8x() {
        return scope8x;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when tags(...) was never called on
     * the builder.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getTeam() {
        return team;
    }

    public boolean isPro() {
        return isPro;
    }

    /**
     * name, description and tags start as null, and iconRes, accentColorRes and isPro start as 0
     * or false. team and region start as empty strings, so they are non-null unless set to null
     * explicitly.
     */
    public static final class Builder {
        private String name;
        private String description;
        private int iconRes;
        private int accentColorRes;
        private List<String> tags;
        private boolean isPro;
        private String team = "";
        private String region = "";
        /**
         * Default touch values, used when a preset does not override them.
         */
        private int camera = 50;
        private int redDot = 50;
        private int scope2x = 50;
        private int scope3x = 40;
        private int scope4x = 35;
        private int scope6x = 25;
        private int scope8x = 20;

        /**
         * Default gyroscope values, kept separate because they sit on a different, larger scale
         * than the touch values above.
         */
        private int gyroCamera = 300;
        private int gyroRedDot = 300;
        private int gyroScope2x = 250;
        private int gyroScope3x = 200;
        private int gyroScope4x = 150;
        private int gyroScope6x = 100;
        private int gyroScope8x = 80;

        /**
         * The setter name drops the Res suffix, but the value is the same color resource id that
         * getAccentColorRes() later returns.
         */
        public Builder accentColor(int accentColorRes) {
            this.accentColorRes = accentColorRes;
            return this;
        }

        /**
         * Can be called with no setters at all. No value is checked, so a null name or any int
         * sensitivity passes through unchanged.
         */
        public SensitivityPreset build() {
            return new SensitivityPreset(this);
        }

        public Builder camera(int camera) {
            this.camera = camera;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder gyroCamera(int gyroCamera) {
            this.gyroCamera = gyroCamera;
            return this;
        }

        public Builder gyroRedDot(int gyroRedDot) {
            this.gyroRedDot = gyroRedDot;
            return this;
        }

        public Builder gyroScope2x(int gyroScope2x) {
            this.gyroScope2x = gyroScope2x;
            return this;
        }

        public Builder gyroScope3x(int gyroScope3x) {
            this.gyroScope3x = gyroScope3x;
            return this;
        }

        public Builder gyroScope4x(int gyroScope4x) {
            this.gyroScope4x = gyroScope4x;
            return this;
        }

        public Builder gyroScope6x(int gyroScope6x) {
            this.gyroScope6x = gyroScope6x;
            return this;
        }

        public Builder gyroScope8x(int gyroScope8x) {
            this.gyroScope8x = gyroScope8x;
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder pro(boolean isPro) {
            this.isPro = isPro;
            return this;
        }

        public Builder redDot(int redDot) {
            this.redDot = redDot;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder scope2x(int scope2x) {
            this.scope2x = scope2x;
            return this;
        }

        public Builder scope3x(int scope3x) {
            this.scope3x = scope3x;
            return this;
        }

        public Builder scope4x(int scope4x) {
            this.scope4x = scope4x;
            return this;
        }

        public Builder scope6x(int scope6x) {
            this.scope6x = scope6x;
            return this;
        }

        public Builder scope8x(int scope8x) {
            this.scope8x = scope8x;
            return this;
        }

        public Builder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder team(String team) {
            this.team = team;
            return this;
        }
    }
}
