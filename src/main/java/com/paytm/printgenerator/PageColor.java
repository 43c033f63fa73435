package com.paytm.printgenerator;

/**
 * Background colours of lines and image elements.
 */
public enum PageColor {
    WHITE(0xFFFFFFFF);

    private final int color;

    PageColor(int color) {
        this.color = color;
    }

    /**
     * The colour as an ARGB int.
     */
    public final int getColor() {
        return this.color;
    }
}
