package com.paytm.printgenerator;

/**
 * Text sizes in pixels on a 384-pixel-wide receipt.
 */
public enum FontSize {
    FONT_SMALL(18.0f),
    FONT_NORMAL(22.0f);

    private final float size;

    FontSize(float size) {
        this.size = size;
    }

    public final float getSize() {
        return this.size;
    }
}
