/*
 * Describes a bitmap to place inside a line. It carries an optional rotation, optional scaling, a
 * background colour and an alignment, along with the inherited size and padding. The shared
 * renderer rotates the image first and scales it only when shrinkToFit is set. It then draws the
 * image onto a bitmap as wide as the measured width and as tall as the resulting image, offset by
 * alignment within the padding. The short constructors pass a mask, and each set bit replaces one
 * argument with its default.
 */
package com.paytm.printgenerator.page;

import android.graphics.Bitmap;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.ElementBitmapRenderer;
import com.paytm.printgenerator.ElementType;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.Rotation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageElement extends Element {
    /**
     * This may be null, in which case isNull reports true and the renderer draws one transparent
     * pixel in its place.
     */
    private final Bitmap image;
    /**
     * The rotation is applied before any scaling. If the rotation helper yields null, the original
     * image is used without rotation or scaling.
     */
    private final Rotation rotate;
    /**
     * When this is set, the rotated image is passed for scaling together with the element height
     * and the width left after padding. That is the only place the element height is used.
     * Otherwise the image keeps its own size.
     */
    private final boolean shrinkToFit;
    /**
     * This colour fills the whole output bitmap, padding included, beneath the image.
     */
    private final PageColor backgroundColor;

    public ImageElement(Bitmap bitmap) {
        // Mask 1022 sets bits 2 through 512, so only the bitmap is kept. The defaults are no
        // rotation, no scaling, a WHITE background, CENTER alignment, and zero for sizes and
        // paddings.
        this(bitmap, null, false, null, null, 0, 0, 0, 0, 0, 1022, null);
    }

    @Override
    public Bitmap generateBitmap() {
        return ElementBitmapRenderer.renderer.renderImage(this);
    }

    public final PageColor getBackgroundColor() {
        return backgroundColor;
    }

    public final Bitmap getImage() {
        return image;
    }

    @Override
    public boolean isNull() {
        return image == null;
    }

    public final Rotation getRotate() {
        return rotate;
    }

    public final boolean getShrinkToFit() {
        return shrinkToFit;
    }

    public ImageElement(Bitmap bitmap, Rotation rotation) {
        this(bitmap, rotation, false, null, null, 0, 0, 0, 0, 0, 1020, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit) {
        this(bitmap, rotation, shrinkToFit, null, null, 0, 0, 0, 0, 0, 1016, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor) {
        this(bitmap, rotation, shrinkToFit, pageColor, null, 0, 0, 0, 0, 0, 1008, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment) {
        this(bitmap, rotation, shrinkToFit, pageColor, alignment, 0, 0, 0, 0, 0, 992, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width) {
        this(bitmap, rotation, shrinkToFit, pageColor, alignment, width, 0, 0, 0, 0, 960, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width, int widthWeight) {
        this(bitmap, rotation, shrinkToFit, pageColor, alignment, width, widthWeight, 0, 0, 0, 896, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width, int widthWeight, int height) {
        this(bitmap, rotation, shrinkToFit, pageColor, alignment, width, widthWeight, height, 0, 0, 768, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width, int widthWeight, int height, int paddingLeft) {
        this(bitmap, rotation, shrinkToFit, pageColor, alignment, width, widthWeight, height, paddingLeft, 0, 512, null);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width, int widthWeight, int height, int paddingLeft, int paddingRight, int mask, DefaultConstructorMarker marker) {
        // Bit 2 stands for rotation and bit 512 for paddingRight. No bit covers the bitmap, so it
        // always passes through unchanged and every mask used here is even.
        this(bitmap, (mask & 2) != 0 ? Rotation.NO_ROTATION : rotation, (mask & 4) != 0 ? false : shrinkToFit, (mask & 8) != 0 ? PageColor.WHITE : pageColor, (mask & 16) != 0 ? Alignment.CENTER : alignment, (mask & 32) != 0 ? 0 : width, (mask & 64) != 0 ? 0 : widthWeight, (mask & 128) != 0 ? 0 : height, (mask & 256) != 0 ? 0 : paddingLeft, (mask & 512) != 0 ? 0 : paddingRight);
    }

    public ImageElement(Bitmap bitmap, Rotation rotation, boolean shrinkToFit, PageColor pageColor, Alignment alignment, int width, int widthWeight, int height, int paddingLeft, int paddingRight) {
        // Rotation, background colour and alignment must be non-null here, but the bitmap may be
        // null.
        Intrinsics.checkNotNullParameter(rotation, "rotate");
        Intrinsics.checkNotNullParameter(pageColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        super(ElementType.IMAGE, alignment, width, widthWeight, height, paddingLeft, paddingRight);
        this.image = bitmap;
        this.rotate = rotation;
        this.shrinkToFit = shrinkToFit;
        this.backgroundColor = pageColor;
    }
}
