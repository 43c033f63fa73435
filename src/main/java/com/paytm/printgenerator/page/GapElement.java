/*
 * A solid block within a line. The renderer fills a bitmap of the measured width and the given
 * height with white, or with black when inverted. The alignment is always CENTER and there is no
 * padding.
 */
package com.paytm.printgenerator.page;

import android.graphics.Bitmap;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.ElementBitmapRenderer;
import com.paytm.printgenerator.ElementType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GapElement extends Element {
    /**
     * When this is true the block is black. DashElement sets it to draw its stroke as the opposite
     * of the background.
     */
    private final boolean dispInvert;

    public GapElement() {
        this(false, 0, 0, 0, 15, null);
    }

    @Override
    public Bitmap generateBitmap() {
        return ElementBitmapRenderer.renderer.renderGap(this);
    }

    public final boolean getDispInvert() {
        return dispInvert;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    public GapElement(boolean dispInvert) {
        this(dispInvert, 0, 0, 0, 14, null);
    }

    public GapElement(boolean dispInvert, int width) {
        this(dispInvert, width, 0, 0, 12, null);
    }

    public GapElement(boolean dispInvert, int width, int widthWeight) {
        this(dispInvert, width, widthWeight, 0, 8, null);
    }

    public GapElement(boolean dispInvert, int width, int widthWeight, int height, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 8 default dispInvert to false, width and height to 1, and widthWeight to 0. So
        // the no-argument mask 15 yields a 1 by 1 white block.
        this((mask & 1) != 0 ? false : dispInvert, (mask & 2) != 0 ? 1 : width, (mask & 4) != 0 ? 0 : widthWeight, (mask & 8) != 0 ? 1 : height);
    }

    public GapElement(boolean dispInvert, int width, int widthWeight, int height) {
        super(ElementType.GAP, Alignment.CENTER, width, widthWeight, height, 0, 0);
        this.dispInvert = dispInvert;
    }
}
