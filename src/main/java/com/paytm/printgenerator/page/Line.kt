/*
 * Holds one row of page elements, linking each to the row and keeping a running sum of their width
 * weights and a height taken from the tallest element's imageHeight.
 */
package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

data class Line @JvmOverloads constructor(val verticalSpacing: Int = 1, val parentWidth: Int, val minWeight: Int,
           val backgroundColor: PageColor,
           val elementsNullable: Boolean = false) {

    private val elements: ArrayList<Element> = ArrayList()
    private var weightSum = 0
    private var cachedHeight: Int = 0
    private var dirty: Boolean = false

    fun addElement(element: Element) : Line {
        dirty = true
        element.setParent(this)
        elements.add(element)
        // Negative weights count as zero, so they never shrink the sum.
        weightSum += if (element.widthWeight >= 0)
            element.widthWeight
        else
            0
        return this
    }

    fun getElementCount() = elements.size

    fun getElements(): List<Element> {
        return elements.toList()
    }

    fun getHeight(): Int {
        // The cache only grows, so the height is the largest imageHeight seen so far; an empty
        // line gives 0.
        if (dirty || cachedHeight == 0) {
            for (element in elements) {
                if (element.imageHeight > cachedHeight)
                    cachedHeight = element.imageHeight
            }
        }
        return cachedHeight
    }

    fun getTotalWeight(): Int {
        // A positive minWeight acts as a floor: minWeight 10 with element weights 3 and 4 gives
        // 10, not 7.
        return if (minWeight > 0) Math.max(minWeight, weightSum) else weightSum
    }

    fun hasNull(): Boolean {
        return elements.any { element -> element.isNull() }
    }
}
