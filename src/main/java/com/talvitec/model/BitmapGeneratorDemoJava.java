/*
 * Builds a printable Page for a market entry slip in a single static method. The page has a title,
 * two centered header lines, a spacer, ten rows, a blank line and a dashed rule. Each row pairs a
 * fixed Hindi caption with a caller-supplied value, covering the slip number, date, seller
 * details, crop, estimated quantity, vehicle and entry fee. Values go into the page exactly as
 * passed, with no checks. Each call returns a fresh Page.
 */
package com.talvitec.model;

import android.graphics.Typeface;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.page.DashElement;
import com.paytm.printgenerator.page.GapElement;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;

public class BitmapGeneratorDemoJava {


    /**
     * Parameters are positional Strings, and the numbering skips col2row8. col2rowFooter, the 13th
     * argument, is printed against the entry-fee caption rather than in any footer.
     */
    public static Page getDemoPage(
            String title,
            String subtitle,
            String subtitle1,
            String col0row2,
            String col1row1,
            String col2row1,
            String col2row2,
            String col2row3,
            String col2row4,
            String col2row5,
            String col2row6,
            String col2row7,
            String col2rowFooter,
            String col2row9,
            String col2row10,
            String col2row11
    ) {
        Page page = new Page();

        // The title uses the one-argument TextElement constructor. The two header lines after it
        // set size, bold typeface and centering explicitly.
        page.addLine().addElement(new TextElement(title));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle1, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new GapElement(true,30,1));
        // This first row differs from the rest: its caption is bold and centered, where the other
        // captions are left-aligned with a null typeface. Its value col0row2 is right-aligned like
        // every other value.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n प्रवेश पर्ची क्रंमाक :", Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col0row2, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n दिनाँक :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n विक्रेता/कृषक का नाम :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n विक्रेता/कृषक के पिता/पति का नाम:.", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row2, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n विक्रेता/कृषक का पता:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row3, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n विक्रेता/कृषक का मोबाइल नंबर:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row4, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n फसल :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row5, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // The caption states the quantity in quintals, but col2row6 is printed as given. The
        // caller must supply the figure already in that unit.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n अनुमानित मात्रा (क्विंटल):", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row6, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n वाहन एवं नंबर:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row7, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // The entry fee is the last data row and is taken as text, so formatting of the amount is
        // left to the caller.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n प्रवेश शुल्क(रु.):", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2rowFooter, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // A newline-only line spaces the last row from the closing dashed rule, and the finished
        // Page is returned unrendered.
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n", null, Alignment.LEFT, 0, 1));
        page.addLine().addElement(new DashElement(12,10));
        return page;
    }

}
