package com.paytm.printgenerator.printer;

import androidx.core.content.FileProvider;

/**
 * Adds no members of its own; it only gives FileProvider a subclass in this package.
 */
public final class PrintFileProvider extends FileProvider {
}
