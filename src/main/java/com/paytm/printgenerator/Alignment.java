package com.paytm.printgenerator;

/**
 * Where an element sits inside its slot of a line.
 */
public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
