package com.paytm.printgenerator;

/**
 * Clockwise turns applied to an image element before it is fitted.
 */
public enum Rotation {
    NO_ROTATION(0.0f),
    ROTATE_90(90.0f),
    ROTATE_180(180.0f),
    ROTATE_270(270.0f);

    private final float angle;

    Rotation(float angle) {
        this.angle = angle;
    }

    public final float getAngle() {
        return this.angle;
    }
}
