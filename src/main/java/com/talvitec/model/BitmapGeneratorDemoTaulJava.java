/*
 * Builds an unrendered Page for a weighing slip. It has header lines, a gap, and two-column rows
 * with a fixed Devanagari label on the left and a bold caller value on the right, then a blank
 * text line and a dash line. The Page is only assembled here; PageRenderer, directly or through
 * BitmapGeneratorRunnable, turns it into a bitmap, drawing lines top to bottom in the order of
 * page.getLines().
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
public class BitmapGeneratorDemoTaulJava {

    /**
     * Values go straight into elements, with no null, empty or length check in this method.
     */
    public static Page getDemoPage(String mandiboard_name,
                            String mandi_name,
                            String mandiboard_addresh,
                            String Contect_no,
                            String reception_no,
                            String bhardtime,
                            String kisan_name,
                            String buer_name,
                            String aadhar_no,
                            String vyanjan_name,
                            String bhardvajan_kg,
                            String bhard,
                            String wasuli,
                            String wasuli_bhard,
                            String kharch_wasuli
   )
    {
        // A fresh Page for each call, so pages from separate calls share no lines.
        Page page = new Page();
        // The one-argument TextElement uses that class's defaults rather than the explicit bold,
        // centered setup of the next three lines.
        page.addLine()
                .addElement(new TextElement(mandiboard_name));
        // This line and the next two share one argument pattern: both flags false, normal size,
        // bold, centered, then 0 and 1. Only the text changes.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL ,
                                mandi_name,
                                Typeface.DEFAULT_BOLD,
                                Alignment.CENTER,
                                0,
                                1));
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                mandiboard_addresh,
                                Typeface.DEFAULT_BOLD,
                                Alignment.CENTER ,
                                0,
                                1));
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                Contect_no,
                                Typeface.DEFAULT_BOLD,
                                Alignment.CENTER,
                                0,
                                1));
        // The gap sits on its own line, so its height adds to the running top offset in renderPage
        // like any other line.
        page.addLine()
                .addElement(new GapElement(true,30,1));

        // Two elements on one line: renderLine draws the label at x 0 and the value right after
        // it, at the label's image width, so where the value lands depends on how wide the label
        // element is.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "तौल/अनुबंध/प्रवेश पर्ची क्र.:",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                reception_no,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // From here on, each label text begins with a newline, unlike the first row's label; the
        // value element carries no newline.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n दिनाँक:.",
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
        // Label elements pass a null typeface and LEFT alignment, and value elements pass
        // DEFAULT_BOLD and RIGHT; keeping that pairing keeps this row consistent with the others.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n विक्रेता/कृषक",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                kisan_name,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // Elements are placed in call order, so swapping these two addElement calls would draw
        // buer_name before its label.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n क्रेता",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                buer_name,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));

        // aadhar_no goes in untouched, so the caller must do any formatting.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n क्रेता मान न.",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                aadhar_no,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // vyanjan_name is shown beside its label exactly as passed in.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n फसल एवं किस्म",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                vyanjan_name,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // bhardvajan_kg is a string; no unit conversion or number formatting happens here, so the
        // caller supplies the text as it should print.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n वास्तविक वजन(क्विंटल में)",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                bhardvajan_kg,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // bhard is likewise printed as given, with no currency formatting.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n दर (रुपये प्रति क्विंटल में )",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                bhard,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));
        // The last label/value row uses wasuli; the label's trailing space is part of the printed
        // text.
        page.addLine()
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                "\n तुलावटी: ",
                                null,
                                Alignment.LEFT,
                                0,
                                1))
                .addElement(
                        new TextElement(
                                false,
                                false,
                                FontSize.FONT_NORMAL,
                                wasuli,
                                Typeface.DEFAULT_BOLD,
                                Alignment.RIGHT,
                                0,
                                1));

        // A line holding only a newline text, left-aligned, before the closing dash line; its
        // height comes from how TextElement sizes that text.
        page.addLine()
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
        // The slip ends with this dash line, placed after the blank line above it.
        page.addLine()
                .addElement(new DashElement(12, 10));
        // The caller owns the returned Page and can still add lines before rendering. Rendering
        // fails with BitmapGenerationException if the page width exceeds Page.DEFAULT_WIDTH.
        return page;
    }

}
