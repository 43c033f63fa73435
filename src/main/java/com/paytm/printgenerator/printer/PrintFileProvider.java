package com.paytm.printgenerator.printer;

import G.i;

/**
 * Adds no members of its own; it only gives i a subclass in this package.
 */
public final class PrintFileProvider extends i {
}
