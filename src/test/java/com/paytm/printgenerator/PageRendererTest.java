/*
 * Renders small Pages to bitmaps under Robolectric's native graphics and checks single pixels. The
 * tests cover how lines stack with their spacing and how weights split the 384-pixel width. They
 * also cover where dashes and images sit by alignment and how images shrink and turn. Lines
 * holding a null element must be dropped, and pages wider than 384 pixels refused. Every expected
 * coordinate follows from the sizes set in that test.
 */
package com.paytm.printgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.paytm.printgenerator.page.DashElement;
import com.paytm.printgenerator.page.GapElement;
import com.paytm.printgenerator.page.ImageElement;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing really change pixels, so getPixel reads what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageRendererTest {

    /**
     * A bitmap filled with one colour, so any pixel of that colour shows where it was drawn.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void pageStacksLinesWithTheirSpacingAndDrawsEveryElementKind() {
        Page page = new Page();
        // The expected height 10+10+textHeight+10+2+10 is each line's own height followed by 10
        // blank rows, its spacing of 5 taken twice. The first line is a 10-row black gap at rows
        // 0..9, and the second line starts at row 20.
        page.addLine(5, 0).addElement(new GapElement(true, 0, 1, 10));
        page.addLine(5, 0).addElement(new TextElement(false, true, FontSize.FONT_NORMAL, "कृषक का नाम : Ram", null, Alignment.LEFT, 0, 1))
                .addElement(new ImageElement(solid(40, 12, Color.RED), Rotation.NO_ROTATION, false, PageColor.WHITE, Alignment.LEFT, 0, 1));
        page.addLine(5, 0).addElement(new DashElement(2));
        Bitmap bitmap = PageRenderer.Companion.renderPage(page);

        // The text line's height depends on font metrics, so it is read from the laid-out page
        // rather than fixed.
        int textHeight = page.getLines().get(1).getHeight();
        assertEquals(384, bitmap.getWidth());
        assertEquals(10 + 10 + textHeight + 10 + 2 + 10, bitmap.getHeight());
        assertEquals(Color.BLACK, bitmap.getPixel(0, 9));
        assertEquals(Color.WHITE, bitmap.getPixel(0, 10));
        // the second line starts after the first one's height and both spacings; its two
        // elements share the width by weight
        boolean textInked = false;
        // Text ink is searched for only in the left slot (x < 192) and within the text line's
        // rows; any black pixel there counts.
        for (int x = 0; x < 192 && !textInked; x++) {
            for (int y = 20; y < 20 + textHeight && !textInked; y++) {
                textInked = bitmap.getPixel(x, y) == Color.BLACK;
            }
        }
        assertTrue("the text leaves ink", textInked);
        // Two elements of weight 1 split 384 into slots of 192. The 40x12 image at LEFT therefore
        // fills columns 192..231 and rows 20..31.
        assertEquals(Color.RED, bitmap.getPixel(192, 20));
        assertEquals(Color.RED, bitmap.getPixel(231, 31));
        assertEquals(Color.WHITE, bitmap.getPixel(232, 20));
        // The dash line starts after the text line plus its two spacings of 5.
        int dashTop = 20 + textHeight + 5 + 5;
        assertEquals(Color.BLACK, bitmap.getPixel(0, dashTop));
        assertEquals(Color.WHITE, bitmap.getPixel(0, dashTop - 1));
    }

    @Test
    public void weightsShareTheWidthWithMinimumWeightAsFloor() {
        Page page = new Page();
        Line line = page.addLine(1, 6)
                .addElement(new GapElement(false, 0, 2, 5))
                .addElement(new GapElement(true, 0, 1, 5));
        // The minimum weight of 6 outweighs the elements' 2+1, so each weight unit is 384/6 = 64
        // pixels. The white gap of weight 2 takes columns 0..127 and the black one takes 128..191,
        // while 192 onward stays blank.
        assertEquals(6, line.getTotalWeight());
        Bitmap bitmap = PageRenderer.Companion.renderPage(page);
        assertEquals(Color.WHITE, bitmap.getPixel(127, 2));
        assertEquals(Color.BLACK, bitmap.getPixel(128, 2));
        assertEquals(Color.BLACK, bitmap.getPixel(191, 2));
        assertEquals(Color.WHITE, bitmap.getPixel(192, 2));

        Page unweighted = new Page();
        // With minimum weight 0, the total is just the elements' own 2+1.
        assertEquals(3, unweighted.addLine(1, 0).addElement(new GapElement(false, 0, 2, 5))
                .addElement(new GapElement(true, 0, 1, 5)).getTotalWeight());
    }

    @Test
    public void linesWithANullElementAreLeftOut() {
        Page page = new Page();
        // The text and image lines with null content are left out, leaving only the gap line. Its
        // 10 rows plus a spacing of 1 taken twice give a height of 12.
        page.addLine(1, 0).addElement(new GapElement(true, 0, 1, 10));
        page.addLine(1, 0).addElement(new TextElement((String) null));
        page.addLine(1, 0).addElement(new ImageElement(null));
        assertEquals(1, page.getLines().size());
        assertEquals(12, page.getPageHeight());
        assertEquals(12, PageRenderer.Companion.renderPage(page).getHeight());

        // Adding an ImageElement with a null bitmap to a line still gives it a white bitmap the
        // full 384 pixels wide.
        ImageElement noImage = new ImageElement(null);
        new Page().addLine().addElement(noImage);
        assertEquals(384, noImage.getBitmap().getWidth());
        assertEquals(Color.WHITE, noImage.getBitmap().getPixel(0, 0));
    }

    @Test
    public void pageWiderThanThePaperIsRefused() {
        Page page = new Page(400);
        page.addLine().addElement(new GapElement(true, 0, 1, 10));
        // The AssertionError thrown inside the try is caught too, but it then fails the instanceof
        // check, so a page that does render still fails the test.
        try {
            PageRenderer.Companion.renderPage(page);
            throw new AssertionError("a 400 pixel page was rendered");
        } catch (Throwable thrown) {
            assertTrue(thrown instanceof BitmapGenerationException);
            assertEquals(PrinterConstants.MESSAGE_LOG_WIDTH_ERROR, thrown.getLocalizedMessage());
        }
    }

    @Test
    public void dashSitsWhereItsAlignmentSays() {
        // A 100-pixel dash starts at 0 for LEFT, at (384-100)/2 = 142 for CENTER and at 384-100 =
        // 284 for RIGHT. Rows 4 and 5 are black and row 3 stays white.
        int[][] expected = {{0, 99}, {142, 241}, {284, 383}};
        Alignment[] alignments = {Alignment.LEFT, Alignment.CENTER, Alignment.RIGHT};
        for (int i = 0; i < alignments.length; i++) {
            DashElement dash = new DashElement(2, 100, false, alignments[i], 0, 0, 10);
            new Page().addLine().addElement(dash);
            Bitmap bitmap = dash.getBitmap();
            assertEquals(384, bitmap.getWidth());
            String where = alignments[i].name();
            assertEquals(where, Color.BLACK, bitmap.getPixel(expected[i][0], 4));
            assertEquals(where, Color.BLACK, bitmap.getPixel(expected[i][1], 5));
            assertEquals(where, Color.WHITE, bitmap.getPixel(expected[i][1], 3));
            // Columns 0 and 383 are the bitmap's edges and have no neighbour outside it to check.
            if (expected[i][0] > 0) {
                assertEquals(where, Color.WHITE, bitmap.getPixel(expected[i][0] - 1, 4));
            }
            if (expected[i][1] < 383) {
                assertEquals(where, Color.WHITE, bitmap.getPixel(expected[i][1] + 1, 4));
            }
        }
    }

    @Test
    public void imageSitsInsideItsPaddingsWhereItsAlignmentSays() {
        // As the starts show, the last two arguments keep 10 pixels free on the left and 20 on the
        // right, leaving 354 in between. LEFT starts at 10, CENTER at 10+(354-100)/2 = 137 and
        // RIGHT at 384-20-100 = 264.
        int[] starts = {10, 137, 264};
        Alignment[] alignments = {Alignment.LEFT, Alignment.CENTER, Alignment.RIGHT};
        for (int i = 0; i < alignments.length; i++) {
            ImageElement image = new ImageElement(solid(100, 20, Color.RED), Rotation.NO_ROTATION, false,
                    PageColor.WHITE, alignments[i], 0, 0, 0, 10, 20);
            new Page().addLine().addElement(image);
            Bitmap bitmap = image.getBitmap();
            String where = alignments[i].name();
            assertEquals(where, Color.WHITE, bitmap.getPixel(starts[i] - 1, 0));
            assertEquals(where, Color.RED, bitmap.getPixel(starts[i], 0));
            assertEquals(where, Color.RED, bitmap.getPixel(starts[i] + 99, 19));
            assertEquals(where, Color.WHITE, bitmap.getPixel(starts[i] + 100, 0));
        }
    }

    @Test
    public void imageShrinksToFitItsWidthAndHeight() {
        // The 800x400 image is capped at height 96, so it scales by 96/400 to 192x96. Red ends at
        // column 191 and white follows at 192.
        ImageElement image = new ImageElement(solid(800, 400, Color.RED), Rotation.NO_ROTATION, true,
                PageColor.WHITE, Alignment.LEFT, 0, 0, 96, 0, 0);
        new Page().addLine().addElement(image);
        assertEquals(96, image.getImageHeight());
        assertEquals(Color.RED, image.getBitmap().getPixel(191, 95));
        assertEquals(Color.WHITE, image.getBitmap().getPixel(192, 95));

        // A height cap of 200 halves 200x400 to 100x200. With a height of 0, only the 384 width
        // limits: 768x100 becomes 384x50 and 600x800 becomes 384x512. A bitmap that already fits
        // is returned as the same object.
        assertEquals(100, BitmapKt.createBitmapToFit(solid(200, 400, 0), 200, 384).getWidth());
        assertEquals(200, BitmapKt.createBitmapToFit(solid(200, 400, 0), 200, 384).getHeight());
        Bitmap wide = BitmapKt.createBitmapToFit(solid(768, 100, 0), 0, 384);
        assertEquals(384, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = BitmapKt.createBitmapToFit(solid(600, 800, 0), 0, 384);
        assertEquals(384, tall.getWidth());
        assertEquals(512, tall.getHeight());
        Bitmap small = solid(100, 50, 0);
        assertSame(small, BitmapKt.createBitmapToFit(small, 0, 384));
    }

    @Test
    public void rotationTurnsTheImage() {
        Bitmap image = solid(100, 20, Color.RED);
        // NO_ROTATION returns the same bitmap, while a 90-degree turn swaps width and height.
        assertSame(image, BitmapKt.rotate(image, Rotation.NO_ROTATION));
        Bitmap turned = BitmapKt.rotate(image, Rotation.ROTATE_90);
        assertEquals(20, turned.getWidth());
        assertEquals(100, turned.getHeight());
    }
}
