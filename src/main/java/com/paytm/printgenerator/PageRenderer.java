/*
 * Turns a Page into one ARGB bitmap. renderPage checks the width, paints a white page and stacks
 * each line's bitmap from top to bottom. renderLine lays a line's element bitmaps left to right on
 * the line's background colour. Failures leave renderPage as BitmapGenerationException without a
 * throws clause, which lets BitmapGeneratorRunnable catch it.
 */
package com.paytm.printgenerator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.paytm.printgenerator.page.Element;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.utils.PrintLog;

import java.util.List;

public final class PageRenderer {
    public static final PageRendererCompanion Companion = new PageRendererCompanion();

    /**
     * Reached only through the static Companion instance, since the constructor is private.
     */
    public static final class PageRendererCompanion {
        private PageRendererCompanion() {
        }

        /**
         * Builds a bitmap of the line's parent width and height. Every element is drawn at y 0, so
         * any part of an element outside the line's bounds is cut off.
         */
        private final Bitmap renderLine(Line line) {
            int parentWidth = line.getParentWidth();
            int height = line.getHeight();
            List<Element> elements = line.getElements();
            Bitmap bitmap = Bitmap.createBitmap(parentWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(line.getBackgroundColor().getColor());
            PrintLog.Logger.log$default(PrintLog.logger, null, "Total Elements = " + line.getElementCount(), 1, null);
            int elementCount = line.getElementCount();
            int left = 0;
            for (int index = 0; index < elementCount; index++) {
                PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Element Bitmap, Index : " + index, 1, null);
                // The x offset is the running sum of the image widths of the earlier elements:
                // widths 100 and 80 put the third element at 180. A null element bitmap draws
                // nothing, but its width still moves the next element along.
                if (index == 0) {
                    left = 0;
                } else {
                    left += elements.get(index - 1).getImageWidth();
                }
                Bitmap elementBitmap = elements.get(index).getBitmap();
                if (elementBitmap != null) {
                    canvas.drawBitmap(elementBitmap, left, 0.0f, null);
                }
            }
            canvas.save();
            canvas.restore();
            return bitmap;
        }

        /**
         * A width above Page.DEFAULT_WIDTH is rejected before any bitmap is allocated.
         */
        public final Bitmap renderPage(Page page) {
            try {
                if (page.getPageWidth() > Page.DEFAULT_WIDTH) {
                    PrintLog.Logger.logDebug$default(PrintLog.logger, null, PrinterConstants.MESSAGE_LOG_WIDTH_ERROR, 1, null);
                    throw new BitmapGenerationException(PrinterConstants.MESSAGE_LOG_WIDTH_ERROR);
                }
                int pageWidth = page.getPageWidth();
                int pageHeight = page.getPageHeight();
                List<Line> lines = page.getLines();
                // Page height comes from the Page itself; a line drawn below it is clipped.
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The page starts opaque white, so space between lines prints blank.
                canvas.drawColor(Color.WHITE);
                PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Page Bitmap, Total Lines = " + lines.size(), 1, null);
                int size = lines.size();
                int top = 0;
                for (int index = 0; index < size; index++) {
                    PrintLog.Logger.log$default(PrintLog.logger, null, "Generating Line Bitmap, index : " + index, 1, null);
                    if (index == 0) {
                        top = 0;
                    } else {
                        top = top + lines.get(index - 1).getHeight() + lines.get(index).getVerticalSpacing();
                    }
                    canvas.drawBitmap(renderLine(lines.get(index)), 0.0f, top, null);
                    top += lines.get(index).getVerticalSpacing();
                }
                PrintLog.Logger.log$default(PrintLog.logger, null, "Page Generated : \nHeight = " + pageHeight + "\nWidth = " + pageWidth, 1, null);
                canvas.save();
                canvas.restore();
                return bitmap;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Lets the checked BitmapGenerationException escape without a throws clause.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
