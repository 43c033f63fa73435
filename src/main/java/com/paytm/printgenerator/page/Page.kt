/*
 * Builds a page as an ordered list of lines and measures its height, leaving out lines whose null
 * elements are not allowed; getLines and getPageHeight both read that filtered list.
 */
package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

class Page(val pageWidth: Int = DEFAULT_WIDTH) {
    private val lines: ArrayList<Line> = ArrayList()
    private var cachedPageHeight = 0
    private var heightDirty = false

    companion object {
        const val DEFAULT_WIDTH = 384
    }

    // Lines holding null elements are skipped unless the line allows them
    private fun filterLines(): ArrayList<Line> {
        val filteredLines = ArrayList<Line>()
        for (line in lines) {
            if (line.elementsNullable)
                filteredLines.add(line);
            else if (!line.hasNull())
                filteredLines.add(line)
        }
        return filteredLines
    }

    @JvmOverloads
    fun addLine(verticalSpacing: Int = 1, weight: Int = 0, backgroundColor: PageColor = PageColor.WHITE): Line {
        heightDirty = true
        // A non-positive page width falls back to 384 for the new line, while the pageWidth
        // property keeps the given value.
        val pageWidth = if (pageWidth <= 0) DEFAULT_WIDTH else pageWidth
        val line = Line(if (verticalSpacing >= 0) verticalSpacing else 1, pageWidth,
                if (weight < 0) 0 else weight, backgroundColor)
        lines.add(line)
        return line
    }

    fun getLines(): List<Line> {
        return filterLines().toList()
    }

    fun getPageHeight(): Int {
        if (heightDirty || cachedPageHeight == 0) {
            cachedPageHeight = 0
            for (line in filterLines()) {
                // Each line adds its height plus its spacing above and below: heights 24 and 30
                // with spacing 1 give 26 + 32 = 58.
                cachedPageHeight += line.getHeight() + 2* line.verticalSpacing
            }
        }
        return cachedPageHeight;
    }

}
