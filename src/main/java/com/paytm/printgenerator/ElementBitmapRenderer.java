package com.paytm.printgenerator;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.paytm.printgenerator.page.DashElement;
import com.paytm.printgenerator.page.Element;
import com.paytm.printgenerator.page.GapElement;
import com.paytm.printgenerator.page.ImageElement;
import com.paytm.printgenerator.page.TextElement;
import com.paytm.printgenerator.utils.PrintLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each page element into its own bitmap. Every bitmap uses ARGB_8888 and is as wide as the
 * element's measured width.
 */
public final class ElementBitmapRenderer {
    /**
     * This is the single shared instance, since the private constructor allows no other. Each
     * element's generateBitmap goes through it.
     */
    public static final ElementRenderer renderer = new ElementRenderer();

    public static final class ElementRenderer {
        private ElementRenderer() {
        }

        /**
         * Creates a [TextPaint] instance for the given [TextElement]
         * that will be used when writing the text.
         */
        private TextPaint createTextPaint(final TextElement textElement) {
            TextPaint textPaint = new TextPaint();
            // The paint synthesises bold rather than picking a bold typeface, so bold also applies
            // to a custom typeface.
            textPaint.setFakeBoldText(textElement.getBold());
            textPaint.setTextSize(textElement.getTextSize().getSize());
            textPaint.setStrokeWidth(1F);
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(textElement.getFontStyle());
            return textPaint;
        }

        /**
         * Renders the [TextElement] in the page and generated the appropriate bitmap for it.
         * The positioning of the text in the line being printed depends
         * on the alignment configuration specified for the element.
         */
        public final Bitmap renderText(final TextElement textElement) {
            Intrinsics.checkNotNullParameter(textElement, "textElement");
            // A null text is drawn as an empty string, so measuring and layout never receive null.
            String text = "";
            if (textElement.getText() != null) {
                text = textElement.getText();
            }

            final int width = measureWidth(textElement);
            final Layout.Alignment alignment = toLayoutAlignment(textElement.getAlignment());
            final TextPaint paint = createTextPaint(textElement);
            final Rect myTextBounds = new Rect();

            PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Text Elements : " +
                    "Content = " + text + ", " +
                    "Width = " + width + ", " +
                    "Alignment = " + alignment.name() + ", " +
                    "Inverted = " + textElement.getDispInvert(), 1, null);

            paint.getTextBounds(text, 0, text.length(), myTextBounds);
            // The text colour is always the opposite of the background filled below, so inverted
            // text is white on black.
            paint.setColor(textElement.getDispInvert() ? Color.WHITE : Color.BLACK);

            // The wrapping width excludes both paddings. If the paddings use up the whole width,
            // it falls back to the full width. For example, width 100 with paddings 60 and 50
            // gives -10, so 100 is used.
            int contentWidth = width - textElement.getPaddingLeft() - textElement.getPaddingRight();
            if (contentWidth <= 0) contentWidth = width;

            PrintLog.Logger.log$default(PrintLog.logger, null, "Using StaticLayout.Builder", 1, null);

            // Lines wrap at contentWidth. With includePad false, the layout height is just the
            // line heights, with no extra font padding above or below.
            StaticLayout myStaticLayout = StaticLayout.Builder.obtain(text, 0,
                    text.length(), paint, contentWidth)
                    .setAlignment(alignment)
                    .setIncludePad(false)
                    .build();

