/*
 * Builds a printable payment-slip Page in a single static method. The page has a title, three
 * centered header lines, a spacer, thirteen rows and a closing blank line and dashed rule. Each
 * row pairs a fixed Hindi caption on the left with a caller-supplied value on the right, such as
 * payment number, farmer's name or amount paid. No argument is checked or changed, and the order
 * of the statements sets the order of the rows. Every parameter is a String, so callers must
 * supply values strictly by position.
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
 * Holds no state, so each call to the static builder produces an independent Page.
 */
public class BitmapGeneratorBhugtanPatrak {


    /**
     * Returns a new Page on every call, so a caller can render or discard it without affecting
     * later calls. The numbered names carry no layout meaning of their own: col1row1 fills the
     * first data row, and col2row1 onward fill the rows that follow, in numeric order.
     */
    public static Page getDemoPage(
            String title,
            String subtitle,
            String subtitle1,
            String subtitle2,
            String col1row1,
            String col2row1,
            String col2row2,
            String col2row3,
            String col2row4,
            String col2row5,
            String col2row6,
            String col2row7,
            String col2row8,
            String col2row9,
            String col2row10,
            String col2row11,
            String col2row12,
            String col2row13
    ) {
        Page page = new Page();

        // The title uses the one-argument TextElement constructor, so its look comes from that
        // constructor rather than from the explicit font size, bold typeface and centering given
        // to the three header lines below.
        page.addLine().addElement(new TextElement(title));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle1, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle2, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        // The same GapElement arguments appear in every builder in this package, so changing the
        // spacing here alone makes this slip's layout differ from the others.
        page.addLine().addElement(new GapElement(true,30,1));
        // Each data row adds two elements to one line: a left-aligned caption and a right-aligned
        // value. Only this row and the next give the caption a bold typeface. The remaining rows
        // pass null for the caption's typeface and set bold only on the value side.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n अनुबंध क्रंमाक :", Typeface.DEFAULT_BOLD, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n भुगतान क्रंमाक :", Typeface.DEFAULT_BOLD, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n भुगतान दिनाँक :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row2, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषक का नाम :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row3, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषक मोबाइल:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row4, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n फसल :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row5, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n वा. वज\u093cन:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row6, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n दर प्रति क्विंटल:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row7, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n भुगतान का प्रकार:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row8, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // The amount paid is taken as plain text from col2row9, and no arithmetic or formatting
        // happens here. Digits, decimals and any currency sign must already be in the string the
        // caller passes.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n भुगतान की गई राशि(रु.):", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row9, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता के फर्म का नाम :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row10, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता का मान न. :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row11, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता का नाम :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row12, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));

        // A text line holding only a newline serves as a trailing blank between the last data row
        // and the dashed rule.
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n", null, Alignment.LEFT, 0, 1));
        // The dashed rule closes the slip. The Page is returned without being rendered, so turning
        // it into a bitmap or print job is left to the caller.
        page.addLine().addElement(new DashElement(12,10));
        return page;
    }

}
