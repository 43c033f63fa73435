package com.paytm.printgenerator.page;

import android.graphics.Bitmap;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.ElementType;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Element] is a generic class for all the available element.
 * Each element can be part of a [Line]
 * and will generate a bitmap from the specified configuration.
 *
 * Params:
 * @property elementType sets the type of element.
 * @property alignment specifies where the element should be aligned in a [Line].
 * @property width specifies the number of pixels that element will span in a [Line].
 * @property widthWeight specifies the weightage of the element in a [Line].
 * @property height specifies the number of pixels that element will span vertically in a [Line].
 * @property paddingLeft specifies the extra-space provided on the left side of the element.
 * @property paddingRight specifies the extra-space provided on the right side of the element.
 */
public abstract class Element {
    private final ElementType elementType;
    private final Alignment alignment;
    private final int width;
    private final int widthWeight;
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    /**
     * This is set through setParent and supplies the width and total weight that weighted widths
     * are divided by.
     */
    private Line parent;
    private Bitmap bitmap;

    public Element(ElementType elementType, Alignment alignment,
                      int width, int widthWeight,
                      int height, int paddingLeft,
                      int paddingRight) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        this.elementType = elementType;
        this.alignment = alignment;
        this.width = width;
        this.widthWeight = widthWeight;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public final Alignment getAlignment() {
        return alignment;
    }

    /**
     * The bitmap is generated on first access and kept from then on. For a weighted width to take
     * effect, setParent must run before the first call here or to getImageHeight or getImageWidth.
     */
    public final Bitmap getBitmap() {
        if (this.bitmap == null) {
            this.bitmap = this.generateBitmap();
        }
        return this.bitmap;
    }

    public final ElementType getElementType() {
        return elementType;
    }

    public final int getHeight() {
        return height;
    }

    public final int getImageHeight() {
        final Bitmap bitmap = this.getBitmap();
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public final int getImageWidth() {
        Bitmap bitmap = getBitmap();
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final int getPaddingRight() {
        return paddingRight;
    }

    /**
     * Without a parent the total weight is 1, so a weight multiplies the parent width directly.
     */
    public final int getParentTotalWeight() {
        final Line parent = this.parent;
        return parent != null ? parent.getTotalWeight() : 1;
    }

    /**
     * Without a parent this returns the element's own positive width, or 1 otherwise, so it is
     * never zero or negative.
     */
    public final int getParentWidth() {
        final Line parent = this.parent;
        return parent != null ? parent.getParentWidth()
                              : width > 0 ? width
                                          : 1;
    }

    public final int getWidth() {
        return width;
    }

    public final int getWidthWeight() {
        return widthWeight;
    }

    /**
     * Returns true when the element has nothing to print, such as an image or text element whose
     * value is null.
     */
    public abstract boolean isNull();

    public final void setParent(final Line line) {
        Intrinsics.checkNotNullParameter(line, "parent");
        this.parent = line;
    }

    public abstract Bitmap generateBitmap();
}
