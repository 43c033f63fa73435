/*
 * Builds an unrendered Page for a token slip. A header of caller text comes first, then a gap,
 * then two-column rows with a fixed Devanagari label on the left and a bold caller value on the
 * right, then a blank text line and a dash line. As with the weighing slip, the Page is only
 * assembled here, and rendering happens later through PageRenderer.
 */
package com.talvitec.model;

import android.graphics.Typeface;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.page.DashElement;
import com.paytm.printgenerator.page.GapElement;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;

/**
 * Static factory only; no state is kept between calls.
 */
public class BitmapGeneratorTokenParchi {


    /**
     * Values are placed as given, with no null, empty or length check in this method.
     */
    public static Page getDemoPage(String mandi_name,
                            String reception_no,
                            String vyapari,
                            String payee_reference_number,
                            String mobile_reference_number,
                            String bhardtime,
                            String haamalisize,
                            String waserebeto,
                            String sing,
                            String vahan_no
                            )
    {
        // Each call builds a new Page.
        Page page1 = new Page();

        // The one-argument TextElement takes that class's defaults, unlike the bold, centered
        // lines that follow.
        page1.addLine()
                .addElement(new TextElement(mandi_name));
        // This line and the next use the same pattern: flags false, normal size, bold, centered,
        // then 0 and 1.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL ,
                                reception_no,
                                Typeface.DEFAULT_BOLD,
                                Alignment.CENTER,
                                0,
                                1));
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                vyapari,
                                Typeface.DEFAULT_BOLD,
                                Alignment.CENTER ,
                                0,
                                1));

        // The gap is its own line and adds its height to the vertical stacking in renderPage.
        page1.addLine()
                .addElement(new GapElement(true,30,1));
        // Here the first two row labels are bold as well. This row shows mobile_reference_number,
        // which is not the parameter listed first.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n टोकन क्रंमाक :",
                                Typeface.DEFAULT_BOLD,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                mobile_reference_number,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // payee_reference_number fills the second row, so the row order differs from the parameter
        // order.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n टोकन पर्ची क्रमांक :",
                                Typeface.DEFAULT_BOLD,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                payee_reference_number,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));

        // From this row on, labels go back to a null typeface while values stay bold; renderLine
        // puts each value right after its label's width.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n दिनाँक एवं समय :",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                bhardtime,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // haamalisize is printed beside this label as given.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n कर्मचारी आई डी :",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                haamalisize,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));

        // A line holding only a newline text before the dash line; its height depends on how
        // TextElement sizes that text.
        page1.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n",
                                null,
                                Alignment.LEFT,
                                0,
                                1));
        // The slip ends with this dash line.
        page1.addLine()
                .addElement(new DashElement(12, 10));

        // The caller owns the returned Page and passes it on for rendering.
        return page1;
    }
}
