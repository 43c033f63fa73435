/*
 * Builds a printable Page for an auction contract or deal slip. The page has a five-line header, a
 * spacer, fifteen rows and a note holding fixed terms text. Each row pairs a fixed Hindi caption
 * with a caller-supplied value, including the highest rate reached in open auction. The one static
 * method reads the shared _footerText and passes every argument through unchanged. The order in
 * which arguments appear on the page differs from their order in the parameter list, so callers
 * must match values to parameters by name, not by print position.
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
 * The only state is the terms text below, which every call reads and this class never changes.
 */
public class BitmapGeneratorDemoAuctionJava {

    /**
     * The terms are a fixed three-clause Hindi paragraph with blank lines between the clauses,
     * printed identically on every slip. Editing the text changes all slips. The field has package
     * access and is not final, so other code in the package could reassign it and thereby change
     * what later calls print.
     */
    static String _footerText = "(1) अनुबंध कराया जाता है कि ऊपर लिखित कृषि उपज क्रय करने के लिए क्रेता एवं विक्रय करने के लिए विक्रेता अनुबंध है।  क्रेता द्वारा सीधे विक्रेता को कृषि उपज को लेने से इन्कार नहीं किया जायेगा। अपितु उपबिधि 17 (8 ) के अंतर्गत कार्यवाही की जाएगी। अनुबंध का उलंघन करने पर क्रेता की अनुज्ञपति निलंबित अथवा रद्द करने के लिए दायित्वाधीन होगी।\n\n(2) विक्रेता को अनुबंध पत्रक /सौदा पत्रक के अनुसार कृषि उपज के तौल के दिन ही क्रेता द्वारा भुगतान किया जायेगा। उसी दिन भुगतान नहीं करने की दशा में आगामी दिन एक प्रतिसत की दर से 5 दिन तक पांच प्रतिसत की दर से अतिरिक्त भुगतान किया जायेगा।\n\n(3) उसी दिन भुगतान प्राप्त नहीं होने की दशा में विक्रेता मंडी समिति को सूचित करेगा।  पांच दिन बाद शिकायत दर्ज नहीं होगी। ";

    /**
     * Parameter order does not follow printed order. After the four col1 rows, the farmer rows use
     * col2row1, col2row9 and col2row10, followed by col2row5 to col2row7, col2row2 to col2row4,
     * col2rowFooter and col2row11. For example, an address passed as col2row9, the 18th argument,
     * prints right after the farmer's name from col2row1.
     */
    public static Page getDemoPage(
            String title,
            String subtitle,
            String subtitle1,
            String col0row1,
            String col0row2,
            String col1row1,
            String col1row2,
            String col1row3,
            String col1row4,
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

        // Title and subtitle both use the one-argument TextElement constructor. From subtitle1 on,
        // header lines get an explicit normal font size, bold typeface and centering.
        page.addLine().addElement(new TextElement(title));
        page.addLine().addElement(new TextElement(subtitle));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, subtitle1, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col0row1, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col0row2, Typeface.DEFAULT_BOLD, Alignment.CENTER, 0, 1));
        // The spacer arguments match the other builders in this package, so keep them in step if
        // slips should look alike.
        page.addLine().addElement(new GapElement(true,30,1));
        // Every caption in this builder passes null as its typeface, and only the right-aligned
        // values are given bold explicitly.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n दिनाँक :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n अनुबन्ध/सौदा पत्रक क्र.:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row2, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n प्रवेश पर्ची क्र.:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row3, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n प्रवेश पर्ची दिनांक.:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col1row4, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषक का नाम :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row1, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषक का पता :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row9, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषक मोबाइल:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row10, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कृषि उपज का नाम", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row5, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n अनुमानित मात्रा", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row6, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // The maximum auction rate is printed from col2row7 exactly as given. No calculation
        // happens here, so any figure shown must be computed and formatted by the caller.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n घोष विक्रय में पाप्त अधिकतम दर (रू. में)", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row7, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता या उसके फर्म का नाम:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row2, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n लायसेन्स नंबर:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row3, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता का मान न.:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row4, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        // The caption here is the buyer, and its value comes from the parameter named
        // col2rowFooter. The footer content itself comes from _footerText further down.
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n क्रेता :", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2rowFooter, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));
        page.addLine()
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n कर्मचारी का नाम:", null, Alignment.LEFT, 0, 1))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, col2row11, Typeface.DEFAULT_BOLD, Alignment.RIGHT, 0, 1));

        // Newline-only lines before and after the note separate it from the data rows and from the
        // dashed rule.
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n", null, Alignment.LEFT, 0, 1));
        // The whole terms paragraph goes into one left-aligned element, prefixed by "Note:" and a
        // newline. Its embedded blank lines are the only line breaks this code supplies, so any
        // wrapping of the long clauses happens in the page library.
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Note:"+"\n"+_footerText, null, Alignment.LEFT, 0, 1));
        page.addLine().addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "\n", null, Alignment.LEFT, 0, 1));
        // The dashed rule ends the slip, and the Page is returned unrendered for the caller to
        // print or convert.
        page.addLine().addElement(new DashElement(12,10));
        return page;
    }
}
