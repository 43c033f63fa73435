/*
 * Describes a run of text inside a line. It holds the text along with its colour inversion,
 * boldness, font size, typeface, and the inherited size and padding. The shared renderer builds a
 * paint from these fields and wraps the text to the measured width minus padding, using the
 * padding only when some width remains. It draws the text onto a bitmap whose height is the
 * element height, or the wrapped text's height when that is 0. The short constructors pass a mask,
 * and each set bit replaces one argument with its default.
 */
package com.paytm.printgenerator.page;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.ElementBitmapRenderer;
import com.paytm.printgenerator.ElementType;
import com.paytm.printgenerator.FontSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextElement extends Element {
    /**
     * This swaps the colours, giving white text on a black background instead of black on white.
     */
    private final boolean dispInvert;
    /**
     * This is applied as synthetic bold on the paint, so it thickens whatever typeface is set.
     */
    private final boolean bold;
    /**
     * The size value of this font becomes the paint's text size. When the element height is 0, it
     * therefore also sets how tall the wrapped text makes the bitmap.
     */
    private final FontSize textSize;
    /**
     * This may be null, in which case isNull reports true and the renderer lays out an empty
     * string instead. If the resulting height is not positive, the bitmap falls back to 30 pixels.
     */
    private final String text;
    /**
     * This defaults to null and is handed directly to the paint.
     */
    private final Typeface fontStyle;

    public TextElement(String text) {
        // Mask 2039 sets every bit except 8, which belongs to the text. So only the text is kept,
        // and the rest default to not inverted, not bold, FONT_SMALL, CENTER, and zero sizes and
        // paddings.
        this(false, false, null, text, null, null, 0, 0, 0, 0, 0, 2039, null);
    }

    @Override
    public Bitmap generateBitmap() {
        return ElementBitmapRenderer.renderer.renderText(this);
    }

    public final boolean getBold() {
        return bold;
    }

    public final boolean getDispInvert() {
        return dispInvert;
    }

    public final Typeface getFontStyle() {
        return fontStyle;
    }

    public final String getText() {
        return text;
    }

    public final FontSize getTextSize() {
        return textSize;
    }

    @Override
    public boolean isNull() {
        return text == null;
    }

    public TextElement(boolean dispInvert, String text) {
        this(dispInvert, false, null, text, null, null, 0, 0, 0, 0, 0, 2038, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text) {
        this(dispInvert, bold, fontSize, text, null, null, 0, 0, 0, 0, 0, 2032, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface) {
        this(dispInvert, bold, fontSize, text, typeface, null, 0, 0, 0, 0, 0, 2016, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment) {
        this(dispInvert, bold, fontSize, text, typeface, alignment, 0, 0, 0, 0, 0, 1984, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width) {
        this(dispInvert, bold, fontSize, text, typeface, alignment, width, 0, 0, 0, 0, 1920, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width, int widthWeight) {
        this(dispInvert, bold, fontSize, text, typeface, alignment, width, widthWeight, 0, 0, 0, 1792, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width, int widthWeight, int height) {
        this(dispInvert, bold, fontSize, text, typeface, alignment, width, widthWeight, height, 0, 0, 1536, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width, int widthWeight, int height, int paddingLeft) {
        this(dispInvert, bold, fontSize, text, typeface, alignment, width, widthWeight, height, paddingLeft, 0, 1024, null);
    }

    /**
     * Mask 2036 keeps dispInvert, bold and the text, and lets the font size fall back to
     * FONT_SMALL.
     */
    public TextElement(boolean dispInvert, boolean bold, String text) {
        this(dispInvert, bold, null, text, null, null, 0, 0, 0, 0, 0, 2036, null);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width, int widthWeight, int height, int paddingLeft, int paddingRight, int mask, DefaultConstructorMarker marker) {
        // The bits run from 1 to 1024 in parameter order. Bit 8 would belong to the text but is
        // never checked, so a null text stays null.
        this((mask & 1) != 0 ? false : dispInvert, (mask & 2) != 0 ? false : bold, (mask & 4) != 0 ? FontSize.FONT_SMALL : fontSize, text, (mask & 16) != 0 ? null : typeface, (mask & 32) != 0 ? Alignment.CENTER : alignment, (mask & 64) != 0 ? 0 : width, (mask & 128) != 0 ? 0 : widthWeight, (mask & 256) != 0 ? 0 : height, (mask & 512) != 0 ? 0 : paddingLeft, (mask & 1024) != 0 ? 0 : paddingRight);
    }

    public TextElement(boolean dispInvert, boolean bold, FontSize fontSize, String text, Typeface typeface, Alignment alignment, int width, int widthWeight, int height, int paddingLeft, int paddingRight) {
        // Font size and alignment must be non-null here, while the text and the typeface may be
        // null.
        Intrinsics.checkNotNullParameter(fontSize, "textSize");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        super(ElementType.TEXT, alignment, width, widthWeight, height, paddingLeft, paddingRight);
        this.dispInvert = dispInvert;
        this.bold = bold;
        this.textSize = fontSize;
        this.text = text;
        this.fontStyle = typeface;
    }
}
