/*
 * Describes a horizontal rule inside a line. dashHeight and dashWidth size the stroke, while the
 * inherited width, weight and height size the cell that holds it. The shared renderer fills the
 * cell white, or black when inverted, and draws the stroke in the opposite colour, centred
 * vertically and placed by alignment. The short constructors pass a mask, and each set bit swaps
 * one argument for its default.
 */
package com.paytm.printgenerator.page;

import android.graphics.Bitmap;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.ElementBitmapRenderer;
import com.paytm.printgenerator.ElementType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashElement extends Element {
    /**
     * Thickness of the stroke. It is also the cell height whenever the element height is 0, which
     * is the default.
     */
    private final int dashHeight;
    /**
     * A value of 0 (the default), or any value at least the cell width, makes the stroke span the
     * whole cell.
     */
    private final int dashWidth;
    private final boolean dispInvert;

    public DashElement() {
        this(0, 0, false, null, 0, 0, 0, 127, null);
    }

    @Override
    public Bitmap generateBitmap() {
        return ElementBitmapRenderer.renderer.renderDash(this);
    }

    public final int getDashHeight() {
        return this.dashHeight;
    }

    public final int getDashWidth() {
        return this.dashWidth;
    }

    public final boolean getDispInvert() {
        return this.dispInvert;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    public DashElement(int dashHeight) {
        this(dashHeight, 0, false, null, 0, 0, 0, 126, null);
    }

    public DashElement(int dashHeight, int dashWidth) {
        this(dashHeight, dashWidth, false, null, 0, 0, 0, 124, null);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert) {
        this(dashHeight, dashWidth, dispInvert, null, 0, 0, 0, 120, null);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert, Alignment alignment) {
        this(dashHeight, dashWidth, dispInvert, alignment, 0, 0, 0, 112, null);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert, Alignment alignment, int width) {
        this(dashHeight, dashWidth, dispInvert, alignment, width, 0, 0, 96, null);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert, Alignment alignment, int width, int widthWeight) {
        this(dashHeight, dashWidth, dispInvert, alignment, width, widthWeight, 0, 64, null);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert, Alignment alignment, int width, int widthWeight, int height, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is dashHeight and bit 64 is height, in parameter order. For example, mask 124
        // keeps dashHeight and dashWidth and defaults the rest.
        this((mask & 1) != 0 ? 1 : dashHeight, (mask & 2) != 0 ? 0 : dashWidth, (mask & 4) != 0 ? false : dispInvert, (mask & 8) != 0 ? Alignment.CENTER : alignment, (mask & 16) != 0 ? 0 : width, (mask & 32) != 0 ? 0 : widthWeight, (mask & 64) != 0 ? 0 : height);
    }

    public DashElement(int dashHeight, int dashWidth, boolean dispInvert, Alignment alignment, int width, int widthWeight, int height) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        super(ElementType.DASH, alignment, width, widthWeight, height, 0, 0);
        this.dashHeight = dashHeight;
        this.dashWidth = dashWidth;
        this.dispInvert = dispInvert;
    }
}
