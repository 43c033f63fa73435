package com.paytm.printgenerator;

/**
 * The kind of a page element.
 */
public enum ElementType {
    TEXT,
    IMAGE,
    DASH,
    GAP
}