            // A non-zero element height wins over the wrapped text height, and any lines below it
            // are clipped by the bitmap.
            int height = textElement.getHeight() == 0 ? myStaticLayout.getHeight() : textElement.getHeight();
            if (height <= 0) {
                // Bitmap.createBitmap rejects a height of 0 (e.g. for empty text), so default to 30.
                height = 30;
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (textElement.getDispInvert()) {
                canvas.drawColor(Color.BLACK);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            // This shifts the layout past the left padding. The right padding is whatever remains,
            // because the layout itself is only contentWidth wide. A layout at the full width
            // stays unshifted.
            canvas.translate(contentWidth == width ? 0F : textElement.getPaddingLeft(), 0F);

            myStaticLayout.draw(canvas);

            canvas.save();
            canvas.restore();
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            return bitmap;
        }

        /**
         * Renders the [ImageElement] in the page and generated the appropriate bitmap for it.
         * The positioning of the image in the line being printed depends
         * on the alignment configuration specified for the element.
         */
        public final Bitmap renderImage(final ImageElement imageElement) {
            Intrinsics.checkNotNullParameter(imageElement, "imageElement");
            final int width = measureWidth(imageElement);
            int contentWidth = width - imageElement.getPaddingLeft() - imageElement.getPaddingRight();

            Bitmap image;
            if (imageElement.getImage() == null) {
                // A bitmap needs a size of at least 1, so no image is one transparent pixel.
                image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else if (imageElement.getShrinkToFit()) {
                Bitmap bitmap = imageElement.getImage();
                bitmap = BitmapKt.rotate(bitmap, imageElement.getRotate());
                if (bitmap != null) {
                    bitmap = BitmapKt.createBitmapToFit(bitmap, imageElement.getHeight(), contentWidth);
                }
                image = bitmap != null ? bitmap : imageElement.getImage();
            } else {
                image = BitmapKt.rotate(imageElement.getImage(), imageElement.getRotate());
                if (image == null) image = imageElement.getImage();
            }

            PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Image element : " +
                    "Height = " + image.getHeight() + ", " +
                    "Width = " + width + ", " +
                    "background = " + imageElement.getBackgroundColor().name() + ", " +
                    "rotation = " + imageElement.getRotate().name() + ", " +
                    "scaled = " + imageElement.getShrinkToFit(), 1, null);

            // The output height follows the final image, not the element height, which only serves
            // as the fit target.
            Bitmap bitmap = Bitmap.createBitmap(width, image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            int offset = 0;
            // When the paddings exceed the width, they are ignored for alignment.
            if (contentWidth < 0) {
                switch (imageElement.getAlignment()) {
                    case LEFT:
                        offset = 0;
                        break;

                    case RIGHT:
                        offset = width - image.getWidth();
                        break;

                    case CENTER:
                        offset = (width - image.getWidth()) / 2;
                        break;

                    // Any alignment other than LEFT, RIGHT or CENTER throws.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // These offsets are relative to the origin that the translate below has already
                // shifted by paddingLeft. For example, take width 384, paddings 10 and 20, and an
                // image 100 wide. LEFT gives 0, so the image is drawn at 10. RIGHT gives 254, so
                // it is drawn at 264 and ends at 364, leaving 20 before the edge. CENTER gives
                // 127, so it is drawn at 137.
                switch (imageElement.getAlignment()) {
                    case LEFT:
                        offset = 0;
                        break;

                    case RIGHT:
                        offset = width - image.getWidth() - imageElement.getPaddingLeft() - imageElement.getPaddingRight();
                        break;

                    case CENTER:
                        offset = (width - image.getWidth() - imageElement.getPaddingLeft() - imageElement.getPaddingRight()) / 2;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // An image wider than the space starts at the left edge and is clipped on the right,
            // instead of being pushed off to the left.
            if (offset < 0) offset = 0;

            // The background fills the whole bitmap, padding included. Paddings that exceed the
            // width are ignored here too.
            canvas.drawColor(imageElement.getBackgroundColor().getColor());
            canvas.translate(contentWidth < 0 ? 0F : imageElement.getPaddingLeft(), 0F);
            canvas.drawBitmap(image, offset, 0F, null);

            canvas.save();
            canvas.restore();
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");

            return bitmap;
        }

        /**
         * Renders the [DashElement] in the page and generated the appropriate bitmap for it.
         * The positioning of the dash in the line being printed depends
         * on the alignment configuration specified for the element.
         */
        public final Bitmap renderDash(final DashElement dashElement) {
            Intrinsics.checkNotNullParameter(dashElement, "dashElement");
            final int width = measureWidth(dashElement);
            // A height of 0 makes the element exactly as tall as the dash.
            final int height = dashElement.getHeight() == 0 ? dashElement.getDashHeight() : dashElement.getHeight();
            PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Dash Element : " +
                    "Height = " + height + ", " +
                    "Width = " + width + ", " +
                    "DashHeight = " + dashElement.getDashHeight() + ", " +
                    "DashWidth = " + dashElement.getDashWidth() + ", " +
                    "Inverted = " + dashElement.getDispInvert(), 1, null);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            if (dashElement.getDispInvert()) {
                canvas.drawColor(Color.BLACK);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            // The dash is a gap with the opposite inversion, so it always contrasts with the
            // background: black on white, or white on black when inverted. A dash width of 0, or
            // one at least as wide as the element, spans the full width. Weight 0 keeps the gap at
            // exactly that width.
            final GapElement gapElement = new GapElement(!dashElement.getDispInvert(),
                    dashElement.getDashWidth() == 0 || dashElement.getDashWidth() >= width
                            ? width : dashElement.getDashWidth(),
                    0, dashElement.getDashHeight());

            final Bitmap dash = renderGap(gapElement);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            // This centres the dash vertically; for example, height 10 with dash height 2 gives y
            // = 4. A dash taller than the element starts at 0 and is clipped at the bottom.
            int targetY = (bitmap.getHeight() - dash.getHeight()) / 2;
            if (targetY < 0) targetY = 0;

            int targetX = 0;
            switch (dashElement.getAlignment()) {
                case LEFT:
                    targetX = 0;
                    break;

                case RIGHT:
                    targetX = bitmap.getWidth() - dash.getWidth();
                    break;

                case CENTER:
                    targetX = (bitmap.getWidth() - dash.getWidth()) / 2;
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (targetX < 0) targetX = 0;
            canvas.drawBitmap(dash, targetX, targetY, null);
            canvas.save();
            canvas.restore();

            return bitmap;
        }

        /**
         * Renders the [GapElement] in the page and generated the appropriate bitmap for it.
         */
        public final Bitmap renderGap(final GapElement gapElement) {
            Intrinsics.checkNotNullParameter(gapElement, "gapElement");
            final int width = measureWidth(gapElement);
            final int height = gapElement.getHeight();

            PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Gap Element : " +
                    "Height = " + height + ", " +
                    "Width = " + width + ", " +
                    "Inverted = " + gapElement.getDispInvert(), 1, null);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            if (gapElement.getDispInvert()) {
                canvas.drawColor(Color.BLACK);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            canvas.save();
            canvas.restore();
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            return bitmap;
        }

        /**
         * LEFT and RIGHT map to the start and end of the text direction, which match left and
         * right only for left-to-right text. Every other value centres.
         */
        private Layout.Alignment toLayoutAlignment(Alignment alignment) {
            Layout.Alignment layoutAlignment;
            switch (alignment) {
                case LEFT:
                    layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
                    break;

                case RIGHT:
                    layoutAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;

                default:
                    layoutAlignment = Layout.Alignment.ALIGN_CENTER;
            }
            return layoutAlignment;
        }

        /**
         * A positive weight wins over a fixed width. The result is parent width times weight over
         * the parent's total weight, multiplied first and then truncated; for example, 385 * 1 / 3
         * = 128. Otherwise a positive width is used as is, or else the full parent width.
         */
        private int measureWidth(final Element element) {
            int width;
            if (element.getWidthWeight() > 0) {
                width = (element.getParentWidth() * element.getWidthWeight() / element.getParentTotalWeight());
            } else {
                width = element.getWidth() > 0 ? element.getWidth() : element.getParentWidth();
            }
            return width;
        }
    }
}
